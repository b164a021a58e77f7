package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMMsgDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineShopNoticeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelOneBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficialCustomerServiceActivity;

import java.util.List;

/**
 * One row per message category. messageType picks the icon, the title and which field of the
 * parsed content is shown.
 */
public class SMMineShopNoticeAdapter extends RecyclerView.Adapter<SMMineShopNoticeAdapter.ViewHolder> {

    Context context;
    /**
     * This is the caller's own list, not a copy, so changes to it need the adapter's notify calls.
     */
    List<MineShopNoticeBean.DataBean> list;

    public SMMineShopNoticeAdapter(Context context, List<MineShopNoticeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_mine_shop_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception while binding, such as a Gson parse error or a null type in the string
        // switches, is printed and swallowed. The row keeps whatever was set before the exception.
        try {
            final MineShopNoticeBean.DataBean dataBean = list.get(position);
            ModelOneBean modelOneBean = null;
            String content = dataBean.getContent();
            Log.e("shopping", "onBindViewHolder: " + content);
            // Null or empty content leaves modelOneBean null. Types 5 to 7 then show a
            // placeholder, and every other type leaves the content text as it was.
            if (content != null && !content.equals("")) {
                modelOneBean = new Gson().fromJson(content, ModelOneBean.class);
            }

            // Types outside 1 to 10 match no case, so icon, title and content are not set for
            // them.
            switch (dataBean.getMessageType()) {
                case 1:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_news_official);
                    holder.mineShopTitle.setText("官方公告");
                    if (modelOneBean != null) {
                        holder.mineShopContent.setText(modelOneBean.getTitle());
                    }
                    break;
                case 2:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_news_service);
                    holder.mineShopTitle.setText("官方客服");
                    // The send-time check after the switch sets the time's visibility again, so
                    // that check decides it for type 2 as well.
                    holder.mineShopTime.setVisibility(View.GONE);
                    if (modelOneBean != null) {
                        holder.mineShopContent.setText(modelOneBean.getContent());
                    }
                    break;
                case 3:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_news_order);
                    holder.mineShopTitle.setText("订单通知");
                    if (modelOneBean != null) {
                        holder.mineShopContent.setText(modelOneBean.getMessage());
                    }
                    break;
                case 4:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_news_trans);
                    holder.mineShopTitle.setText("物流通知");
                    if (modelOneBean != null) {
                        holder.mineShopContent.setText(modelOneBean.getMessage());
                    }
                    break;
                case 5:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_news_chat);
                    holder.mineShopTitle.setText("聊天消息");
                    if (modelOneBean != null) {
                        // A switch on a String throws NullPointerException when getType returns
                        // null, and the catch below absorbs it. Types other than "1" to "5" leave
                        // the content unchanged.
                        switch (modelOneBean.getType()) {
                            case "1":
                                holder.mineShopContent.setText(modelOneBean.getMessage());
                                break;
                            case "2":
                                holder.mineShopContent.setText("图片消息");
                                break;
                            case "3":
                                holder.mineShopContent.setText("视频消息");
                                break;
                            case "4":
                                holder.mineShopContent.setText("语音消息");
                                break;
                            case "5":
                                holder.mineShopContent.setText("商品链接");
                                break;
                        }
                    } else {
                        holder.mineShopContent.setText("暂无消息");
                    }
                    break;
                case 6:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_news_shop);
                    holder.mineShopTitle.setText("店铺消息");
                    if (modelOneBean != null) {
                        switch (modelOneBean.getType()) {
                            case "1":
                                holder.mineShopContent.setText(modelOneBean.getMessage());
                                break;
                            case "2":
                                holder.mineShopContent.setText("图片消息");
                                break;
                            case "3":
                                holder.mineShopContent.setText("视频消息");
                                break;
                            case "4":
                                holder.mineShopContent.setText("语音消息");
                                break;
                            case "5":
                                holder.mineShopContent.setText("商品链接");
                                break;
                        }
                    } else {
                        holder.mineShopContent.setText("暂无消息");
                    }
                    break;
                case 7:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_my_news_comment);
                    holder.mineShopTitle.setText("我的评论");
                    if (modelOneBean != null) {
                        // Only types "1" and "2" set text for comments. Any other type leaves the
                        // content unchanged.
                        switch (modelOneBean.getType()) {
                            case "1":
                                holder.mineShopContent.setText(modelOneBean.getMessage());
                                break;
                            case "2":
                                holder.mineShopContent.setText("图片消息");
                                break;
                        }
                    } else {
                        holder.mineShopContent.setText("暂无评论");
                    }
                    break;
                case 8:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_my_news_goods);
                    holder.mineShopTitle.setText("收到的赞");
                    if (modelOneBean != null) {
                        holder.mineShopContent.setText(modelOneBean.getMessage());
                    }
                    break;
                case 9:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_my_news_fans);
                    holder.mineShopTitle.setText("新的粉丝");
                    if (modelOneBean != null) {
                        holder.mineShopContent.setText(modelOneBean.getMessage());
                    }
                    break;
                case 10:
                    holder.mineShopImage.setImageResource(R.mipmap.icon_my_news_system);
                    holder.mineShopTitle.setText("系统通知");
                    if (modelOneBean != null) {
                        holder.mineShopContent.setText(modelOneBean.getMessage());
                    }
                    break;
            }

            // A send time of 0 means none is known, so the time is hidden.
            if (dataBean.getSendTime() != 0) {
                holder.mineShopTime.setVisibility(View.VISIBLE);
                String time = CreateTimeUtil.time(dataBean.getSendTime(), 2);
                holder.mineShopTime.setText(time);
            } else {
                holder.mineShopTime.setVisibility(View.GONE);
            }

            if (dataBean.getUnReadCount() > 0) {
                holder.mineShopUnReadCount.setVisibility(View.VISIBLE);
                // Prefixing "" turns the count into text. Passing the int alone to setText would
                // make it be read as a string resource id.
                holder.mineShopUnReadCount.setText("" + dataBean.getUnReadCount());
            } else {
                holder.mineShopUnReadCount.setVisibility(View.GONE);
            }

            // Customer service messages open the customer service screen, all others the detail list
            holder.mineShopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is set on every bind, so a recycled row opens the screen for
                    // its current item. The item's id is passed as userGroupId.
                    if (dataBean.getMessageType() != 2) {
                        Intent intent = new Intent(context, SMMsgDetailActivity.class);
                        intent.putExtra("messageType", dataBean.getMessageType());
                        intent.putExtra("userGroupId", dataBean.getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, OfficialCustomerServiceActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mine_shop_image)
        ImageView mineShopImage;
        @Bind(R.id.mine_shop_un_readCount)
        TextView mineShopUnReadCount;
        @Bind(R.id.mine_shop_title)
        TextView mineShopTitle;
        @Bind(R.id.mine_shop_time)
        TextView mineShopTime;
        @Bind(R.id.mine_shop_content)
        TextView mineShopContent;
        @Bind(R.id.mine_shop_layout)
        LinearLayout mineShopLayout;

        /**
         * ButterKnife.bind fills the six fields from the item view before onBindViewHolder uses
         * them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
