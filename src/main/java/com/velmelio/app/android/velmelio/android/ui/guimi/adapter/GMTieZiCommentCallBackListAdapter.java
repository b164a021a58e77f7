/*
 * Renders a list of reply entries for one comment, reusing the comment row layout but filling only
 * part of it. Each row shows avatar, name, time, like icon and count, and the message text parsed
 * from a JSON content string. The image area is always hidden, and the nested reply views and
 * floor number are never set here. The adapter reads the caller's list by position. Taps are
 * passed to GMTieZiCommentCallBakActivity, so the constructor's context must be that activity.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiCommentCallBakActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentBackListBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class GMTieZiCommentCallBackListAdapter extends RecyclerView.Adapter<GMTieZiCommentCallBackListAdapter.ViewHolder> {

    /**
     * Used for inflation and image loading. Click handlers cast it to
     * GMTieZiCommentCallBakActivity and to Activity, so another Context type fails on the first
     * tap.
     */
    Context context;

    /**
     * Kept by reference, not copied. The owner must notify the adapter after changing it.
     */
    List<GMTieZiCommentBackListBean.DataBean> list;

    public GMTieZiCommentCallBackListAdapter(Context context, List<GMTieZiCommentBackListBean.DataBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as the comment adapter, so the views this adapter never sets keep
        // whatever state the layout gives them.
        View v= LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi_comment,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GMTieZiCommentBackListBean.DataBean dataBean=list.get(position);
        // Hidden on every bind because reply rows never show images, whatever the content type.
        holder.commentImageLl.setVisibility(View.GONE);
        GlideImage.glideInto(context, dataBean.getUserAvatar(), holder.peopleFace, 1);
        holder.commentName.setText(dataBean.getUserName());
        String time= CreateTimeUtil.time(dataBean.getCreateTime(),2);
        holder.commentTime.setText(time);
        if (dataBean.getDigStatus()==0){
            holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
        }else {
            holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
        }
        // Always shows the number, so zero likes shows "0", unlike the comment adapter's "喜欢".
        holder.circleGoodTv.setText(""+dataBean.getDigNum());

        // Gson returns null for null or empty content. Only the message is used here, but the type
        // must still be non-null for the text to show.
        GMTieZiContentBean contentBean=new Gson().fromJson(dataBean.getContent(),GMTieZiContentBean.class);
        if (contentBean!=null&&contentBean.getType()!=null){
            holder.commentTitle.setText(contentBean.getMessage());
        }else {
            // Clears the title so a recycled holder does not keep the previous entry's text.
            holder.commentTitle.setText("");
        }
        // The author check picks the dialog. Another user's entry opens the reply dialog with
        // position and name, while the user's own entry opens the delete dialog. Unlike the
        // comment adapter, neither call takes an extra -1 argument.
        holder.commentsHaveBean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dataBean.getUserId().equals(UserPreference.getID())){
                    ((GMTieZiCommentCallBakActivity)context).PopUpDialog(dataBean.getId(),position,dataBean.getUserName());
                }else {
                    ((GMTieZiCommentCallBakActivity)context).PopUpDeleteDialog(dataBean.getId(),position);
                }
            }
        });
        // Sends the like status as it was at bind time. The row shows the change only after it is
        // bound again.
        holder.circleGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GMTieZiCommentCallBakActivity)context).digPost(dataBean.getId(),dataBean.getDigStatus(),position);
            }
        });

        holder.allReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Opens the author's user page, which requires the context to be an Activity.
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
     * Declares the same fields as the comment adapter's holder minus the floor number. The binder
     * class for this holder fills exactly these fields.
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
         * Binds the fields in the constructor, before onBindViewHolder first reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
