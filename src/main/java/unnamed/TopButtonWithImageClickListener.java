/*
 * Adds no behaviour. The pin button on a picture row opens the same pin packages as its parent
 * listener.
 */
package unnamed;

import com.telbevio.gui.entity.response.SupplyDemandList;
import com.telbevio.gui.ui.supply.SupplyDemandPagerItemFragment;

/** "我要置顶" on a post row with a picture. */
public class TopButtonWithImageClickListener extends TopButtonClickListener {
    public TopButtonWithImageClickListener(SupplyDemandPagerItemFragment.SupplyDemandListAdapter host, ViewHolder holder, SupplyDemandList supply) {
        super(host, holder, supply);
    }
}
