/*
 * Turns a row tap into an item for one of two hosts; whichever constructor is used leaves the
 * other field null. The adapter position is shifted by the list's header count, and taps outside
 * the item range are dropped. The item then goes to the fragment's onItemClick, or becomes the
 * product whose details are opened.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.ListView;
import android.view.View;

import com.telbevio.gui.entity.response.ProductList;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.service.ProductDetailsActivity;
import com.telbevio.gui.ui.service.ProductListActivity;

/**
 * A tap on a list row. Built for an ItemListFragment: hands the item (header rows left out) to
 * the fragment's onItemClick. Built for ProductListActivity: opens the product's details.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {

    private ItemListFragment fragment;
    private ProductListActivity productList;

    public ItemClickListener(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    public ItemClickListener(ProductListActivity productList) {
        this.productList = productList;
    }

    /**
     * Shared with ItemLongClickListener. Only a ListView has header views, so any other adapter
     * view counts none. Example: with two headers, a tap at position 3 gives item index 1.
     */
    static int headers(AdapterView<?> parent) {
        return parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - headers(parent);
        if (fragment != null) {
            java.util.List items = ItemListFragment.itemsOf(fragment);
            if (index >= 0 && index < items.size()) fragment.onItemClick(index, items.get(index));
        } else {
            java.util.List products = ProductListActivity.getProductList(productList);
            if (index >= 0 && index < products.size()) {
                productList.startActivity(ProductDetailsActivity.createIntent(ProductListActivity.getActivity(productList),
                        (ProductList) products.get(index)));
            }
        }
    }
}
