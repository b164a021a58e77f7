package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.entity.response.PrivateMessageSessionList;
import com.telbevio.gui.ui.chat.ChatFragment;

/** "删除" of a conversation's menu: removes it from the list (T has no request for it). */
public class DeleteSessionListener implements DialogInterface.OnClickListener {

    private final ChatFragment fragment;
    private final PrivateMessageSessionList session;

    public DeleteSessionListener(ChatFragment fragment, PrivateMessageSessionList session) {
        this.fragment = fragment;
        this.session = session;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getItems().remove(session);
        ChatFragment.toListFragment(fragment);
    }
}
