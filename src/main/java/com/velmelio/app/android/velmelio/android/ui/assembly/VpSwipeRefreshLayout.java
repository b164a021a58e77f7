/*
 * Refuses to intercept a drag once it turns sideways, so horizontal swipes reach children such as
 * pagers. Otherwise it leaves interception to SwipeRefreshLayout.
 */
package com.velmelio.app.android.velmelio.android.ui.assembly;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A pull-to-refresh layout that leaves sideways drags to the pagers inside it.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean dragSideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each gesture starts undecided; the flag lasts only until the next DOWN.
                dragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // A move counts as sideways once its horizontal distance from the down point
                // passes both the touch slop and the vertical distance. With a slop of 8, dx 20
                // and dy 5 qualifies. From then on this gesture is never intercepted.
                if (dx > touchSlop && dx > dy) {
                    dragSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
