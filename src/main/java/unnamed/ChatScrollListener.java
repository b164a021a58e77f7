/*
 * Starts paging in older messages from scroll events: whenever the first row shows, the list is
 * non-empty, the fragment reports more pages and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import com.telbevio.gui.ui.chat.ChatMainFragment;

/** Scrolled to the top of the conversation: loads the older messages when there are more. */
public class ChatScrollListener implements AbsListView.OnScrollListener {

    private final ChatMainFragment fragment;

    public ChatScrollListener(ChatMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll fires many times during one scroll, so the isLoading check is what stops a
        // second task while one runs; totalItemCount > 0 skips the empty list.
        if (firstVisibleItem == 0 && totalItemCount > 0 && ChatMainFragment.isHaveNext(fragment) && !ChatMainFragment.isLoading(fragment)) {
            fragment.new LoadMoreTask().execute();
        }
    }
}
