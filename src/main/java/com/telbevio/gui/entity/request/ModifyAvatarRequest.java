package com.telbevio.gui.entity.request;

/**
 * Sets the user's avatar to an uploaded picture.
 */
public class ModifyAvatarRequest extends BaseRequest {

    private String avatarUrl;

    public ModifyAvatarRequest(String avatarUrl) {
        super("109");
        this.avatarUrl = avatarUrl;
    }
}
