package unnamed;

import com.telbevio.gui.ui.post.PostDetailActivity;

/** Once logged in, the post comment typed in the box is sent. */
public class CommentDialogListener implements Runnable {
    private final PostDetailActivity host;

    public CommentDialogListener(PostDetailActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.submitComment();
    }
}
