/*
 * Carries a status code, a message and a single data string, filled only through serialization or
 * reflection since nothing here sets them.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model;

import java.io.Serializable;

public class CreateOrederBean implements Serializable {
    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
