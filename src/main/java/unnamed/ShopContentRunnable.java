package unnamed;

import android.support.v4.app.Fragment;

import com.telbevio.gui.ui.people.ShopActivity;
import com.telbevio.gui.ui.people.ShopSupplyDemandPagerItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs once the shop header is laid out: its height becomes the lists' top padding, the header
 * may slide up until only the tabs show, and the four pages (supply / demand, in progress /
 * traded) are built and the first one loaded.
 */
public class ShopContentRunnable implements Runnable {

    private static final int[][] PAGES = {{1, 0}, {1, 1}, {2, 0}, {2, 1}};
    private final ShopActivity activity;

    public ShopContentRunnable(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int height = ShopActivity.setHeaderHeight(activity, ShopActivity.getContentView(activity).getHeight());
        ShopActivity.setScrollLimit(activity, height - activity.tabGroup.getHeight());
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            pages.add(ShopSupplyDemandPagerItemFragment.newInstance(ShopActivity.getUserId(activity), PAGES[i][0], PAGES[i][1], height, i));
        }
        ShopActivity.setFragments(activity, pages);
        ShopActivity.ShopPagerAdapter adapter = ShopActivity.setPagerAdapter(activity,
                activity.new ShopPagerAdapter(ShopActivity.getPresenter(activity), pages, null));
        adapter.setListener(activity);
        ShopActivity.getPager(activity).setAdapter(adapter);
        ((SearchListener) pages.get(0)).search();
    }
}
