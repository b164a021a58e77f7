/*
 * A Runnable that starts the pin package list for one post id from a given activity. The id is
 * captured at construction, so later changes on the host are not seen.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.ui.supply.SupplyDemandDetailActivity;
import com.telbevio.gui.ui.supply.SupplyDemandGradeListActivity;

/** Once logged in, "置顶" opens the pin packages for this post. */
public class TopCallback implements Runnable {
    private final Activity activity;
    private final long demandId;

    /**
     * Package-private so a subclass can pass another detail screen and its id.
     */
    TopCallback(Activity activity, long demandId) {
        this.activity = activity;
        this.demandId = demandId;
    }

    public TopCallback(SupplyDemandDetailActivity host) {
        this(host, host.demandId);
    }

    @Override
    public void run() {
        activity.startActivity(SupplyDemandGradeListActivity.newIntent(activity, demandId));
    }
}
