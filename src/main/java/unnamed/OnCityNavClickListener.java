package unnamed;

import android.view.View;

import com.telbevio.gui.ui.service.ServiceAreaSelectActivity;

/** A tap on the city of the region path: back to choosing the city. */
public class OnCityNavClickListener implements View.OnClickListener {

    private final ServiceAreaSelectActivity activity;

    public OnCityNavClickListener(ServiceAreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ServiceAreaSelectActivity.setLevel(activity, 1);
        ServiceAreaSelectActivity.showCities(activity, ServiceAreaSelectActivity.getProvinceCode(activity), ServiceAreaSelectActivity.getCityCode(activity));
    }
}
