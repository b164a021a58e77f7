package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.QuotationNetworkList;

/** Quotes published by users: title, text, author, time. */
public class NetworkListAdapter extends ItemAdapter<QuotationNetworkList> {

    public NetworkListAdapter(Activity activity) {
        super(activity, R.layout.quotation_network_item);
    }

    @Override
    protected void update(int position, QuotationNetworkList item, ViewHolder holder) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.getCreatedAt()));
    }
}
