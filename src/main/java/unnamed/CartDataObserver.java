package unnamed;

import android.database.DataSetObserver;
import android.view.View;

import com.telbevio.gui.ui.service.ShoppingCarActivity;

/** The cart changed: shows the list, or the empty-cart view when nothing is left. */
public class CartDataObserver extends DataSetObserver {

    private final ShoppingCarActivity activity;

    public CartDataObserver(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        boolean empty = ShoppingCarActivity.getCartItems(activity).isEmpty();
        ShoppingCarActivity.getEmptyView(activity).setVisibility(empty ? View.VISIBLE : View.GONE);
        ShoppingCarActivity.getListLayout(activity).setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
