package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.telbevio.gui.entity.response.ProductList;
import com.telbevio.gui.ui.service.ProductDetailsActivity;
import com.telbevio.gui.ui.service.ProductListActivity;
import com.telbevio.gui.ui.supply.SupplyDemandAddActivity;
import com.telbevio.gui.ui.supply.SupplyDemandFragment;

/**
 * Built for a product row (ProductListActivity's adapter): its buy button, the product id being
 * the button's tag, opens the product's details. Built for SupplyDemandFragment: the title-bar
 * button, once logged in, opens the publishing form for the type of the tab shown (supply 1,
 * demand 2).
 */
public class ActionClickListener implements View.OnClickListener, Runnable {

    private SupplyDemandFragment supplyTab;

    public ActionClickListener(BaseAdapter adapter) {
    }

    public ActionClickListener(SupplyDemandFragment host) {
        supplyTab = host;
    }

    @Override
    public void onClick(View v) {
        if (supplyTab != null) {
            CommentDialogHelper.requireLogin(supplyTab.activity, this);
            return;
        }
        ProductListActivity host = (ProductListActivity) v.getContext();
        for (Object product : ProductListActivity.getProductList(host)) {
            if (((ProductList) product).getProductId().equals(v.getTag())) {
                host.startActivity(ProductDetailsActivity.createIntent(host, (ProductList) product));
            }
        }
    }

    @Override
    public void run() {
        supplyTab.startActivity(SupplyDemandAddActivity.createIntentWithType(supplyTab.activity, supplyTab.viewPager.getCurrentItem() + 1));
    }
}
