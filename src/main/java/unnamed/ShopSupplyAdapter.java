package unnamed;

import android.app.Activity;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.UserSupplyDemandList;

/**
 * The posts of a shop. On the owner's own lists the row's mark tells what the item menu offers:
 * action 1 "设为已售", 2 "设为已购", 3 traded; otherwise only a pinned post is marked.
 */
public class ShopSupplyAdapter extends ItemAdapter<UserSupplyDemandList> {
    private static final String[] MARKS = {"设为已售", "设为已购", "已成交"};
    private final int action;

    public ShopSupplyAdapter(Activity activity, int action) {
        super(activity, R.layout.supply_list_item_1);
        this.action = action;
    }

    @Override
    protected void update(int position, UserSupplyDemandList item, ViewHolder holder) {
        ImageLoader.display(item.getImgUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_shop_name, item.getShopName());
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.getCreatedAt()));
        holder.setText(R.id.tv_look_num, String.valueOf(item.getViewNum()));
        String mark = action >= 1 && action <= 3 ? MARKS[action - 1] : item.getGrade() != 0 ? "置顶" : null;
        holder.find(R.id.btn_zd).setVisibility(mark == null ? View.GONE : View.VISIBLE);
        if (mark != null) holder.setText(R.id.btn_zd, mark);
    }
}
