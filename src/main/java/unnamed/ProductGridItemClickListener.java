/*
 * Opens ProductDetailsActivityV2 by product id for a tapped cell of the host's product grid,
 * reading the SupplyDemandMallProduct at that position from ShopIndexFragment's product list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.entity.response.SupplyDemandMallProduct;
import com.telbevio.gui.ui.service.ProductDetailsActivityV2;
import com.telbevio.gui.ui.shop.ShopIndexFragment;

/** A product of a mall category opens its details. */
public class ProductGridItemClickListener implements AdapterView.OnItemClickListener {
    private final ShopIndexFragment host;

    public ProductGridItemClickListener(ShopIndexFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the host's product list directly, so the grid's cells must match
        // that list one to one.
        SupplyDemandMallProduct product = (SupplyDemandMallProduct) ShopIndexFragment.getProducts(host).get(position);
        host.startActivity(ProductDetailsActivityV2.createIntentById(ShopIndexFragment.getHostActivity(host), product.getProductId()));
    }
}
