/*
 * Handles a tap in the region list of ServiceAreaSelectActivity. The tapped Cities entry becomes
 * the choice at the current level. If no district code is set yet and CityDataSource reports
 * children for that code, the level goes up by one and the children are listed. Otherwise the
 * three names and three codes are returned in the result intent and the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.entity.Cities;
import com.telbevio.gui.ui.service.ServiceAreaSelectActivity;

/**
 * A region picked: it becomes the choice at the current level and its children are listed; a
 * district (or a region without children) ends the choice, returned with RESULT_OK.
 */
public class OnAreaItemClickListener implements AdapterView.OnItemClickListener {

    private final ServiceAreaSelectActivity activity;

    public OnAreaItemClickListener(ServiceAreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the activity's city list directly, with no header offset.
        Cities picked = (Cities) ServiceAreaSelectActivity.getCities(activity).get(position);
        ServiceAreaSelectActivity.selectArea(activity, picked.getsName(), picked.getsCode());
        // An empty district code means the district level has not been reached yet. A region whose
        // code has no children also ends the choice there.
        if (TextUtils.isEmpty(ServiceAreaSelectActivity.getDistrictCode(activity))
                && !new CityDataSource(activity).getChildren(picked.getsCode()).isEmpty()) {
            ServiceAreaSelectActivity.incrementLevel(activity);
            ServiceAreaSelectActivity.showCities(activity, picked.getsCode(), "");
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("province", ServiceAreaSelectActivity.getProvince(activity))
                .putExtra("city", ServiceAreaSelectActivity.getCity(activity))
                .putExtra("district", ServiceAreaSelectActivity.getDistrict(activity))
                .putExtra("provinceCode", ServiceAreaSelectActivity.getProvinceCode(activity))
                .putExtra("cityCode", ServiceAreaSelectActivity.getCityCode(activity))
                .putExtra("districtCode", ServiceAreaSelectActivity.getDistrictCode(activity)));
        activity.finish();
    }
}
