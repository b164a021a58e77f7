package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telbevio.gui.entity.response.HeadlineList;
import com.telbevio.gui.ui.supply.SupplyDemandPagerItemFragment;

import java.util.List;

/**
 * Rolls the headline ticker of the supply list: message 0 shows the current headline, then comes
 * back every 3 s to show the next one.
 */
public class FragmentMessageHandler extends Handler {
    private final SupplyDemandPagerItemFragment host;

    public FragmentMessageHandler(SupplyDemandPagerItemFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0 || host.topBannerView == null) return;
        List<HeadlineList> headlines = host.headlines;
        if (!headlines.isEmpty()) {
            if (msg.arg1 == 1) host.counter++;
            host.topBannerView.show(headlines.get(host.counter % headlines.size()).getTitle());
        }
        sendMessageDelayed(obtainMessage(0, 1, 0), 3000);
    }
}
