package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.QuotationNetworkList;

/** Quotes published by users: kind, age/weight, price and unit, city, contact. */
public class NetworkListAdapter extends ItemAdapter<QuotationNetworkList> {
    private static final String[] UNITS = {"元/斤", "元/条", "元/只"};

    public NetworkListAdapter(Activity activity) {
        super(activity, R.layout.quotation_network_item);
    }

    @Override
    protected void update(int position, QuotationNetworkList item, ViewHolder holder) {
        int unit = item.getPriceUnit();
        holder.setText(R.id.tv_category_name, item.getCategoryName());
        holder.setText(R.id.tv_weight, item.getYearAndWeight());
        holder.setText(R.id.tv_price, item.getPrice() + (unit >= 1 && unit <= UNITS.length ? UNITS[unit - 1] : ""));
        holder.setText(R.id.tv_city, item.getCity());
        holder.setText(R.id.tv_name, item.getContactName());
        holder.setText(R.id.tv_phone, item.getContactMobile());
    }
}
