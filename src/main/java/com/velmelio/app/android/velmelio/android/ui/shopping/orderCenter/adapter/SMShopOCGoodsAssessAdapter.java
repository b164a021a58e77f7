/*
 * Lists the goods of an order for review, one row per OrderDetailBean item, and forwards every
 * edit to the hosting SMShopGoodsAssessActivity. onBindViewHolder fills a row from its item:
 * cover, prices, rating, comment, anonymous flag and picture grid. It then attaches listeners that
 * report changes by position through visibImage, startData, commentData and anonymous. The context
 * must be that activity, since each listener casts it. Rows are recycled, so old listeners are
 * detached before the row's values are rewritten.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopGoodsAssessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderDetailBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

public class SMShopOCGoodsAssessAdapter extends RecyclerView.Adapter<SMShopOCGoodsAssessAdapter.ViewHolder>  {

    Context context;
    /**
     * Kept as the caller's own list reference; getItemCount reads its current size, so the
     * caller's later changes appear after a notify.
     */
    List<OrderDetailBean.DataBeanX.DataBean> data;

    public SMShopOCGoodsAssessAdapter(Context context, List<OrderDetailBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_oc_goods_assess, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderDetailBean.DataBeanX.DataBean dataBean = data.get(position);
        // Cover URLs are built from Api.imageServer plus the item's cover with a w=320 query
        // appended, and are cached on disk and in memory.
        Glide.with(context).load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(holder.shopOrderImage);
        holder.shopOrderTitle.setText(dataBean.getGoodsName());
        // Prices are divided by 100 for display, after intValue drops any fraction: 1999 becomes
        // "原价：¥19.99".
        holder.shopOrderOldPrice.setText("原价：¥" + dataBean.getOriginalPrice().intValue() / 100d);
        holder.shopOrderNowPrice.setText("¥" + dataBean.getDiscountPrice().intValue() / 100d);
        holder.shopOrderCounts.setText("x" + dataBean.getBuyCount());
        // ORs in the strike-through flag, so the original price is crossed out and the paint's
        // other flags are kept.
        holder.shopOrderOldPrice.getPaint().setFlags(holder.shopOrderOldPrice.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);//添加中间横线
        //实例化一个GridView的自定义Adapter
        final ArrayList<String> imagePath = dataBean.getImagePath();
        // The grid gets the row's own path list, a limit of 9 and the row position, matching the
        // count label below; for example, 3 paths show "3/9张".
        AssessGridAdapter gridAdapter = new AssessGridAdapter(context, imagePath, 9, position);
        holder.imageCount.setText(imagePath.size() + "/9张");
        // The old rating listener is removed before the rating is set, so that a recycled row does
        // not report this row's value to the position it showed before.
        holder.shopCommentStar.setOnRatingBarChangeListener(null);
        holder.shopCommentStar.setRating(5);
        // For the same reason, the previous TextWatcher comes off before setText; otherwise
        // filling the box would call commentData with the loaded text for the old position.
        if (holder.commentWatcher != null) {
            holder.shopConfirmEdit.removeTextChangedListener(holder.commentWatcher);
        }
        if (dataBean.getContent() != null) {
            holder.shopConfirmEdit.setText(dataBean.getContent());
        } else {
            holder.shopConfirmEdit.setText("");
        }
        holder.shopConfirmTextCounts.setText(holder.shopConfirmEdit.length() + "/140");
        // Star count is getStart() divided by 20, so a stored 100 shows 5 stars and 60 shows 3.
        holder.shopCommentStar.setRating(dataBean.getStart() / 20);
        //匿名
        if (dataBean.getAnonymous() == 0) {
            // An anonymous value of 0 gets the active icon; any other value gets the normal one.
            holder.anonymousIv.setImageResource(R.mipmap.icon_shop_choose_active);
        } else {
            holder.anonymousIv.setImageResource(R.mipmap.icon_shop_choose_normal);
        }

        // getVisb true means the picture panel is open and the add button is hidden. The button's
        // click below flips the same pair and records the change with visibImage.
        if (dataBean.getVisb()) {
            holder.addImageIv.setVisibility(View.GONE);
            holder.addImage.setVisibility(View.VISIBLE);
        } else {
            holder.addImageIv.setVisibility(View.VISIBLE);
            holder.addImage.setVisibility(View.GONE);
        }
        //适配
        holder.mGridView.setAdapter(gridAdapter);
        //监听GridView的点击事件
        girdView(holder, imagePath, position);
        //添加图片按钮的点击事件
        holder.addImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.addImageIv.setVisibility(View.GONE);
                holder.addImage.setVisibility(View.VISIBLE);
                ((SMShopGoodsAssessActivity) context).visibImage(position, true);
            }
        });
        //RatingBar做监听
        holder.shopCommentStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Fires only for changes after this bind, because the listener is attached after
                // setRating. The bar's current rating goes to startData with the row position.
                float i = holder.shopCommentStar.getRating();
                Log.e("shopping", "onRatingChanged: " + i);
                ((SMShopGoodsAssessActivity) context).startData(position, i);
            }
        });

        //评论字数的监听
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change rewrites the "n/140" counter and sends the whole text to
                // commentData. The watcher is stored on the holder so that the next bind can
                // detach it.
                holder.shopConfirmTextCounts.setText(s.length() + "/140");
                ((SMShopGoodsAssessActivity) context).commentData(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.shopConfirmEdit.addTextChangedListener(holder.commentWatcher);

        //匿名的点击事件
        holder.anonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is taken from the item's current anonymous value: 0 sends 1 and shows
                // the normal icon, and any other value sends 0 and shows the active icon. The icon
                // changes here; the item value is left to the activity.
                if (dataBean.getAnonymous() == 0) {
                    holder.anonymousIv.setImageResource(R.mipmap.icon_shop_choose_normal);
                    ((SMShopGoodsAssessActivity) context).anonymous(position, 1);
                } else {
                    holder.anonymousIv.setImageResource(R.mipmap.icon_shop_choose_active);
                    ((SMShopGoodsAssessActivity) context).anonymous(position, 0);
                }
            }
        });
    }

    //GridView的点击事件
    private void girdView(final ViewHolder holder, final ArrayList<String> bmp, final int position) {
        // Only a click at index bmp.size(), one past the last path, acts: with 2 paths, index 2
        // does. Camera permission is requested first (code 10001), then storage (code 10002), one
        // group per click. The chooser opens only when both are already granted, and it receives
        // the path list and the row position.
        holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (i == bmp.size()) {  //添加图片的 打开相机和相册
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        String[] perms = {Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions((SMShopGoodsAssessActivity) context, perms, 10001);
                    } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((SMShopGoodsAssessActivity) context, perms, 10002);
                    } else {
                        IntentTools.openImageChooseActivityInItem((SMShopGoodsAssessActivity) context, bmp, position);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views and the TextWatcher currently attached to its comment box; the views
     * are bound in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_order_image)
        ImageView shopOrderImage;
        @Bind(R.id.shop_order_title)
        TextView shopOrderTitle;
        @Bind(R.id.shop_order_old_price)
        TextView shopOrderOldPrice;
        @Bind(R.id.shop_order_now_price)
        TextView shopOrderNowPrice;
        @Bind(R.id.shop_order_counts)
        TextView shopOrderCounts;
        @Bind(R.id.shop_cart_iv_minus)
        ImageView shopCartIvMinus;
        @Bind(R.id.shop_cart_tv_numb)
        TextView shopCartTvNumb;
        @Bind(R.id.shop_cart_iv_plus)
        ImageView shopCartIvPlus;
        @Bind(R.id.order_details_shouhou_tv)
        TextView orderDetailsShouhouTv;
        @Bind(R.id.order_details_shouhou_rl)
        RelativeLayout orderDetailsShouhouRl;
        @Bind(R.id.shop_comment_star)
        RatingBar shopCommentStar;
        @Bind(R.id.shop_confirm_edit)
        EditText shopConfirmEdit;
        @Bind(R.id.shop_confirm_text_counts)
        TextView shopConfirmTextCounts;
        @Bind(R.id.shop_confirm_input)
        RelativeLayout shopConfirmInput;
        @Bind(R.id.add_image_iv)
        ImageView addImageIv;
        @Bind(R.id.mGridView)
        NoScrollGridView mGridView;
        @Bind(R.id.imageCount)
        TextView imageCount;
        @Bind(R.id.add_image)
        LinearLayout addImage;
        @Bind(R.id.anonymous)
        LinearLayout anonymous;
        @Bind(R.id.anonymous_iv)
        ImageView anonymousIv;
        TextWatcher commentWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
