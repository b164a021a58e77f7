/*
 * Feeds a RecyclerView with turtle archive rows built from a list of TurtleItemBean objects. In
 * mode 0, getItemCount reports one extra position past the data, and onBindViewHolder turns that
 * last row into an "add" entry. Every other row goes through turtleInit, which fills the name,
 * image, tag chips and creation time and attaches click handlers. The handlers cast the context to
 * TurtlrAssistantAllActivity to add, delete or open an archive, so the adapter must be built with
 * that activity as its context.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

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

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtlrAssistantAllActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;

import java.util.List;

/**
 * 龟档案 Adapter
 * type 为 0 时可管理（末尾带添加项，可删除），否则只查看
 */
public class TAArchivesListAdapter extends RecyclerView.Adapter<TAArchivesListAdapter.ViewHolder> {
    /**
     * Mode 0 manages archives: each row shows delete and a trailing add row follows. Any other
     * value shows rows for viewing only, without the delete icon.
     */
    int type = 0;
    Context context;
    /**
     * Read on each bind and count rather than copied, so changes to this list show after the
     * adapter is notified.
     */
    List<TurtleItemBean> list;

    public TAArchivesListAdapter(Context context, List<TurtleItemBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.service_item_archives_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (type == 0) {
            // In mode 0 with 3 beans, getItemCount returns 4, positions 0 to 2 bind beans, and
            // position 3 equals list.size(), so it becomes the add row and no bean is read.
            if (position == list.size()){
                holder.archivesAdd.setVisibility(View.VISIBLE);
                holder.archivesList.setVisibility(View.GONE);
                holder.archivesAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((TurtlrAssistantAllActivity) context).addArchives();
                    }
                });
            }else {
                // Both panels are set explicitly because a recycled holder may last have been the
                // add row.
                holder.archivesAdd.setVisibility(View.GONE);
                holder.archivesList.setVisibility(View.VISIBLE);
                holder.archivesDelete.setVisibility(View.VISIBLE);
                turtleInit(holder, position);
            }
        } else {
            // The add row never appears in this mode, so every position maps straight to a bean.
            holder.archivesDelete.setVisibility(View.GONE);
            turtleInit(holder, position);
        }
    }

    private void turtleInit(ViewHolder holder, int position) {
        // Final so the click listeners below capture the bean for this bind, not one from a later
        // recycle.
        final TurtleItemBean dataBean = list.get(position);
        holder.archivesName.setText(dataBean.getName());
        GlideImage.glideInto(context, dataBean.getFiles(), holder.archivesFace, 10);
        String time = CreateTimeUtil.time(dataBean.getCreateTime(), 6);
        // Holders are recycled, so old chips are removed first. Without this, each rebind would
        // append three more chips to the ones already there.
        holder.wordWrap.removeAllViews();
        addView(holder, dataBean.getNormsName());
        // Chips appear in a fixed order: spec name, then the count with its label, then the
        // culture name.
        addView(holder, "数量" + dataBean.getGuiCount());
        addView(holder, dataBean.getCultureName());
        holder.archivesTime.setText("创建于" + time);
        // A new listener replaces the old one on each bind, so delete always passes the id of the
        // bean currently shown.
        holder.archivesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TurtlrAssistantAllActivity) context).deleteArchives(dataBean.getId());
            }
        });

        holder.archivesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TurtlrAssistantAllActivity) context).startAc(dataBean);
            }
        });
    }

    private void addView(ViewHolder holder, String addText) {
        // Inflated without a parent, so each chip is built standalone and then added to the
        // word-wrap container.
        View view = LinearLayout.inflate(context, R.layout.wwv_item_add, null);
        TextView tv1 = (TextView) view.findViewById(R.id.search_history_tv);
        tv1.setText(addText);
        holder.wordWrap.addView(view);
    }

    @Override
    public int getItemCount() {
        // The +1 is the add row, and it must agree with the position == list.size() check in
        // onBindViewHolder. With an empty list, mode 0 still shows a single add row.
        if (type == 0) {
            return list.size() + 1;
        }
        return list.size();
    }

    /**
     * Fields are package-private because the ViewBinder assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.archives_face)
        CircleImageView archivesFace;
        @Bind(R.id.archives_name)
        TextView archivesName;
        @Bind(R.id.wordWrap)
        WordWrapView wordWrap;
        @Bind(R.id.archives_time)
        TextView archivesTime;
        @Bind(R.id.archives_delete)
        ImageView archivesDelete;
        @Bind(R.id.archives_add)
        LinearLayout archivesAdd;
        @Bind(R.id.archives_list)
        RelativeLayout archivesList;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
