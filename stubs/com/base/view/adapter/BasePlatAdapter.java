/* Replacement for the maker's base library (com.base), which no registry serves: called members only. */
package com.base.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over a list of rows; subclasses write getView. */
public abstract class BasePlatAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater mLayoutInflater;
    private List<T> res = new ArrayList<T>();

    public BasePlatAdapter(Context context) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setRes(List<T> res) {
        this.res = res == null ? new ArrayList<T>() : res;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return res.size();
    }

    @Override
    public T getItem(int position) {
        return res.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
