/*
 * Password reset screen: the user enters a phone number, asks for a verification code by SMS, then
 * submits the code with a new password through MineLoginController. Replies come back in onData,
 * which picks the SMS or findPassword branch by api type and shows the result, closing the screen
 * after a successful reset. A toggle reveals or masks the password field, tracked by isHidden.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import java.io.Serializable;
import java.util.Map;

public class MineForgetPassActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.phoneEt)
    EditText phoneEt;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.loginTv)
    TextView loginTv;
    @Bind(R.id.sentCodeText)
    CountDownTimeButton sentCodeText;
    @Bind(R.id.passEt)
    EditText passEt;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.see_password)
    ImageView seePassword;

    /**
     * True while passEt shows masked text; it starts true, so the first tap on the eye icon
     * reveals the password.
     */
    private boolean isHidden = true;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.see_password: {
                // Example: with isHidden true, the tap switches to plain text and the active icon,
                // then isHidden becomes false so the next tap masks again.
                if (isHidden) {
                    passEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    seePassword.setImageResource(R.mipmap.icon_login_see_active);
                } else {
                    passEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    seePassword.setImageResource(R.mipmap.icon_login_see_normal);
                }
                isHidden = !isHidden;
                passEt.postInvalidate();
                // Moves the cursor to the end of the text after the display swap, so typing
                // continues after the last character.
                Editable text = passEt.getText();
                if (text != null) {
                    Spannable spanText = text;
                    Selection.setSelection(spanText, text.length());

                }
            }
            break;
            case R.id.loginTv:
                String phone = phoneEt.getText().toString();
                String codeEtStr = codeEt.getText().toString();
                String passStr = passEt.getText().toString();
                // Checks run in order, code then password, each stopping at the first empty field
                // with its own toast; the phone number is not rechecked here and is sent as typed.
                if (StringTools.isNullOrEmpty(codeEtStr)) {
                    ToastTool.show("验证码不能为空");
                    return;
                }
                if (StringTools.isNullOrEmpty(passStr)) {
                    ToastTool.show("密码不能为空");
                    return;
                }
                MineLoginController.getInstance().findPassword(this, phone, codeEtStr, passStr);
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
        seePassword.setOnClickListener(this);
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
                    MineLoginController.getInstance().sendSms(MineForgetPassActivity.this, phone);
                    return true;
                }
            }
        });
        // Cycle length passed to the countdown button, in whatever unit CountDownTimeButton uses.
        sentCodeText.setCycle(120);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_forget_pass;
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
        } else if (api == HttpConfig.findPassword.getType()) {
            try {
                SuccessResultBean successResultBean = (SuccessResultBean) response;
                if (successResultBean.getStatus() == 1) {
                    ToastTool.show("找回成功");
                    // Only a confirmed reset closes the screen; a rejected one leaves the entered
                    // values for another try.
                    finish();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                ToastTool.show("找回失败");
            }

        }
    }
}
