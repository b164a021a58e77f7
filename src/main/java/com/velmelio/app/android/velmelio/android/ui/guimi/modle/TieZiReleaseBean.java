package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class TieZiReleaseBean implements Serializable {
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
