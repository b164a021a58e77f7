package unnamed;

import com.telbevio.gui.entity.response.UserSupplyDemandList;
import com.telbevio.gui.ui.people.ShopSupplyDemandPagerItemFragment;
import com.telbevio.gui.ui.supply.SupplyDemandGradeListActivity;

/** "帖子置顶" of the owner's menu, after the login gate: the pin packages for this post. */
public class ConfirmListener implements Runnable {

    private final ShopSupplyDemandPagerItemFragment fragment;
    private final UserSupplyDemandList item;

    public ConfirmListener(ShopSupplyDemandPagerItemFragment fragment, UserSupplyDemandList item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        fragment.startActivity(SupplyDemandGradeListActivity.newIntent(ShopSupplyDemandPagerItemFragment.contextActivity(fragment), item.getId()));
    }
}
