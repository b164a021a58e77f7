/*
 * Picks the Gson Type for parsing a cached category list by which constructor is called. The two
 * post screens get List<PostCategoryList>, and Category2SupplyDemandActivity gets
 * List<SupplyDemandCategoryList>. The host argument serves to choose the overload.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.response.PostCategoryList;
import com.telbevio.gui.entity.response.SupplyDemandCategoryList;
import com.telbevio.gui.ui.post.PostFragment;
import com.telbevio.gui.ui.post.PostSearchActivity;
import com.telbevio.gui.ui.supply.Category2SupplyDemandActivity;

import java.lang.reflect.Type;
import java.util.List;

/** The type of a cached category list: post categories for the post screens, supply/demand ones for Category2SupplyDemandActivity. */
public class CategoryListType {
    private final Type type;

    public CategoryListType(PostFragment host) {
        // The anonymous TypeToken subclass keeps the generic element type at run time, which
        // List.class alone could not give Gson.
        type = new TypeToken<List<PostCategoryList>>() {}.getType();
    }

    public CategoryListType(PostSearchActivity host) {
        type = new TypeToken<List<PostCategoryList>>() {}.getType();
    }

    public CategoryListType(Category2SupplyDemandActivity host) {
        type = new TypeToken<List<SupplyDemandCategoryList>>() {}.getType();
    }

    public Type getType() {
        return type;
    }
}
