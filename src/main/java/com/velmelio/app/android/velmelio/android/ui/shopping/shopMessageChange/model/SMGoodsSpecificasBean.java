/*
 * One product specification: id, name, count, two int prices and a picture, all set once by the
 * constructor and read through getters.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model;

import java.io.Serializable;

public class SMGoodsSpecificasBean implements Serializable {
    private int count;
    private int dprice;
    private String id;
    private String name;
    private int oprice;
    private String pic;

    /**
     * The order is id, name, count, oprice, dprice, pic. Swapping the two int prices still
     * compiles, so take care with oprice before dprice.
     */
    public SMGoodsSpecificasBean(String id, String name, int count, int oprice, int dprice, String pic) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.oprice = oprice;
        this.dprice = dprice;
        this.pic = pic;
    }

    public int getCount() {
        return count;
    }

    public int getDprice() {
        return dprice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOprice() {
        return oprice;
    }

    public String getPic() {
        return pic;
    }
}
