/*
 * The reply to the service-phone request: with status 1, data holds the phone number; with any
 * other status, message holds text to show, as OfficialCustomerServiceActivity reads it.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService;

import java.io.Serializable;

public class ServicePhoneBean implements Serializable {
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
