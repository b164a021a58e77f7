/*
 * Carries a username and password under request code "103"; both are set only by the constructor
 * and have no accessors here.
 */
package com.telbevio.gui.entity.request;

public class LoginRequest extends BaseRequest {
    private String username;
    private String password;

    public LoginRequest(String username, String password) {
        super("103");
        this.username = username;
        this.password = password;
    }
}
