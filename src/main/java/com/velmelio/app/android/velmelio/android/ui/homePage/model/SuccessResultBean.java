/*
 * Holds a response whose data is plain text, plus a status_type Integer that is null when absent;
 * unboxing it to int without a null check throws NullPointerException.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;

public class SuccessResultBean implements Serializable {
    private int status;
    private String message;
    private String data;
    private Integer status_type;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public Integer getStatus_type() {
        return status_type;
    }
}
