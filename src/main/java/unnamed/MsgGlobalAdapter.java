/*
 * Binds each notice to an item_row row, setting its title, content and creation time as given,
 * with no date formatting. Unlike MinePostAdapter on the same layout, it loads no picture into the
 * row.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.MineMessageListGlobal;

/** Rows of the notices to all users: title, text and time. */
public class MsgGlobalAdapter extends ItemAdapter<MineMessageListGlobal> {

    public MsgGlobalAdapter(Activity activity) {
        super(activity, R.layout.item_row);
    }

    @Override
    protected void update(int position, MineMessageListGlobal item, ViewHolder holder) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreatedAt());
    }
}
