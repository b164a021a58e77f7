/*
 * Shows a grid of varieties, each with a picture, a name and a selection marker. onBindViewHolder
 * fills a recycled holder from the bean at its position and loads the picture through Glide. It
 * forwards taps on the picture, by position, to GuixuHPActivity.typeSelect. The marker shows only
 * each bean's select flag at bind time, so a change to the flags appears after the adapter is
 * notified.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuixuHPActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;

import java.util.List;

public class GuiXuPopSelectTypeAdaper extends RecyclerView.Adapter<GuiXuPopSelectTypeAdaper.ViewHolder> {
    Context context;
    List<VarietyListBean.DataBean> list;

    public GuiXuPopSelectTypeAdaper(Context context, List<VarietyListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_pop_item_guixu_variety, parent, false);
        return new GuiXuPopSelectTypeAdaper.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VarietyListBean.DataBean dataBean = list.get(position);
        holder.gridTypeText.setText(dataBean.getVarietyName());
        // The URL is the configured picture base plus the bean's path with a w=320 query. For path
        // "a/b.jpg" the request is the base followed by "a/b.jpg?w=320".
        Glide.with(context)
                .load(UrlRes.getInstance().getPictureUrl() + dataBean.getPath() + "?w=320") //加载网络图片的url
                .diskCacheStrategy(DiskCacheStrategy.ALL)  //是否使用缓存
                .skipMemoryCache(false) //是否不不保存图片至缓存，false：缓存
                .into(holder.gridTypeImage); //控件的赋值
        // Both branches set visibility because holders are reused. Setting only the visible case
        // would leave a marker from an earlier row.
        if (dataBean.isSelect()) {
            holder.selectImg.setVisibility(View.VISIBLE);
        } else {
            holder.selectImg.setVisibility(View.GONE);
        }
        // position is fixed at bind time, and the context is cast directly, so it must be a
        // GuixuHPActivity.
        holder.gridTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GuixuHPActivity)context).typeSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_type_image)
        RoundedImageView gridTypeImage;
        @Bind(R.id.grid_type_text)
        TextView gridTypeText;
        @Bind(R.id.select_img)
        ImageView selectImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
