/*
 * Sends a text comment on a post, optionally as a reply to an existing comment, then returns to
 * the caller. initViews reads the post and comment ids from the intent and closes when the post id
 * is missing. Any click validates the text and starts CommentTask. On success it shows the server
 * message, sets RESULT_OK and finishes.
 */
package com.telbevio.gui.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostCommentRequest;
import com.telbevio.gui.entity.response.PostCommentResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import unnamed.ToastUtils;

public class PostCommentAddActivity extends BaseActivity {
    private long postId;
    private EditText contentEdit;
    /**
     * Stays -1 when no comment id was passed; it goes into the request unchanged.
     */
    private long commentId;

    public static Intent newIntent(Context context, long postId, long commentId) {
        return new Intent(context, PostCommentAddActivity.class)
                .putExtra("postId", postId)
                .putExtra("commentId", commentId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_add;
    }

    @Override
    protected void initViews() {
        postId = getIntent().getLongExtra("postId", -1);
        commentId = getIntent().getLongExtra("commentId", -1);
        // Only the post id is required; a commentId of -1 is still accepted.
        if (postId < 0) {
            finish();
            return;
        }
        viewFinder.setText(R.id.tv_action_bar_title, "点评帖子");
        contentEdit = viewFinder.find(R.id.et_content);
    }

    /**
     * Every click is handled the same way, whatever the view id.
     */
    @Override
    public void onClick(View v) {
        CharSequence content = contentEdit.getText();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(contentEdit.getHint());
        } else {
            new CommentTask(content.toString()).execute();
        }
    }

    class CommentTask extends ApiTask<PostCommentResponse> {
        private String content;

        private CommentTask(String content) {
            this.content = content;
        }

        @Override
        protected BaseRequest createRequest() {
            return new PostCommentRequest(postId, commentId, content);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
        }

        @Override
        public void onSuccess(PostCommentResponse response) {
            ToastUtils.show(response.getErrorInfo());
            // RESULT_OK tells the launching screen that a comment was stored.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
