/*
 * Holds only a status and an info text; unlike the other replies here, status is a String.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
