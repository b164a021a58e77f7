package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.response.SupplyDemandCategoryHotList;

import java.util.List;

/** The type of the cached hot category list (SupplyHeader2Fragment). */
public class HotCategoryTypeToken extends TypeToken<List<SupplyDemandCategoryHotList>> {
    public HotCategoryTypeToken(Object host) {
    }
}
