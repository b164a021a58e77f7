package unnamed;

import com.telbevio.gui.entity.response.NewsCommentList;
import com.telbevio.gui.ui.news.NewsCommentAddActivity;
import com.telbevio.gui.ui.news.NewsCommentFragment;

/** Once logged in, a tapped news comment opens the reply form for it. */
public class CommentItemClickHandler implements Runnable {
    private final NewsCommentFragment host;
    private final NewsCommentList comment;

    public CommentItemClickHandler(NewsCommentFragment host, NewsCommentList comment) {
        this.host = host;
        this.comment = comment;
    }

    @Override
    public void run() {
        host.startActivity(NewsCommentAddActivity.createIntent(host.activity, host.newsId, comment.getCommentId()));
    }
}
