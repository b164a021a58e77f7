/*
 * Acts as both click handler and deferred action: onClick hands this same object to
 * CommentDialogHelper.requireLogin as the Runnable, and run starts the quotation form from the
 * fragment's activity.
 */
package unnamed;

import android.view.View;

import com.telbevio.gui.ui.quotation.QuotationAddActivity;
import com.telbevio.gui.ui.quotation.QuotationFragment;

/** The quotation tab's "发布" button: once logged in, opens the quotation form. */
public class PublishClickListener implements View.OnClickListener, Runnable {
    private final QuotationFragment host;

    public PublishClickListener(QuotationFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        CommentDialogHelper.requireLogin(host.activity, this);
    }

    @Override
    public void run() {
        host.startActivity(QuotationAddActivity.createIntent(host.activity));
    }
}
