/*
 * Holds a target user id and a user group info id as plain strings, with a getter and setter for
 * each and no checks on the values.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

public class JPushChatBean {
    private String toUserId;
    private String userGroupInfoId;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getUserGroupInfoId() {
        return userGroupInfoId;
    }

    public void setUserGroupInfoId(String userGroupInfoId) {
        this.userGroupInfoId = userGroupInfoId;
    }
}
