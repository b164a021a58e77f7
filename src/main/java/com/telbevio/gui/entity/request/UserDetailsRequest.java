package com.telbevio.gui.entity.request;

/**
 * The details of one user's shop.
 */
public class UserDetailsRequest extends BaseRequest {

    private long userId;

    public UserDetailsRequest(long userId) {
        super("701");
        this.userId = userId;
    }
}
