/*
 * Fetches the pin packages, showing a loader while the request runs, and appends the result to the
 * pin screen's list.
 */
package unnamed;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandGradeSuitListRequest;
import com.telbevio.gui.entity.response.SupplyDemandGradeSuitListResponse;
import com.telbevio.gui.ui.supply.SupplyDemandGradeListActivity;

/** Loads the pin packages into the pin screen's list. */
public class GradeRequestTask extends ApiTask<SupplyDemandGradeSuitListResponse> {
    private final SupplyDemandGradeListActivity host;

    public GradeRequestTask(SupplyDemandGradeListActivity host) {
        this.host = host;
    }

    @Override
    protected BaseRequest createRequest() {
        return new SupplyDemandGradeSuitListRequest();
    }

    @Override
    public void onStart() {
        host.showLoading();
    }

    @Override
    public void onFinish() {
        host.hideProgress();
    }

    @Override
    public void onSuccess(SupplyDemandGradeSuitListResponse response) {
        // Adds to the screen's suitList rather than replacing it, then tells the adapter to
        // redraw.
        host.suitList.addAll(response.getSupplyDemandGradeSuitLists());
        host.adapter.notifyDataSetChanged();
    }
}
