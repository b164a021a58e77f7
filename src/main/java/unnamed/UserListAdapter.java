/*
 * Binds each merchant record to a supply_list_item_3 row. The avatar goes through the image loader
 * and the text fields are set directly. The creation time goes through the date formatter, and the
 * level badge combines the verify and VIP values.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.UserList;

/** Merchant rows: avatar, shop, main business, phone, city, contact, time, views, level badge. */
public class UserListAdapter extends ItemAdapter<UserList> {

    public UserListAdapter(Activity activity) {
        super(activity, R.layout.supply_list_item_3);
    }

    @Override
    protected void update(int position, UserList item, ViewHolder holder) {
        ImageLoader.display(item.getAvatarUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_shop_name, item.getShopName());
        holder.setText(R.id.tv_pz, item.getMainBusiness());
        holder.setText(R.id.tv_phone, item.getMobile());
        holder.setText(R.id.tv_city, item.getCityName());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.getCreatedAt()));
        // The count is converted because the holder's setText takes a CharSequence, not an int.
        holder.setText(R.id.tv_look_num, String.valueOf(item.getViewNum()));
        LevelViewHelper.setLevel(holder.findTextView(R.id.tv_level), item.getVerify(), item.getVip());
    }
}
