/*
 * Shows account log entries in a RecyclerView. Each row is inflated from the wallet account log
 * layout, and its holder's views are bound via ButterKnife. onBindViewHolder fills the title,
 * signed amount, memo and time from the entry at that position. The list is kept by reference, so
 * the caller edits it and must notify the adapter for rows to refresh.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AccountLogBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;

import java.util.List;

public class MineAccountLogAdapter extends RecyclerView.Adapter<MineAccountLogAdapter.ViewHolder> {

    Context context;
    List<AccountLogBean.DataBean> list;

    /**
     * The context inflates rows and resolves colours; the list is stored as given, not copied.
     */
    public MineAccountLogAdapter(Context context, List<AccountLogBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MineAccountLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_wallet_account_log, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MineAccountLogAdapter.ViewHolder holder, int position) {
        AccountLogBean.DataBean dataBean = list.get(position);
        holder.title.setText(dataBean.getExplains());
        // The amount is held in hundredths, and dividing by 100.0 gives a double: 1250 becomes
        // "12.5" and 100 becomes "1.0".
        holder.price.setText(dataBean.getPrice() / 100.0 + "");
        //是否加减
        if (dataBean.isShowPrice()) {
            holder.price.setText("+" + dataBean.getPrice() / 100.0);
            holder.price.setTextColor(context.getResources().getColor(R.color.into_color));
        } else {
            holder.price.setText("-" + dataBean.getPrice() / 100.0);
            holder.price.setTextColor(context.getResources().getColor(R.color.main_color));
        }
        holder.memo.setText(dataBean.getMemo());

        holder.time.setText(CreateTimeUtil.time(dataBean.getCreateTime(), 3)); // 创建时间
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private because the binder class in this package assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(com.base.view.R.id.title)
        TextView title;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.memo)
        TextView memo;
        @Bind(com.base.view.R.id.time)
        TextView time;

        ViewHolder(View view) {
            super(view);
            // ButterKnife finds the binder class named after this holder and fills the fields
            // above.
            ButterKnife.bind(this, view);
        }
    }
}
