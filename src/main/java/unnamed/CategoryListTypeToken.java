package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.response.SupplyDemandCategoryList;

import java.util.List;

/** The type of the cached supply/demand category tree (SupplyDemandCategoryActivity). */
public class CategoryListTypeToken extends TypeToken<List<SupplyDemandCategoryList>> {
    public CategoryListTypeToken(Object host) {
    }
}
