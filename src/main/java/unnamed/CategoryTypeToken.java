package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.response.NewsCategoryList;

import java.util.List;

/** The type of the cached news category list (NewsSearchActivity). */
public class CategoryTypeToken extends TypeToken<List<NewsCategoryList>> {
    public CategoryTypeToken(Object host) {
    }
}
