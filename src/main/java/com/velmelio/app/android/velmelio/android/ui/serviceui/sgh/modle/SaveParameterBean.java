/*
 * Holds a type string and a value string, exposed read-only; nothing in this class sets either
 * field.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle;

import java.io.Serializable;

public class SaveParameterBean implements Serializable {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
