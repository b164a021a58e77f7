package unnamed;

import android.view.View;

import com.telbevio.gui.ui.post.PostFragment;

/** A tap on the post tab's search box opens the search screen. */
public class SearchEditClickListener implements View.OnClickListener {
    private final PostFragment host;

    public SearchEditClickListener(PostFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.performSearch();
    }
}
