/*
 * Removes one cart line after confirmation. The line leaves the activity's cart list, and its
 * product id leaves the selected set. The shortened cart is saved through CacheStore, then the
 * total and the list are refreshed.
 */
package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.ui.service.ShoppingCarActivity;

import java.util.List;

/** "确定" of "remove from the cart": the line leaves the cart and the selection. */
public class OnDeleteConfirmListener implements DialogInterface.OnClickListener {

    private final ShoppingCarActivity activity;
    private final CartItem item;

    public OnDeleteConfirmListener(ShoppingCarActivity activity, CartItem item) {
        this.activity = activity;
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShoppingCarActivity.getCartItems(activity).remove(item);
        ShoppingCarActivity.getSelectedIds(activity).remove(item.getProductId());
        // The save runs after both removals, so the stored cart no longer holds the line; the
        // unchecked cast is why the method suppresses warnings.
        CacheStore.saveCart((List<CartItem>) ShoppingCarActivity.getCartItems(activity));
        ShoppingCarActivity.refreshTotal(activity);
        ShoppingCarActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
