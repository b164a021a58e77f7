/*
 * Serializable holder of one int, dayType, that starts at 0 and is read and written only through
 * its getter and setter.
 */
package com.velmelio.app.android.velmelio.models;

import java.io.Serializable;

public class SignEntity implements Serializable {
    private int dayType;

    public SignEntity() {
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }
}
