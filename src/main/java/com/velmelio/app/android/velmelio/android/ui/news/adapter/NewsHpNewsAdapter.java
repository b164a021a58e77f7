/*
 * Shows a list of news items in a RecyclerView, and every row is inflated from one layout that
 * holds several row styles side by side. onBindViewHolder picks a style from the item's list view
 * type and type, shows that container and hides the others. It then fills the title, the column
 * label, the read count and the images, and attaches a click listener that opens a screen chosen
 * by type. The list given to the constructor is kept by reference and read on every bind. A click
 * raises that item's read count and redraws the whole list.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

/**
 * 首页新闻列表适配器.
 */

public class NewsHpNewsAdapter extends RecyclerView.Adapter<NewsHpNewsAdapter.ViewHolder> {
    Integer isHT = 1;
    Context context;
    /**
     * Stored by reference, not copied, so changes the caller makes to this list show up after a
     * notify call; getItemCount and onBindViewHolder both read it directly.
     */
    List<NewsColumnListBean.DataBean> list;

    public NewsHpNewsAdapter(Context context, List<NewsColumnListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here. Every row inflates the same layout, and the style is picked
        // later in onBindViewHolder by visibility.
        View inflate = LayoutInflater.from(context).inflate(R.layout.news_item_news, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes list directly, so it must be below getItemCount.
        final NewsColumnListBean.DataBean dataBean = list.get(position);
        // This test runs before the list view type 2 and 3 branches, so types 3 and 4 force style
        // one whatever the list view type says. For example, listViewType 3 with type 4 gets style
        // one with the video marker.
        if (dataBean.getListViewType() == 1 || dataBean.getType() == 4 || dataBean.getType() == 3) {
            holder.typeNewsOne.setVisibility(View.VISIBLE);
            holder.typeNewsTwo.setVisibility(View.GONE);
            holder.typeNewsThree.setVisibility(View.GONE);
            holder.newsOneTitle.setText(dataBean.getTitle());
            // getImg holds a comma-separated list and only its first entry is shown here, so
            // "a.jpg,b.jpg" loads a.jpg.
            String[] s1 = dataBean.getImg().split(",");
            GlideImage.glideInto(context, s1[0], holder.newsOneImage, 3);
            topOrHot(holder.newsOneType, dataBean);
            // Appending "" turns the count into text, because passing a number straight to setText
            // would be read as a string resource id.
            holder.newsOneViews.setText(dataBean.getReadNum() + "");
            // The marker is set both ways because a recycled holder may still show it from an
            // earlier item.
            if (dataBean.getType() == 3 || dataBean.getType() == 4) {
                holder.newsOneImageVideo.setVisibility(View.VISIBLE);
            } else {
                holder.newsOneImageVideo.setVisibility(View.GONE);
            }
        } else if (dataBean.getListViewType() == 2) {
            holder.typeNewsOne.setVisibility(View.GONE);
            holder.typeNewsTwo.setVisibility(View.VISIBLE);
            holder.typeNewsThree.setVisibility(View.GONE);
            holder.newsTwoTitle.setText(dataBean.getTitle());
            String[] s2 = dataBean.getImg().split(",");
            GlideImage.glideInto(context, s2[0], holder.newsTwoImg, 3);
            topOrHot(holder.newsTwoType, dataBean);
            holder.newsTwoView.setText(dataBean.getReadNum() + "");

        } else if (dataBean.getListViewType() == 3) {
            holder.typeNewsOne.setVisibility(View.GONE);
            holder.typeNewsTwo.setVisibility(View.GONE);
            holder.typeNewsThree.setVisibility(View.VISIBLE);
            holder.newsThreeTitle.setText(dataBean.getTitle());
            topOrHot(holder.newsThreeType, dataBean);
            holder.newsThreeView.setText(dataBean.getReadNum() + "");
            // This style uses up to three entries from the comma-separated image list.
            String[] s3 = dataBean.getImg().split(",");
            // With "x,y" the length is 2, so img1 gets x, img2 gets y and img3 is hidden. With
            // four or more entries the default branch shows only the first three.
            switch (s3.length) {
                case 1:
                    GlideImage.glideInto(context, s3[0], holder.newsThreeImg1, 3);
                    // INVISIBLE rather than GONE keeps the empty slots' space in the row.
                    holder.newsThreeImg2.setVisibility(View.INVISIBLE);
                    holder.newsThreeImg3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    GlideImage.glideInto(context, s3[0], holder.newsThreeImg1, 3);
                    GlideImage.glideInto(context, s3[1], holder.newsThreeImg2, 3);
                    // Visibility is restored here because a recycled holder may have hidden this
                    // slot for a one-image item.
                    holder.newsThreeImg2.setVisibility(View.VISIBLE);
                    holder.newsThreeImg3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    GlideImage.glideInto(context, s3[0], holder.newsThreeImg1, 3);
                    GlideImage.glideInto(context, s3[1], holder.newsThreeImg2, 3);
                    GlideImage.glideInto(context, s3[2], holder.newsThreeImg3, 3);
                    holder.newsThreeImg2.setVisibility(View.VISIBLE);
                    holder.newsThreeImg3.setVisibility(View.VISIBLE);
                    break;
                default:
                    GlideImage.glideInto(context, s3[0], holder.newsThreeImg1, 3);
                    GlideImage.glideInto(context, s3[1], holder.newsThreeImg2, 3);
                    GlideImage.glideInto(context, s3[2], holder.newsThreeImg3, 3);
                    holder.newsThreeImg2.setVisibility(View.VISIBLE);
                    holder.newsThreeImg3.setVisibility(View.VISIBLE);
                    break;
            }
        }


        // 点击事件
        holder.newsTypeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 to 3 open news screens by getId, while type 4 opens video detail using
                // getObjectId. Any other type opens nothing but still counts a read below.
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
                        //4: 视频
                        IntentTools.startVideoDetail(context, dataBean.getObjectId());
                        break;
                }
                // The count is raised only in the bean, and notifyDataSetChanged then rebinds
                // every row so the new number appears.
                dataBean.setReadNum(dataBean.getReadNum() + 1);
                notifyDataSetChanged();
            }
        });


    }

    /**
     * Sets the column label with a top or hot icon in front. Top is tested first, so an item
     * marked both shows only the top icon. The null checks guard unboxing of the Integer flags,
     * and null or any other value gives the plain column name.
     */
    private void topOrHot(TextView textView, NewsColumnListBean.DataBean dataBean) {
        String str = dataBean.getColumnName();
        if (dataBean.getTop() != null && dataBean.getTop() == 1) {
            // Three spaces are prepended, and the span below covers indices 0 and 1 with the icon
            // while the third space separates it from the text. For example, column "Grain"
            // becomes "   Grain".
            String s = "   " + str;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(s);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_news_top);
            // ImageSpan draws the drawable within its bounds, which start empty, so they are set
            // to its intrinsic size here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the two spaces
            // outside the icon span.
            builder.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else if (dataBean.getHot() != null && dataBean.getHot() == 1) {
            String s = "   " + str;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(s);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_news_hot);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            builder.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(str);
        }
    }


    @Override
    public int getItemCount() {
        // The count follows the live list size, so the caller must call a notify method after
        // changing the list.
        return list.size();
    }

    /**
     * Fields are package-private so the ViewBinder in the same package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.news_one_image)
        RoundedImageView newsOneImage;
        @Bind(R.id.news_one_image_video)
        ImageView newsOneImageVideo;
        @Bind(R.id.news_one_title)
        TextView newsOneTitle;
        @Bind(R.id.news_one_type)
        TextView newsOneType;
        @Bind(R.id.news_one_views)
        TextView newsOneViews;
        @Bind(R.id.type_news_one)
        LinearLayout typeNewsOne;
        @Bind(R.id.news_two_title)
        TextView newsTwoTitle;
        @Bind(R.id.news_two_type)
        TextView newsTwoType;
        @Bind(R.id.news_two_view)
        TextView newsTwoView;
        @Bind(R.id.news_two_img)
        RoundedImageView newsTwoImg;
        @Bind(R.id.type_news_two)
        LinearLayout typeNewsTwo;
        @Bind(R.id.news_three_title)
        TextView newsThreeTitle;
        @Bind(R.id.news_three_img1)
        RoundedImageView newsThreeImg1;
        @Bind(R.id.news_three_img2)
        RoundedImageView newsThreeImg2;
        @Bind(R.id.news_three_img3)
        RoundedImageView newsThreeImg3;
        @Bind(R.id.news_three_image)
        RelativeLayout newsThreeImage;
        @Bind(R.id.news_three_type)
        TextView newsThreeType;
        @Bind(R.id.news_three_view)
        TextView newsThreeView;
        @Bind(R.id.type_news_three)
        LinearLayout typeNewsThree;
        @Bind(R.id.news_four_image)
        RoundedImageView newsFourImage;
        @Bind(R.id.news_four_title)
        TextView newsFourTitle;
        @Bind(R.id.news_four_type)
        TextView newsFourType;
        @Bind(R.id.news_four_view)
        TextView newsFourView;
        @Bind(R.id.type_news_four)
        LinearLayout typeNewsFour;
        @Bind(R.id.news_type_ll)
        LinearLayout newsTypeLl;

        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field at construction, before onBindViewHolder uses them, so an id
            // missing from news_item_news fails here.
            ButterKnife.bind(this, view);
        }
    }
}
