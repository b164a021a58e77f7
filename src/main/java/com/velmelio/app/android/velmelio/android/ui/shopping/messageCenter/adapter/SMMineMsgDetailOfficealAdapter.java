/*
 * Lists official message-center items in a RecyclerView, building one sm_item_msg_offical row from
 * each ModelTwoBean.DataBean. On each bind the row's JSON content is parsed into a GetMsgListBean,
 * which supplies the title and message text and is handed to a fresh Click listener for taps.
 * Click chooses a destination screen from the bean's numeric type. For type 3 the lookup runs in a
 * ThreadUtil task, and the adapter's handler opens the resulting case screen. The shared context
 * field is used both to inflate rows and to start every activity, including starts from the
 * handler.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.SGUHWebViewActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.DoctorDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.OfficialCaseDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.TeacherDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.SMZhuanChang;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.GetMsgListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ModelTwoBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class SMMineMsgDetailOfficealAdapter extends RecyclerView.Adapter<SMMineMsgDetailOfficealAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference rather than copied. getItemCount and onBindViewHolder read it live, so the
     * owner must notify the adapter after changing it.
     */
    List<ModelTwoBean.DataBean> list;

    public SMMineMsgDetailOfficealAdapter(Context context, List<ModelTwoBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SMMineMsgDetailOfficealAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_msg_offical, parent, false);
        SMMineMsgDetailOfficealAdapter.ViewHolder viewHolder = new SMMineMsgDetailOfficealAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SMMineMsgDetailOfficealAdapter.ViewHolder holder, int position) {
        // position indexes list directly, so it has to stay below list.size(), the value
        // getItemCount reports.
        ModelTwoBean.DataBean dataBean = list.get(position);
        // sendTime is stringified because CreateTimeUtil.time takes text. The formatting selected
        // by its second argument, 2, is left to that utility.
        String str = String.valueOf(dataBean.getSendTime());
        String time = CreateTimeUtil.time(str, 2);
        holder.msgOfficalTime.setText(time);
        // The content field holds a JSON object. A new Gson parses it into a GetMsgListBean on
        // every bind, and that bean provides both the visible text and the click target.
        Gson gson = new Gson();
        String detailJson = dataBean.getContent();
        GetMsgListBean announcementListBean = gson.fromJson(detailJson, GetMsgListBean.class);
        holder.msgOfficalTitle.setText(announcementListBean.getTitle());
        holder.msgOfficalContext.setText(announcementListBean.getMessage());
        // A new listener is attached on every bind, replacing the one a recycled holder carried,
        // so a tap always acts on the message currently shown in that row.
        holder.announcement.setOnClickListener(new Click(announcementListBean));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views that ButterKnife.bind finds by id. The fields are package-visible so the
     * view binder can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.msg_offical_time)
        TextView msgOfficalTime;
        @Bind(R.id.msg_offical_title)
        TextView msgOfficalTitle;
        @Bind(R.id.msg_offical_image)
        ImageView msgOfficalImage;
        @Bind(R.id.msg_offical_video)
        JCVideoPlayerStandard msgOfficalVideo;
        @Bind(R.id.msg_offical_context)
        TextView msgOfficalContext;
        @Bind(R.id.announcement)
        LinearLayout announcement;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that constructs the adapter. Click case 3 posts here so the activity start runs on
     * that thread rather than inside the ThreadUtil task.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.obj carries whatever SGHJsonUtil.inquiryItem returned; when it is null the tap
            // ends here without opening anything.
            InquiryItemBean.DataBean item = (InquiryItemBean.DataBean) msg.obj;
            if (item != null) {
                // Type 1 opens CaseDetailsActivity with the id as inquiryId. Any other type opens
                // OfficialCaseDetailActivity, which also receives the item's title.
                if (item.getType() == 1) {
                    Intent intent = new Intent(context, CaseDetailsActivity.class);
                    intent.putExtra("inquiryId", item.getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, OfficialCaseDetailActivity.class);
                    intent.putExtra("officialId", item.getId());
                    intent.putExtra("title", item.getTitle());
                    context.startActivity(intent);
                }
            }
        }
    };


    /**
     * Captures the bean parsed for one row, so a tap uses that row's id and type even after other
     * rows rebind.
     */
    class Click implements View.OnClickListener {


        GetMsgListBean announcementListBean;

        public Click(GetMsgListBean announcementListBean) {
            this.announcementListBean = announcementListBean;
        }

        @Override
        public void onClick(View v) {
            // Type 0, type 5 and any value outside 1 to 9 start nothing. Every other type opens
            // one screen and passes the bean's id under a key chosen per type. For example, type 6
            // with id "42" opens SMCommodityDetailActivity with goodsId "42".
            if (announcementListBean.getType() != 0) {
                switch (announcementListBean.getType()) {
                    case 1:
                        Intent intentTea = new Intent(context, TeacherDetailActivity.class);
                        intentTea.putExtra("teacherId", announcementListBean.getId());
                        context.startActivity(intentTea);
                        break;
                    case 2:
                        Intent intent = new Intent(context, DoctorDetailsActivity.class);
                        intent.putExtra("doctorId", announcementListBean.getId());
                        context.startActivity(intent);
                        break;
                    case 3:
                        // Type 3 needs the inquiry details before it can choose a screen. So
                        // SGHJsonUtil.inquiryItem is called inside the ThreadUtil task, and its
                        // result is sent to handler as msg.obj.
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                InquiryItemBean.DataBean item = SGHJsonUtil.inquiryItem(context, announcementListBean.getId());
                                Message message = handler.obtainMessage();
                                message.obj = item;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                    case 4:
                        Intent intentVideo = new Intent(context, SGUVideoDetailActivity.class);
                        intentVideo.putExtra("courseId", announcementListBean.getId());
                        context.startActivity(intentVideo);
                        break;
                    case 5:
                        break;
                    case 6:
                        Intent intentSMCD = new Intent(context, SMCommodityDetailActivity.class);
                        intentSMCD.putExtra("goodsId", announcementListBean.getId());
                        context.startActivity(intentSMCD);
                        break;
                    case 7:
                        Intent intentSM = new Intent(context, SMShopMessageActivity.class);
                        intentSM.putExtra("businessId", announcementListBean.getId());
                        context.startActivity(intentSM);
                        break;
                    case 8:
                        Intent intentSM2 = new Intent(context, SMZhuanChang.class);
                        intentSM2.putExtra("specialId", announcementListBean.getId());
                        context.startActivity(intentSM2);
                        break;
                    case 9:
                        // For type 9 the bean's id field carries the page address, passed as URL,
                        // and memo supplies the page title.
                        Intent intentWeb = new Intent(context, SGUHWebViewActivity.class);
                        intentWeb.putExtra("URL", announcementListBean.getId());
                        intentWeb.putExtra("title", announcementListBean.getMemo());
                        context.startActivity(intentWeb);
                        break;
                }
            }
        }
    }
}
