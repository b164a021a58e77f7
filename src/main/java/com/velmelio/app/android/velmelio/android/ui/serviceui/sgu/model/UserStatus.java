package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model;

import java.io.Serializable;

public class UserStatus implements Serializable {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
