/*
 * Switches the product screen between two fragments as its tabs change, passing the chosen
 * fragment and an index of 1 or 2 to ProductDetailsActivityV2.showFragment.
 */
package unnamed;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.service.ProductDetailsActivityV2;
import com.telbevio.gui.widgets.MRadioGroup;

/** The product's tabs: the first shows its pictures, the other its comments. */
public class RadioCheckedListener implements MRadioGroup.OnCheckedChangeListener {

    private final ProductDetailsActivityV2 activity;

    public RadioCheckedListener(ProductDetailsActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(MRadioGroup group, int checkedId) {
        // Only rb_1 maps to the image fragment; any other checked id falls through to the comment
        // fragment, including an id for a tab added later.
        if (checkedId == R.id.rb_1) {
            ProductDetailsActivityV2.showFragment(activity, ProductDetailsActivityV2.getImageFragment(activity), 1);
        } else {
            ProductDetailsActivityV2.showFragment(activity, ProductDetailsActivityV2.getCommentFragment(activity), 2);
        }
    }
}
