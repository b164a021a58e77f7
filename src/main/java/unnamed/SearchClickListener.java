package unnamed;

import android.view.View;

import com.telbevio.gui.ui.supply.SupplyDemandFragment;

/** A tap on the supply tab's search box opens the search screen. */
public class SearchClickListener implements View.OnClickListener {
    private final SupplyDemandFragment host;

    public SearchClickListener(SupplyDemandFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startSearch();
    }
}
