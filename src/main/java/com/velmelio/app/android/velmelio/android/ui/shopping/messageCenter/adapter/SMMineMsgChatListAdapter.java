/*
 * Adapter for a ListView of shop chat rows, reading MineMsgChatBean data. getCount reports the
 * size of list. getView uses the holder pattern: a row inflated from sm_item_msg_shop_chat gets a
 * ViewHolder stored in its tag. ButterKnife fills that ViewHolder's fields through the generated
 * ViewBinder.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineMsgChatBean;

import java.util.List;

public class SMMineMsgChatListAdapter extends BaseAdapter {
    Context context ;
    int type ;
    List<MineMsgChatBean.DataBean> list ;
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A null convertView means no recycled row is available, so a new one is inflated.
        // Otherwise the holder saved in the recycled row's tag is reused and no views are looked
        // up again.
        if(convertView==null){
            View view = LayoutInflater.from(context).inflate(R.layout.sm_item_msg_shop_chat,parent,false);
            viewHolder = new ViewHolder(view);
            // Storing the holder in the tag is what lets the else branch get it back with getTag.
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return null;
    }
    static class ViewHolder{

        @Bind(R.id.delete_item)
        LinearLayout deleteItem;
        @Bind(R.id.msg_shop_chat_face)
        CircleImageView msgShopChatFace;
        @Bind(R.id.msg_shop_un_readCount)
        TextView msgShopUnReadCount;
        @Bind(R.id.msg_shop_chat_name)
        TextView msgShopChatName;
        @Bind(R.id.msg_shop_chat_time)
        TextView msgShopChatTime;
        @Bind(R.id.msg_shop_chat_context)
        TextView msgShopChatContext;
        @Bind(R.id.msg_chat_layout)
        LinearLayout msgChatLayout;
        @Bind(R.id.sliding_pan_layout)
        SlidingPaneLayout slidingPanLayout;
        /**
         * Fills all eight annotated fields from the row view; any missing id makes the binding
         * fail.
         */
        ViewHolder(View view){
            ButterKnife.bind(this ,view);
        }
    }
}
