/*
 * Parses the broadcast's "jsonStr" extra into a message and puts it into the fragment's TreeMap
 * keyed by message id. It then hands the map's values, ordered by ascending id, to appendMessages.
 * A repeated id replaces the earlier entry rather than adding a second one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.telbevio.gui.entity.response.PrivateMessageList;
import com.telbevio.gui.ui.chat.ChatMainFragment;

import java.util.TreeMap;

/** A chat message came in (JSON in the "jsonStr" extra): it joins the conversation in its place by id. */
public class ChatMessageReceiver extends BroadcastReceiver {

    private final ChatMainFragment fragment;

    public ChatMessageReceiver(ChatMainFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PrivateMessageList message = new Gson().fromJson(intent.getStringExtra("jsonStr"), PrivateMessageList.class);
            // A message without an id cannot be keyed, so it is dropped.
            if (message == null || message.getId() == null) return;
            TreeMap<Long, PrivateMessageList> map = ChatMainFragment.getMessageMap(fragment);
            map.put(message.getId(), message);
            ChatMainFragment.appendMessages(fragment, map.values());
        } catch (Exception e) {
            // Malformed JSON or a failure in the fragment is logged, and the broadcast is
            // otherwise ignored.
            Logger.error(e, "");
        }
    }
}
