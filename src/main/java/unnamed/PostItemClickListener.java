/*
 * Maps a tapped row of the post list to the host fragment's postList, which mixes PostList and
 * FeedAd entries. A post opens PostDetailActivity with its id and category name. An ad is handed
 * to FeedAdViewFactory.openFeedAd, and entries of any other type are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.entity.response.FeedAd;
import com.telbevio.gui.entity.response.PostList;
import com.telbevio.gui.ui.post.PostDetailActivity;
import com.telbevio.gui.ui.post.PostPagerItemFragment;

/** A row of the post list opens the post or the ad. */
public class PostItemClickListener implements AdapterView.OnItemClickListener {
    private final PostPagerItemFragment host;

    public PostItemClickListener(PostPagerItemFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header views shift positions: with one header, position 1 is postList entry 0. Taps on
        // header or footer rows fall outside and return early.
        int index = position - host.listView.getHeaderViewsCount();
        if (index < 0 || index >= host.postList.size()) return;
        Object item = host.postList.get(index);
        if (item instanceof PostList) {
            PostList post = (PostList) item;
            host.startActivity(PostDetailActivity.newIntent(host.activity, post.getPostId(), post.getCategoryName()));
        } else if (item instanceof FeedAd) {
            FeedAdViewFactory.openFeedAd(host.activity, (FeedAd) item);
        }
    }
}
