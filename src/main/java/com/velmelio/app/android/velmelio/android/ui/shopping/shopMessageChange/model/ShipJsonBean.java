/*
 * Shipping option kept as a type and a price, both strings.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model;

import java.io.Serializable;

public class ShipJsonBean implements Serializable {
    private String price;
    private String type;

    /**
     * Type comes first and price second, the reverse of the field order.
     */
    public ShipJsonBean(String type, String price) {
        this.type = type;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
