// SKELETON(mine): RecyclerView of hospital questions (InquiryListBean.DataBean) in MineMyCollectFragment (favourites) and HomePagerSearchActivity (search hits): title, images and status of each, a tap opens CaseDetailsActivity with "inquiryId".
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryListBean;

import java.util.List;

public class MyInquiryCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<InquiryListBean.DataBean> list;

    public MyInquiryCollectAdapter(Context context, List<InquiryListBean.DataBean> list) {
        this.context = context;
        this.list = list;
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
