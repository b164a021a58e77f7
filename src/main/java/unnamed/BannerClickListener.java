/*
 * Opens the headline that the ticker's counter currently points at.
 */
package unnamed;

import android.view.View;

import com.telbevio.gui.ui.supply.SupplyDemandPagerItemFragment;

/** A tap on the headline ticker opens the headline shown. */
public class BannerClickListener implements View.OnClickListener {
    private final SupplyDemandPagerItemFragment host;

    public BannerClickListener(SupplyDemandPagerItemFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (!host.headlines.isEmpty()) {
            // counter is wrapped by the list size, e.g. counter 7 with 3 headlines picks index 1;
            // the empty check prevents a modulo by zero.
            host.onHeadlineClick(host.headlines.get(host.counter % host.headlines.size()));
        }
    }
}
