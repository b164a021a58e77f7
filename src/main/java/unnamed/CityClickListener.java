package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.telbevio.gui.ui.supply.CitySelectActivity;

/**
 * The picked city goes back as JSON ("jsonStr"): as the activity result when no request id was
 * given, else on the event bus in a Bundle with that "requestId", for the list that asked.
 */
public class CityClickListener implements AdapterView.OnItemClickListener {
    private final CitySelectActivity host;

    public CityClickListener(CitySelectActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String json = new Gson().toJson(CitySelectActivity.getCities(host).get(position));
        int requestId = CitySelectActivity.getRequestId(host);
        if (requestId == -1) {
            host.setResult(Activity.RESULT_OK, new Intent().putExtra("jsonStr", json));
        } else {
            Bundle result = new Bundle();
            result.putInt("requestId", requestId);
            result.putString("jsonStr", json);
            BusProvider.getInstance().post(result);
        }
        host.finish();
    }
}
