package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.ui.supply.SupplyDemandDetailActivityV2;

/** An entry of the post's menu dialog: closes it and runs the entry's action. */
public class MenuItemClickListenerV2 implements AdapterView.OnItemClickListener {
    private final SupplyDemandDetailActivityV2 host;

    public MenuItemClickListenerV2(SupplyDemandDetailActivityV2 host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.dismissDialog();
        host.performAction((String) host.menuItems.get(position));
    }
}
