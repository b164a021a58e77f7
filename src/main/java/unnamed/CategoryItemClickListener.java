package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.entity.response.SupplyDemandCategoryHotList;
import com.telbevio.gui.ui.supply.Category2SupplyDemandActivity;
import com.telbevio.gui.ui.supply.SupplyHeader2Fragment;

/** A hot category of the supply list header opens the lists of its category, for the same type. */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    private final SupplyHeader2Fragment host;

    public CategoryItemClickListener(SupplyHeader2Fragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SupplyDemandCategoryHotList category = host.categories.get(position);
        host.startActivity(Category2SupplyDemandActivity.newIntent(host.activity, category.getCategoryId(), host.type, position));
    }
}
