package com.telbevio.gui.entity.request;

import unnamed.CommentDialogHelper;

/**
 * Base of every T request: its 3-digit code (the call's path, t/{code}) and the session token of
 * the logged-in user. Sent as JSON together with the subclass's own fields.
 */
public abstract class BaseRequest {

    private transient String code;
    private String sessionToken;

    public BaseRequest(String code) {
        this.code = code;
        this.sessionToken = CommentDialogHelper.getSessionToken();
    }

    public String getCode() {
        return code;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
