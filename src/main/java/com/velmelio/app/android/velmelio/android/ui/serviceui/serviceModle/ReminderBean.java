/*
 * Holds a String data and an int time next to the status and message, all at the top level, with
 * no nested object.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;

public class ReminderBean implements Serializable {
    private String data;
    private int time;
    private int status;
    private String message;

    public String getData() {
        return data;
    }

    public int getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
