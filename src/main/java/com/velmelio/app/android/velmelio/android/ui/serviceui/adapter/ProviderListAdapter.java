/*
 * Shows provider rows in a RecyclerView. onCreateViewHolder inflates the service_item_provider
 * layout, and the ViewHolder constructor binds its views through ButterKnife. onBindViewHolder
 * fills each row from the DataBean at that position. It works out a distance between the
 * provider's coordinates and the user's saved ones, and shows a badge image chosen from the VIP
 * level. A tap on the row opens the provider detail screen with the bean's id. It then reports the
 * position to the host, which is the ServiceFragment if one was passed in, or else the
 * ProviderAllProviderActivity context.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.ServiceFragment;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderAllProviderActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class ProviderListAdapter extends RecyclerView.Adapter<ProviderListAdapter.ViewHolder> {
    Context context;
    List<ProviderListBean.DataBean> list;
    /**
     * Null when the two-argument constructor is used. Clicks then fall through to the Activity
     * check in the listener.
     */
    Fragment fragment;

    public ProviderListAdapter(Context context, List<ProviderListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public ProviderListAdapter(Context context, List<ProviderListBean.DataBean> list, Fragment fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.service_item_provider, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProviderListBean.DataBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getLogo(), holder.providerIv, 10);
        holder.nameTv.setText(dataBean.getName());
        holder.typenameTv.setText(dataBean.getTypename());
        // The concatenation turns the view count into a String before it reaches setText.
        holder.viewTv.setText(dataBean.getViews() + "");
        float juli = 0;
        // Stays empty when the user's saved lat or lng, or the provider's, is null or empty. The
        // address line then shows only the city and a trailing space.
        String distance = "";
        // Distance between the provider and the user's saved location
        if (!StringTools.isNullOrEmpty(UserPreference.getLat()) && !StringTools.isNullOrEmpty(UserPreference.getLng())
                && !StringTools.isNullOrEmpty(dataBean.getLat()) && !StringTools.isNullOrEmpty(dataBean.getLng())) {
            // Double.valueOf throws NumberFormatException for a non-empty coordinate that is not a
            // number. The check above only rules out null and empty strings.
            LatLng  mlatLng = new LatLng(Double.valueOf(dataBean.getLat()), Double.valueOf(dataBean.getLng()));
            LatLng  mmlatLng = new LatLng(Double.valueOf(UserPreference.getLat()), Double.valueOf(UserPreference.getLng()));

            // AMapUtils.calculateLineDistance returns the straight-line distance in metres as a
            // float.
            juli =  AMapUtils.calculateLineDistance(mlatLng, mmlatLng);
            // The int cast truncates. For example, 1500.7 m becomes 1.5007 and shows "1km".
            // Exactly 1000 m fails the test and shows "1000m", and 999.9 m shows "999m".
            if(juli > 1000){
                juli = juli / 1000;
                distance  = (int)juli + "km";
            }else{
                distance  = (int)juli + "m";
            }
        }
        // The switch unboxes the level. Any level other than 1, 2 or 3 keeps the cheng1 image set
        // as the default just above.
        if(dataBean.getVipLevel() != null){
            holder.chengIv.setVisibility(View.VISIBLE);
            int drawable = R.drawable.icon_service_cheng1;
            switch (dataBean.getVipLevel()){
                case 1:
                    drawable = R.drawable.icon_service_cheng1;
                    break;
                case 2:
                    drawable = R.drawable.icon_service_cheng2;
                    break;
                case 3:
                    drawable = R.drawable.icon_service_cheng3;
                    break;
            }
            holder.chengIv.setImageResource(drawable);
        }else{
            // Holders are recycled, so the badge must be hidden explicitly. Otherwise a badge
            // bound for an earlier row would stay visible.
            holder.chengIv.setVisibility(View.GONE);
        }

        holder.addressTv.setText(dataBean.getCityName() + " " + distance);
        holder.providerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context. Otherwise a tap throws ClassCastException.
                IntentTools.startProviderDetail((Activity) context,dataBean.getId());
                // The fragment is checked first, so when it is a ServiceFragment the hosting
                // activity is not notified.
                if (fragment  instanceof ServiceFragment)
                    ((ServiceFragment) fragment).addViewNumb(position);
                else if(context instanceof ProviderAllProviderActivity)
                    ((ProviderAllProviderActivity)context).addViewNumb(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinder,
     * which assigns them directly. That is why the fields are package-private and not private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.provider_iv)
        RoundedImageView providerIv;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.typename_tv)
        TextView typenameTv;
        @Bind(R.id.address_tv)
        TextView addressTv;
        @Bind(R.id.view_tv)
        TextView viewTv;
        @Bind(R.id.provider_layout)
        LinearLayout providerLayout;
        @Bind(R.id.cheng_iv)
        ImageView chengIv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
