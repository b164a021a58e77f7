/*
 * Builds a registration request: the constructor passes code "102" to the base class and stores
 * the mobile number, the verification code with its timestamp, the password value and the name
 * exactly as given.
 */
package com.telbevio.gui.entity.request;

public class RegisterRequest extends BaseRequest {

	private String mobile;
	private String verificationCode;
	private Long codeTimestamp;
	private String passwordMd5;
	private String name;

	public RegisterRequest(String mobile, String verificationCode,
			Long codeTimestamp, String passwordMd5, String name) {
		super("102");
		this.mobile = mobile;
		this.verificationCode = verificationCode;
		this.codeTimestamp = codeTimestamp;
		this.passwordMd5 = passwordMd5;
		this.name = name;
	}

}
