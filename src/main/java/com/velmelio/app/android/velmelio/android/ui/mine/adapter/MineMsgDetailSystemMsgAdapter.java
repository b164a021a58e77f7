/*
 * Shows system messages in a RecyclerView, one inflated row per entry in the supplied list. For
 * each row the adapter formats the send time and parses the entry's JSON content into a
 * MsgContentBean. The bean's code type decides both whether the arrow is shown and which detail
 * screen a tap opens. The list and context come from the caller, and the adapter reads the list by
 * reference on every bind and count.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MsgContentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

public class MineMsgDetailSystemMsgAdapter extends RecyclerView.Adapter<MineMsgDetailSystemMsgAdapter.ViewHolder>  {

    /**
     * Used to inflate rows and, cast to Activity, to start detail screens, so a tap on a linked
     * row works only when this is an Activity.
     */
    Context context;
    /**
     * Stored as given; getItemCount and onBindViewHolder read it directly each time.
     */
    List<ModelTwoBean.DataBean> list;

    public MineMsgDetailSystemMsgAdapter(Context context, List<ModelTwoBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MineMsgDetailSystemMsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_msg_detail_system,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineMsgDetailSystemMsgAdapter.ViewHolder holder, int position) {
        final ModelTwoBean.DataBean dataBean = list.get(position);
        String time = CreateTimeUtil.time(dataBean.getSendTime(), 2);
        holder.msgTime.setText(time);
        // The content field holds JSON that is parsed again on every bind. The bean is final so
        // the click listener below can read it.
        final MsgContentBean msgContentBean = new Gson().fromJson(dataBean.getContent(),MsgContentBean.class);
        holder.msgContext.setText(msgContentBean.getMessage());

        // the arrow is shown only for messages that open a post or a circle
        switch (msgContentBean.getCodeType()){
            case 3006:
                holder.more.setVisibility(View.VISIBLE);
                break;
            case 3007:
                holder.more.setVisibility(View.VISIBLE);
                break;
            case 3009:
                holder.more.setVisibility(View.VISIBLE);
                break;
            case 3010:
                holder.more.setVisibility(View.VISIBLE);
                break;
            case 3014:
                holder.more.setVisibility(View.VISIBLE);
                break;
            case 3015:
                holder.more.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other code hides the arrow. Setting GONE explicitly matters because a
                // recycled holder may still show the arrow from an earlier row.
                holder.more.setVisibility(View.GONE);
                break;
        }

        // A new listener is attached on every bind, so a recycled row routes taps with this row's
        // content, not with an earlier row's.
        holder.msgSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 3006, 3007, 3009 and 3010 open the post detail, and 3014 and 3015 open the
                // circle detail, both with the content's id. Other codes ignore the tap, matching
                // the rows without an arrow.
                switch (msgContentBean.getCodeType()){
                    case 3006:
                        IntentTools.startTieZiDetail((Activity) context, msgContentBean.getId());
                        break;
                    case 3007:
                        IntentTools.startTieZiDetail((Activity) context, msgContentBean.getId());
                        break;
                    case 3009:
                        IntentTools.startTieZiDetail((Activity) context, msgContentBean.getId());
                        break;
                    case 3010:
                        IntentTools.startTieZiDetail((Activity) context, msgContentBean.getId());
                        break;
                    case 3014:
                        IntentTools.startCircleDetail((Activity) context, msgContentBean.getId());
                        break;
                    case 3015:
                        IntentTools.startCircleDetail((Activity) context, msgContentBean.getId());
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views. The constructor fills the fields through ButterKnife.bind, and the
     * fields need package access so the binder class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(com.base.view.R.id.image)
        ImageView image;
        @Bind(R.id.msg_time)
        TextView msgTime;
        @Bind(R.id.msg_context)
        TextView msgContext;
        @Bind(R.id.more)
        ImageView more;
        @Bind(R.id.msg_system)
        LinearLayout msgSystem;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
