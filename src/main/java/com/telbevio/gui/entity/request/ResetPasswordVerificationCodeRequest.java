package com.telbevio.gui.entity.request;

/**
 * Sends an SMS code for resetting the password of this mobile number.
 */
public class ResetPasswordVerificationCodeRequest extends BaseRequest {

    private String mobile;

    public ResetPasswordVerificationCodeRequest(String mobile) {
        super("105");
        this.mobile = mobile;
    }
}
