/* Replacement for ActionBar-PullToRefresh (uk.co.senab.actionbarpulltorefresh), which no registry serves with PullToRefreshLayout: called members only. */
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

/** Told when the user has pulled a PullToRefreshLayout down far enough; it ends with setRefreshComplete(). */
public interface OnRefreshListener {
    void onRefreshStarted(View view);
}
