/*
 * Carries the user's identity and session token after login; id is a primitive long, so it reads 0
 * rather than null when absent, while every String field may be null.
 */
package com.telbevio.gui.entity.response;

/**
 * The logged-in user and the session token.
 */
public class LoginResponse extends BaseResponse {

    private long id;
    private String name;
    private String username;
    private String avatarUrl;
    /**
     * BaseRequest does not read this field: each request takes its token from
     * CommentDialogHelper.getSessionToken() when it is constructed.
     */
    private String sessionToken;
    /**
     * verify and vip are raw ints, the same pair MineInfoResponse carries.
     */
    private int verify;
    private int vip;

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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
