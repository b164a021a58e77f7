/*
 * Holds one message record with an id, text, a code type, and a source given as a type, a message
 * and a URL. Unlike the reply beans, it has no status or message wrapper, and all its fields are
 * read-only.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class MsgContentBean implements Serializable {
    private int codeType;
    private String id;
    private String message;
    private String sourceMessage;
    private int sourceType;
    private String sourceUrl;

    public int getCodeType() {
        return codeType;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getSourceMessage() {
        return sourceMessage;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
