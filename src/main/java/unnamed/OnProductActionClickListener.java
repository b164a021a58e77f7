package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.telbevio.gui.ui.service.ProductDetailsActivityV2;

/** A product row's buy button (the product id is its tag): the product's details, where it is bought. */
public class OnProductActionClickListener implements View.OnClickListener {

    public OnProductActionClickListener(BaseAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Long) {
            v.getContext().startActivity(ProductDetailsActivityV2.createIntentById(v.getContext(), (Long) v.getTag()));
        }
    }
}
