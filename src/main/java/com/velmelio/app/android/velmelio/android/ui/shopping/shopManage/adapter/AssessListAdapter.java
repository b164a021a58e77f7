/*
 * Shows a list of shop reviews in a RecyclerView, filling each row from one
 * AssessListBean.DataBeanX. A row shows the reviewer's avatar, name, star rating, formatted time
 * and text, an optional image grid, nested replies and the goods name. Each holder's row is
 * inflated once and refilled in onBindViewHolder, which also wires two taps. A reply tap hands the
 * review id and row position to the hosting SMShopManageGoodsAssessActivity, and a header tap
 * opens the order detail screen. The adapter reads the caller's list directly, so the caller's
 * changes to it appear only after a notify call.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMShopOrderBusinessDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageGoodsAssessActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssessListAdapter extends RecyclerView.Adapter<AssessListAdapter.ViewHolder> {
    /**
     * Must be an SMShopManageGoodsAssessActivity for the reply tap to work, because it is cast to
     * that class there; it is also used to inflate rows, load images and start activities.
     */
    Context context;
    /**
     * getItemCount and every bind index straight into this list, so positions are positions in the
     * caller's list.
     */
    List<AssessListBean.DataBeanX> data;

    public AssessListAdapter(Context context, List<AssessListBean.DataBeanX> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row's layout params apply, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_shop_business_comments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AssessListBean.DataBeanX dataBeanX = data.get(position);
        // The avatar URL is the image server prefix plus the stored path with "?w=160" appended,
        // so a path "a.jpg" gives imageServer + "a.jpg?w=160". Glide caches it both on disk and in
        // memory.
        Glide.with(context).load(Api.imageServer + dataBeanX.getAvatar() + "?w=160")
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                .into(holder.shopCommentFace);
        holder.shopCommentName.setText(dataBeanX.getUserName());
        Log.e("shopping", "onBindViewHolder: "+dataBeanX.getStar() );
        holder.shopCommentStar.setRating(dataBeanX.getStar() );
        String time = CreateTimeUtil.time(dataBeanX.getCreateTime(), 2);
        holder.shopCommentTime.setText(time);

        holder.shopCommentText.setText(dataBeanX.getContent());
        // Url holds image paths separated by commas, so "a.jpg,b.jpg" becomes a two-item list laid
        // out three to a row. A null or empty value hides the grid. Both branches set the
        // visibility because a recycled holder may still show the previous review's grid.
        if (dataBeanX.getUrl() != null && !dataBeanX.getUrl().equals("")) {
            holder.shopCommentImg.setVisibility(View.VISIBLE);
            holder.shopCommentImg.setLayoutManager(new GridLayoutManager(context, 3));
            String[] split = dataBeanX.getUrl().split(",");
            List<String> url = new ArrayList<String>();
            Collections.addAll(url, split);
            SMImageGirdAdapter adapter = new SMImageGirdAdapter(url, context);
            holder.shopCommentImg.setAdapter(adapter);
        } else {
            holder.shopCommentImg.setVisibility(View.GONE);
        }
        // The nested reply list is shown only when getCountAssess is positive, and its items come
        // from getData. A count of zero or less hides the list, so a recycled row drops the old
        // replies.
        if (dataBeanX.getCountAssess() > 0) {
            List<AssessListBean.DataBeanX.DataBean> data = dataBeanX.getData();
            holder.shopCommentList.setVisibility(View.VISIBLE);
            holder.shopCommentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            AssessListItemAdapter assessListItemAdapter = new AssessListItemAdapter(context, data);
            holder.shopCommentList.setAdapter(assessListItemAdapter);
        } else {
            holder.shopCommentList.setVisibility(View.GONE);
        }
        // Prefixes the goods name with the label "Goods:".
        holder.shopCommentGoodsName.setText("商品："+dataBeanX.getGoodsName());
        holder.commentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the logged-in User.userId equals the review's author, a toast refuses the
                // reply ("You cannot reply to yourself"). Otherwise the activity gets the review
                // id and the position captured when this row was bound.
                if (User.userId.equals(dataBeanX.getUserId())){
                    Toast.makeText(context, "您不能回复自己", Toast.LENGTH_SHORT).show();
                }else {
                    ((SMShopManageGoodsAssessActivity)context).commentBack(dataBeanX.getId(), position);
                }
            }
        });
        holder.shopCommentTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes getOrderGoodsId under the "orderId" extra key to the order detail
                // activity.
                Intent intent = new Intent(context, SMShopOrderBusinessDetailActivity.class);
                intent.putExtra("orderId",dataBeanX.getOrderGoodsId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_comment_face)
        CircleImageView shopCommentFace;
        @Bind(R.id.shop_comment_name)
        TextView shopCommentName;
        @Bind(R.id.shop_comment_time)
        TextView shopCommentTime;
        @Bind(R.id.comment_back)
        TextView commentBack;
        @Bind(R.id.shop_comment_top)
        LinearLayout shopCommentTop;
        @Bind(R.id.shop_comment_text)
        TextView shopCommentText;
        @Bind(R.id.shop_comment_img)
        RecyclerView shopCommentImg;
        @Bind(R.id.shop_comment_goods_name)
        TextView shopCommentGoodsName;
        @Bind(R.id.shop_comment_star)
        RatingBar shopCommentStar;
        @Bind(R.id.shop_comment_list)
        RecyclerView shopCommentList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
