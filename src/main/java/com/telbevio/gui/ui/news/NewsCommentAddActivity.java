/*
 * Takes comment text for a news item and posts it, together with an optional comment id from the
 * launching intent. The ids are read once in initViews. A click with empty text only shows the
 * field's hint, and any other click sends an AddCommentTask. When the post succeeds, the activity
 * returns RESULT_OK to its caller and closes.
 */
package com.telbevio.gui.ui.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsCommentRequest;
import com.telbevio.gui.entity.response.NewsCommentResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import unnamed.ToastUtils;

public class NewsCommentAddActivity extends BaseActivity {

	public static Intent createIntent(Context context, long newsId, long commentId) {
		// Callers that have no comment to target can pass -1, which is also the default read back
		// in initViews.
		return new Intent(context, NewsCommentAddActivity.class).putExtra("newsId", newsId).putExtra("commentId",
				commentId);
	}

	private long newsId;
	private long commentId;

	private EditText commentEdit;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_comment_add;
	}

	@Override
	protected void initViews() {
		newsId = getIntent().getLongExtra("newsId", -1L);
		commentId = getIntent().getLongExtra("commentId", -1L);

		// Without a valid news id the screen closes, so commentEdit stays unset.
		if (newsId < 0) {
			finish();
		} else {
			viewFinder.setText(R.id.tv_action_bar_title, "");
			commentEdit = (EditText) viewFinder.find(R.id.et_content);
		}
	}

	@Override
	public void onClick(View v) {
		// No view id is checked, so any click delivered here submits the text.
		Editable editable = commentEdit.getText();
		if (TextUtils.isEmpty(editable)) {
			// The hint text doubles as the prompt shown for empty input.
			ToastUtils.show(commentEdit.getHint());
		} else {
			new AddCommentTask(editable.toString()).execute();
		}
	}

	class AddCommentTask extends ApiTask<NewsCommentResponse> {

		private String content;

		private AddCommentTask(String content) {
			// The text is captured when the task is built, so later edits to the field do not
			// change what is sent.
			this.content = content;
		}

		@Override
		protected BaseRequest createRequest() {
			return new NewsCommentRequest(newsId, commentId, content);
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
		public void onSuccess(NewsCommentResponse response) {
			// The toast shows whatever message text the server returned.
			ToastUtils.show(response.getErrorInfo());
			// RESULT_OK must be set before finish so the caller receives it.
			setResult(Activity.RESULT_OK);
			finish();
		}

	}

}
