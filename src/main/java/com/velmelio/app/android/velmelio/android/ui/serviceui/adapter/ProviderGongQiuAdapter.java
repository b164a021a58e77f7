/*
 * Fills a RecyclerView with supply entries, one SupplyListBean.DataBean per row, showing a
 * picture, text, contact name, price and an optional city. Rows are inflated from
 * hp_item_hot_gongqiu, and ButterKnife finds their views in the holder. Tapping a row's center
 * area opens the detail screen for the entry's id. When a ProviderDetailFragmentTwo was passed,
 * the tap also gives it the row position through addViewNumb.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment.ProviderDetailFragmentTwo;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class ProviderGongQiuAdapter extends RecyclerView.Adapter<ProviderGongQiuAdapter.ViewHolder>{
    Context context;
    List<SupplyListBean.DataBean> list;
    /**
     * May be null; the click handler checks before calling it.
     */
    ProviderDetailFragmentTwo providerDetailFragmentTwo;

    public ProviderGongQiuAdapter(Context context, List<SupplyListBean.DataBean> list, ProviderDetailFragmentTwo providerDetailFragmentTwo) {
        this.context = context;
        this.list = list;
        this.providerDetailFragmentTwo=providerDetailFragmentTwo;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.hp_item_hot_gongqiu,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position indexes the list directly, so the list must not change without the adapter
        // being notified.
        final SupplyListBean.DataBean dataBean = list.get(position);


        // files is a comma-separated list. Content type "2" shows the first entry, and "3" shows
        // the second only when there are at least two. Any other case leaves the image empty,
        // so a recycled holder does not keep its previous picture.
        holder.gongqiuImage.setImageDrawable(null);
        if (dataBean.getFiles()!=null) {
            String []strings=dataBean.getFiles().split(",");
            if (dataBean.getContentType().equals("2")) {
                GlideImage.glideInto(context,strings[0], holder.gongqiuImage,2);
            } else if (dataBean.getContentType().equals("3")) {
                if (strings.length>1) {
                    GlideImage.glideInto(context, strings[1], holder.gongqiuImage,2);
                }
            }
        }


        holder.gongqiuTitle.setText(dataBean.getContents());
        holder.hpName.setText(""+dataBean.getContactUser());
        // The price is read as an integer in hundredths: 1250 shows as ¥12.5 and 100 as ¥1.0. A
        // null or zero price shows the negotiable label instead.
        if (dataBean.getPrice()!=null&&dataBean.getPrice().intValue()!=0) {
            holder.hpType.setText("¥"+(dataBean.getPrice().intValue()/100.0));
        } else {
            holder.hpType.setText("面议");
        }

        // Only an isLocation of 1 shows the city. Visibility is set in both branches because
        // holders are recycled.
        if (dataBean.getIsLocation() ==1) {
            holder.gongqiuAddress.setVisibility(View.VISIBLE);
            holder.gongqiuAddress.setText(dataBean.getCityName());
        } else {
            holder.gongqiuAddress.setVisibility(View.GONE);
        }


        // The context is cast to Activity here, so the adapter must be built with an Activity
        // context. dataBean and position are captured at bind time.
        holder.gongqiuCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startGuiXuGQDetails((Activity) context,dataBean.getId());
                if(providerDetailFragmentTwo!=null){
                providerDetailFragmentTwo.addViewNumb(position);}
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    /**
     * Fields are filled by the generated ViewBinder when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.gongqiu_image)
        ImageView gongqiuImage;
        @Bind(R.id.is_video)
        ImageView isVideo;
        @Bind(R.id.gongqiu_title)
        TextView gongqiuTitle;
        @Bind(R.id.hp_type)
        TextView hpType;
        @Bind(R.id.hp_name)
        TextView hpName;
        @Bind(R.id.gongqiu_address)
        TextView gongqiuAddress;
        @Bind(R.id.address_and_view)
        LinearLayout addressAndView;
        @Bind(R.id.gongqiu_center)
        LinearLayout gongqiuCenter;
        @Bind(R.id.hot_supply_see_more)
        LinearLayout hotSupplySeeMore;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
