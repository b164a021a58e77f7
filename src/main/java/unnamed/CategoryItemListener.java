package unnamed;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.response.PostCategoryList;
import com.telbevio.gui.ui.people.MinePostActivity;
import com.telbevio.gui.ui.post.PostAddActivity;

import java.util.List;

/**
 * A category picked in "my posts": opens the post form for it. The category's id comes from the
 * cached post categories (by name), else from its place in the list.
 */
public class CategoryItemListener implements DialogInterface.OnClickListener {

    private final MinePostActivity activity;

    public CategoryItemListener(MinePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = activity.categories[which];
        long categoryId = which + 1;
        List<PostCategoryList> cached = new Gson().fromJson(CacheStore.get("PostCategory"), new TypeToken<List<PostCategoryList>>() {
        }.getType());
        if (cached != null) {
            for (PostCategoryList category : cached) {
                if (name.equals(category.getName())) categoryId = category.getCategoryId();
            }
        }
        activity.startActivity(PostAddActivity.newIntent(activity, categoryId, name));
    }
}
