/*
 * A RecyclerView adapter that shows at most three related-article rows from a list of
 * NewsColumnListBean.DataBean. Each row gets a title, its first image, a column name and a read
 * count. Tapping a row opens a detail screen chosen by the item's type, then raises that item's
 * read count by one in memory and redraws. The adapter keeps the list it was given and reads it on
 * every bind, so changes to that list appear after a notify call.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

/**
 * 相关文章新闻
 */

public class NewsAboutNewsAdapter extends RecyclerView.Adapter<NewsAboutNewsAdapter.ViewHolder> {
    Context context;
    List<NewsColumnListBean.DataBean> list;
      public NewsAboutNewsAdapter(Context context, List<NewsColumnListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NewsAboutNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.news_item_about_news, parent, false);
        NewsAboutNewsAdapter.ViewHolder vh = new NewsAboutNewsAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsColumnListBean.DataBean dataBean = list.get(position);
        holder.newsAboutTitle.setText(dataBean.getTitle());


        // The img field holds comma-separated image addresses, and only the first is shown. For
        // example, "a.jpg,b.jpg" gives imgs[0] = "a.jpg". A value with no comma yields the whole
        // string as imgs[0].
        String[] imgs = dataBean.getImg().split(",");
        GlideImage.glideInto(context, imgs[0], holder.newsAboutImg, 3);
        holder.newsAboutType.setText(dataBean.getColumnName());
        // Concatenating with "" turns the int into text, because setText(int) would treat the
        // number as a string resource id.
        holder.newsAboutView.setText("" + dataBean.getReadNum());
        holder.typeNewsAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 to 4 each open a different screen for the item's id. Any other type
                // opens nothing, but the read count below is still raised.
                switch (dataBean.getType()) {
                    case 1:
                        IntentTools.startNewsOne(context, dataBean.getId());
                        break;
                    case 2:
                        IntentTools.startNewsTwo(context, dataBean.getId());
                        break;
                    case 3:
                        IntentTools.startNewsThree(context, dataBean.getId());
                        break;
                    case 4:
                        IntentTools.startVideoDetail(context, dataBean.getId());
                        break;
                }
                // Only the in-memory bean changes. notifyDataSetChanged then rebinds every visible
                // row so the new count is shown.
                dataBean.setReadNum(dataBean.getReadNum() + 1);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three. For example, 5 items give 3 rows and 2 items give 2 rows,
        // even though the whole list is kept.
        return list.size() < 3 ? list.size() : 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.news_about_title)
        TextView newsAboutTitle;
        @Bind(R.id.news_about_img)
        RoundedImageView newsAboutImg;
        @Bind(R.id.news_about_type)
        TextView newsAboutType;
        @Bind(R.id.news_about_view)
        TextView newsAboutView;
        @Bind(R.id.type_news_about)
        LinearLayout typeNewsAbout;
        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from this row view through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

}
