package unnamed;

import android.app.Activity;

/** News rows of the media (video) category page. */
public class MediaNewsAdapter extends NewsListAdapter {
    public MediaNewsAdapter(Activity activity) {
        super(activity);
    }
}
