/*
 * Resets a password by phone verification in two server calls. SendCodeCallback requests a code
 * for the entered phone and keeps the returned codeTimestamp. submit validates the form and sends
 * phone, code, new password and that timestamp through ResetPasswordCallback. A successful reset
 * is handled like a login: the returned user id, names and session token are saved through
 * CommentDialogHelper, a "login" broadcast goes out and the activity finishes with RESULT_OK.
 */
package com.telbevio.gui.ui.people;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.ResetPasswordRequest;
import com.telbevio.gui.entity.request.ResetPasswordVerificationCodeRequest;
import com.telbevio.gui.entity.response.ResetPasswordResponse;
import com.telbevio.gui.entity.response.ResetPasswordVerificationCodeResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.DisplayUtils;
import unnamed.HashUtils;
import unnamed.ToastUtils;

public class ResetPassActivity extends BaseActivity {

	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText codeEdit;
	private Button sendCodeButton;
	/**
	 * Stays 0 until a code request succeeds, and whatever it holds when submit runs is passed to
	 * the reset request.
	 */
	private long codeTimestamp;

	public static Intent newIntent(Context context) {
		return new Intent(context, ResetPassActivity.class);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_reset_pass;
	}

	@Override
	protected void initViews() {
		phoneEdit = (EditText) viewFinder.find(R.id.et_phone);
		passwordEdit = (EditText) viewFinder.find(R.id.et_pw);
		codeEdit = (EditText) viewFinder.find(R.id.et_verification);
		sendCodeButton = (Button) viewFinder.find(R.id.btn_verification);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The submit button id is btn_reg, the same id the registration screen uses.
		case R.id.btn_reg:
			submit();
			break;
		case R.id.btn_verification:
			v.setEnabled(true);
			Editable phoneNumber = phoneEdit.getText();
			if (TextUtils.isEmpty(phoneNumber)
					|| !DisplayUtils.isPhoneNumber(phoneNumber.toString())) {
				phoneEdit.setError("手机号不正确");
				phoneEdit.requestFocus();
			} else {
				SendCodeCallback callback = new SendCodeCallback(
						phoneNumber.toString());
				callback.execute();
			}
			break;
		}

	}

	public void submit() {
		boolean flag = false;
		View focus = null;

		phoneEdit.setError(null);
		passwordEdit.setError(null);
		codeEdit.setError(null);

		Editable phone = phoneEdit.getText();
		Editable password = passwordEdit.getText();
		Editable code = codeEdit.getText();

		// Each failing check overwrites focus, so with several errors the phone field, checked
		// last, takes focus. An empty phone is not flagged here.
		if (TextUtils.isEmpty(code)) {
			codeEdit.setError("请输入验证码");
			flag = true;
			focus = codeEdit;
		}
		if (TextUtils.isEmpty(password)) {
			passwordEdit.setError("请输入密码");
			flag = true;
			focus = passwordEdit;
		}

		if (!TextUtils.isEmpty(phone) && !DisplayUtils.isPhoneNumber(phone.toString())) {
			phoneEdit.setError("手机号不正确");
			flag = true;
			focus = phoneEdit;
		}

		// focus is set whenever flag is, so requestFocus is never reached with null.
		if (flag) {
			focus.requestFocus();
		} else {
			ResetPasswordCallback callback = new ResetPasswordCallback(
					phone.toString(), code.toString(), password.toString(),
					codeTimestamp);
			callback.execute();
		}
	}

	class SendCodeCallback extends ApiTask<ResetPasswordVerificationCodeResponse> {
		private String phone;

		public SendCodeCallback(String phone) {
			this.phone = phone;
		}

		@Override
		public void onStart() {
			// Disables the send-code button until onFinish re-enables it, so repeated taps cannot
			// overlap requests.
			sendCodeButton.setEnabled(false);
		}

		@Override
		public void onFinish() {
			sendCodeButton.setEnabled(true);
		}

		@Override
		protected BaseRequest createRequest() {
			return new ResetPasswordVerificationCodeRequest(phone);
		}

		@Override
		public void onSuccess(ResetPasswordVerificationCodeResponse response) {
			codeTimestamp = response.getCodeTimestamp();
			ToastUtils.show("已获取验证码，请您留意手机短信");
		}
	}

	class ResetPasswordCallback extends ApiTask<ResetPasswordResponse> {
		private String phone;
		private String code;
		private String password;
		private Long codeTimestamp;

		public ResetPasswordCallback(String phone, String code,
				String password, Long codeTimestamp) {
			this.phone = phone;
			this.code = code;
			this.password = password;
			this.codeTimestamp = codeTimestamp;
		}

		@Override
		protected BaseRequest createRequest() {
			// Only the md5 of the new password goes into the request; the plain text stays in this
			// callback's field.
			return new ResetPasswordRequest(phone, code, codeTimestamp,
					HashUtils.md5(password));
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
		public void onSuccess(ResetPasswordResponse response) {
			// Same session update as registration: every field is set before save, then the
			// broadcast and RESULT_OK report the login.
			CommentDialogHelper.setUserId(response.getId());
			CommentDialogHelper.setName(response.getName());
			CommentDialogHelper.setUsername(response.getUsername());
			CommentDialogHelper.setSessionToken(response.getSessionToken());
			CommentDialogHelper.save();

			sendBroadcast(new Intent("login"));
			setResult(RESULT_OK);
			finish();
		}
	}
}
