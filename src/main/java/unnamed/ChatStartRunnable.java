package unnamed;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.chat.ChatActivity;

/** Runs once the conversation list is in place: it loads when it is empty. */
public class ChatStartRunnable implements Runnable {

    private final ChatActivity activity;

    public ChatStartRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Object fragment = ChatActivity.fragmentManagerOf(activity).findFragmentById(R.id.content);
        if (fragment instanceof SearchListener) ((SearchListener) fragment).search();
    }
}
