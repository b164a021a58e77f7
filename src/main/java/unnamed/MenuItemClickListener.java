package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.ui.supply.SupplyDemandDetailActivity;

/** An entry of the post's menu: closes the menu and runs the entry's action. */
public class MenuItemClickListener implements AdapterView.OnItemClickListener {
    private final SupplyDemandDetailActivity host;

    public MenuItemClickListener(SupplyDemandDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.dismissMenu();
        host.performAction((String) host.menuItems.get(position));
    }
}
