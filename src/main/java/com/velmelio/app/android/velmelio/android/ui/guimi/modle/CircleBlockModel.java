/*
 * Immutable name and value pair: both are set once in the constructor and only read afterwards.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class CircleBlockModel implements Serializable {
    private String name;
    private String value;

    public CircleBlockModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
