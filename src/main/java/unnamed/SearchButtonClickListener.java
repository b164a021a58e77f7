/*
 * Opens the post form for the category of the current pager page, behind a login gate: onClick
 * hands this object to CommentDialogHelper.requireLogin as the Runnable.
 */
package unnamed;

import android.view.View;

import com.telbevio.gui.entity.response.PostCategoryList;
import com.telbevio.gui.ui.post.PostAddActivity;
import com.telbevio.gui.ui.post.PostFragment;

/** The post tab's "发布" button: once logged in, opens the post form for the category shown. */
public class SearchButtonClickListener implements View.OnClickListener, Runnable {
    private final PostFragment host;

    public SearchButtonClickListener(PostFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // With no categories loaded there is no page to map, so the tap does nothing.
        if (!host.categories.isEmpty()) CommentDialogHelper.requireLogin(host.activity, this);
    }

    @Override
    public void run() {
        // The pager position indexes categories directly, so page i must show categories[i].
        PostCategoryList category = host.categories.get(host.viewPager.getCurrentItem());
        host.startActivity(PostAddActivity.newIntent(host.activity, category.getCategoryId(), category.getName()));
    }
}
