package com.telbevio.gui.entity.request;

/**
 * Sends an SMS code for registering this phone number.
 */
public class RegisterVerificationCodeRequest extends BaseRequest {

    private String phone;

    public RegisterVerificationCodeRequest(String phone) {
        super("101");
        this.phone = phone;
    }
}
