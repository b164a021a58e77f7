package unnamed;

import android.view.View;

import com.telbevio.gui.entity.response.SupplyDemandList;
import com.telbevio.gui.ui.supply.SupplyDemandGradeListActivity;
import com.telbevio.gui.ui.supply.SupplyDemandPagerItemFragment;

/** "我要置顶" on one of the user's own posts opens the pin packages for it. */
public class TopButtonClickListener implements View.OnClickListener {
    private final SupplyDemandList supply;

    public TopButtonClickListener(SupplyDemandPagerItemFragment.SupplyDemandListAdapter host, ViewHolder holder, SupplyDemandList supply) {
        this.supply = supply;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(SupplyDemandGradeListActivity.newIntent(v.getContext(), supply.getId()));
    }
}
