/*
 * Sends the comment in PostDetailActivity when the keyboard's send action fires, by calling the
 * host's submitComment.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telbevio.gui.ui.post.PostDetailActivity;

/** The keyboard's send key in the post comment box sends the comment. */
public class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    private final PostDetailActivity host;

    public SubmitEditorActionListener(PostDetailActivity host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false so the default handling still applies; true tells the
        // text view the send key was used.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        host.submitComment();
        return true;
    }
}
