package unnamed;

import android.view.View;

import com.telbevio.gui.ui.service.ServiceAreaSelectActivity;

/** A tap on the province of the region path: back to choosing the province. */
public class OnProvinceNavClickListener implements View.OnClickListener {

    private final ServiceAreaSelectActivity activity;

    public OnProvinceNavClickListener(ServiceAreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ServiceAreaSelectActivity.setLevel(activity, 0);
        ServiceAreaSelectActivity.showCities(activity, "0", ServiceAreaSelectActivity.getProvinceCode(activity));
    }
}
