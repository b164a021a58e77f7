package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.ui.pub.ImagesActivity;
import com.telbevio.gui.ui.supply.SupplyDemandDetailActivity;

import java.util.ArrayList;

/** A tap on a picture of a supply/demand post shows the post's pictures, from the tapped one. */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final SupplyDemandDetailActivity host;

    public GridItemClickListener(SupplyDemandDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.startActivity(ImagesActivity.newIntent(host, new ArrayList<>(host.imgUrls), host.imgUrls.get(position)));
    }
}
