/*
 * Binds chat summaries into rows of sm_item_msg_shop_chat. Glide loads the avatar from
 * Api.imageServer at width 160, CreateTimeUtil formats the send time, and lastMessage turns the
 * stored JSON of the last message into preview text. Tapping the row starts SMContactCSActivity
 * with the chat's id as "userGroupInfoId" and intoType 1. Tapping the delete view hands the
 * DataBean to the host's deleteGroup, casting the context to SMMsgDetailActivity, so the adapter
 * has to be built with that activity.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMMsgDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineMsgChatBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineMsgChatContentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;

import java.util.List;

/**
 * My chats in SMMsgDetailActivity (type 5 chat messages, 6 shop messages): who each is with, the
 * last message, its time and the unread count; a tap opens the chat, the 删除 pane deletes it.
 */
public class SMMineMsgDetailChatAdapter extends RecyclerView.Adapter<SMMineMsgDetailChatAdapter.ViewHolder> {
    Context context;
    List<MineMsgChatBean.DataBean> list;
    int type;

    public SMMineMsgDetailChatAdapter(Context context, List<MineMsgChatBean.DataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_item_msg_shop_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MineMsgChatBean.DataBean dataBean = list.get(position);
        // ?w=160 requests a small avatar; headimg shows if the load fails, and a null avatar puts
        // the text "null" in the URL.
        Glide.with(context).load(Api.imageServer + dataBean.getAvatar() + "?w=160").error(R.mipmap.headimg).into(holder.face);
        holder.name.setText(dataBean.getName());
        // sendTime, an int, is passed with mode 2 to CreateTimeUtil.time, which returns the
        // displayed text.
        holder.time.setText(CreateTimeUtil.time(dataBean.getSendTime(), 2));
        holder.content.setText(lastMessage(dataBean.getContent()));
        // Only counts above 0 show the badge; 0 or less sets it GONE.
        holder.unRead.setVisibility(dataBean.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
        // Concatenating with "" makes a String; setText(int) would treat the count as a string
        // resource id and throw Resources.NotFoundException. The text is set even when the badge
        // is hidden, so a recycled row never keeps an old number.
        holder.unRead.setText("" + dataBean.getUnReadCount());
        // A new listener each bind ties the tap to this row's current chat.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMContactCSActivity.class);
                intent.putExtra("userGroupInfoId", dataBean.getId());
                intent.putExtra("intoType", 1);
                context.startActivity(intent);
            }
        });
        // The cast is checked only when tapped, so a context that is not an SMMsgDetailActivity
        // throws ClassCastException on the first delete, not at construction.
        holder.deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SMMsgDetailActivity) context).deleteGroup(dataBean);
            }
        });
    }

    /** The text a message shows in the list: its words, or what kind of message it is. */
    private static String lastMessage(String content) {
        // Gson maps the JSON to MineMsgChatContentBean. Type "1" returns the text itself, "2" to
        // "4" return image, video and voice labels, and any other type falls to the goods-link
        // label. Null or empty content makes fromJson return null, so getType() throws.
        try {
            MineMsgChatContentBean bean = new Gson().fromJson(content, MineMsgChatContentBean.class);
            // A String switch calls hashCode on the value, so a null type throws
            // NullPointerException and lands in the catch.
            switch (bean.getType()) {
                case "1":
                    return bean.getMessage();
                case "2":
                    return "图片消息";
                case "3":
                    return "视频消息";
                case "4":
                    return "语音消息";
                default:
                    return "商品链接";
            }
        } catch (Exception e) {
            // Malformed JSON, a null bean and a null type all end here as an empty preview instead
            // of a crash while binding.
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * layout and deleteItem stay plain Views because only their clicks are used.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        View deleteItem;
        ImageView face;
        TextView name;
        TextView time;
        TextView content;
        TextView unRead;

        ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.msg_chat_layout);
            deleteItem = view.findViewById(R.id.delete_item);
            face = (ImageView) view.findViewById(R.id.msg_shop_chat_face);
            name = (TextView) view.findViewById(R.id.msg_shop_chat_name);
            time = (TextView) view.findViewById(R.id.msg_shop_chat_time);
            content = (TextView) view.findViewById(R.id.msg_shop_chat_context);
            unRead = (TextView) view.findViewById(R.id.msg_shop_un_readCount);
        }
    }
}
