package unnamed;

import android.view.View;

import com.telbevio.gui.ui.chat.ChatMainFragment;

/** The conversation got shorter (the keyboard came up): keeps the newest message in sight. */
public class ChatLayoutListener implements View.OnLayoutChangeListener {

    private final ChatMainFragment fragment;

    public ChatLayoutListener(ChatMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom) {
            ChatMainFragment.getListView(fragment).setSelection(ChatMainFragment.getAdapter(fragment).getCount() - 1);
        }
    }
}
