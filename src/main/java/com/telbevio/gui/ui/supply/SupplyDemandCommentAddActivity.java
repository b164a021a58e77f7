package com.telbevio.gui.ui.supply;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandCommentRequest;
import com.telbevio.gui.entity.response.SupplyDemandCommentResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import com.google.gson.Gson;
import unnamed.ToastUtils;

/**
 * Lets the user write a comment on a post and sends it through CommentPublishTask, returning the
 * server response to the caller as JSON on success. The post and comment ids come from the
 * launching Intent, and without a post id the screen closes at once.
 */
public class SupplyDemandCommentAddActivity extends BaseActivity {
	private long postId;
	private long commentId;
	private EditText contentInput;

	public static Intent createIntent(Context context, long postId,
			long commentId) {
		return new Intent(context, SupplyDemandCommentAddActivity.class)
				.putExtra("postId", postId)
				.putExtra("commentId", commentId);
	}

	class CommentPublishTask extends ApiTask<SupplyDemandCommentResponse> {
		private String content;

		private CommentPublishTask(String content) {
			this.content = content;
		}

		@Override
		protected BaseRequest createRequest() {
			// commentId is sent as received, and it is -1 when the launching Intent lacked it.
			return new SupplyDemandCommentRequest(postId, commentId, content);
		}

		@Override
		public void onStart() {
			SupplyDemandCommentAddActivity.this.showLoading();
		}

		@Override
		public void onFinish() {
			SupplyDemandCommentAddActivity.this.hideProgress();
		}

		@Override
		public void onSuccess(SupplyDemandCommentResponse response) {
			ToastUtils.show(response.getErrorInfo());
			// The response travels back as JSON under the key SupplyDemandCommentResponse, so the
			// caller has to parse it with the same response class.
			SupplyDemandCommentAddActivity.this.setResult(RESULT_OK, (new Intent()).putExtra(
					"SupplyDemandCommentResponse", (new Gson())
							.toJson(response)));
			SupplyDemandCommentAddActivity.this.finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_comment_add;
	}

	@Override
	protected void initViews() {
		postId = getIntent().getLongExtra("postId", -1L);
		commentId = getIntent().getLongExtra("commentId", -1L);
		// A missing postId defaults to -1 and is rejected here; commentId has no such check.
		if (postId < 0L) {
			finish();
			return;
		} else {
			viewFinder.setText(R.id.tv_action_bar_title, "点评商铺");
			contentInput = (EditText) viewFinder.find(R.id.et_content);
			return;
		}
	}

	@Override
	public void onClick(View view) {
		// Any click reaching this method submits, whatever view sent it; empty text shows the
		// input's hint as a toast instead of sending.
		Editable editable = contentInput.getText();
		if (TextUtils.isEmpty(editable))
			ToastUtils.show(contentInput.getHint());
		else
			(new CommentPublishTask(editable.toString())).execute();
	}

}
