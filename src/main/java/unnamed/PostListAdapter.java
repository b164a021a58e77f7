/*
 * Fills a post_list_item row from one PostList: picture, title, content, author name, formatted
 * creation time, view count and comment count.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.PostList;

/** Post rows (ads among them are shown by ItemAdapter): picture, title, text, author, time, views, comments. */
public class PostListAdapter extends ItemAdapter<Object> {

    public PostListAdapter(Activity activity) {
        super(activity, R.layout.post_list_item);
    }

    @Override
    protected void update(int position, Object item, ViewHolder holder) {
        // The adapter holds Object items but casts each one here, so only PostList items may reach
        // update.
        PostList post = (PostList) item;
        ImageLoader.display(post.getImgUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, post.getTitle());
        holder.setText(R.id.tv_content, post.getContent());
        holder.setText(R.id.tv_name, post.getUserName());
        holder.setText(R.id.tv_time, DateFormatter.formatTime(post.getCreatedAt()));
        // The counts are ints, so String.valueOf turns them into display text.
        holder.setText(R.id.tv_look_num, String.valueOf(post.getViewNum()));
        holder.setText(R.id.tv_comment_num, String.valueOf(post.getCommentNum()));
    }
}
