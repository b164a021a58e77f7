// SKELETON(guimi): replies to one post comment (IntentTools.startCommentReply): extras "pid" (comment id) and "userRole"; lists them with GuiMiController.findPostCommentReplyView into GMTieZiCommentCallBackListAdapter; PopUpDialog(id, position, userName) opens the reply box, PopUpDeleteDialog(id, position) asks to delete, digPost(id, digStatus, position) likes or unlikes.
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GMTieZiCommentCallBakActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }

    public void PopUpDialog(String id, int position, String userName) {
    }

    public void PopUpDeleteDialog(String id, int position) {
    }

    public void digPost(String id, int digStatus, int position) {
    }
}
