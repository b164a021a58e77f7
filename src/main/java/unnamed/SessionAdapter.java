package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.PrivateMessageSessionList;

/** Rows of the conversations: the other user's avatar and name, the last message and its time. */
public class SessionAdapter extends ItemAdapter<PrivateMessageSessionList> {

    public SessionAdapter(Activity activity) {
        super(activity, R.layout.item_row);
    }

    @Override
    protected void update(int position, PrivateMessageSessionList item, ViewHolder holder) {
        ImageLoader.display(item.getToUserAvatarUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, item.getToUserName());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreatedAt());
    }
}
