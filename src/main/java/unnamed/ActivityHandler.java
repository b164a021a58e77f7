package unnamed;

import com.telbevio.gui.ui.service.SupplyPayActivity;

/** The "掌上支付" result of a pin order: handled as every pay result is (PayHandler). */
public class ActivityHandler extends PayHandler {

    public ActivityHandler(SupplyPayActivity activity) {
        super(activity);
    }
}
