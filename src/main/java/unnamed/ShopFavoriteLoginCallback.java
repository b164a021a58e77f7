package unnamed;

import com.telbevio.gui.ui.people.ShopActivity;

/** After the login gate of the shop's favourite button: adds the shop to, or removes it from, the favourites. */
public class ShopFavoriteLoginCallback implements Runnable {

    private final ShopActivity activity;

    public ShopFavoriteLoginCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ShopActivity.getShopInfo(activity) != null) activity.new FavoriteCallback(null).execute();
    }
}
