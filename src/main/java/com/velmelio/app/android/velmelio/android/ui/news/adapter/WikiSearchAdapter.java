/*
 * Binds each found wiki entry to a row that shows its name and title, and opens the entry's detail
 * on a tap. It only reads the list it was given, so changes to that list appear after the owner
 * calls a notify method.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.news.model.WikiSearchListBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

/**
 * The wiki entries a search found, in WikiSearchActivity: each entry's name and title; a tap opens
 * the entry.
 */
public class WikiSearchAdapter extends RecyclerView.Adapter<WikiSearchAdapter.ViewHolder> {
    /**
     * Must be an Activity: rows are inflated with it, and the click handler casts it to start the
     * detail screen.
     */
    Context context;
    List<WikiSearchListBean.DataBean> list;

    public WikiSearchAdapter(Context context, List<WikiSearchListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wiki_item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener keeps this row's entry.
        final WikiSearchListBean.DataBean dataBean = list.get(position);
        holder.name.setText(dataBean.getName());
        holder.title.setText(dataBean.getTitle());
        // Set again on each bind, so a recycled row opens the entry it now shows, with that
        // entry's id and name.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startWikiDetail((Activity) context, dataBean.getId(), dataBean.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the given list at each call.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView title;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.wiki_search_name);
            title = (TextView) view.findViewById(R.id.wiki_search_title);
        }
    }
}
