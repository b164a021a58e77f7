/*
 * Holds a response whose data is a single boolean; the primitive reads false when never set, so
 * false and absent look the same, and its getter follows the boolean naming form isData.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.model;

import java.io.Serializable;

public class SgAccoutSetPassBean implements Serializable {
    private int status;
    private String message;
    private boolean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
