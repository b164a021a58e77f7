/*
 * Immutable pair of a parameter name and its value. SMParamsAdapter replaces the whole object on
 * each edit instead of changing it.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model;

import java.io.Serializable;

public class getTypeParamDetail implements Serializable {
    private String param;
    private String value;

    public getTypeParamDetail(String param, String value) {
        this.param = param;
        this.value = value;
    }

    public String getParam() {
        return param;
    }

    public String getValue() {
        return value;
    }
}
