/*
 * Opens whatever a tapped row of the supply list stands for, chosen by the item's type. A
 * supply/demand post opens its details with category, type and grade, a user opens their shop, and
 * a feed ad goes to FeedAdViewFactory.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.entity.response.FeedAd;
import com.telbevio.gui.entity.response.SupplyDemandList;
import com.telbevio.gui.entity.response.UserList;
import com.telbevio.gui.ui.people.ShopActivity;
import com.telbevio.gui.ui.supply.SupplyDemandDetailActivityV2;
import com.telbevio.gui.ui.supply.SupplyDemandPagerItemFragment;

/** A row of the supply list (below its headers) opens the post, the merchant's shop or the ad. */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final SupplyDemandPagerItemFragment host;

    public ListItemClickListener(SupplyDemandPagerItemFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the list's header views, so those are subtracted. Header taps,
        // positions past the items and any other item types do nothing.
        int index = position - host.listView.getHeaderViewsCount();
        if (index < 0 || index >= host.items.size()) return;
        Object item = host.items.get(index);
        if (item instanceof SupplyDemandList) {
            SupplyDemandList supply = (SupplyDemandList) item;
            host.startActivity(SupplyDemandDetailActivityV2.newIntentWithGrade(host.activity, supply.getId(),
                    supply.getCategoryName(), supply.getType(), supply.getGrade()));
        } else if (item instanceof UserList) {
            host.startActivity(ShopActivity.newIntent(host.activity, ((UserList) item).getUserId()));
        } else if (item instanceof FeedAd) {
            FeedAdViewFactory.openFeedAd(host.activity, (FeedAd) item);
        }
    }
}
