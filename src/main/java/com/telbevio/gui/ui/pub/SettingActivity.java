/*
 * A settings screen with four push-notification check boxes and click entries for feedback, a
 * dialog and an about screen. PushSwitchLoadTask fetches the server's switch values and checks
 * each box whose value is nonzero. All four boxes share one CheckedChangeListener, which reads the
 * box's tag as a setting id and sends it with 1 or 0 through a PushSwitchUpdateTask whose response
 * is not inspected. Clicks are dispatched on the numeric tag of the clicked view.
 */
package com.telbevio.gui.ui.pub;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.EnablePushSwitchListRequest;
import com.telbevio.gui.entity.request.EnablePushSwitchRequest;
import com.telbevio.gui.entity.response.EnablePushSwitchListResponse;
import com.telbevio.gui.entity.response.EnablePushSwitchResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import unnamed.AppUtils;

public class SettingActivity extends BaseActivity {

    private CheckBox postCommentSwitch;
    private CheckBox postCommentReplySwitch;
    private CheckBox newsCommentSwitch;
    private CheckBox newsCommentReplySwitch;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        // Each box's tag, set outside this class, is parsed in CheckedChangeListener as the
        // setting id sent to the server.
        postCommentSwitch = viewFinder.find(R.id.cb_tag_1);
        postCommentReplySwitch = viewFinder.find(R.id.cb_tag_2);
        newsCommentSwitch = viewFinder.find(R.id.cb_tag_3);
        newsCommentReplySwitch = viewFinder.find(R.id.cb_tag_4);

        // One listener instance serves all four boxes and tells them apart only by their tags.
        CheckedChangeListener listener = new CheckedChangeListener();
        postCommentSwitch.setOnCheckedChangeListener(listener);
        postCommentReplySwitch.setOnCheckedChangeListener(listener);
        newsCommentSwitch.setOnCheckedChangeListener(listener);
        newsCommentReplySwitch.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void loadData() {
        new PushSwitchLoadTask().execute();
    }

    @Override
    public void onClick(View view) {
        // Every clicked view must carry a tag whose text is an integer, or Integer.valueOf throws
        // NumberFormatException. Tags 2, 3 and 4 are handled, and any other number is ignored.
        switch (Integer.valueOf(view.getTag().toString())) {
            case 2:
                startActivity(FeedBackActivity.newIntent(activity));
                break;
            case 3:
                AppUtils.showDialog(this, true);
                break;
            case 4:
                startActivity(AboutUsActivity.newIntent(activity));
                break;

        }
    }

    class PushSwitchLoadTask extends ApiTask<EnablePushSwitchListResponse> {

        private PushSwitchLoadTask() {}

        @Override
        protected BaseRequest createRequest() {
            return new EnablePushSwitchListRequest();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onError() {
            // On error only the progress is hidden, and the boxes keep whatever state the layout
            // gave them.
            hideProgress();
        }

        @Override
        public void onSuccess(EnablePushSwitchListResponse body) {
            // Any nonzero value counts as on: 0 leaves a box unchecked, and 1 or any other value
            // checks it. setChecked fires an attached OnCheckedChangeListener when the state
            // changes, so a box flipped here can also start a PushSwitchUpdateTask.
            postCommentSwitch.setChecked(body.getEnablePostCommentPush() != 0);
            postCommentReplySwitch.setChecked(body.getEnablePostCommentReplyPush() != 0);
            newsCommentSwitch.setChecked(body.getEnableNewsCommentPush() != 0);
            newsCommentReplySwitch.setChecked(body.getEnableNewsCommentReplyPush() != 0);
        }
    }

    class PushSwitchUpdateTask extends ApiTask<EnablePushSwitchResponse> {

        private int settingId;
        private int settingValue;

        /**
         * The id and value are sent exactly as given, and no callback is overridden, so success
         * and failure are handled only by ApiTask's own code.
         */
        private PushSwitchUpdateTask(int settingId, int settingValue) {
            this.settingId = settingId;
            this.settingValue = settingValue;
        }

        @Override
        protected BaseRequest createRequest() {
            return new EnablePushSwitchRequest(settingId, settingValue);
        }
    }

    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private CheckedChangeListener() {}

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // For example, a box tagged "3" that becomes checked sends setting id 3 with value 1,
            // and unchecking it sends 3 with value 0.
            int settingId = Integer.valueOf(buttonView.getTag().toString());
            new PushSwitchUpdateTask(settingId, isChecked ? 1 : 0).execute();
        }
    }

}
