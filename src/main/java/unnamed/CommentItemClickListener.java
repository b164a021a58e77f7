package unnamed;

import com.telbevio.gui.entity.response.SupplyDemandCommentList;
import com.telbevio.gui.ui.supply.SupplyDemandCommentAddActivity;
import com.telbevio.gui.ui.supply.SupplyDetailCommentFragment;

/** Once logged in, a tapped comment on a post opens the reply form; the reply comes back as 10025. */
public class CommentItemClickListener implements Runnable {
    private final SupplyDetailCommentFragment host;
    private final SupplyDemandCommentList comment;

    public CommentItemClickListener(SupplyDetailCommentFragment host, SupplyDemandCommentList comment) {
        this.host = host;
        this.comment = comment;
    }

    @Override
    public void run() {
        host.startActivityForResult(SupplyDemandCommentAddActivity.createIntent(host.activity, host.commentId, comment.getCommentId()), 10025);
    }
}
