/*
 * Pairs a RecyclerView view holder with an adapter position so both travel as one value; the
 * constructor sets them and no method changes them afterwards.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model;

import android.support.v7.widget.RecyclerView;
import java.io.Serializable;

public class AdapterHandleBean implements Serializable {
    private int position;
    private RecyclerView.ViewHolder viewHolder;

    public AdapterHandleBean(RecyclerView.ViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }
}
