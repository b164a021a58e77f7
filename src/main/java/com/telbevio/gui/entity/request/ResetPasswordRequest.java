/*
 * Carries a password-reset request under code "106". The constructor sends that code to the base
 * class and keeps the four given values unchanged, and a getter and setter expose each of them.
 */
package com.telbevio.gui.entity.request;

public class ResetPasswordRequest extends BaseRequest {

	private String mobile;
	private String verificationCode;
	/**
	 * A boxed Long, so it holds null if the caller passes null.
	 */
	private Long codeTimestamp;
	/**
	 * Stored as passed; nothing in this class hashes or checks the value.
	 */
	private String passwordMd5;

	public ResetPasswordRequest(String mobile, String verificationCode,
			Long codeTimestamp, String passwordMd5) {
		super("106");
		this.mobile = mobile;
		this.verificationCode = verificationCode;
		this.codeTimestamp = codeTimestamp;
		this.passwordMd5 = passwordMd5;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public Long getCodeTimestamp() {
		return codeTimestamp;
	}

	public void setCodeTimestamp(Long codeTimestamp) {
		this.codeTimestamp = codeTimestamp;
	}

	public String getPasswordMd5() {
		return passwordMd5;
	}

	public void setPasswordMd5(String passwordMd5) {
		this.passwordMd5 = passwordMd5;
	}

}
