/*
 * First step of setting the wallet password. It shows the stored phone number and lets the user
 * request an SMS code through a countdown button. On confirm it passes the typed code and the
 * "type" extra to IntentTools.startWalletPassWordSet and then finishes. The result of the SMS
 * request comes back through onData and is reported only as a toast.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.ToastTool;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.CountDownTimeButton;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MineLoginController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

public class MineMyWalletPhoneActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.confrmTv)
    TextView confrmTv;
    @Bind(R.id.phone_et)
    TextView phoneEt;
    @Bind(R.id.sentCodeText)
    CountDownTimeButton sentCodeText;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.loginTv)
    TextView loginTv;
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * Taken from the "type" intent extra, defaulting to 1, and only passed on to the next screen.
     */
    private int type;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initEvent() {
        loginTv.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        // Prefilled from UserPreference; startCount reads the field's current text when the button
        // is pressed, not this initial value.
        phoneEt.setText(UserPreference.getPhone());
        sentCodeText.setStartCountLisener(new CountDownTimeButton.StartCountLisener() {
            @Override
            public boolean startCount() {
                String phone = phoneEt.getText().toString();
                MineLoginController.getInstance().sendSms(MineMyWalletPhoneActivity.this, phone);
                // Returns true whatever the send outcome is; the server's answer arrives later in
                // onData.
                return true;
            }
        });
        sentCodeText.setCycle(120);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet_password_phone;
    }

    @Override
    public void onData(Serializable result, int flag, boolean checkFromNet, Object obj, Map<String, Object> requestInfo) {
        // Only the sendSms reply is handled. Status 1 shows the sent notice and other statuses
        // show the server message. Any exception, such as result being null or not a
        // SuccessResultBean, ends in the generic failure toast.
        if (flag == HttpConfig.sendSms.getType()) {
            try {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    ToastTool.show("验证码已发送，注意查收");
                } else {
                    Toast.makeText(MineMyWalletPhoneActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                ToastTool.show("验证码发送失败");
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cancelTextView:
                finish();
                break;
            case R.id.loginTv:
                String codeEtStr = codeEt.getText().toString();
                // The code text is passed on exactly as typed, even when empty. This screen then
                // finishes, so going back from the next screen skips it.
                IntentTools.startWalletPassWordSet(MineMyWalletPhoneActivity.this, codeEtStr, type);
                finish();
                break;
        }
    }
}
