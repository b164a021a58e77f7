/*
 * Holds a response whose data is a single int count; because it is a primitive, it reads 0 rather
 * than null when never set, so a count of 0 cannot be told apart from an absent one.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;

public class DayFreeCountBean implements Serializable {
    private int status;
    private String message;
    private int data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
