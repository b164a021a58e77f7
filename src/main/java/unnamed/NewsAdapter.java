package unnamed;

import android.app.Activity;

/** News rows of a news category page. */
public class NewsAdapter extends NewsListAdapter {
    public NewsAdapter(Activity activity) {
        super(activity);
    }
}
