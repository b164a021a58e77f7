/*
 * Phone-and-password login screen. A button click is routed through onClick: login validates the
 * fields and runs LoginTask, whose success stores the account data in CommentDialogHelper and
 * closes the activity with RESULT_OK. The reset-password and register screens are opened from the
 * same click handler. A successful registration, reported back through onActivityResult, also
 * closes this screen with RESULT_OK. The screen sends a "login" broadcast when it is resumed while
 * already logged in, and an "unlogin" broadcast when it is destroyed without a login.
 */
package com.telbevio.gui.ui.people;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.LoginRequest;
import com.telbevio.gui.entity.response.LoginResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.DisplayUtils;
import unnamed.HashUtils;

public class LoginActivity extends BaseActivity {

    private EditText phoneEdit;
    private EditText passwordEdit;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        phoneEdit = (EditText) viewFinder.find(R.id.et_phone);
        passwordEdit = (EditText) viewFinder.find(R.id.et_pw);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If another screen, such as registration, logged the user in, the activity closes on
        // resume instead of asking for credentials again. It also announces the login with a
        // broadcast.
        if(CommentDialogHelper.isLoggedIn()){
            sendBroadcast(new Intent("login"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent only when the screen closes while still logged out, for example when the user backs
        // out. After a successful LoginTask, the broadcast is sent only if isLoggedIn reports
        // false.
        if(!CommentDialogHelper.isLoggedIn()){
            sendBroadcast(new Intent("unlogin"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 登录按钮。
            case R.id.btn_login:
                login();
                break;

            // 忘记密码。
            case R.id.btn_m_pas:
                startActivity(ResetPassActivity.newIntent(activity));
                break;

            // 注册按钮。
            case R.id.btn_reg:
                // Request code 10020 is matched in onActivityResult, so both numbers must stay the
                // same.
                startActivityForResult(RegisterActivity.newIntent(activity), 10020);
                break;

        }
    }

    private void login() {
        Editable phone = phoneEdit.getText();
        Editable password = passwordEdit.getText();

        // The phone is checked first, so when both fields are wrong only the phone error shows.
        // Empty input and input that DisplayUtils.isPhoneNumber rejects get the same message.
        if (TextUtils.isEmpty(phone.toString()) || !DisplayUtils.isPhoneNumber(phone.toString())) {
            phoneEdit.setError("手机号不正确");
            phoneEdit.requestFocus();
            return;
        }

        // The password is only checked for emptiness here. Any length or format rules are left to
        // the server.
        if (TextUtils.isEmpty(password)) {
            passwordEdit.setError("密码不能为空");
            passwordEdit.requestFocus();
            return;
        }
        // The password is sent as its HashUtils.md5 digest, not as the text that was typed.
        new LoginTask(phone.toString(), HashUtils.md5(password.toString())).execute();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than RESULT_OK from registration leaves the login screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10020:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    class LoginTask extends ApiTask<LoginResponse> {

        private String phone;
        private String password;

        public LoginTask(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        @Override
        protected BaseRequest createRequest() {
            return new LoginRequest(phone, password);
        }

        @Override
        public void onStart() {
            showProgress("登录中，请稍等... ...");
        }

        @Override
        public void onFinish() {
            hideProgress();
        }

        @Override
        public void onSuccess(LoginResponse response) {
            CommentDialogHelper.setUserId(response.getId());
            CommentDialogHelper.setName(response.getName());
            CommentDialogHelper.setUsername(response.getUsername());
            CommentDialogHelper.setAvatarUrl(response.getAvatarUrl());
            CommentDialogHelper.setSessionToken(response.getSessionToken());
            CommentDialogHelper.save();
            CommentDialogHelper.setVerify(response.getVerify());
            CommentDialogHelper.setVip(response.getVip());
            CommentDialogHelper.setLevelName(response.getUsername());
            // RESULT_OK tells the caller that a login happened. The session fields are written to
            // CommentDialogHelper before the activity finishes.
            setResult(RESULT_OK);
            finish();
        }
    }

}
