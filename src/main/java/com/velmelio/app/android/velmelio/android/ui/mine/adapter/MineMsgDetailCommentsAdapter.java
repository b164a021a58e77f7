/*
 * Lists comment notifications. Each row's send time, sender name and avatar come straight from the
 * data bean. The comment text, the quoted source and the target post id are parsed with Gson from
 * the bean's JSON content. Tapping the message container opens the post detail. Tapping the
 * comment area asks the hosting SMMsgDetailActivity to prepare and show its reply popup, so the
 * adapter's context must be that activity.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MsgContentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMMsgDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MineMsgDetailCommentsAdapter extends RecyclerView.Adapter<MineMsgDetailCommentsAdapter.ViewHolder> {
    Context context;
    List<ModelTwoBean.DataBean> list;

    public MineMsgDetailCommentsAdapter(Context context, List<ModelTwoBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_msg_detail_comment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listeners below can capture this row's bean.
        final ModelTwoBean.DataBean dataBean = list.get(position);

        //时间转换
        String time = CreateTimeUtil.time(dataBean.getSendTime(), 2);
        holder.commentTime.setText(time);
        //评论人名称
        holder.commentName.setText(dataBean.getMessageUserName());
        //评论人头像
        GlideImage.glideInto(context, dataBean.getMessageUserAvatar(), holder.peopleFace, 1);

        //获取 content 内容
        Gson gson = new Gson();
        // A new Gson instance and a full parse run on every bind. The parsed bean is final so the
        // post click can read its id.
        final MsgContentBean msgContentBean = gson.fromJson(dataBean.getContent(), MsgContentBean.class);
        //评论内容
        holder.commentMsg.setText(msgContentBean.getMessage());
        //我发表的评论或者帖子的内容
        if (msgContentBean.getCodeType() == 3001) {
            holder.commentDetail.setText("我的帖子：" + msgContentBean.getSourceMessage());
        } else {
            holder.commentDetail.setText("我的评论：" + msgContentBean.getSourceMessage());

        }

        //信息点击跳转
        holder.msgCommentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转帖子
                IntentTools.startTieZiDetail((Activity) context, msgContentBean.getId());
            }
        });
        //点击评论
        holder.commentLl.setOnClickListener(new View.OnClickListener() {
            // initPopup gets the commenter's name and action object id before showPop, so the
            // popup reflects the row tapped.
            @Override
            public void onClick(View v) {
                ((SMMsgDetailActivity)context).initPopup(dataBean.getMessageUserName(),dataBean.getActionObjectId());
                ((SMMsgDetailActivity)context).showPop();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Field types must match the views in the comment row layout, or binding fails with a cast
     * error.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.people_face)
        CircleImageView peopleFace;
        @Bind(R.id.comment_name)
        TextView commentName;
        @Bind(R.id.comment_time)
        TextView commentTime;
        @Bind(R.id.comment_ll)
        LinearLayout commentLl;
        @Bind(R.id.comment_msg)
        TextView commentMsg;
        @Bind(R.id.comment_detail)
        TextView commentDetail;
        @Bind(R.id.msg_comment_ll)
        LinearLayout msgCommentLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
