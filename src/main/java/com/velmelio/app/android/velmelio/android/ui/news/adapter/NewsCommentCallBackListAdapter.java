/*
 * Shows a list of comments in a RecyclerView, one inflated item per entry. Each item shows the
 * avatar, name, formatted time, like state and count, the comment text and a one-based floor
 * number. The list is held by reference and read on every bind and count, so it is the single
 * source of rows. Taps go to the hosting context: the comment body opens a reply or delete dialog,
 * the like area toggles the like, and the avatar opens the user's page, each passing the row
 * position captured when the row was bound.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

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

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsCommentCallBakActivity;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentCallBackBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class NewsCommentCallBackListAdapter extends RecyclerView.Adapter<NewsCommentCallBackListAdapter.ViewHolder> {

    Context context;
    List<NewsCommentCallBackBean> list;

    /**
     * Keeps the caller's list itself, not a copy, so changes made to it appear only after the
     * caller notifies the adapter. context must be a NewsCommentCallBakActivity for the click
     * casts below to succeed.
     */
    public NewsCommentCallBackListAdapter(Context context, List<NewsCommentCallBackBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the item itself while the
        // parent still supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi_comment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsCommentCallBackBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getUserAvatar(), holder.peopleFace, 1);
        holder.commentName.setText(dataBean.getUserName());
        String time = CreateTimeUtil.time(dataBean.getCreateTime(), 2);
        holder.commentTime.setText(time);
        // Any non-zero digStatus counts as liked and shows the active icon; only 0 shows the plain
        // one.
        if (dataBean.getDigStatus() == 0) {
            holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
        } else {
            holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
        }
        // A count of 0 or below shows a fixed label instead of a number. For example, digNum 4
        // shows "4" and digNum 0 shows the label.
        if (dataBean.getDigNum() > 0) {
            holder.circleGoodTv.setText(dataBean.getDigNum() + "");
        } else {
            holder.circleGoodTv.setText("喜欢");
        }
        holder.commentTitle.setText(dataBean.getContent());
        holder.commentsHaveBean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getUserId must be non-null here. When the comment's author is not the stored
                // current user, tapping the body opens the reply dialog; for the user's own
                // comment it offers deletion instead.
                if (!dataBean.getUserId().equals(UserPreference.getID())) {
                    ((NewsCommentCallBakActivity) context).PopUpDialog(dataBean.getId(), position, dataBean.getUserName());
                } else {
                    ((NewsCommentCallBakActivity) context).PopUpDeleteDialog(dataBean.getId(), position);
                }
            }
        });
        // Passes the like state seen at bind time, so the activity works out which way to toggle
        // from that value.
        holder.circleGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NewsCommentCallBakActivity) context).digPost(dataBean.getId(), dataBean.getDigStatus(), position);
            }
        });
        holder.allReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        holder.peopleFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
            }
        });
        // Floors are one-based, so position 0 shows 1 followed by the fixed suffix.
        holder.flowNumb.setText(position + 1 + "楼");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.people_face)
        CircleImageView peopleFace;
        @Bind(R.id.comment_name)
        TextView commentName;
        @Bind(R.id.comment_time)
        TextView commentTime;
        @Bind(R.id.flow_numb)
        TextView flowNumb;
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
        @Bind(R.id.comments_have_bean)
        LinearLayout commentsHaveBean;
        @Bind(R.id.comment_reply_recyler_view)
        RecyclerView commentReplyRecylerView;
        @Bind(R.id.all_replay)
        TextView allReplay;
        @Bind(R.id.comment_reply)
        LinearLayout commentReply;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
