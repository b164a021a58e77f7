/*
 * Keeps a conversation's messages in its own list, filled through add (which returns the adapter
 * for chaining) and clear, and draws each message into an item_row view. A row shows "我" or the
 * sender's name, the text, and the time. A type 2 message shows "[语音]" instead of text, and a type
 * 3 message shows its picture. The current user's messages get right-aligned text.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.PrivateMessageList;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a conversation, oldest first: text, "[语音]" for a voice clip (tap to play) or
 * the picture; the user's own messages stand on the right.
 */
public class PrivateMessageAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Messages show in the order added; neither add nor clear notifies the list, so
     * notifyDataSetChanged is needed before changes appear.
     */
    private final List<PrivateMessageList> messages = new ArrayList<>();

    public PrivateMessageAdapter(Activity activity) {
        this.activity = activity;
    }

    public PrivateMessageAdapter add(PrivateMessageList message) {
        messages.add(message);
        return this;
    }

    public void clear() {
        messages.clear();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public PrivateMessageList getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_row, parent, false);
        // A new ViewHolder wraps the row on every call, whether the row was recycled or freshly
        // inflated.
        ViewHolder holder = new ViewHolder(view);
        PrivateMessageList message = getItem(position);
        boolean own = message.getFromUserId() == CommentDialogHelper.getUserId();
        holder.setText(R.id.tv_title, own ? "我" : message.getFromUserName());
        // For type 3 the content is the picture's address, which is loaded below, so the text is
        // left empty.
        TextView content = holder.setText(R.id.tv_content, message.getMessageType() == 2 ? "[语音]"
                : message.getMessageType() == 3 ? "" : message.getContent());
        content.setGravity(own ? Gravity.RIGHT : Gravity.LEFT);
        holder.setText(R.id.tv_time, message.getCreatedAt());
        // Visibility is set on every row, because a recycled row may still show a picture from an
        // earlier message.
        holder.findImageView(R.id.iv_img).setVisibility(message.getMessageType() == 3 ? View.VISIBLE : View.GONE);
        if (message.getMessageType() == 3) ImageLoader.display(message.getContent(), holder.findImageView(R.id.iv_img));
        return view;
    }
}
