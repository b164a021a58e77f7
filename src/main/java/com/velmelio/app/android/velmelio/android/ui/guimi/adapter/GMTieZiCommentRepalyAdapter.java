/*
 * Shows up to three replies under one comment on a post's detail screen, each as a single
 * two-coloured line. The adapter holds the whole comment list plus the index of the comment it
 * serves. Every bind reads that comment's reply list again, so the list must stay in step with
 * what the activity shows. Tapping a reply hands control back to the detail activity, which opens
 * a reply dialog or a delete dialog depending on whether the current user wrote it.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.adapter;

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

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.db.UserPreference;

import java.util.List;

public class GMTieZiCommentRepalyAdapter extends RecyclerView.Adapter<GMTieZiCommentRepalyAdapter.ViewHolder> {

    Context context;

    List<GMTieZiCommentBean.DataBean> data;

    /**
     * Index into data of the comment whose replies are listed; it is also passed back to the
     * activity on each tap.
     */
    int commentPosition;

    private GMTieZiDetailActivity activityContext;

    public GMTieZiCommentRepalyAdapter(Context context, List<GMTieZiCommentBean.DataBean> data, int place) {
        this.context = context;
        this.data = data;
        this.commentPosition = place;
        // The context must be a GMTieZiDetailActivity or this cast throws; the click handlers call
        // into it.
        activityContext = (GMTieZiDetailActivity) context;
    }

    @Override
    public GMTieZiCommentRepalyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sgu_item_comment_call,parent,false);
        return new GMTieZiCommentRepalyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GMTieZiCommentRepalyAdapter.ViewHolder holder, final int position) {
        List<GMTieZiCommentBean.DataBean.ReplyViewsBean> replyViews = data.get(commentPosition).getReplyViews();
        final GMTieZiCommentBean.DataBean.ReplyViewsBean dataBean = replyViews.get(position);
        Gson gson = new Gson();
        // Reply content is JSON. Gson yields null for null input, and that case falls back to an
        // empty message.
        GMTieZiContentBean contentBean = gson.fromJson(dataBean.getContent(),GMTieZiContentBean.class);
        String message = contentBean == null ? "" : contentBean.getMessage();
        int len ;
        SpannableStringBuilder styledText ;
        // The first reply reads "name: message" and later ones read "name:@other message". For
        // userName "Ann", row 0 gives "Ann: hi" with len 5, so "Ann: " takes the main colour. Row
        // 1 with replyUserName "Bo" gives "Ann:@Bo hi" with len 4, so only "Ann:" is highlighted.
        if (position == 0){
            len = dataBean.getUserName().length() + 2;
            String s = dataBean.getUserName() + ": " + message;
            styledText = getSpannableString(s, len);
        }else {
            len = dataBean.getUserName().length() + 1;
            String s = dataBean.getUserName() + ":@" + dataBean.getReplyUserName() + " " + message;
            styledText = getSpannableString(s, len);
        }
        holder.commentCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dataBean.getUserId().equals(UserPreference.getID())) {
                    // The two dialog calls take the comment index and the reply index in opposite
                    // order.
                    activityContext.PopUpDialog(dataBean.getId(),position,dataBean.getUserName(),commentPosition);
                }else {
                    activityContext.PopUpDeleteDialog(dataBean.getId(),commentPosition,position);
                }
            }
        });

        holder.commentCall.setText(styledText);
    }

    /**
     * Colours characters 0 to len with main_color and len to the end with comment_color_2; len
     * must not exceed s.length().
     */
    private SpannableStringBuilder getSpannableString(String s, int len) {
        SpannableStringBuilder styledText = new SpannableStringBuilder(s);
        styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)),
                0,
                len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_color_2)),
                len,
                s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: five replies show three rows, two replies show two.
        return data.get(commentPosition).getReplyViews().size()>3?3:data.get(commentPosition).getReplyViews().size();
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
}
