/*
 * Holds a server reply made of a status code, a message text and one nullable integer result, and
 * offers getters only, with no setters.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.staticModel;

import java.io.Serializable;

public class ShowSuccessBean implements Serializable {
    private int status;
    private String message;
    private Integer data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getData() {
        return data;
    }
}
