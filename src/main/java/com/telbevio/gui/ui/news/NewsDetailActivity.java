/*
 * Hosts one news item: a NewsCommentFragment fills the content area and gets this activity as its
 * header provider. The header view in turn loads a NewsDetailFragment into a frame built here. The
 * news id from the intent drives every request. A comment typed in the bottom field is posted with
 * SendCommentTask, which then calls search() on the hosted comment fragment so its list reloads.
 * The comment button goes through CommentDialogHelper.requireLogin, and the share button opens
 * ShareHelper.
 */
package com.telbevio.gui.ui.news;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsCommentRequest;
import com.telbevio.gui.entity.request.NewsFavoriteRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.NewsCommentResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CommentDialogCallback;
import unnamed.CommentDialogHelper;
import unnamed.EditorActionHandler;
import unnamed.HeaderProvider;
import unnamed.SearchListener;
import unnamed.ShareHelper;
import unnamed.ToastUtils;

public class NewsDetailActivity extends BaseActivity implements HeaderProvider {

	public static Intent createIntent(Context context, long newsId, String categoryName) {
		// The news id is stored under the same key that initViews reads back.
		return new Intent(context, NewsDetailActivity.class).putExtra("categoryName", categoryName).putExtra("",
				newsId);
	}

	private long newsId;
	private boolean favorited = true;

	private EditText commentEdit;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_detail;
	}

	@Override
	protected void initViews() {
		newsId = getIntent().getLongExtra("", -1L);
		// A missing id gives the default -1, which closes the screen before any fragment is added.
		if (newsId < 0) {
			finish();
		} else {
			commentEdit = (EditText) viewFinder.find(R.id.et_content);
			viewFinder.setText(R.id.tv_action_bar_title, getIntent().getStringExtra("categoryName"));
			NewsCommentFragment fragment = NewsCommentFragment.newInstance(newsId);
			// The header provider must be set before the fragment is shown, so that the comment
			// list can ask for getHeaderViews.
			fragment.setHeaderProvider(this);
			presenter.beginTransaction().replace(R.id.content, fragment).commit();
		}
	}

	@Override
	public List<View> getHeaderViews() {
		List<View> list = new ArrayList<View>();
		FrameLayout child = new FrameLayout(activity);
		// -1 and -2 are the standard MATCH_PARENT width and WRAP_CONTENT height, and AbsListView
		// params are used because the frame is placed in a list.
		child.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
		// The class hash serves as a fixed view id, so the transaction below can find this frame
		// by id.
		child.setId(NewsDetailFragment.class.hashCode());
		// The detail fragment is tagged with its class's simple name, so it can later be looked up
		// by tag.
		presenter.beginTransaction().replace(child.getId(), NewsDetailFragment.newInstance(newsId),
				NewsDetailFragment.class.getSimpleName()).commit();
		list.add(child);
		return list;
	}

	@Override
	protected void initData() {
		// initViews adds the view finding, and this call relies on commentEdit having been found
		// there.
		commentEdit.setOnEditorActionListener(new EditorActionHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sub://评论
			CommentDialogHelper.requireLogin(activity, new CommentDialogCallback(this));
			break;
		case R.id.btn_action://分享
			ShareHelper.show(activity);
			break;
		default:
			break;
		}
	}

	public void setFavorited(boolean favorited) {
		// Setting the flag also reveals the btn_action view.
		viewFinder.find(R.id.btn_action).setVisibility(View.VISIBLE);
		this.favorited = favorited;
	}

	public void sendCommentFromInput() {
		Editable editable = commentEdit.getText();

		if (TextUtils.isEmpty(editable)) {
			ToastUtils.show(commentEdit.getHint());
		} else {
			new SendCommentTask(editable.toString()).execute();
			// The text has already been captured by the task constructor, so clearing the field
			// here does not affect what is sent.
			commentEdit.setText("");
		}
	}

	class SendCommentTask extends ApiTask<NewsCommentResponse> {
		private String content;

		private SendCommentTask(String content) {
			this.content = content;
		}

		@Override
		protected BaseRequest createRequest() {
			// -1 sends the comment without a target comment id.
			return new NewsCommentRequest(newsId, -1L, content);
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
			ToastUtils.show(response.getErrorInfo());
			// R.id.content holds the NewsCommentFragment added in initViews, and that fragment
			// implements SearchListener.
			Fragment fragment = presenter.findFragmentById(R.id.content);
			if (fragment instanceof SearchListener) {
				((SearchListener) fragment).search();
			}
			setFavorited(!favorited);
		}
	}

	class ToggleFavoriteTask extends ApiTask<BaseResponse> {
		private boolean favorite;

		private ToggleFavoriteTask(boolean favorite) {
			this.favorite = favorite;
		}

		@Override
		protected BaseRequest createRequest() {
			// The favorite flag is passed as given to NewsFavoriteRequest.
			return new NewsFavoriteRequest(newsId, favorite);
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
		public void onSuccess(BaseResponse response) {
			ToastUtils.show(response.getErrorInfo());
			setFavorited(!favorite);
		}
	}

}
