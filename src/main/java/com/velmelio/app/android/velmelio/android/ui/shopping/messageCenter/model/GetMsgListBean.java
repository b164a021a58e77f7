/*
 * Holds one message-list entry with no envelope: an id, a title, a message, a memo, a goods cover,
 * a codeType string and an int type, all read-only.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;

public class GetMsgListBean implements Serializable {
    private String codeType;
    private String goodsCover;
    private String id;
    private String memo;
    private String message;
    private String title;
    /**
     * An int, while codeType is a String; this class does not relate the two.
     */
    private int type;

    public String getCodeType() {
        return codeType;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
