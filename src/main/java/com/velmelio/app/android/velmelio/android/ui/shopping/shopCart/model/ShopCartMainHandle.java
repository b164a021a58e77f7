package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model;

import java.io.Serializable;

public class ShopCartMainHandle implements Serializable {
    private boolean aBoolean;
    private boolean end;
    private int position;

    public ShopCartMainHandle(boolean aBoolean, int position, boolean end) {
        this.aBoolean = aBoolean;
        this.position = position;
        this.end = end;
    }

    public boolean getaBoolean() {
        return aBoolean;
    }

    public boolean isEnd() {
        return end;
    }
}
