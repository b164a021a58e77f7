package unnamed;

import android.app.Activity;

/** News rows of the followed-news feed. */
public class NewsAttentionAdapter extends NewsListAdapter {
    public NewsAttentionAdapter(Activity activity) {
        super(activity);
    }
}
