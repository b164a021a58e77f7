package com.telbevio.gui.entity.request;

/**
 * Sends an SMS code for registering this mobile number.
 */
public class RegisterVerificationCodeRequest extends BaseRequest {

    private String mobile;

    public RegisterVerificationCodeRequest(String mobile) {
        super("101");
        this.mobile = mobile;
    }
}
