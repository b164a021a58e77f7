/*
 * Shows one post with its comments and an inline comment box. initViews puts a PostCommentFragment
 * into R.id.content and registers this activity as its header provider. getHeaderViews then builds
 * a container that hosts PostDetailFragment. Comments are sent by PostCommentTask, which reloads
 * the comment fragment on success. FavoriteTask sends the current favorite flag and flips it
 * locally only after the server accepts it.
 */
package com.telbevio.gui.ui.post;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostCommentRequest;
import com.telbevio.gui.entity.request.PostFavoriteRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.PostCommentResponse;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.news.PostCommentFragment;
import com.telbevio.gui.ui.news.PostDetailFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.CommentDialogListener;
import unnamed.HeaderProvider;
import unnamed.SearchListener;
import unnamed.ShareHelper;
import unnamed.SubmitEditorActionListener;
import unnamed.ToastUtils;

public class PostDetailActivity extends BaseActivity implements HeaderProvider {
    private long postId;
    private EditText contentEdit;
    private boolean favorited;

    /**
     * The extras are "id", which is required, and "categoryName", which becomes the action bar
     * title.
     */
    public static Intent newIntent(Context context, long postId, String title) {
        return new Intent(context, PostDetailActivity.class)
                .putExtra("categoryName", title)
                .putExtra("id", postId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void initViews() {
        postId = getIntent().getLongExtra("id", -1);
        if (postId < 0) {
            finish();
            return;
        }
        contentEdit = viewFinder.find(R.id.et_content);
        viewFinder.setText(R.id.tv_action_bar_title, getIntent().getStringExtra("categoryName"));
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId);
        // The provider must be set before the transaction runs so the fragment can ask for header
        // views.
        fragment.setHeaderProvider(this);
        presenter.beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
        // Besides storing the flag, each call makes the action button visible.
        viewFinder.find(R.id.btn_action).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        contentEdit.setOnEditorActionListener(new SubmitEditorActionListener(this));
    }

    @Override
    public List<View> getHeaderViews() {
        List<View> views = new ArrayList<View>();
        FrameLayout frameLayout = new FrameLayout(activity);
        // The container needs an id for the replace call. The class hash gives the same id on
        // every call. Because commit only schedules the transaction, the caller can attach the
        // returned view before the fragment is placed into it.
        frameLayout.setId(PostDetailFragment.class.hashCode());
        presenter.beginTransaction()
                .replace(frameLayout.getId(), PostDetailFragment.newInstance(postId),
                        PostDetailFragment.class.getSimpleName())
                .commit();
        views.add(frameLayout);
        return views;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sub:
                // The comment dialog is only reached through the login check.
                CommentDialogHelper.requireLogin(activity, new CommentDialogListener(this));
                break;
            case R.id.btn_action:
                ShareHelper.show(activity);
                break;
        }
    }

    public void submitComment() {
        CharSequence content = contentEdit.getText();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(contentEdit.getHint());
        } else {
            new PostCommentTask(content.toString()).execute();
            // The text is cleared right after the task is created; the task already holds its own
            // copy.
            contentEdit.setText("");
        }
    }

    class PostCommentTask extends ApiTask<PostCommentResponse> {
        private String content;

        private PostCommentTask(String content) {
            this.content = content;
        }

        @Override
        protected BaseRequest createRequest() {
            // -1 matches the default comment id used elsewhere when there is no reply target.
            return new PostCommentRequest(postId, -1, content);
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
        public void onSuccess(PostCommentResponse postCommentResponse) {
            ToastUtils.show(postCommentResponse.getErrorInfo());
            // The comment list is reloaded only if the hosted fragment implements SearchListener;
            // otherwise nothing is refreshed.
            Fragment fragment = presenter.findFragmentById(R.id.content);
            if (fragment instanceof SearchListener) {
                ((SearchListener) fragment).search();
            }
        }
    }

    class FavoriteTask extends ApiTask<BaseResponse> {
        @Override
        protected BaseRequest createRequest() {
            // The request carries the current local flag; onSuccess negates it afterwards.
            return new PostFavoriteRequest(postId, favorited);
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
        public void onSuccess(BaseResponse baseResponse) {
            ToastUtils.show(baseResponse.getErrorInfo());
            // Flipped only after a successful response, so a failed request leaves the flag
            // unchanged.
            setFavorited(!favorited);
        }
    }
}
