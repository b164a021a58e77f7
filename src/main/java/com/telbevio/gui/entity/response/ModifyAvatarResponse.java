/*
 * Adds one avatar URL to BaseResponse; it stays null until filled from outside.
 */
package com.telbevio.gui.entity.response;

public class ModifyAvatarResponse extends BaseResponse {
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
