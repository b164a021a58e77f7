/*
 * Shows a list of product reviews. Each row carries the reviewer's avatar, name, star rating,
 * formatted time and text, an optional three-column grid of images, and an optional nested list of
 * sub-entries drawn by CommodityDetailAssessListItemAdapter. The adapter keeps the caller's list
 * reference and reads it on every bind and count. The type argument limits how many rows are
 * shown.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.SMImageGirdAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommodityDetailAssessListAdapter extends RecyclerView.Adapter<CommodityDetailAssessListAdapter.ViewHolder> {
    Context context;
    List<AssessListBean.DataBeanX> data;
    /**
     * The initializer of 1 is always replaced, because the only constructor assigns the caller's
     * value.
     */
    int type=1;

    public CommodityDetailAssessListAdapter(Context context, List<AssessListBean.DataBeanX> data,int type) {
        this.context = context;
        this.data = data;
        this.type=type;
    }

    @Override
    public CommodityDetailAssessListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_shop_comments, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CommodityDetailAssessListAdapter.ViewHolder holder, int position) {
        // Any exception thrown while binding a row is caught and printed, so a bad entry does not
        // stop the list. Views not reached before the exception keep whatever a recycled holder
        // last showed.
        try {
            final AssessListBean.DataBeanX dataBeanX = data.get(position);

            // The avatar load is skipped when not on the main thread, leaving the previous image
            // in the view.
            if (Util.isOnMainThread()) {
                // The request URL is the image server prefix, then the avatar path, then "?w=320".
                // For example, the path "u/7.png" becomes imageServer + "u/7.png?w=320".
                Glide.with(context).load(Api.imageServer + dataBeanX.getAvatar() + "?w=320").diskCacheStrategy(
                        DiskCacheStrategy.ALL).skipMemoryCache(false).into(holder.shopCommentFace);
            }
            holder.shopCommentName.setText(dataBeanX.getUserName());
            holder.shopCommentStar.setRating(dataBeanX.getStar());
            // The create time is passed to CreateTimeUtil with format code 3, and the result is
            // shown as text.
            String time = CreateTimeUtil.time(dataBeanX.getCreateTime(), 3);
            holder.shopCommentTime.setText(time);
            holder.shopCommentText.setText(dataBeanX.getContent());
            // A null or empty URL string hides the image grid. Otherwise the string is split on
            // commas, so "a.jpg,b.jpg" yields two cells. A fresh layout manager and adapter are
            // set on each bind.
            if(dataBeanX.getUrl()!=null&&!dataBeanX.getUrl().equals("")) {
                holder.shopCommentImg.setVisibility(View.VISIBLE);
                holder.shopCommentImg.setLayoutManager(new GridLayoutManager(context, 3));
                String[] url = dataBeanX.getUrl().split(",");
                // This local list shadows the adapter's data field and holds only the image paths
                // of the current review.
                List<String> data = new ArrayList<>();
                Collections.addAll(data, url);

                SMImageGirdAdapter smImageGirdAdapter = new SMImageGirdAdapter(data, context);
                holder.shopCommentImg.setAdapter(smImageGirdAdapter);
            }else{
                holder.shopCommentImg.setVisibility(View.GONE);
            }
            // Visibility depends on the count field, not on the size of getData(). The nested
            // adapter receives whatever getData() returns.
            if(dataBeanX.getCountAssess()>0) {
                final List<AssessListBean.DataBeanX.DataBean> data = dataBeanX.getData();
                holder.shopCommentList.setVisibility(View.VISIBLE);
                // Vertical scrolling is switched off in the nested list, so scroll gestures are
                // left to the outer list.
                LinearLayoutManager layout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.shopCommentList.setLayoutManager(layout);
                CommodityDetailAssessListItemAdapter assessListItemAdapter = new CommodityDetailAssessListItemAdapter(context,data);
                holder.shopCommentList.setAdapter(assessListItemAdapter);
            }else{
                holder.shopCommentList.setVisibility(View.GONE);
            }

        }catch(Exception e){
            e.printStackTrace ();
        }

    }

    @Override
    public int getItemCount() {
        // Type 1 shows every entry. Any other type shows at most three: with type 2, five entries
        // give 3 rows and two entries give 2.
        return type==1?data.size():data.size()<=3?data.size():3;
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_comment_face)
        CircleImageView shopCommentFace;
        @Bind(R.id.shop_comment_name)
        TextView shopCommentName;
        @Bind(R.id.shop_comment_time)
        TextView shopCommentTime;
        @Bind(R.id.shop_comment_star)
        RatingBar shopCommentStar;
        @Bind(R.id.shop_comment_text)
        TextView shopCommentText;
        @Bind(R.id.shop_comment_img)
        RecyclerView shopCommentImg;
        @Bind(R.id.shop_comment_list)
        RecyclerView shopCommentList;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
