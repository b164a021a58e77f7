package unnamed;

import android.view.View;

import com.telbevio.gui.ui.service.ServiceAreaSelectActivity;

/** A tap on the district of the region path: back to choosing the district. */
public class OnDistrictNavClickListener implements View.OnClickListener {

    private final ServiceAreaSelectActivity activity;

    public OnDistrictNavClickListener(ServiceAreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ServiceAreaSelectActivity.setLevel(activity, 2);
        ServiceAreaSelectActivity.showCities(activity, ServiceAreaSelectActivity.getCityCode(activity), ServiceAreaSelectActivity.getDistrictCode(activity));
    }
}
