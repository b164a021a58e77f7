package unnamed;

import android.view.View;

import com.telbevio.gui.ui.news.PostDetailFragment;

/** The favourite button of a post: once logged in, adds or removes the favourite. */
public class FavoriteClickListener implements View.OnClickListener, Runnable {
    private final PostDetailFragment host;

    public FavoriteClickListener(PostDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        CommentDialogHelper.requireLogin(host.activity, this);
    }

    @Override
    public void run() {
        host.new PostFavoriteTask().execute();
    }
}
