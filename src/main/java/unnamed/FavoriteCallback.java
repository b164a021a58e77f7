package unnamed;

import com.telbevio.gui.ui.people.MineFragment;
import com.telbevio.gui.ui.people.MineFavActivity;

/** After the login gate of Mine entry 6: my favourites. */
public class FavoriteCallback implements Runnable {

    private final MineFragment fragment;

    public FavoriteCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(MineFavActivity.newIntent(fragment.activity));
    }
}
