/*
 * Reuses its parent's row binding with a layout that has no picture; update skips iv_img when the
 * layout lacks it.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;

/** Supply/demand rows without a picture. */
public class SupplyDemandListAdapterV2 extends SupplyDemandListAdapter {

    public SupplyDemandListAdapterV2(Activity activity) {
        super(activity, R.layout.supply_list_item_2);
    }
}
