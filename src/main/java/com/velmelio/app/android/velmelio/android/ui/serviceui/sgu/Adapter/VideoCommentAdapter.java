/*
 * Each row binds one DataBeanX: its header fields, then a reply block rebuilt from scratch on
 * every bind. The block holds up to SHOWN plain TextViews taken from the comment's data list, and
 * an "all replies" link shows only when countComments exceeds that. Taps go back to
 * SGUVideoDetailActivity through three methods. replay is called for the comment itself, with -1
 * as its third argument. replayCallBack is called for a shown reply, with the comment's position
 * and the reply's index. allCommentControl opens the whole thread.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.ReplayViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoCommentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

/**
 * A course's comments in SGUVideoDetailActivity, each with its first replies. A tap on a comment
 * replies to it, a tap on a reply answers that reply's author in the same thread, and "all
 * replies" opens the thread in the activity. The context must be that activity.
 */
public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {
    /** How many replies a comment shows before "all replies". */
    private static final int SHOWN = 3;
    Context context;
    /**
     * The caller's list, held by reference; the activity changes it and then notifies.
     */
    List<VideoCommentBean.DataBeanX> list;

    public VideoCommentAdapter(Context context, List<VideoCommentBean.DataBeanX> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sgu_item_video_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final VideoCommentBean.DataBeanX comment = list.get(position);
        // A context that is not SGUVideoDetailActivity makes this cast throw ClassCastException on
        // the first bind.
        final SGUVideoDetailActivity activity = (SGUVideoDetailActivity) context;
        holder.name.setText(comment.getUserName());
        holder.content.setText(comment.getContent());
        holder.time.setText(CreateTimeUtil.time(comment.getCreateTime(), 2));
        GlideImage.glideInto(context, comment.getUserFace(), holder.face, 1);
        View.OnClickListener reply = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.replay(comment.getId(), comment.getUserId(), -1, position, comment.getUserName());
            }
        };
        // Only the name and the content start a reply to the comment; the avatar and the time take
        // no taps.
        holder.content.setOnClickListener(reply);
        holder.name.setOnClickListener(reply);
        // Rows are recycled, so lines added for an earlier comment must be removed first.
        // Otherwise a reused row would show that comment's replies plus this one's.
        holder.replies.removeAllViews();
        List<ReplayViewBean> replies = comment.getData();
        // A null data list counts as no replies. For example, 5 replies show 3, and 2 replies show
        // 2.
        int shown = replies == null ? 0 : Math.min(SHOWN, replies.size());
        for (int i = 0; i < shown; i++) {
            final ReplayViewBean r = replies.get(i);
            final int at = i;
            TextView line = new TextView(context);
            // The "回复 X" part appears only when the reply targets someone other than the comment's
            // author. For example, under A's comment, B answering C shows "B 回复 C：text", while B
            // answering A shows "B：text".
            String to = r.getReplyUserName() == null || r.getReplyUserName().equals(comment.getUserName()) ? "" : " 回复 " + r.getReplyUserName();
            line.setText(r.getUserName() + to + "：" + r.getContent());
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // at is the reply's index among the shown lines, which is also its index in
                    // comment.getData().
                    activity.replayCallBack(comment.getId(), r.getUserId(), position, at, r.getUserName());
                }
            });
            holder.replies.addView(line);
        }
        holder.replies.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
        // countComments comes from the server and is compared with the lines shown, not with the
        // data size. For example, 7 with 3 shown gives "查看全部7条回复", while 3 with 3 shown hides the
        // link.
        if (comment.getCountComments() > shown) {
            holder.all.setVisibility(View.VISIBLE);
            holder.all.setText("查看全部" + comment.getCountComments() + "条回复");
            holder.all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.allCommentControl(comment.getId(), comment.getUserName(), comment.getUserId());
                }
            });
        } else {
            // The link is hidden explicitly because a recycled row may still have it visible from
            // an earlier comment.
            holder.all.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView face;
        TextView name;
        TextView content;
        TextView time;
        LinearLayout replies;
        TextView all;

        ViewHolder(View view) {
            super(view);
            face = (ImageView) view.findViewById(R.id.comment_face);
            name = (TextView) view.findViewById(R.id.comment_name);
            content = (TextView) view.findViewById(R.id.comment_content);
            time = (TextView) view.findViewById(R.id.comment_time);
            replies = (LinearLayout) view.findViewById(R.id.comment_replies);
            all = (TextView) view.findViewById(R.id.comment_all);
        }
    }
}
