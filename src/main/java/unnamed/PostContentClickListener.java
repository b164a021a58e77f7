/*
 * Copies the text now shown in the host fragment's contentView to the clipboard through
 * DisplayUtils.copyToClipboard, then confirms with a toast.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.telbevio.gui.ui.news.PostDetailFragment;

/** A tap on a post's text copies it to the clipboard. */
public class PostContentClickListener implements View.OnClickListener {
    private final PostDetailFragment host;

    public PostContentClickListener(PostDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The clipboard service comes from the host's activity field, which must be set when the
        // tap arrives.
        ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        DisplayUtils.copyToClipboard(host.contentView.getText().toString(), clipboard);
        ToastUtils.show("已复制");
    }
}
