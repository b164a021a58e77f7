/*
 * Opens the supply-demand list screen with type 1 for the host fragment's current mall category.
 * It passes the category's id and name plus the host's index.
 */
package unnamed;

import android.view.View;

import com.telbevio.gui.entity.response.SupplyDemandMallCategory;
import com.telbevio.gui.ui.shop.ShopIndexFragment;
import com.telbevio.gui.ui.supply.Category2SupplyDemandActivityV2;

/** "更多" of a mall category card opens the market lists (supply, type 1) of that category. */
public class TipsClickListener implements View.OnClickListener {
    private final ShopIndexFragment host;

    public TipsClickListener(ShopIndexFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // These values are read at click time, not in the constructor, so they follow whatever the
        // fragment holds when the user taps.
        SupplyDemandMallCategory category = ShopIndexFragment.getCategory(host);
        host.startActivity(Category2SupplyDemandActivityV2.newIntent(ShopIndexFragment.getActivityContext(host),
                category.getCategoryId(), 1, ShopIndexFragment.getIndex(host), category.getName()));
    }
}
