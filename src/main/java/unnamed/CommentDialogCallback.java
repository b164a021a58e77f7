package unnamed;

import com.telbevio.gui.ui.news.NewsDetailActivity;

/** Once logged in, the news comment typed in the box is sent. */
public class CommentDialogCallback implements Runnable {
    private final NewsDetailActivity host;

    public CommentDialogCallback(NewsDetailActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.sendCommentFromInput();
    }
}
