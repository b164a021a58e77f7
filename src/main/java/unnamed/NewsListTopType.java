package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.response.AdListTop;
import com.telbevio.gui.ui.base.AdFragment;

import java.util.List;

/** The type of the cached banner list (List<AdListTop>), for Gson. */
public class NewsListTopType extends TypeToken<List<AdListTop>> {

    public NewsListTopType(AdFragment fragment) {
    }
}
