package unnamed;

import com.telbevio.gui.ui.supply.SupplyDemandDetailActivityV2;

/** Once logged in, "置顶" opens the pin packages for this post. */
public class TopCallbackV2 extends TopCallback {
    public TopCallbackV2(SupplyDemandDetailActivityV2 host) {
        super(host, host.demandId);
    }
}
