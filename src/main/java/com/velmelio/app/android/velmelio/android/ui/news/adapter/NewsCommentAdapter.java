/*
 * Lists news comments in a RecyclerView. Each row shows the author's avatar and name, a formatted
 * time, like state and count, the text, a floor number, and a nested reply list when replies
 * exist. Clicks go back to the hosting screen: the context is checked against three article
 * activities in turn, and the first match receives the reply or delete popup, the like request, or
 * the show-all-replies call. A context of any other type makes those clicks do nothing. Reply and
 * like taps first check login and send logged-out users to the login screen.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleOneDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleThreeDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleTwoCommentActivity;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

/**
 * 新闻评论适配器
 */

public class NewsCommentAdapter extends RecyclerView.Adapter<NewsCommentAdapter.ViewHolder> {
    /**
     * The context must be one of the three article activities for click routing to work. It must
     * also be an Activity, because the avatar click casts it.
     */
    Context context;
    List<NewsCommentBean> list;


    public NewsCommentAdapter(Context context, List<NewsCommentBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the inflated row to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.gm_item_tiezi_comment, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both dataBean and position are final because the click listeners below capture them. A
        // listener therefore uses the position from its last bind, and list changes need a rebind
        // before clicks match the new positions.
        final NewsCommentBean dataBean = list.get(position);
        GlideImage.glideInto(context, dataBean.getUserAvatar(), holder.peopleFace, 1);
        holder.commentName.setText(dataBean.getUserName());


        String time = CreateTimeUtil.time(dataBean.getCreateTime(), 2);
        holder.commentTime.setText(time);

        //设置图片
        if (dataBean.getDigStatus() == 0) {
            // A dig status of 0 selects the plain icon, and every other value, not only 1, selects
            // the active icon.
            holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good);
        } else {
            holder.circleGoodIv.setImageResource(R.mipmap.icon_circle_good_active);
        }
        if (dataBean.getDigNum() == 0) {
            // Zero likes shows the word 喜欢 instead of "0". Any other count is shown as a number,
            // for example 5 becomes "5".
            holder.circleGoodTv.setText("喜欢");
        } else {
            holder.circleGoodTv.setText("" + dataBean.getDigNum());
        }

        holder.commentTitle.setText(dataBean.getContent());
        // The comment image list is always hidden in this adapter, whatever the bean contains.
        holder.commentRecyclerView.setVisibility(View.GONE);


        //设置子评论
        if (dataBean.getReplyNum() > 0) {
            holder.commentReply.setVisibility(View.VISIBLE);
            // A new layout manager and reply adapter are set on every bind because a recycled
            // holder may still carry another comment's replies. The reply adapter receives the
            // whole list plus this row's position and the comment author's id.
            holder.commentReplyRecylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            NewsCommentRepalyAdapter newsCommentRepalyAdapter = new NewsCommentRepalyAdapter(context, list, position, dataBean.getUserId());
            holder.commentReplyRecylerView.setAdapter(newsCommentRepalyAdapter);
            // Up to three replies hides the link. More replies show it with the total, for example
            // 5 gives "查看全部5条评论".
            if (dataBean.getReplyNum() <= 3) {
                holder.allReplay.setVisibility(View.GONE);
            } else {
                holder.allReplay.setVisibility(View.VISIBLE);
                holder.allReplay.setText("查看全部" + dataBean.getReplyNum() + "条评论");

            }

        } else {
            // With no replies, the whole reply block is hidden. Any adapter left from an earlier
            // comment stays attached but is not visible.
            holder.commentReply.setVisibility(View.GONE);

        }
        holder.commentsHaveBean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user tapping someone else's comment gets the reply popup. Tapping
                // their own comment, matched by comparing user ids with equals, gets the delete
                // popup instead. Both popups pass -1 as the last argument.
                if (StaticControll.isLogin()) {
                    if (!dataBean.getUserId().equals(UserPreference.getID())) {
                        if (context instanceof NewsArticleTwoCommentActivity) {
                            ((NewsArticleTwoCommentActivity) context).PopUpDialog(dataBean.getId(), position, dataBean.getUserName(), -1);

                        } else if (context instanceof NewsArticleOneDetailActivity) {
                            ((NewsArticleOneDetailActivity) context).PopUpDialog(dataBean.getId(), position, dataBean.getUserName(), -1);

                        } else if (context instanceof NewsArticleThreeDetailActivity) {
                            ((NewsArticleThreeDetailActivity) context).PopUpDialog(dataBean.getId(), position, dataBean.getUserName(), -1);
                        }
                    } else {
                        if (context instanceof NewsArticleTwoCommentActivity) {
                            ((NewsArticleTwoCommentActivity) context).PopUpDeleteDialog(dataBean.getId(), position, -1);

                        } else if (context instanceof NewsArticleOneDetailActivity) {
                            ((NewsArticleOneDetailActivity) context).PopUpDeleteDialog(dataBean.getId(), position, -1);

                        } else if (context instanceof NewsArticleThreeDetailActivity) {
                            ((NewsArticleThreeDetailActivity) context).PopUpDeleteDialog(dataBean.getId(), position, -1);
                        }
                    }

                } else {
                    // Logged-out users are sent to the login screen and no popup opens.
                    IntentTools.startLogin(context);
                }
            }
        });
        //点击点赞
        holder.circleGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the comment id, its current dig status and the row position to the host's
                // digPost. The icon and count in this row change only when the row is bound again.
                if (StaticControll.isLogin()) {
                    if (context instanceof NewsArticleTwoCommentActivity) {
                        ((NewsArticleTwoCommentActivity) context).digPost(dataBean.getId(), dataBean.getDigStatus(), position);

                    } else if (context instanceof NewsArticleOneDetailActivity) {
                        ((NewsArticleOneDetailActivity) context).digPost(dataBean.getId(), dataBean.getDigStatus(), position);

                    } else if (context instanceof NewsArticleThreeDetailActivity) {
                        ((NewsArticleThreeDetailActivity) context).digPost(dataBean.getId(), dataBean.getDigStatus(), position);

                    }

                } else {
                    IntentTools.startLogin(context);
                }
            }
        });

        //查看全部回复
        holder.allReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike reply and like, opening all replies does not check login first.
                if (context instanceof NewsArticleTwoCommentActivity) {
                    ((NewsArticleTwoCommentActivity) context).startCommentReply(dataBean.getId());

                } else if (context instanceof NewsArticleOneDetailActivity) {
                    ((NewsArticleOneDetailActivity) context).startCommentReply(dataBean.getId());

                } else if (context instanceof NewsArticleThreeDetailActivity) {
                    ((NewsArticleThreeDetailActivity) context).startCommentReply(dataBean.getId());

                }
            }
        });
        holder.peopleFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to Activity, so this adapter must be built with an Activity
                // for the avatar tap to work.
                IntentTools.startUserCenter((Activity) context, dataBean.getUserId());
            }
        });

        // The floor number comes from list order. For example, the first row shows "1楼", so
        // reordering the list renumbers the rows.
        holder.flowNumb.setText((position + 1) + "楼");
    }

    @Override
    public int getItemCount() {
        // Every comment in the list is shown, with no cap.
        return list.size();
    }


    /**
     * 视图类
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are filled by ButterKnife.bind in the constructor, and each id must exist in
         * gm_item_tiezi_comment.
         */
        @Bind(R.id.people_face)
        CircleImageView peopleFace;
        @Bind(R.id.comment_name)
        TextView commentName;
        @Bind(R.id.comment_time)
        TextView commentTime;
        @Bind(R.id.flow_numb)
        TextView flowNumb;
        @Bind(R.id.circle_good_iv)
        ImageView circleGoodIv;
        @Bind(R.id.circle_good_tv)
        TextView circleGoodTv;
        @Bind(R.id.circle_good)
        LinearLayout circleGood;
        @Bind(R.id.comment_title)
        TextView commentTitle;
        @Bind(R.id.comment_recycler_view)
        RecyclerView commentRecyclerView;
        @Bind(R.id.comment_image_count)
        TextView commentImageCount;
        @Bind(R.id.comment_image_ll)
        RelativeLayout commentImageLl;
        @Bind(R.id.comments_have_bean)
        LinearLayout commentsHaveBean;
        @Bind(R.id.comment_reply_recyler_view)
        RecyclerView commentReplyRecylerView;
        @Bind(R.id.all_replay)
        TextView allReplay;
        @Bind(R.id.comment_reply)
        LinearLayout commentReply;

        ViewHolder(View view) {
            super(view);

            // Fills every @Bind field from this row view. The adapter uses these fields in
            // onBindViewHolder, so this call must come before binding.
            ButterKnife.bind(this, view);
        }
    }

}
