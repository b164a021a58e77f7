// SKELETON(mallbuyer): RecyclerView of my chat sessions in SMMsgDetailActivity, type 5 chat messages or 6 shop messages: avatar, name, last text and time of each MineMsgChatBean.DataBean, a tap opens SMContactCSActivity with that user. The unreferenced BaseAdapter SMMineMsgChatListAdapter has the same fields (context, type, list) and row layout sm_item_msg_shop_chat.
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineMsgChatBean;

import java.util.List;

public class SMMineMsgDetailChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<MineMsgChatBean.DataBean> list;
    int type;

    public SMMineMsgDetailChatAdapter(Context context, List<MineMsgChatBean.DataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
