/*
 * Fills a supply/demand row from a SupplyDemandList item. The public constructor uses the layout
 * with a picture. The package-private one lets SupplyDemandListAdapterV2 reuse the same binding
 * with another layout.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.SupplyDemandList;

/** Supply/demand rows with a picture: title, text, shop, time, views, level badge, pinned mark. */
public class SupplyDemandListAdapter extends ItemAdapter<SupplyDemandList> {

    public SupplyDemandListAdapter(Activity activity) {
        this(activity, R.layout.supply_list_item_1);
    }

    /**
     * The layout given here must hold every id that update touches, except iv_img.
     */
    SupplyDemandListAdapter(Activity activity, int layoutId) {
        super(activity, layoutId);
    }

    @Override
    protected void update(int position, SupplyDemandList item, ViewHolder holder) {
        // The picture is optional: a layout without iv_img skips image loading instead of failing.
        if (holder.find(R.id.iv_img) != null) ImageLoader.display(item.getImgUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_shop_name, item.getShopName());
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.getCreatedAt()));
        holder.setText(R.id.tv_look_num, String.valueOf(item.getViewNum()));
        LevelViewHelper.setLevel(holder.findTextView(R.id.tv_level), item.getVerify(), item.getVip());
        // Grade 0 means not pinned; any other value shows the pinned mark.
        holder.find(R.id.btn_zd).setVisibility(item.getGrade() != 0 ? View.VISIBLE : View.GONE);
    }
}
