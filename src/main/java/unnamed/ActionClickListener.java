package unnamed;

import android.view.View;

import com.telbevio.gui.ui.supply.SupplyDemandAddActivity;
import com.telbevio.gui.ui.supply.SupplyDemandFragment;

/**
 * The title-bar button of the supply tab: once logged in, opens the publishing form for the
 * type of the tab shown (supply 1, demand 2).
 */
public class ActionClickListener implements View.OnClickListener, Runnable {
    private SupplyDemandFragment supplyTab;

    public ActionClickListener(SupplyDemandFragment host) {
        supplyTab = host;
    }

    @Override
    public void onClick(View v) {
        CommentDialogHelper.show(supplyTab.activity, this);
    }

    @Override
    public void run() {
        supplyTab.startActivity(SupplyDemandAddActivity.createIntentWithType(supplyTab.activity, supplyTab.viewPager.getCurrentItem() + 1));
    }
}
