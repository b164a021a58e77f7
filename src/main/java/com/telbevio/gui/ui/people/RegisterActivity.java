/*
 * Registers a new account in two server calls. The verification-code button sends the phone number
 * through SendCodeCallback, whose success stores the server's codeTimestamp. The register button
 * runs submit, which validates the form and passes phone, code, password, nickname and that
 * timestamp to RegisterCallback. On success the returned user id, names and session token are
 * stored through CommentDialogHelper, a "login" broadcast is sent and the activity finishes with
 * RESULT_OK.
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
import com.telbevio.gui.entity.request.RegisterRequest;
import com.telbevio.gui.entity.request.RegisterVerificationCodeRequest;
import com.telbevio.gui.entity.response.RegisterResponse;
import com.telbevio.gui.entity.response.RegisterVerificationCodeResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.DisplayUtils;
import unnamed.HashUtils;
import unnamed.ToastUtils;

public class RegisterActivity extends BaseActivity {

	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText codeEdit;
	private Button sendCodeButton;
	/**
	 * Set only by SendCodeCallback.onSuccess. If submit runs before a code was requested it is
	 * still 0, and that 0 is sent with the registration.
	 */
	private long codeTimestamp;

	public static Intent newIntent(Context context) {
		return new Intent(context, RegisterActivity.class);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_registe;
	}

	@Override
	protected void initViews() {
		nameEdit = (EditText) viewFinder.find(R.id.et_name);
		phoneEdit = (EditText) viewFinder.find(R.id.et_phone);
		passwordEdit = (EditText) viewFinder.find(R.id.et_pw);
		codeEdit = (EditText) viewFinder.find(R.id.et_verification);
		sendCodeButton = (Button) viewFinder.find(R.id.btn_verification);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reg:
			submit();
			break;
		case R.id.btn_verification:
			v.setEnabled(true);
			Editable phoneNumber = phoneEdit.getText();
			// A code is requested only when the phone field is non-empty and
			// DisplayUtils.isPhoneNumber accepts it; otherwise the field shows an error and takes
			// focus.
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

		// Errors from a previous attempt are cleared first, so only the current failures show.
		nameEdit.setError(null);
		phoneEdit.setError(null);
		passwordEdit.setError(null);
		codeEdit.setError(null);

		Editable name = nameEdit.getText();
		Editable phone = phoneEdit.getText();
		Editable password = passwordEdit.getText();
		Editable code = codeEdit.getText();

		// Checks run from code up to name, and each failure overwrites focus, so the last failing
		// check wins. With both code and name empty, both fields show errors but the name field
		// gets focus.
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

		// An empty phone passes this check; only a non-empty value that isPhoneNumber rejects is
		// flagged.
		if (!TextUtils.isEmpty(phone) && !DisplayUtils.isPhoneNumber(phone.toString())) {
			phoneEdit.setError("手机号不正确");
			flag = true;
			focus = phoneEdit;
		}

		if (TextUtils.isEmpty(name)) {
			nameEdit.setError("请输入昵称");
			flag = true;
			focus = nameEdit;
		}

		// focus is non-null here because every branch that sets flag also sets focus.
		if (flag) {
			focus.requestFocus();
		} else {
			RegisterCallback callback = new RegisterCallback(
					phone.toString(),
					code.toString(),
					password.toString(),
					name.toString(),
					codeTimestamp
					);
			callback.execute();
		}
	}

	class SendCodeCallback extends ApiTask<RegisterVerificationCodeResponse> {
		private String phone;

		public SendCodeCallback(String phone) {
			this.phone = phone;
		}

		@Override
		public void onStart() {
			// The button stays disabled from the start to the finish of the request, so a second
			// tap cannot send another code while one is pending.
			sendCodeButton.setEnabled(false);
		}

		@Override
		public void onFinish() {
			sendCodeButton.setEnabled(true);
		}

		@Override
		protected BaseRequest createRequest() {
			return new RegisterVerificationCodeRequest(phone);
		}

		@Override
		public void onSuccess(RegisterVerificationCodeResponse response) {
			codeTimestamp = response.getCodeTimestamp();
			ToastUtils.show("已获取验证码，请您留意手机短信");
		}
	}

	class RegisterCallback extends ApiTask<RegisterResponse> {
		private String phone;
		private String code;
		private String password;
		private String nickname;
		private Long codeTimestamp;

		public RegisterCallback(String phone, String code, String password,
				String nickname, Long codeTimestamp) {
			this.phone = phone;
			this.code = code;
			this.password = password;
			this.nickname = nickname;
			this.codeTimestamp = codeTimestamp;
		}

		@Override
		protected BaseRequest createRequest() {
			// The password goes out only after HashUtils.md5. The plain text stays in this
			// callback's field.
			return new RegisterRequest(phone, code, codeTimestamp,
					HashUtils.md5(password), nickname);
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
		public void onSuccess(RegisterResponse response) {
			// All session fields are set before save. The broadcast then announces the login
			// action, and RESULT_OK tells a caller that used startActivityForResult that
			// registration succeeded.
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
