package unnamed;

import android.view.View;

import com.telbevio.gui.ui.news.NewsDetailFragment;

/** The favourite button of a news item: once logged in, adds or removes the favourite. */
public class FavoriteClickHandler implements View.OnClickListener, Runnable {
    private final NewsDetailFragment host;

    public FavoriteClickHandler(NewsDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        CommentDialogHelper.requireLogin(host.activity, this);
    }

    @Override
    public void run() {
        host.new SetFavoriteTask(host.favorited, null).execute();
    }
}
