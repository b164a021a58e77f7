/*
 * Collects feedback text and a qq value, submits them through FeedbackTask, and closes the screen
 * once the server answers.
 */
package com.telbevio.gui.ui.pub;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.FeedbackRequest;
import com.telbevio.gui.entity.response.FeedbackResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import unnamed.ToastUtils;

public class FeedBackActivity extends BaseActivity {
    private EditText contentEdit;
    private EditText qqEdit;

    public static Intent newIntent(Context context) {
        return new Intent(context, FeedBackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        contentEdit = viewFinder.find(R.id.et_content);
        qqEdit = viewFinder.find(R.id.et_qq);
    }

    /**
     * Handles every click the same way without checking the view id, so any view routed here
     * submits the form.
     */
    @Override
    public void onClick(View v) {
        Editable content = contentEdit.getText();
        Editable qq = qqEdit.getText();

        // An empty content field shows the field's own hint as a toast and sends nothing. The qq
        // field may be empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(contentEdit.getHint());
            return;
        }

        // The third value is always an empty string.
        new FeedbackTask(content.toString(), qq.toString(), "").execute();
    }

    class FeedbackTask extends ApiTask<FeedbackResponse> {

        private String content;
        private String qq;
        private String extra;

        private FeedbackTask(String content, String qq, String extra) {
            this.content = content;
            this.qq = qq;
            this.extra = extra;
        }

        @Override
        protected BaseRequest createRequest() {
            // FeedbackRequest takes its values in a different order from this constructor (extra,
            // qq, content), so swapping them here would send the wrong fields.
            return new FeedbackRequest(extra, qq, content);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onError() {
            // On error only the progress indicator goes away, and the screen stays open with the
            // typed text for another try.
            hideProgress();
        }

        @Override
        public void onSuccess(FeedbackResponse response) {
            // The server's info text is shown whatever it says before the screen closes.
            ToastUtils.show(response.getErrorInfo());

            // 关闭this
            finish();
        }
    }
}
