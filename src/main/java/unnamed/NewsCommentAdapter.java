/*
 * Binds each news comment to a comment_list_item row by passing its fields to bind. bind is static
 * and package-visible and takes plain strings rather than a NewsCommentList.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.NewsCommentList;

/** Comment rows: avatar, name, time, text, and the comment replied to when there is one. */
public class NewsCommentAdapter extends ItemAdapter<NewsCommentList> {

    public NewsCommentAdapter(Activity activity) {
        super(activity, R.layout.comment_list_item);
    }

    @Override
    protected void update(int position, NewsCommentList item, ViewHolder holder) {
        bind(holder, item.getUserAvatarUrl(), item.getUserName(), item.getCommentTime(), item.getContent(),
                item.getParentUserName(), item.getParentContent());
    }

    static void bind(ViewHolder holder, String avatarUrl, String name, String time, String content, String parentName, String parentContent) {
        ImageLoader.display(avatarUrl, holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_time, DateFormatter.formatTime(time));
        holder.setText(R.id.tv_content, content);
        // The reply line is shown only when the parent user name is non-empty, as a reply label
        // with that name and the parent text. Otherwise it is emptied and hidden, because a
        // recycled row may still hold an earlier reply.
        boolean reply = !TextUtils.isEmpty(parentName);
        holder.setText(R.id.tv_reply, reply ? "回复 " + parentName + "：" + parentContent : "").setVisibility(reply ? View.VISIBLE : View.GONE);
    }
}
