/*
 * Shows a post's comments in comment_list_item rows. Each row is filled through
 * NewsCommentAdapter.bind with the commenter's avatar, name, time and text, plus the parent
 * comment's author and text.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.PostCommentList;

/** Comment rows of a post. */
public class PostCommentAdapter extends ItemAdapter<PostCommentList> {

    public PostCommentAdapter(Activity activity) {
        super(activity, R.layout.comment_list_item);
    }

    @Override
    protected void update(int position, PostCommentList item, ViewHolder holder) {
        NewsCommentAdapter.bind(holder, item.getUserAvatarUrl(), item.getUserName(), item.getCommentTime(), item.getContent(),
                item.getParentUserName(), item.getParentContent());
    }
}
