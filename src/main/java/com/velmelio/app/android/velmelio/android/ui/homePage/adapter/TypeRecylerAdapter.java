/*
 * Shows a list of TypeBean.DataBean entries as rows inflated from list_item, one row per element
 * of the caller's list. Each row gets the entry's name, and its tag text is shown or hidden
 * depending on the entry's first-letter value and the row position. The adapter keeps the caller's
 * list itself, so getItemCount and onBindViewHolder read whatever that list holds when they run.
 * ViewHolder binds its row views through ButterKnife as soon as it is created.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TypeBean;

import java.util.List;

public class TypeRecylerAdapter extends RecyclerView.Adapter<TypeRecylerAdapter.ViewHolder> {
    Context context;
    List<TypeBean.DataBean> list;

    public TypeRecylerAdapter(Context context, List<TypeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed so the row gets layout params from the RecyclerView, and attachToRoot
        // is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TypeBean.DataBean person = list.get(position);
        //获取当前的字母，将string转换为assii码
        int selection = StringTools.isNullOrEmpty(person.getNameFirst()) ? -1 : person.getNameFirst().charAt(0);
        //获取索引位置
        int positionForSelection = getPositionForSelection(selection);

        // The tag shows nameFirst only when this position equals the position found for the
        // selection and nameFirst is non-empty; every other case sets it to GONE, which also
        // resets a recycled row that showed a tag before.
        if (position == positionForSelection) {
            if (!StringTools.isNullOrEmpty(person.getNameFirst())) {
                holder.tvLvItemTag.setVisibility(View.VISIBLE);
                holder.tvLvItemTag.setText(person.getNameFirst());

            } else {
                holder.tvLvItemTag.setVisibility(View.GONE);
            }
        } else {
            holder.tvLvItemTag.setVisibility(View.GONE);
        }
        holder.tvLvItemName.setText(person.getName());
    }

    public int getPositionForSelection(int selection) {
        return -1;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_lv_item_tag)
        TextView tvLvItemTag;
        @Bind(R.id.view_lv_item_line)
        View viewLvItemLine;
        @Bind(R.id.iv_lv_item_head)
        ImageView ivLvItemHead;
        @Bind(R.id.tv_lv_item_name)
        TextView tvLvItemName;
        @Bind(R.id.rl)
        RelativeLayout rl;

        /**
         * Binding in the constructor sets every field before onBindViewHolder reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
