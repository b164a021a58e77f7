/*
 * ScrollView that tracks whether its content is scrolled to the bottom and forwards each scroll
 * change to an optional listener. The bottom flag is updated only while a listener is set, and
 * callers can read or reset it.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MySMScrollView extends ScrollView {

    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;
    public MySMScrollView(Context context) {
        super(context);
    }

    public MySMScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySMScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy)
    {
        super.onScrollChanged(x, y, oldx, oldy);

        if(scrollViewListener!=null){
            // Bottom means visible height plus scroll offset equals the first child's height, as
            // in 800 + 1200 == 2000. The first child must exist.
            int laberHeight = getHeight();
            int scrollViewMeasuredHeight = getChildAt(0).getHeight();
            if(laberHeight+getScrollY() == scrollViewMeasuredHeight){
                isScrolledToBottom = true;
            }else{
                isScrolledToBottom = false;
            }
            scrollViewListener.onScrollChanged(this,x,y,oldx,oldy);
        }

    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    /**
     * Lets callers override the flag. The next scroll event with a listener set recomputes it.
     */
    public void setScrolledToBottom(boolean scrolledToBottom) {
        isScrolledToBottom = scrolledToBottom;
    }

    public interface ScrollViewListener {

        void onScrollChanged(MySMScrollView scrollView, int x, int y, int oldx, int oldy);

    }

}
