/*
 * Renders the replies of one comment, picked by commentPosition from a shared comment list, and
 * shows at most three rows. Each row is a single TextView: a coloured author prefix followed by
 * the reply content, built by getSpannableString. Tapping a row hands the reply's id to whichever
 * of three article activities hosts the list. That activity opens a reply dialog for other users'
 * replies or a delete dialog for the user's own.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleOneDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleThreeDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleTwoCommentActivity;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.ReplyViewsBean;
import com.velmelio.app.android.velmelio.db.UserPreference;

import java.util.List;

public class NewsCommentRepalyAdapter extends RecyclerView.Adapter<NewsCommentRepalyAdapter.ViewHolder> {


    /**
     * Holds the whole comment list, not just one comment. Every bind and count reads
     * data.get(commentPosition), so commentPosition must stay a valid index into it.
     */
    List<NewsCommentBean> data;
    Context context;
    int commentPosition;
    String parentUserId;

    public NewsCommentRepalyAdapter(Context context, List<NewsCommentBean> data, int position, String parentUserId) {
        this.context = context;
        this.data = data;
        this.commentPosition = position;
        this.parentUserId = parentUserId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sgu_item_comment_call, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final List<ReplyViewsBean> replyViews = data.get(commentPosition).getReplyViews();
        final ReplyViewsBean dataBean = replyViews.get(position);
        SpannableStringBuilder styledText;
        // The first reply, and any reply aimed at parentUserId, use the short form. Because
        // position 0 short-circuits, getReplyUserId is only read, and must be non-null, for later
        // rows.
        if (position == 0 || dataBean.getReplyUserId().equals(parentUserId)) {
            int len = dataBean.getUserName().length();
            // The coloured prefix covers the name plus ": ". For example, the name "Ann" gives
            // Length 5 and colours "Ann: ".
            int Length = len + 2;
            String text = dataBean.getUserName() + ": " + dataBean.getContent();
            styledText = getSpannableString(text, Length);
        } else {
            int len1 = dataBean.getUserName().length() + dataBean.getReplyUserName().length();
            // The coloured prefix covers the name, ":@" and the target name, but not the space
            // after them. For example, "Ann" and "Bob" give 3+3+2 = 8, which colours "Ann:@Bob".
            int Length = len1 + 2;
            String text = dataBean.getUserName() + ":@" + dataBean.getReplyUserName() + " " + dataBean.getContent();
            styledText = getSpannableString(text, Length);
        }
        holder.commentCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users who did not write the reply get a reply dialog with -1 as the last
                // argument; the author gets a delete dialog that also receives the reply's row
                // position. If the host context is any other type, the tap does nothing.
                if (!dataBean.getUserId().equals(UserPreference.getID())) {
                    if (context instanceof NewsArticleTwoCommentActivity) {
                        ((NewsArticleTwoCommentActivity) context).PopUpDialog(dataBean.getId(), commentPosition, dataBean.getUserName(), -1);
                    } else if (context instanceof NewsArticleOneDetailActivity) {
                        ((NewsArticleOneDetailActivity) context).PopUpDialog(dataBean.getId(), commentPosition, dataBean.getUserName(), -1);
                    } else if (context instanceof NewsArticleThreeDetailActivity) {
                        ((NewsArticleThreeDetailActivity) context).PopUpDialog(dataBean.getId(), commentPosition, dataBean.getUserName(), -1);
                    }
                } else {
                    if (context instanceof NewsArticleTwoCommentActivity) {
                        ((NewsArticleTwoCommentActivity) context).PopUpDeleteDialog(dataBean.getId(), commentPosition, position);
                    } else if (context instanceof NewsArticleOneDetailActivity) {
                        ((NewsArticleOneDetailActivity) context).PopUpDeleteDialog(dataBean.getId(), commentPosition, position);
                    } else if (context instanceof NewsArticleThreeDetailActivity) {
                        ((NewsArticleThreeDetailActivity) context).PopUpDeleteDialog(dataBean.getId(), commentPosition, position);
                    }
                }
            }
        });
        holder.commentCall.setText(styledText);
    }

    // At most three replies are shown per comment
    @Override
    public int getItemCount() {
        // For example, five replies give 3 and two give 2. getReplyViews must be non-null, since
        // it is read twice.
        return data.get(commentPosition).getReplyViews().size() > 3 ? 3 : data.get(commentPosition).getReplyViews().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_call)
        TextView commentCall;
        @Bind(R.id.comment_call_rl)
        RelativeLayout commentCallRl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Splits text at len into two colour runs: [0, len) in comment_color_1 and [len, end) in
     * comment_color_2. len must lie between 0 and text.length(), or setSpan throws; both callers
     * build len from parts of text, so it fits.
     */
    private SpannableStringBuilder getSpannableString(String text, int len) {
        SpannableStringBuilder styledText = new SpannableStringBuilder(text);
        styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_color_1)), 0,
                len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_color_2)), len,
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }


}
