/*
 * Sends the news comment when the keyboard's send action fires in the comment box.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telbevio.gui.ui.news.NewsDetailActivity;

/** The keyboard's send key in the news comment box sends the comment. */
public class EditorActionHandler implements TextView.OnEditorActionListener {
    private final NewsDetailActivity host;

    public EditorActionHandler(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action returns false, so the text view keeps its default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        host.sendCommentFromInput();
        // Returning true consumes the action, so the keyboard does no default handling of it.
        return true;
    }
}
