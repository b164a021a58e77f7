/*
 * A Runnable handed to the login gate. It captures the activity and the post details when built;
 * run opens ChatMainActivity with a session addressed to the post owner's user id and shop name.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.entity.response.PrivateMessageSessionList;
import com.telbevio.gui.entity.response.SupplyDemandDetailsResponse;
import com.telbevio.gui.ui.chat.ChatMainActivity;
import com.telbevio.gui.ui.supply.SupplyDemandDetailActivity;

/** Once logged in, opens a chat with the owner of the post (when its details have loaded). */
public class ChatCallback implements Runnable {
    private final Activity activity;
    private final SupplyDemandDetailsResponse details;

    ChatCallback(Activity activity, SupplyDemandDetailsResponse details) {
        this.activity = activity;
        this.details = details;
    }

    public ChatCallback(SupplyDemandDetailActivity host) {
        // detailsResponse is read now, so if the details had not loaded yet, this callback keeps
        // null even if they load later.
        this(host, host.detailsResponse);
    }

    @Override
    public void run() {
        // With no details there is no owner to address, so no chat opens.
        if (details == null) return;
        PrivateMessageSessionList session = new PrivateMessageSessionList();
        session.setToUserId(details.getUserId());
        session.setToUserName(details.getShopName());
        activity.startActivity(ChatMainActivity.createIntent(activity, session));
    }
}
