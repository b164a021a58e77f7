/*
 * Screen for moving the account to a new phone number. It shows the stored number, validates a new
 * one before asking MineLoginController to text a code to it, and then sends the number plus code
 * for the change. The controller answers through onData, which tells the two requests apart by api
 * type and shows the outcome; a successful change closes the screen. Views are bound by
 * ButterKnife in initView and wired up in initEvent.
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

import com.base.platform.utils.android.Logger;
import com.base.platform.utils.android.ToastTool;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.CountDownTimeButton;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MineLoginController;
import com.velmelio.app.android.velmelio.db.UserPreference;

import java.io.Serializable;
import java.util.Map;

public class MineChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.loginTv)
    TextView loginTv;
    @Bind(R.id.confrmTv)
    TextView confrmTv;
    @Bind(R.id.sentCodeText)
    CountDownTimeButton sentCodeText;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.phone_et)
    EditText phoneEt;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginTv:
                String phone = phoneEt.getText().toString();
                String codeEtStr = codeEt.getText().toString();
                // Only the code is checked here; the phone field is validated when a code is
                // requested, not again when submitting.
                if (StringTools.isNullOrEmpty(codeEtStr)) {
                    ToastTool.show("验证码不能为空");
                    return;
                }
                MineLoginController.getInstance().updateMobile(this, phone, codeEtStr);
                break;
            case R.id.cancelTextView:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        loginTv.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        // Shows the currently stored number in a label, while the new number comes from phoneEt.
        phone.setText(UserPreference.getPhone());
        sentCodeText.setStartCountLisener(new CountDownTimeButton.StartCountLisener() {
            @Override
            public boolean startCount() {
                String phone = phoneEt.getText().toString();
                Logger.e("password" + phone + "-------");
                if (StringTools.isNullOrEmpty(phone)) {
                    ToastTool.show("手机号码不能为空");
                    return false;
                }
                if (phone.length() != 11) {
                    ToastTool.show("请输入正确的手机号码");
                    return false;
                }
                if (!phone.matches("^1[3|4|5|6|7|8|9]\\d{9}$")) {
                    ToastTool.show("请输入正确的手机号码");
                    return false;
                } else {
                    MineLoginController.getInstance().sendSms(MineChangePhoneActivity.this, phone);
                    return true;
                }

            }
        });
        // Countdown length handed to the button; its unit is decided by CountDownTimeButton.
        sentCodeText.setCycle(120);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_change_phone;
    }

    @Override
    public void onData(Serializable response, int api, boolean success, Object ex, Map<String, Object> map) {
        if (api == HttpConfig.sendSms.getType()) {
            try {
                SuccessResultBean successResultBean = (SuccessResultBean) response;
                if (successResultBean.getStatus() == 1) {
                    ToastTool.show("验证码已发送，注意查收");
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                ToastTool.show("验证码发送失败");
            }
        } else if (api == HttpConfig.updateMobile.getType()) {
            try {
                SuccessResultBean successResultBean = (SuccessResultBean) response;
                if (successResultBean.getStatus() == 1) {
                    ToastTool.show("更换成功");
                    // Closing only on status 1 leaves the screen open for another attempt after a
                    // rejected change.
                    finish();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                ToastTool.show("更换失败");
            }

        }
    }
}
