/*
 * Holds one response whose data is a list of plain Strings instead of records, next to the int
 * status and message, all read through getters.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class UserSignHistory implements Serializable {
    private int status;
    private String message;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
