/*
 * Applies the cart's select-all checkbox. When it is checked, each cart line's product id is added
 * to the activity's selected-id set; when it is unchecked, the set is emptied. The total and the
 * list are then refreshed.
 */
package unnamed;

import android.view.View;

import com.telbevio.gui.ui.service.ShoppingCarActivity;

import java.util.Set;

/** The cart's select-all box: selects every line, or none. */
public class OnSelectAllClickListener implements View.OnClickListener {

    private final ShoppingCarActivity activity;

    public OnSelectAllClickListener(ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        Set<Long> selected = ShoppingCarActivity.getSelectedIds(activity);
        // A CheckBox toggles itself before its click listener runs, so checked here means the user
        // has just turned it on.
        if (ShoppingCarActivity.getSelectAllCheckBox(activity).isChecked()) {
            for (Object item : ShoppingCarActivity.getCartItems(activity)) selected.add(((CartItem) item).getProductId());
        } else {
            selected.clear();
        }
        ShoppingCarActivity.refreshTotal(activity);
        ShoppingCarActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
