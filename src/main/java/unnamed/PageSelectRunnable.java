package unnamed;

import com.telbevio.gui.ui.base.PageActivity;

/** Runs after a page of a PageActivity became current: a page that is a SearchListener is asked to show itself. */
public class PageSelectRunnable implements Runnable {

    private final PageActivity activity;
    private final int position;

    public PageSelectRunnable(PageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        Object page = activity.pages.get(position);
        if (page instanceof SearchListener) ((SearchListener) page).search();
    }
}
