/*
 * Sends the chat text on the keyboard's send action or on an Enter key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telbevio.gui.ui.chat.ChatMainActivity;

/** The keyboard's send key in the chat box: sends the text. */
public class EditorActionListener implements TextView.OnEditorActionListener {

    private final ChatMainActivity activity;

    public EditorActionListener(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for plain keyboard actions, so it is checked before its key code is
        // read. A hardware or soft Enter key also counts as send.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            ChatMainActivity.sendText(activity);
            return true;
        }
        // Returning false leaves other actions to the text view.
        return false;
    }
}
