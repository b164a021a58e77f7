/*
 * Renders the comments of a post in a RecyclerView, one row per entry of a list the caller owns,
 * which is read by position rather than copied. Each row shows the author's avatar, name and time,
 * a 1-based floor number and the like state. It parses the comment body from a JSON string, which
 * decides between plain text and a three-column image grid. When replies exist, the row adds a
 * nested reply list and a "view all" link. Taps on the row, the like control, the link and the
 * avatar are passed to the hosting GMTieZiDetailActivity, so the context given to the constructor
 * must be that activity.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GMTieZiCommentAdapter extends RecyclerView.Adapter<GMTieZiCommentAdapter.ViewHolder> {

    /**
     * Used to inflate rows and load images. Click handlers also cast it to GMTieZiDetailActivity
     * and to Activity, so any other kind of Context fails at the first tap.
     */
    Context context;

    /**
     * Held by reference, so positions index the caller's list directly. After changing the list,
     * its owner must notify the adapter. The whole list is also handed to each row's reply
     * adapter.
     */
    List<GMTieZiCommentBean.DataBean> list;

    public GMTieZiCommentAdapter(Context context, List<GMTieZiCommentBean.DataBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets its layout params, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View v= LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi_comment,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Declared final so the click listeners created below capture this row's data and
        // position.
        final GMTieZiCommentBean.DataBean dataBean=list.get(position);
        GlideImage.glideInto(context, dataBean.getUserAvatar(), holder.peopleFace, 1);

        holder.commentName.setText(dataBean.getUserName());
        String time= CreateTimeUtil.time(dataBean.getCreateTime(),2);
        holder.commentTime.setText(time);
        // The floor label is 1-based, so position 0 shows "1楼" and position 4 shows "5楼".
        holder.flowNumb.setText((position+1)+"楼");
        // Only a status of 0 shows the plain icon. Any other value shows the active icon.
        if (dataBean.getDigStatus()==0){
            holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
        }else {
            holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
        }
        // A count of zero shows the word "喜欢" instead of a number. A count of 12 shows "12".
        if (dataBean.getDigNum()==0){
            holder.circleGoodTv.setText("喜欢");
        }else {
            holder.circleGoodTv.setText(""+dataBean.getDigNum());
        }
        // The content field is itself a JSON string, parsed again on every bind. Gson returns null
        // for null or empty input, and that case goes to the else branch below.
        GMTieZiContentBean contentBean=new Gson().fromJson(dataBean.getContent(),GMTieZiContentBean.class);
        // Every branch sets the title and the visibility of each image view. Holders are recycled,
        // so a row left untouched would keep the previous comment's text or image grid.
        if (contentBean!=null&&contentBean.getType()!=null){
            holder.commentTitle.setText(contentBean.getMessage());
            // Only type "2" shows images. Type "1" and any unknown type get the same text-only
            // layout.
            switch (contentBean.getType()){
                case "1":
                    holder.commentImageLl.setVisibility(View.GONE);
                    holder.commentRecyclerView.setVisibility(View.GONE);
                    holder.commentImageCount.setVisibility(View.GONE);
                    break;
                case "2":
                    holder.commentImageLl.setVisibility(View.VISIBLE);
                    // A new three-column grid manager and a new adapter are set on each bind,
                    // replacing whatever a recycled holder carried.
                    holder.commentRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
                    holder.commentRecyclerView.setVisibility(View.VISIBLE);
                    // The url field holds comma-separated addresses. For example, "a,b,c,d" gives
                    // four entries, so the count label reads "4张". With three or fewer entries the
                    // label is hidden.
                    String data[]=contentBean.getUrl().split(",");
                    List<String> datas = new ArrayList<>();
                    Collections.addAll(datas, data);
                    if (datas.size()>3){
                        holder.commentImageCount.setVisibility(View.VISIBLE);
                        holder.commentImageCount.setText(datas.size()+"张");
                    }else {
                        holder.commentImageCount.setVisibility(View.GONE);
                    }
                    GMCommentImageGirdAdapter imageGirdAdapter = new GMCommentImageGirdAdapter(datas, context);
                    holder.commentRecyclerView.setAdapter(imageGirdAdapter);
                    break;
                default:
                    holder.commentImageLl.setVisibility(View.GONE);
                    holder.commentRecyclerView.setVisibility(View.GONE);
                    holder.commentImageCount.setVisibility(View.GONE);
                    break;
            }
        }else {
            holder.commentTitle.setText("");
            holder.commentImageLl.setVisibility(View.GONE);
            holder.commentRecyclerView.setVisibility(View.GONE);
            holder.commentImageCount.setVisibility(View.GONE);
        }
        // The reply area appears only for a positive reply count. The reply adapter gets the whole
        // comment list plus this position rather than a single comment.
        if (dataBean.getReplyNum()>0){
            holder.commentReply.setVisibility(View.VISIBLE);
            holder.commentReplyRecylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            GMTieZiCommentRepalyAdapter gmTieZiCommentRepalyAdapter=new GMTieZiCommentRepalyAdapter(context,list,position);
            holder.commentReplyRecylerView.setAdapter(gmTieZiCommentRepalyAdapter);
            // The "view all" link is shown only above three replies. A count of 5 gives
            // "查看全部5条回复", while a count of 3 hides the link.
            if (dataBean.getReplyNum()<=3){
                holder.allReplay.setVisibility(View.GONE);
            }else {
                holder.allReplay.setVisibility(View.VISIBLE);
                holder.allReplay.setText("查看全部"+ dataBean.getReplyNum()+"条回复");

            }
        }else {
            holder.commentReply.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so that a recycled holder does not act on an
        // earlier row's comment.
        holder.commentsHaveBean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the comment author with the stored current user id. Someone else's
                // comment opens the reply dialog with the author's name. The user's own comment
                // opens the delete dialog. Each call passes -1 in its own argument position.
                if (!dataBean.getUserId().equals(UserPreference.getID())){
                    ((GMTieZiDetailActivity)context).PopUpDialog(dataBean.getId(),position,dataBean.getUserName(),-1);
                }else {
                    ((GMTieZiDetailActivity)context).PopUpDeleteDialog(dataBean.getId(),-1,position);
                }
            }
        });
        // Passes the like status read at bind time. The icon and count change only when the
        // activity updates the data and the row is bound again.
        holder.circleGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GMTieZiDetailActivity)context).digPost(dataBean.getId(),dataBean.getDigStatus(),position);
            }
        });

        // Hands only the comment id to the activity, which opens the full reply view.
        holder.allReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GMTieZiDetailActivity)context).startCommentReply(dataBean.getId());
            }
        });
        // Opens the comment author's user page. This requires the context to be an Activity.
        holder.peopleFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startUserCenter((Activity) context,dataBean.getUserId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Its fields are filled by the binder class for this holder. The annotation ids must match the
     * ids that the binder looks up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.people_face)
        CircleImageView peopleFace;
        @Bind(R.id.comment_name)
        TextView commentName;
        @Bind(R.id.comment_time)
        TextView commentTime;
        @Bind(R.id.circle_good_iv)
        ImageView circleGoodIv;
        @Bind(R.id.circle_good_tv)
        TextView circleGoodTv;
        @Bind(R.id.circle_good)
        LinearLayout circleGood;
        @Bind(R.id.flow_numb)
        TextView flowNumb;
        @Bind(R.id.comment_title)
        TextView commentTitle;
        @Bind(R.id.comment_recycler_view)
        RecyclerView commentRecyclerView;
        @Bind(R.id.comment_image_count)
        TextView commentImageCount;
        @Bind(R.id.comment_image_ll)
        RelativeLayout commentImageLl;
        @Bind(R.id.comment_reply_recyler_view)
        RecyclerView commentReplyRecylerView;
        @Bind(R.id.all_replay)
        TextView allReplay;
        @Bind(R.id.comment_reply)
        LinearLayout commentReply;
        @Bind(R.id.comments_have_bean)
        LinearLayout commentsHaveBean;

        /**
         * Binding in the constructor means every field is set before the first onBindViewHolder
         * call reads it.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
