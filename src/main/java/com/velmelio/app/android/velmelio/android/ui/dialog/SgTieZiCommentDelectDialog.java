/*
 * Reuses the SgMyTieZiDialog bottom menu with no title and two items, and turns the tapped index
 * into a listener call: index 0 replies, any other index deletes.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Bottom menu for the user's own comment: reply to it or delete it.
 */
@SuppressLint("ValidFragment")
public class SgTieZiCommentDelectDialog extends SgMyTieZiDialog {
    private SgTieZiCommentDeleteListener sgTieZiCommentDeleteListener;

    @SuppressLint("ValidFragment")
    public SgTieZiCommentDelectDialog(Context context) {
        // onItem treats index 0 as reply, so the reply label must stay first.
        super(context, null, "回复", "删除");
    }

    @Override
    protected void onItem(int index) {
        if (index == 0) {
            sgTieZiCommentDeleteListener.myReply();
        } else {
            sgTieZiCommentDeleteListener.delete();
        }
    }

    public void setSgTieZiCommentDeleteListener(SgTieZiCommentDeleteListener sgTieZiCommentDeleteListener) {
        this.sgTieZiCommentDeleteListener = sgTieZiCommentDeleteListener;
    }

    public interface SgTieZiCommentDeleteListener {
        void delete();

        void myReply();
    }
}
