/*
 * Lets the keyboard's search key start a search in any of three search screens. Each constructor
 * captures its host's search method as a Runnable, so one handler serves all of them.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telbevio.gui.ui.news.NewsSearchActivity;
import com.telbevio.gui.ui.post.PostSearchActivity;
import com.telbevio.gui.ui.supply.SupplyDemandSearchActivity;

/** The keyboard's search key in a search screen runs that screen's search. */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * This is set once by whichever constructor is used; onEditorAction only runs it.
     */
    private final Runnable search;

    public SearchEditorActionListener(final NewsSearchActivity host) {
        search = host::search;
    }

    public SearchEditorActionListener(final PostSearchActivity host) {
        search = host::search;
    }

    public SearchEditorActionListener(final SupplyDemandSearchActivity host) {
        search = host::search;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false, so the text view handles them as usual; returning true
        // consumes the search key.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        search.run();
        return true;
    }
}
