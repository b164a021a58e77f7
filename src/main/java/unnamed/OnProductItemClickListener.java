/*
 * Opens ProductDetailsActivityV2 for a tapped row of ProductListFragmentV2's list. The list
 * position is mapped to the fragment's product list, and the ProductList entry found there is
 * passed to createIntent.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.entity.response.ProductList;
import com.telbevio.gui.ui.service.ProductDetailsActivityV2;
import com.telbevio.gui.ui.service.ProductListFragmentV2;

/** A tap on a product: its details. */
public class OnProductItemClickListener implements AdapterView.OnItemClickListener {

    private final ProductListFragmentV2 fragment;

    public OnProductItemClickListener(ProductListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows count toward position, so they are subtracted: with one header, position 3
        // is product index 2.
        int index = position - ItemClickListener.headers(parent);
        // Taps on header or footer rows fall outside the product list and are ignored.
        if (index < 0 || index >= ProductListFragmentV2.getProductList(fragment).size()) return;
        fragment.startActivity(ProductDetailsActivityV2.createIntent(ProductListFragmentV2.getHostActivity(fragment),
                (ProductList) ProductListFragmentV2.getProductList(fragment).get(index)));
    }
}
