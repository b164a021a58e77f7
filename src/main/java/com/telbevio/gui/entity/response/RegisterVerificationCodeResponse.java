/*
 * Carries a boxed code timestamp beside the base response fields, and prints both in toString.
 */
package com.telbevio.gui.entity.response;

public class RegisterVerificationCodeResponse extends BaseResponse {

	/**
	 * Boxed Long, so it may be null; toString then prints codeTimestamp=null.
	 */
	private Long codeTimestamp;

	public Long getCodeTimestamp() {
		return codeTimestamp;
	}

	public void setCodeTimestamp(Long codeTimestamp) {
		this.codeTimestamp = codeTimestamp;
	}

	@Override
	public String toString() {
		return "RegisterVerificationCodeResponse{" +
				"codeTimestamp=" + codeTimestamp +
				"} " + super.toString();
	}
}
