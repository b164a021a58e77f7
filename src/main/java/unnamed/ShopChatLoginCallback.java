/*
 * Builds a private-message session aimed at the shop's user and opens ChatMainActivity with it.
 */
package unnamed;

import com.telbevio.gui.entity.response.PrivateMessageSessionList;
import com.telbevio.gui.ui.chat.ChatMainActivity;
import com.telbevio.gui.ui.people.ShopActivity;

/** After the login gate of the shop's chat button: a conversation with the shop's owner. */
public class ShopChatLoginCallback implements Runnable {

    private final ShopActivity activity;

    public ShopChatLoginCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The session is built locally: only the target user id and, when known, the name are set
        // before it goes into the chat intent.
        PrivateMessageSessionList session = new PrivateMessageSessionList();
        session.setToUserId(ShopActivity.getUserId(activity));
        // Shop info may not have loaded yet; the session then has no user name, but the chat still
        // opens.
        if (ShopActivity.getShopInfo(activity) != null) session.setToUserName(ShopActivity.getShopInfo(activity).getShopName());
        activity.startActivity(ChatMainActivity.createIntent(ShopActivity.getActivity(activity), session));
    }
}
