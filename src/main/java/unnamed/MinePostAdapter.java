/*
 * Fills each item_row row from a PostList: it loads the picture through ImageLoader and sets the
 * title, content and creation time as text.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.PostList;

/** Rows of my posts: picture, title, text and time. */
public class MinePostAdapter extends ItemAdapter<Object> {

    public MinePostAdapter(Activity activity, int mode) {
        super(activity, R.layout.item_row);
    }

    @Override
    protected void update(int position, Object item, ViewHolder holder) {
        // The list must hold only PostList items besides FeedAd rows, which ItemAdapter draws
        // without calling update.
        PostList post = (PostList) item;
        ImageLoader.display(post.getImgUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, post.getTitle());
        holder.setText(R.id.tv_content, post.getContent());
        holder.setText(R.id.tv_time, post.getCreatedAt());
    }
}
