package com.velmelio.app.android.velmelio.utils.android.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of a WheelView: each row is the layout itemResource, whose TextView itemTextResource
 * shows getItemText(index) (blank above the first and below the last item). The row of
 * currentIndex starts in text size maxsize, the others in minsize; getTestViews gives the rows
 * made, so a screen can restyle them.
 */
public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    private final int itemResource;
    private final int itemTextResource;
    private final int currentIndex;
    private final int maxsize;
    private final int minsize;
    private final ArrayList<View> testViews = new ArrayList<View>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = cachedView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            TextView text = (TextView) view.findViewById(itemTextResource);
            testViews.add(text);
            text.setTextSize(index == currentIndex ? maxsize : minsize);
        }
        TextView text = (TextView) view.findViewById(itemTextResource);
        text.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        return view;
    }

    public ArrayList<View> getTestViews() {
        return testViews;
    }
}
