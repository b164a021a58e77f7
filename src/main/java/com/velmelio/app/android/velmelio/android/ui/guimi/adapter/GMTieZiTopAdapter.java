/*
 * Shows a list of posts as one-line titles. Each bind parses the post's JSON content to pull out
 * its message and falls back to the raw text, then sets a tap that opens the post detail by id.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

/**
 * A circle's pinned posts in GMCircleDetailActivity: one line each with the post's text (its
 * content is a JSON string, as in GMTieZiAdapter); a tap opens the post.
 */
public class GMTieZiTopAdapter extends RecyclerView.Adapter<GMTieZiTopAdapter.ViewHolder> {
    Context context;
    List<GMTieZiListBean.DataBean> list;

    public GMTieZiTopAdapter(Context context, List<GMTieZiListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi_top, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GMTieZiListBean.DataBean dataBean = list.get(position);
        // Gson returns null for a null or empty content string, which shows as an empty title.
        // Content that is not a JSON object, such as plain text "hello", throws, so the catch
        // shows the raw string as it is.
        try {
            GMTieZiContentBean content = new Gson().fromJson(dataBean.getContent(), GMTieZiContentBean.class);
            holder.title.setText(content == null ? "" : content.getMessage());
        } catch (Exception e) {
            holder.title.setText(dataBean.getContent());
        }
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs an Activity as the context; the post is opened by its id, not by
                // its position.
                IntentTools.startTieZiDetail((Activity) context, dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View view) {
            super(view);
            // The view id comes from com.base.view.R.
            title = (TextView) view.findViewById(com.base.view.R.id.title);
        }
    }
}
