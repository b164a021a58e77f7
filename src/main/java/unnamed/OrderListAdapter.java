package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.OrderList;

/** Rows of the order list: the product's picture and name, the order number and total, the time. */
public class OrderListAdapter extends ItemAdapter<OrderList> {

    public OrderListAdapter(Activity activity) {
        super(activity, R.layout.item_row);
    }

    @Override
    protected void update(int position, OrderList item, ViewHolder holder) {
        ImageLoader.display(item.getPictureUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_content, "订单号：" + item.getOrderSn() + "  ￥" + item.getPriceTotal());
        holder.setText(R.id.tv_time, item.getCreatedAt());
    }
}
