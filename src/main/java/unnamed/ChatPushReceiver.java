package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telbevio.gui.ui.chat.ChatMainFragment;

/** A pushed message arrived while the conversation is open: reloads it. */
public class ChatPushReceiver extends BroadcastReceiver {

    private final ChatMainFragment fragment;

    public ChatPushReceiver(ChatMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.reloadData();
    }
}
