/*
 * Shows the discovery screen, where six tiles are wired to this fragment once its view exists and
 * onClick maps the tapped tile to one action. Three tiles open other screens. One runs a check-in
 * request and shows the server's tips text in a dialog. One goes through
 * CommentDialogHelper.requireLogin with a listener built on this fragment, and one opens a chat
 * screen for a fixed service account.
 */
package com.telbevio.gui.ui.find;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.CheckInRequest;
import com.telbevio.gui.entity.response.CheckInResponse;
import com.telbevio.gui.entity.response.PrivateMessageSessionList;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.ui.chat.ChatMainActivity;
import com.telbevio.gui.ui.news.NewsAttentionActivity;
import com.telbevio.gui.ui.service.ProductListActivityV2;
import com.telbevio.gui.ui.shop.SelectMainActivity;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.CommentSubmitListener;
import android.support.annotation.Nullable;
import unnamed.TipsDialogListener;

/**
 * 发现
 */
public class FindFragment extends BaseFragment implements View.OnClickListener {

    public static Activity getHostActivity(FindFragment that) {
        return that.activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the inflated layout, so it runs once the view is created; all six ids go
        // to the same onClick.
        bindClicks();
    }

    private void bindClicks() {
        viewFinder.find(R.id.lin_find_1).setOnClickListener(this);
        viewFinder.find(R.id.lin_find_2).setOnClickListener(this);
        viewFinder.find(R.id.lin_find_3).setOnClickListener(this);
        viewFinder.find(R.id.lin_find_4).setOnClickListener(this);
        viewFinder.find(R.id.lin_find_5).setOnClickListener(this);
        viewFinder.find(R.id.lin_find_6).setOnClickListener(this);
    }

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void onClick(View v) {
        // Ids other than the six tiles fall to the default branch and do nothing.
        switch (v.getId()) {
            case R.id.lin_find_1:
                startActivity(SelectMainActivity.createIntent(activity));
                break;
            case R.id.lin_find_2:
                startActivity(NewsAttentionActivity.createIntent(activity));
                break;
            case R.id.lin_find_3:
                startActivity(ProductListActivityV2.createIntent(activity));
                break;
            case R.id.lin_find_4:
                // The check-in result reaches the user through showTips, and only when the request
                // succeeds.
                new CheckInTask().execute();
                break;
            case R.id.lin_find_5:
                CommentDialogHelper.requireLogin(activity, new CommentSubmitListener(this));
                break;
            case R.id.lin_find_6:
                openOnlineService();
                break;
            default:
                break;
        }
    }

    private void showTips(String tips) {
        // Builds a dialog with one button that shows the given text; the button's listener is
        // built on this fragment.
        new AlertDialog.Builder(activity)
                .setMessage(tips)
                .setPositiveButton("确定", new TipsDialogListener(this))
                .create()
                .show();
    }

    private void openOnlineService() {
        // The chat screen gets a session object built here, with only the peer user id 3 and a
        // fixed display name set.
        PrivateMessageSessionList psl = new PrivateMessageSessionList();
        psl.setToUserId(3L);
        psl.setToUserName("在线客服");
        startActivity(ChatMainActivity.createIntent(activity, psl));
    }

    /**
     * Runs one check-in call. The loading view is shown when the call starts and hidden when it
     * completes, and on success the response's tips text appears in a dialog.
     */
    class CheckInTask extends ApiTask<CheckInResponse> {
        private CheckInTask() {
        }

        protected CheckInRequest createRequest() {
            return new CheckInRequest();
        }

        @Override
        public void onSuccess(CheckInResponse checkInResponse) {
            showTips(checkInResponse.getTips());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onComplete() {
            hideProgress();
        }
    }
}
