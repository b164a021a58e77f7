/*
 * Lists like notifications. Sender time, name and avatar come from the data bean. The liked
 * target's kind, text, media URL, source type and post id are parsed with Gson from the bean's
 * JSON content. The source type decides which media views show. Tapping the row opens the post
 * detail through the context cast to an Activity.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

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
import com.velmelio.app.android.velmelio.android.ui.mine.model.MsgContentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MineMsgDetailGoodsAdapter extends RecyclerView.Adapter<MineMsgDetailGoodsAdapter.ViewHolder> {
    Context context;
    List<ModelTwoBean.DataBean> list;

    public MineMsgDetailGoodsAdapter(Context context, List<ModelTwoBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_msg_detail_goods, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ModelTwoBean.DataBean dataBean = list.get(position);

        // 时间格式化
        String time = CreateTimeUtil.time(dataBean.getSendTime(), 2);
        holder.peopleTime.setText(time);

        // 点赞人名称
        holder.peopleName.setText(dataBean.getMessageUserName());

        //点赞人头像
        GlideImage.glideInto(context, dataBean.getMessageUserAvatar(), holder.peopleFace, 1);

        //获取 content 内容
        Gson gson = new Gson();
        // Parsed once per bind; the result feeds the label, the media views and the click target
        // below.
        final MsgContentBean msgContentBean = gson.fromJson(dataBean.getContent(), MsgContentBean.class);

        //点赞的评论和帖子
        if (msgContentBean.getCodeType() == 3003) {
            holder.goodsWhat.setText("赞了您的帖子");
        } else {
            holder.goodsWhat.setText("赞了您的评论");
        }

        //点赞的内容
        //信息类型 1 文字，2 图片，3 视频
        if (msgContentBean.getSourceType() == 1) {
            holder.cotentTitle.setText(msgContentBean.getSourceMessage());
            holder.noText.setVisibility(View.GONE);
        } else if (msgContentBean.getSourceType() == 2) {
            holder.noText.setVisibility(View.VISIBLE);
            GlideImage.glideInto(context, msgContentBean.getSourceUrl(), holder.contentImg, 2);
            holder.isVideo.setVisibility(View.GONE);
        } else {
            holder.noText.setVisibility(View.VISIBLE);
            GlideImage.glideInto(context, msgContentBean.getSourceUrl(), holder.contentImg, 2);
            holder.isVideo.setVisibility(View.VISIBLE);
        }
        // The title and image load run for every source type, after the branch above.
        holder.cotentTitle.setText(msgContentBean.getSourceMessage());
        GlideImage.glideInto(context, msgContentBean.getSourceUrl(), holder.contentImg, 2);
        //item点击
        holder.msgGoodsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startTieZiDetail((Activity) context, msgContentBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Field types must match the views in the like row layout, or binding fails with a cast error.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.people_face)
        CircleImageView peopleFace;
        @Bind(R.id.people_name)
        TextView peopleName;
        @Bind(R.id.people_time)
        TextView peopleTime;
        @Bind(R.id.goods_what)
        TextView goodsWhat;
        @Bind(R.id.content_img)
        ImageView contentImg;
        @Bind(R.id.is_video)
        ImageView isVideo;
        @Bind(R.id.no_text)
        RelativeLayout noText;
        @Bind(R.id.cotent_title)
        TextView cotentTitle;
        @Bind(R.id.msg_goods_ll)
        LinearLayout msgGoodsLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
