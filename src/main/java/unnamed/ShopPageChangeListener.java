package unnamed;

import android.support.v4.view.ViewPager;

import com.telbevio.gui.ui.people.ShopActivity;

/**
 * A shop page became current: its tab is checked, the page loads its posts, and its list is lined
 * up under the header as the header now stands.
 */
public class ShopPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ShopActivity activity;

    public ShopPageChangeListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabGroup.check(ShopTabCheckedListener.TABS[position]);
        ((SearchListener) ShopActivity.getFragments(activity).get(position)).search();
        ListScrollListener page = ShopActivity.getPagerAdapter(activity).getFragmentCache().get(position);
        if (page != null) {
            page.onPageSelected((int) (ShopActivity.getHeaderHeight(activity) + ShopActivity.getContentView(activity).getTranslationY()));
        }
    }
}
