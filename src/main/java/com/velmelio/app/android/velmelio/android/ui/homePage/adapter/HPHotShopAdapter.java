/*
 * Feeds a RecyclerView with shop rows taken from the list passed to the constructor. For each row,
 * onBindViewHolder loads the first logo image, writes the name with an optional leading icon,
 * picks a level badge and shows the brief. It also shows the city with a straight-line distance to
 * the user's stored position, and the view count. A tap on the row opens either a provider screen
 * or a shop screen, raises that item's view count in the shared list and asks the RecyclerView to
 * rebind the row, so the new count appears without reloading data.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.HPHotListFragmnet;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.HotShopBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

/**
 * 首页热门商家adapter
 */
@SuppressWarnings("all")
public class HPHotShopAdapter extends RecyclerView.Adapter<HPHotShopAdapter.ViewHolder> {

    /**
     * Used for inflating, image loading and resources, and cast to Activity when a row is tapped,
     * so it must be an Activity.
     */
    Context context;
    /**
     * Held by reference. getItemCount and binding read it live, and the click handler writes view
     * counts back into its items.
     */
    List<HotShopBean.DataBean> list;
    HPHotListFragmnet hpListFragmnet;

    public HPHotShopAdapter(Context context, List<HotShopBean.DataBean> list, HPHotListFragmnet hpListFragmnet) {
        this.context = context;
        this.list = list;
        this.hpListFragmnet = hpListFragmnet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_hot_shop, parent,
                false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HotShopBean.DataBean dataBean = list.get(position);

        /*****设置头像*****/
        String[] strings = dataBean.getLogo().split(",");
        // The logo holds comma-separated paths, and only the first is shown.
        GlideImage.glideInto(context, strings[0], holder.shopImage, 2);

        String title = dataBean.getName();
        if (dataBean.getIsExtension() == null || dataBean.getIsExtension() == 0) {
            holder.hotTitle.setText(dataBean.getName());
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // Three spaces are prepended and the image span covers characters 0 to 2, so the icon
            // replaces the first two spaces and the third separates it from the name; for example
            // "Abc" becomes the icon followed by " Abc".
            title = "   " + title;
            spannableString.append(title);
            Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_center_hot);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            ImageSpan imageSpan1 = new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.hotTitle.setText(spannableString);
        }

        /****用户等级*****/
        int drawale;
        // Levels 1, 2 and 3 each get their own badge, and any other value falls back to the level
        // 1 badge.
        switch (dataBean.getVipLevel()) {

            case 1:

                drawale = R.drawable.icon_service_cheng1;
                break;
            case 2:
                drawale = R.drawable.icon_service_cheng2;
                break;
            case 3:
                drawale = R.drawable.icon_service_cheng3;
                break;
            default:
                drawale = R.drawable.icon_service_cheng1;
                break;
        }
        holder.chengIv.setImageResource(drawale);

        /****主营行业*****/
        holder.hpMemo.setText(dataBean.getBrief());
        // Stays empty when coordinates are missing, so the address line is then the city name
        // followed by a space.
        String distanceM = "";
        if(dataBean.getLat()!=null&&dataBean.getLng()!=null){
            // A coordinate of "0" counts as unknown. Distance is shown only when the shop and the
            // user both have coordinates. A non-numeric string makes Double.valueOf throw
            // NumberFormatException, and then no distance is shown.
            if (!dataBean.getLat().equals("0")&&!dataBean.getLng().equals("0")&&!StringTools.isNullOrEmpty(UserPreference.getLat())&&!StringTools.isNullOrEmpty(UserPreference.getLng())) {
                try {
                LatLng latLng = new LatLng(Double.valueOf(dataBean.getLat()).doubleValue(), Double.valueOf(dataBean.getLng()).doubleValue());
                LatLng latLng2 = new LatLng(Double.valueOf(UserPreference.getLat()).doubleValue(), Double.valueOf(UserPreference.getLng()).doubleValue());

                float distance = AMapUtils.calculateLineDistance(latLng, latLng2);
                // AMap returns metres. Above 1000 the value is truncated to whole km, so 2500
                // gives "2km" and 1999 gives "1km", while exactly 1000 still shows "1000m".
                if(distance>1000){
                    distanceM =(int) (distance/1000) + "km";
                }else{
                    distanceM =(int) distance + "m";
                }
                } catch (NumberFormatException e) {
                    distanceM = "";
                }
            }
        }
        holder.shopAddress.setText(dataBean.getCityName() + " " + distanceM);

        /*****浏览量*****/
        holder.shopView.setText(dataBean.getViews() + "");

        /*****跳转店铺页面*****/
        holder.shopHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1 供应商
                if (dataBean.getIsType() == 1) {
                    // isType 1 opens the provider detail screen, and every other value opens the
                    // shop page.
                    IntentTools.startProviderDetail((Activity) context, dataBean.getId());
                } else {
                    IntentTools.startGoShopMessage((Activity)context,dataBean.getId());
                }

                // position is the one captured at bind time. The increment changes the shared
                // item, so the rebind shows the new count.
                dataBean.setViews(dataBean.getViews() + 1);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinder, before any onBindViewHolder call.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.shop_image)
        RoundedImageView shopImage;
        @Bind(R.id.hot_title)
        TextView hotTitle;
        @Bind(R.id.cheng_iv)
        ImageView chengIv;
        @Bind(R.id.hp_memo)
        TextView hpMemo;
        @Bind(R.id.shop_address)
        TextView shopAddress;
        @Bind(R.id.shop_view)
        TextView shopView;
        @Bind(R.id.address_and_view)
        LinearLayout addressAndView;
        @Bind(R.id.shop_hot)
        LinearLayout shopHot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
