/*
 * Orders the chosen pin package for the post, showing a loader while the request runs, and opens
 * the payment screen for the returned order id.
 */
package unnamed;

import android.view.View;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandGradeRequest;
import com.telbevio.gui.entity.response.OrderCommitResponse;
import com.telbevio.gui.entity.response.SupplyDemandGradeSuitList;
import com.telbevio.gui.ui.service.SupplyPayActivity;
import com.telbevio.gui.ui.supply.SupplyDemandGradeListActivity;

/** Buys a pin package for the post: orders it, then opens the payment of that order. */
public class GradeButtonClickListener implements View.OnClickListener {
    private final SupplyDemandGradeSuitList suit;

    public GradeButtonClickListener(SupplyDemandGradeListActivity.GradeSuitAdapter host, int i) {
        // The package is looked up once, when the listener is made for row i.
        suit = host.getSuitAt(i);
    }

    @Override
    public void onClick(View v) {
        // The tapped view's context must be the pin screen, or the cast throws.
        final SupplyDemandGradeListActivity activity = (SupplyDemandGradeListActivity) v.getContext();
        new ApiTask<OrderCommitResponse>() {
            @Override
            protected BaseRequest createRequest() {
                // Reads activity.gradeId at the moment the request is built, and pairs it with
                // this package's suit id.
                return new SupplyDemandGradeRequest(activity.gradeId, suit.getSuitId());
            }

            @Override
            public void onStart() {
                activity.showLoading();
            }

            @Override
            public void onFinish() {
                // Hides the loader shown in onStart. This runs as the task's closing step.
                activity.hideProgress();
            }

            @Override
            public void onSuccess(OrderCommitResponse response) {
                // Passes the new order's id to the payment screen.
                activity.startActivity(SupplyPayActivity.createIntent(activity, response.getOrderId()));
            }
        }.execute();
    }
}
