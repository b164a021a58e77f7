/*
 * Shows a list of supply entries in a RecyclerView, one row per element, and wires each row's
 * buttons. The buttons open placement screens, ask the hosting fragment to refresh an entry, or
 * open its details. onBindViewHolder reads the element at the position and builds the row from it:
 * a thumbnail from files and content type, a title prefixed with top and hot icons from
 * isTopOrExtension, a price in hundredths, and a view count. When an entry has no isTopOrExtension
 * value, the static User.isExtension and User.isTop flags decide which offer buttons appear. Every
 * click handler casts context to Activity.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.HpGQCenterFragment;
import com.velmelio.app.android.velmelio.android.ui.mine.fragment.MySupplyChangeFragment;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MySupplyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MySupplyChangeAdapter extends RecyclerView.Adapter<MySupplyChangeAdapter.ViewHolder>{
    /**
     * Used to inflate rows and load images, and cast to Activity in every click handler, so it has
     * to be an Activity.
     */
    Context context;
    /**
     * Stored by reference, and getItemCount and binding read it directly. Anyone changing its
     * contents has to notify the adapter.
     */
    List<MySupplyBean.DataBean> list;
    /**
     * Set only by the three-argument constructor. With the two-argument constructor it stays null,
     * and the refresh button then only logs.
     */
    Fragment fragment;
    public MySupplyChangeAdapter(Context context, List<MySupplyBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public MySupplyChangeAdapter(Context context, List<MySupplyBean.DataBean> list, Fragment fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public MySupplyChangeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is passed
        // so the root's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.hp_item_gongqiu_center, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Fills a holder, which may be recycled from another row, from the element at position. Every
     * visibility that differs between entries is set in each branch so a reused row does not keep
     * the previous entry's state. The final dataBean and position are what the click listeners use
     * later.
     */
    @Override
    public void onBindViewHolder(MySupplyChangeAdapter.ViewHolder holder, final int position) {
        final MySupplyBean.DataBean dataBean = list.get(position);
        if (dataBean.getFiles() != null) {
            // files is a comma-separated list. For content type "2" the first entry is the image.
            // For "3" the second entry is the image and the video marker is shown, and only when
            // there are at least two entries. Other types show no image and no video marker.
            String[] strings = dataBean.getFiles().split(",");
            // Resets the marker and thumbnail before the type checks, so an entry whose type
            // matches neither branch does not show the previous row's image.
            holder.isVideo.setVisibility(View.GONE);
            holder.gongqiuImage.setImageDrawable(null);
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
        // isTopOrExtension picks the title badges. Any value longer than one character gets both
        // icons, "2" gets the top icon, and any other single character gets the hot icon. Null or
        // empty shows the plain text.
        if (dataBean.getIsTopOrExtension()!=null && dataBean.getIsTopOrExtension().length() > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            String topOrEx = dataBean.getIsTopOrExtension();
            // Two badges use five leading spaces. The top icon covers characters 0–1, character 2
            // is a gap, and the hot icon covers character 3. For example, "abc" becomes "     abc"
            // (length 8), with the text starting at index 5.
            if (topOrEx.length() > 1) {
                title = "     " + title;
                spannableString.append(title);
                // getDrawable gives a drawable whose bounds are not yet sized, so the intrinsic
                // size is set before ImageSpan measures and draws it.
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
                // A single badge uses three leading spaces. The icon covers characters 0–1, and
                // character 2 is the gap before the text.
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
            // Applies the single-badge title. In the two-badge branch it sets the same builder a
            // second time.
            holder.gongqiuTitle.setText(spannableString);
        } else {
            holder.gongqiuTitle.setText(dataBean.getContents());
        }
        holder.hpType.setVisibility(View.GONE);
        // Price is kept in hundredths and divided as a double. For example, 1250 shows as "¥12.5"
        // and 100 shows as "¥1.0". Null or 0 shows the fixed 面议 text instead.
        if (dataBean.getPrice() != null && dataBean.getPrice() != 0) {
            holder.hpName.setText("¥" + (dataBean.getPrice() / 100d));
        } else {
            holder.hpName.setText("面议");
        }
        holder.gongqiuView.setVisibility(View.VISIBLE);
        // Concatenated with an empty string so setText gets text. Passing the number alone would
        // be read as a string resource id.
        holder.gongqiuView.setText("" + dataBean.getViewNum());
        holder.hotSupplyCenter.setVisibility(View.VISIBLE);
        // With a value, the buttons offer to change an existing placement. Length above one shows
        // both buttons, "1" shows only changeTui, and any other single value shows only changeTop.
        // Without a value, the User flags decide whether the buy offers appear.
        if (dataBean.getIsTopOrExtension() != null) {
            if (dataBean.getIsTopOrExtension().length() > 1) {
                holder.changeTop.setVisibility(View.VISIBLE);
                holder.changeTui.setVisibility(View.VISIBLE);
                holder.changeTop.setText("更换置顶");
                holder.changeTui.setText("更换推广");
                // changeTui passes 1 and changeTop passes 2 to startChangeTop, the same codes the
                // single-value branches below use.
                holder.changeTui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTools.startChangeTop((Activity) context, dataBean.getId(), 1);
                    }
                });
                holder.changeTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTools.startChangeTop((Activity) context, dataBean.getId(), 2);
                    }
                });
            } else {
                if (dataBean.getIsTopOrExtension().equals("1")) {
                    holder.changeTop.setVisibility(View.GONE);
                    holder.changeTui.setVisibility(View.VISIBLE);
                    holder.changeTui.setText("更换推广");
                    holder.changeTui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.startChangeTop((Activity) context, dataBean.getId(), 1);
                        }
                    });
                } else {
                    holder.changeTop.setVisibility(View.VISIBLE);
                    holder.changeTui.setVisibility(View.GONE);
                    holder.changeTop.setText("更换置顶");
                    holder.changeTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentTools.startChangeTop((Activity) context, dataBean.getId(), 2);
                        }
                    });
                }
            }
        } else {
            // User.isExtension and User.isTop are static, so every row without a value gets the
            // same choice, based on what the flags hold at bind time.
            if (User.isExtension) {
                holder.changeTui.setVisibility(View.GONE);
            } else {
                holder.changeTui.setVisibility(View.VISIBLE);
                holder.changeTui.setText("我要推广");
                holder.changeTui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTools.startGQExBuy((Activity) context,dataBean.getId());
                    }
                });
            }
            if (User.isTop) {
                holder.changeTop.setVisibility(View.GONE);
            } else {
                holder.changeTop.setVisibility(View.VISIBLE);
                holder.changeTop.setText("我要置顶");
                holder.changeTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTools.startGQTopBuy((Activity) context,dataBean.getId());
                    }
                });
            }
        }
        // Refresh is delegated to whichever of the two known fragment types holds the adapter.
        // With any other fragment, or none, the click does nothing beyond the log line.
        holder.changeReflash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("test", "onClick: 123");
                if (fragment!= null && fragment instanceof MySupplyChangeFragment){
                    ((MySupplyChangeFragment) fragment).gqReflash(dataBean.getId());
                }else if (fragment!= null && fragment instanceof HpGQCenterFragment){
                    ((HpGQCenterFragment) fragment).gqReflash(dataBean.getId());
                }
            }
        });
        // The isBuy label is shown when the flag is null or 1, and hidden for any other value.
        if (dataBean.getIsBuy() != null && dataBean.getIsBuy() != 1) {
            holder.isBuy.setVisibility(View.GONE);
        } else {
            holder.isBuy.setVisibility(View.VISIBLE);
        }
        // Increments the bean's view count, redraws this row through notifyItemChanged so the new
        // count shows, then opens the details screen for the entry's id.
        holder.gongqiuCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBean.setViewNum(dataBean.getViewNum()+1);
                notifyItemChanged(position);
                IntentTools.startGuiXuGQDetails((Activity) context, dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // size() is read directly, so list has to be non-null from construction.
        return list.size();
    }

    /**
     * Fields are package-private because the ViewBinder class in the same package assigns and
     * clears them directly.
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
        @Bind(R.id.gongqiu_view)
        TextView gongqiuView;
        @Bind(R.id.address_and_view)
        RelativeLayout addressAndView;
        @Bind(R.id.gongqiu_center)
        LinearLayout gongqiuCenter;
        @Bind(R.id.hot_supply_center)
        LinearLayout hotSupplyCenter;
        @Bind(R.id.isBuy)
        TextView isBuy;
        @Bind(R.id.changeTui)
        TextView changeTui;
        @Bind(R.id.changeTop)
        TextView changeTop;
        @Bind(R.id.changeReflash)
        TextView changeReflash;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every @Bind field by id. A missing or mistyped view fails
            // here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
