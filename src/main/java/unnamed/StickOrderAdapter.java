package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.SupplyDemandGradeOrderList;

/** Rows of the pin orders: the post, the order number and price, the time. */
public class StickOrderAdapter extends ItemAdapter<SupplyDemandGradeOrderList> {

    public StickOrderAdapter(Activity activity) {
        super(activity, R.layout.item_row);
    }

    @Override
    protected void update(int position, SupplyDemandGradeOrderList item, ViewHolder holder) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, "订单号：" + item.getOrderSn() + "  ￥" + item.getPrice());
        holder.setText(R.id.tv_time, item.getCreatedAt());
    }
}
