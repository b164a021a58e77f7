/*
 * Binds each user quote to a quotation_network_item row, joining its fields into four texts and
 * formatting the time with DateFormatter.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.QuotationNetworkList;

/** Quotes published by users: variety and size, price and city, contact, time. */
public class NetworkListAdapter extends ItemAdapter<QuotationNetworkList> {
    /** The quote form's units (QuotationAddActivity), priceUnit being 1-based. */
    private static final String[] UNITS = {"元/斤", "元/条", "元/只"};

    public NetworkListAdapter(Activity activity) {
        super(activity, R.layout.quotation_network_item);
    }

    @Override
    protected void update(int position, QuotationNetworkList item, ViewHolder holder) {
        holder.setText(R.id.tv_title, item.getCategoryName() + "  " + item.getYearAndWeight());
        // A priceUnit from 1 to 3 indexes UNITS one lower, so 2 picks the second unit. Any other
        // value leaves the unit out, so a price of 12 with unit 0 shows as ￥12 followed by the
        // city.
        holder.setText(R.id.tv_content, "￥" + item.getPrice() + (item.getPriceUnit() >= 1 && item.getPriceUnit() <= UNITS.length ? UNITS[item.getPriceUnit() - 1] : "") + "  " + item.getCity());
        holder.setText(R.id.tv_name, item.getContactName() + "  " + item.getContactMobile());
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.getCreatedAt()));
    }
}
