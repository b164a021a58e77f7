/* Replacement for ActionBar-PullToRefresh (uk.co.senab.actionbarpulltorefresh), which no registry serves with PullToRefreshLayout: called members only. */
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * A layout whose content can be pulled down when it is scrolled to its top. A pull longer than a
 * quarter of the layout's height (at most 120dp) starts a refresh: a bar shows at the top and the
 * listener is told, until setRefreshComplete() hides it.
 */
public class PullToRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final ProgressBar bar;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        bar.setVisibility(GONE);
    }

    void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        if (bar.getParent() == null) {
            // The progress bar is added as a child drawn over the top of this layout, unlike the
            // library, whose refresh header is attached to the activity's window over the action
            // bar.
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void setRefreshComplete() {
        refreshing = false;
        bar.setVisibility(GONE);
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != bar && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener == null || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && contentAtTop()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener == null || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = pulling || (ev.getY() - downY > touchSlop && contentAtTop());
                break;
            case MotionEvent.ACTION_UP:
                float distance = Math.min(getHeight() / 4f, 120 * getResources().getDisplayMetrics().density);
                // Nothing shows while the pull is under way, unlike the library, which shows its
                // header during the pull with progress growing toward the refresh point.
                if (pulling && ev.getY() - downY >= distance) {
                    refreshing = true;
                    bar.setVisibility(VISIBLE);
                    listener.onRefreshStarted(getChildAt(0));
                }
                pulling = false;
                break;
            default:
                pulling = false;
        }
        return true;
    }
}
