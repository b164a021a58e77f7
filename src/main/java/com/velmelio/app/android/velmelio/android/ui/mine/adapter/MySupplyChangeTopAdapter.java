/*
 * Lists supply entries so the user can pick one, and shows which one is selected. The selection is
 * read from each bean's isSelect flag. Taps on the choice area send the entry's id and row
 * position to the context, which must be a MineMySupplyChangeTop. Rows reuse the other adapter's
 * thumbnail and badge title rules, add a city label controlled by isLocation, and show no price or
 * placement buttons. Tapping the row body opens the entry's details.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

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

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMySupplyChangeTop;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MySupplyBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MySupplyChangeTopAdapter extends RecyclerView.Adapter<MySupplyChangeTopAdapter.ViewHolder> {
    /**
     * Cast to MineMySupplyChangeTop for selection and to Activity for details, so it has to be
     * that activity.
     */
    Context context;
    List<MySupplyBean.DataBean> list;

    public MySupplyChangeTopAdapter(Context context, List<MySupplyBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_my_change, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception during binding is caught and printed. A bad entry leaves the row with
        // whatever was set before the failure instead of stopping the list.
        try {
            final MySupplyBean.DataBean dataBean = list.get(position);
            // Reset runs before the files check, so entries with null files also lose the previous
            // row's thumbnail and video marker.
            holder.isVideo.setVisibility(View.GONE);
            holder.gongqiuImage.setImageDrawable(null);
            if (dataBean.getFiles() != null) {
                String[] strings = dataBean.getFiles().split(",");
                if (dataBean.getContentType().equals("2")) {
                    holder.isVideo.setVisibility(View.GONE);
                    GlideImage.glideInto(context, strings[0], holder.gongqiuImage, 10);
                } else if (dataBean.getContentType().equals("3")) {
                    if (strings.length > 1) {
                        holder.isVideo.setVisibility(View.VISIBLE);
                        GlideImage.glideInto(context, strings[1], holder.gongqiuImage, 10);
                    }
                }
            }
            String title = dataBean.getContents();
            if (dataBean.getIsTopOrExtension() != null && dataBean.getIsTopOrExtension().length() > 0) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                String topOrEx = dataBean.getIsTopOrExtension();
                // Two badges use six leading spaces. The top icon covers characters 0–1 and the
                // hot icon covers character 3, leaving characters 2, 4 and 5 as gaps, so the text
                // starts at index 6.
                if (topOrEx.length() > 1) {
                    title = "      " + title;
                    spannableString.append(title);
                    Drawable top = context.getResources().getDrawable(R.mipmap.icon_center_top);
                    top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                    ImageSpan imageSpan1 = new ImageSpan(top, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Drawable hot = context.getResources().getDrawable(R.mipmap.icon_center_hot);
                    hot.setBounds(0, 0, hot.getIntrinsicWidth(), hot.getIntrinsicHeight());
                    ImageSpan imageSpan2 = new ImageSpan(hot, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan2, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.gongqiuTitle.setText(spannableString);
                } else {
                    // A single badge uses three spaces, with "2" getting the top icon and any
                    // other single character the hot icon, both over characters 0–1.
                    title = "   " + title;
                    spannableString.append(title);
                    if (topOrEx.equals("2")) {
                        Drawable top = context.getResources().getDrawable(R.mipmap.icon_center_top);
                        top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                        ImageSpan imageSpan1 = new ImageSpan(top, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imageSpan1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        Drawable hot = context.getResources().getDrawable(R.mipmap.icon_center_hot);
                        hot.setBounds(0, 0, hot.getIntrinsicWidth(), hot.getIntrinsicHeight());
                        ImageSpan imageSpan2 = new ImageSpan(hot, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imageSpan2, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                holder.gongqiuTitle.setText(spannableString);
            } else {
                holder.gongqiuTitle.setText(dataBean.getContents());
            }
            // The city name is always set, but it is visible only when isLocation is 1.
            if (dataBean.getIsLocation() == 1) {
                holder.address.setVisibility(View.VISIBLE);
                holder.address.setText(dataBean.getCityName());
            } else {
                holder.address.setVisibility(View.GONE);
                holder.address.setText(dataBean.getCityName());
            }
            // The icon follows the bean's isSelect flag, so a selection change shows once the host
            // updates the beans and the rows are rebound.
            if (dataBean.isSelect()) {
                holder.chooseIv.setImageResource(R.mipmap.icon_choose_active);
            } else {
                holder.chooseIv.setImageResource(R.mipmap.icon_choose);
            }
            // The row does not change selection itself. It passes the entry id and the position
            // captured at bind time to the host activity.
            holder.chooseLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MineMySupplyChangeTop) context).setSelected(dataBean.getId(), position);
                }
            });
            // Concatenated with an empty string so setText gets text rather than treating the
            // number as a resource id.
            holder.gongqiuView.setText("" + dataBean.getViewNum());
            // Unlike the row click in MySupplyChangeAdapter, opening details here does not change
            // the view count.
            holder.gongqiuCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentTools.startGuiXuGQDetails((Activity) context, dataBean.getId());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // size() is read directly, so list has to be non-null from construction.
        return list.size();
    }

    /**
     * Fields are package-private so the ViewBinder class in the same package can assign and clear
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.choose_iv)
        ImageView chooseIv;
        @Bind(R.id.choose_ll)
        LinearLayout chooseLl;
        @Bind(R.id.gongqiu_image)
        ImageView gongqiuImage;
        @Bind(R.id.is_video)
        ImageView isVideo;
        @Bind(R.id.gongqiu_title)
        TextView gongqiuTitle;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.gongqiu_view)
        TextView gongqiuView;
        @Bind(R.id.address_and_view)
        LinearLayout addressAndView;
        @Bind(R.id.gongqiu_center)
        LinearLayout gongqiuCenter;
        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field by id when the holder is created, so a missing view fails
            // here rather than during binding.
            ButterKnife.bind(this, view);
        }
    }
}
