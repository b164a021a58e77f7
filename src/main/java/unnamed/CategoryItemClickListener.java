package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.response.SupplyDemandCategoryHotList;
import com.telbevio.gui.entity.response.SupplyDemandCategoryList;
import com.telbevio.gui.ui.supply.Category2SupplyDemandActivity;
import com.telbevio.gui.ui.supply.SupplyHeader2Fragment;

/**
 * A hot category of the supply list header opens the category pages on its own page, for the same
 * type; the title index is that page's.
 */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    private final SupplyHeader2Fragment host;

    public CategoryItemClickListener(SupplyHeader2Fragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SupplyDemandCategoryHotList category = host.categories.get(position);
        // the category's page among the sub-categories of the first two groups, as the pages are built
        int page = 0;
        try {
            List<SupplyDemandCategoryList> groups = new Gson().fromJson(CacheStore.get("SupplyDemandCategory"),
                    new TypeToken<List<SupplyDemandCategoryList>>() {}.getType());
            List<SupplyDemandCategoryList> pages = new ArrayList<>(groups.get(0).getSubSupplyDemandCategoryList());
            pages.addAll(groups.get(1).getSubSupplyDemandCategoryList());
            for (int i = pages.size() - 1; i >= 0 && page == 0; i--) {
                if (pages.get(i).getCategoryId().equals(category.getCategoryId())) page = i;
            }
        } catch (Exception e) {
            Logger.error(e, "");
        }
        host.startActivity(Category2SupplyDemandActivity.newIntent(host.activity, category.getCategoryId(), host.type, page));
    }
}
