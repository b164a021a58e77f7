package com.telbevio.gui.entity.request;

/**
 * Sends an SMS code for resetting the password of this phone number.
 */
public class ResetPasswordVerificationCodeRequest extends BaseRequest {

    private String phone;

    public ResetPasswordVerificationCodeRequest(String phone) {
        super("105");
        this.phone = phone;
    }
}
