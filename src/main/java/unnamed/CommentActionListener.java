/*
 * Serves two login-gated actions, chosen by the constructor. Built with a PostCommentFragment and
 * a comment, run opens PostCommentAddActivity to reply to that comment on the fragment's post.
 * Built with a Category2SupplyDemandActivity, run opens SupplyDemandAddActivity preset to the
 * category on the pager's current page. run checks the comments field to tell the two cases apart.
 */
package unnamed;

import android.app.Activity;

import com.telbevio.gui.entity.response.PostCommentList;
import com.telbevio.gui.entity.response.SupplyDemandCategoryList;
import com.telbevio.gui.ui.news.PostCommentFragment;
import com.telbevio.gui.ui.post.PostCommentAddActivity;
import com.telbevio.gui.ui.supply.Category2SupplyDemandActivity;
import com.telbevio.gui.ui.supply.SupplyDemandAddActivity;

/**
 * Runs once the user is logged in: in a sub-category list, opens the publishing form for the
 * category shown; on a post comment, opens the reply form for that comment.
 */
public class CommentActionListener implements Runnable {
    /**
     * Set only by the first constructor; it stays null in the comment case, where comments is set
     * instead.
     */
    private Category2SupplyDemandActivity categories;
    private PostCommentFragment comments;
    private PostCommentList comment;

    public CommentActionListener(Category2SupplyDemandActivity host) {
        categories = host;
    }

    public CommentActionListener(PostCommentFragment host, PostCommentList item) {
        comments = host;
        comment = item;
    }

    @Override
    public void run() {
        if (comments != null) {
            comments.startActivity(PostCommentAddActivity.newIntent(comments.activity, comments.postId, comment.getCommentId()));
            return;
        }
        // The pager's current page index picks from the activity's category list, so pages and
        // list entries must be in the same order; the element is cast to SupplyDemandCategoryList.
        SupplyDemandCategoryList category = (SupplyDemandCategoryList) Category2SupplyDemandActivity.getCategories(categories)
                .get(Category2SupplyDemandActivity.getViewPager(categories).getCurrentItem());
        Activity activity = Category2SupplyDemandActivity.getActivity(categories);
        activity.startActivity(SupplyDemandAddActivity.createIntentWithCategory(activity, category.getCategoryId(), category.getName()));
    }
}
