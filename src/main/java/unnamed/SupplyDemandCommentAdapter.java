/*
 * Shows supply/demand comments with the shared row binding of news comments. It feeds
 * NewsCommentAdapter.bind the author, time and text, plus the parent comment's user and text.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.SupplyDemandCommentList;

/** Comment rows of a supply/demand post. */
public class SupplyDemandCommentAdapter extends ItemAdapter<SupplyDemandCommentList> {

    public SupplyDemandCommentAdapter(Activity activity) {
        super(activity, R.layout.comment_list_item);
    }

    @Override
    protected void update(int position, SupplyDemandCommentList item, ViewHolder holder) {
        // Parent values are passed through as they come, and bind decides what a comment without a
        // parent shows.
        NewsCommentAdapter.bind(holder, item.getUserAvatarUrl(), item.getUserName(), item.getCreatedAt(), item.getContent(),
                item.getParentUserName(), item.getParentContent());
    }
}
