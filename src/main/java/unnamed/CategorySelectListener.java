package unnamed;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.telbevio.gui.entity.response.NewsCategoryList;
import com.telbevio.gui.ui.news.MineNewsActivity;
import com.telbevio.gui.ui.news.NewsAddActivity;

import java.util.List;

/**
 * Opens the news publishing screen for the picked category. Its id comes from the cached news
 * category list, matched by name; a category not in the cache gets its position plus one.
 */
public class CategorySelectListener implements DialogInterface.OnClickListener {
    private final MineNewsActivity host;

    public CategorySelectListener(MineNewsActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = MineNewsActivity.getCategories(host)[which];
        long categoryId = which + 1;
        List<NewsCategoryList> cached = null;
        try {
            cached = new Gson().fromJson(CacheStore.get("NewsCategory"), new CategoryTypeToken(host).getType());
        } catch (Exception e) {
            Logger.error(e, "");
        }
        if (cached != null) {
            for (NewsCategoryList category : cached) {
                if (name.equals(category.getName())) categoryId = category.getCategoryId();
            }
        }
        host.startActivity(NewsAddActivity.createIntent(MineNewsActivity.getHostActivity(host), categoryId, name));
    }
}
