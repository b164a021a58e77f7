/*
 * Fills a popup menu of post actions from a list of permission entries, each carrying a display
 * name and a server path. Binding sets the label, hides the divider on the last row, and picks an
 * icon and a numeric action code from the path. It also widens the row when the list contains
 * certain entries. Tapping a row passes the code to the GMTieZiDetailActivity given as context,
 * and its menuControll acts on it.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiResourcePermissionBean;

import java.util.List;

public class GMTieZiPermissionAdapter extends RecyclerView.Adapter<GMTieZiPermissionAdapter.ViewHolder> {
    Context context;

    List<GMTieZiResourcePermissionBean.DataBean> list;

    public GMTieZiPermissionAdapter(Context context, List<GMTieZiResourcePermissionBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gm_popup_tiezi_menu_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final int type;
        GMTieZiResourcePermissionBean.DataBean dataBean = list.get(position);
        // Scans the whole list, not just this row. If any entry has one of the three listed paths
        // or the name 取消收藏, every row gets the gm_menu width. The loop breaks at the first match
        // because the width is the same either way.
        for (GMTieZiResourcePermissionBean.DataBean data : list) {
            if (data.getUri().equals("/api/post/unPostToTop.json")||
                    data.getUri().equals("/api/post/postToDigest.json")||
                    data.getUri().equals("/api/post/unPostToDigest.json")||
                    data.getName().equals("取消收藏")){
                ViewGroup.LayoutParams layoutParams = holder.topLayout.getLayoutParams();
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.gm_menu);
                holder.topLayout.setLayoutParams(layoutParams);
                break;
            }
        }
        holder.text.setText(dataBean.getName());
        // The divider is hidden only on the last row. The else branch is needed because a recycled
        // holder may have been the last row before.
        if (position == list.size()-1){
            holder.view.setVisibility(View.GONE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // Maps each known path to a code from 0 to 7 and an icon. The top and untop paths share an
        // icon but get codes 2 and 3, and the digest pair works the same way with 4 and 5. An
        // unknown path gets code 0, the same as "0", and leaves the image untouched, so a recycled
        // holder keeps its old icon.
        switch (dataBean.getUri()){
            case "0":
                type =  0;
                holder.image.setImageResource(R.mipmap.icon_trade_share);
                break;
            case "/api/post/del.json":
                type =  1;
                holder.image.setImageResource(R.mipmap.icon_trade_delete);
                break;
            case "/api/post/postToTop.json":
                type =  2;
                holder.image.setImageResource(R.mipmap.icon_trade_top);
                break;
            case "/api/post/unPostToTop.json":
                type =  3;
                holder.image.setImageResource(R.mipmap.icon_trade_top);
                break;
            case "/api/post/postToDigest.json":
                type =  4;
                holder.image.setImageResource(R.mipmap.icon_circle_best);
                break;
            case "/api/post/unPostToDigest.json":
                type =  5;
                holder.image.setImageResource(R.mipmap.icon_circle_best);
                break;
            case "/api/post/reportPost.json":
                type =  6;
                holder.image.setImageResource(R.mipmap.icon_trade_warning);
                break;
            case "7":
                type =  7;
                holder.image.setImageResource(R.mipmap.icon_trade_collect);
                break;
            default:
                type = 0;
                break;
        }
        // type is final so the listener captures the code chosen above. The context must be a
        // GMTieZiDetailActivity or the cast fails on tap.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GMTieZiDetailActivity)context).menuControll(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(com.base.view.R.id.image)
        ImageView image;
        @Bind(com.base.view.R.id.text)
        TextView text;
        @Bind(R.id.top_layout)
        LinearLayout topLayout;
        @Bind(R.id.view)
        View view;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
