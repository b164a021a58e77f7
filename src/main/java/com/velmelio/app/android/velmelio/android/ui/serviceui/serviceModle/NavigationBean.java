/*
 * Holds a place's name, address, URL and phone. All four are set once in the constructor and there
 * are no setters, so they stay fixed afterwards.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;

public class NavigationBean implements Serializable {
    private String name;
    private String address;
    private String url;
    private String phone;

    public NavigationBean(String name, String address, String url, String phone) {
        this.name = name;
        this.address = address;
        this.url = url;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUrl() {
        return url;
    }

    public String getPhone() {
        return phone;
    }
}
