/*
 * Pairs a cart row's view holder with a flag and the row's position; only the position and the
 * flag can be read back.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model;

import android.support.v7.widget.RecyclerView;
import java.io.Serializable;

public class ShopCartItemHolder implements Serializable {
    private int position;
    private boolean aBoolean;
    private RecyclerView.ViewHolder viewHolder;

    public ShopCartItemHolder(RecyclerView.ViewHolder viewHolder, boolean aBoolean, int position) {
        this.viewHolder = viewHolder;
        this.aBoolean = aBoolean;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean getaBoolean() {
        return aBoolean;
    }
}
