/*
 * Binds each ReplayViewBean to a row of sgu_item_video_reply: a name line, the content, the time
 * formatted by CreateTimeUtil in mode 2, and the avatar loaded by GlideImage. The list is held by
 * reference, so the owner changes it and then notifies the adapter. Every row tap calls back into
 * the activity with this thread's pid, so the answer stays in the same thread.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.ReplayViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

import java.util.List;

/**
 * All replies under one course comment (pid) in SGUVideoDetailActivity; a tap answers that
 * reply's author in the same thread. The context must be that activity.
 */
public class VideoAllCommentsAdapter extends RecyclerView.Adapter<VideoAllCommentsAdapter.ViewHolder> {
    Context context;
    /**
     * Same list instance the caller passed in; changes made to it by the owner show after a notify
     * call.
     */
    List<ReplayViewBean> list;
    /**
     * Id of the comment these replies hang under, sent unchanged with every tap.
     */
    String pid;

    public VideoAllCommentsAdapter(Context context, List<ReplayViewBean> list, String pid) {
        this.context = context;
        this.list = list;
        this.pid = pid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sgu_item_video_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ReplayViewBean reply = list.get(position);
        // With no reply target only the author shows; otherwise it reads "author 回复 target", for
        // example "A 回复 B". A null getUserName would print as "null" in the second form.
        holder.name.setText(reply.getReplyUserName() == null ? reply.getUserName() : reply.getUserName() + " 回复 " + reply.getReplyUserName());
        holder.content.setText(reply.getContent());
        holder.time.setText(CreateTimeUtil.time(reply.getCreateTime(), 2));
        GlideImage.glideInto(context, reply.getUserFace(), holder.face, 1);
        // The position is captured when the row is bound, so the activity receives the index from
        // that bind along with the tapped reply's user id and name.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SGUVideoDetailActivity) context).allCommentVisible(pid, reply.getUserId(), position, reply.getUserName());
            }
        });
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

        ViewHolder(View view) {
            super(view);
            face = (ImageView) view.findViewById(R.id.reply_face);
            name = (TextView) view.findViewById(R.id.reply_name);
            content = (TextView) view.findViewById(R.id.reply_content);
            time = (TextView) view.findViewById(R.id.reply_time);
        }
    }
}
