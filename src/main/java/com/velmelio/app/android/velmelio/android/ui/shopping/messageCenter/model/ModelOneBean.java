/*
 * Four text fields, content, message, title and type, exposed by getters only; none is assigned
 * here, so each stays null unless the fields are written directly, as deserialization does.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;

public class ModelOneBean implements Serializable {
    private String content;
    private String message;
    private String title;
    private String type;

    public String getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
