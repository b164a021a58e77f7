package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Bottom menu for a circle admin to delete a comment with a reason: 1 advertising, 2 copying,
 * 3 breaking the rules, 4 repeated post.
 */
@SuppressLint("ValidFragment")
public class SgTieZiCommentAdminDialog extends SgMyTieZiDialog {
    private SgTieZiAdminCommentListener sgTieZiAdminCommentListener;

    @SuppressLint("ValidFragment")
    public SgTieZiCommentAdminDialog(Context context) {
        super(context, "删除原因", "广告营销", "抄袭侵权", "违规信息", "重复发帖");
    }

    @Override
    protected void onItem(int index) {
        sgTieZiAdminCommentListener.commodityDelectClick(index + 1);
    }

    public void setSgAdminSelectListener(SgTieZiAdminCommentListener sgTieZiAdminCommentListener) {
        this.sgTieZiAdminCommentListener = sgTieZiAdminCommentListener;
    }

    public interface SgTieZiAdminCommentListener {
        void commodityDelectClick(int type);
    }
}
