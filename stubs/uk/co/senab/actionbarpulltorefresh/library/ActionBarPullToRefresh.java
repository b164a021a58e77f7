/* Replacement for ActionBar-PullToRefresh (uk.co.senab.actionbarpulltorefresh), which no registry serves with PullToRefreshLayout: called members only. */
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/** Sets up a PullToRefreshLayout: from(activity).allChildrenArePullable().listener(l).setup(layout). */
public class ActionBarPullToRefresh {

    public static SetupWizard from(Activity activity) {
        return new SetupWizard();
    }

    public static class SetupWizard {
        private OnRefreshListener listener;

        /** Every child of the layout can be pulled; it is the only way the layout works. */
        public SetupWizard allChildrenArePullable() {
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public void setup(PullToRefreshLayout layout) {
            layout.setOnRefreshListener(listener);
        }
    }
}
