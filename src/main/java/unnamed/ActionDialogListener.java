/*
 * Binds one post to the menu so a tap can act on it without the fragment keeping the chosen post.
 */
package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.entity.response.UserSupplyDemandList;
import com.telbevio.gui.ui.people.ShopSupplyDemandPagerItemFragment;

/** An entry of the owner's menu for one post: view, pin, refresh or mark. */
public class ActionDialogListener implements DialogInterface.OnClickListener {

    private final ShopSupplyDemandPagerItemFragment fragment;
    private final UserSupplyDemandList item;

    public ActionDialogListener(ShopSupplyDemandPagerItemFragment fragment, UserSupplyDemandList item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which, the position of the tapped entry, is passed as it stands to the fragment's static
        // performAction together with the bound post.
        ShopSupplyDemandPagerItemFragment.performAction(fragment, which, item);
    }
}
