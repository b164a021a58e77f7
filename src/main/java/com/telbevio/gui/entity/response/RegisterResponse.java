/*
 * Holds a user's id, name, username and session token, together with whatever BaseResponse holds.
 * ResetPasswordResponse extends this class and adds nothing, so both carry exactly these fields.
 */
package com.telbevio.gui.entity.response;

/**
 * The new user, logged in.
 */
public class RegisterResponse extends BaseResponse {

    /**
     * A primitive long: it reads 0 until set.
     */
    private long id;
    private String name;
    private String username;
    /**
     * Stored and returned as given; nothing here checks or changes it.
     */
    private String sessionToken;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
