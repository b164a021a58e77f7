/*
 * Both touch hooks return false, so the pager neither intercepts nor consumes touches; events pass
 * on to its pages and parents, and a swipe never starts.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.Utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that changes pages only through setCurrentItem, not by swiping.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views such as buttons on a page still receive their taps.
        return false;
    }
}
