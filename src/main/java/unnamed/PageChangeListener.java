/*
 * Reacts to a ViewPager page change for one of two hosts, chosen by the constructor used. With an
 * ImagesFragment, the new position goes to the fragment's pageChangedListener when one is set.
 * Otherwise the page title from the pager's adapter is written into the activity's tv_title.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.ImagesFragment;
import com.telbevio.gui.ui.supply.Category2SupplyDemandActivity;

/**
 * A page change. Built for ImagesFragment: tells its page-changed listener. Built for
 * Category2SupplyDemandActivity: shows the page's title in the title bar.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    /**
     * Only one of these two fields is set. A null fragment sends every page change down the
     * Category2SupplyDemandActivity branch.
     */
    private ImagesFragment fragment;
    private Category2SupplyDemandActivity category;

    public PageChangeListener(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    public PageChangeListener(Category2SupplyDemandActivity category) {
        this.category = category;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment != null) {
            if (fragment.pageChangedListener != null) fragment.pageChangedListener.onPageChanged(position);
        } else {
            Category2SupplyDemandActivity.getViewFinder(category).findTextView(R.id.tv_title)
                    .setText(Category2SupplyDemandActivity.getViewPager(category).getAdapter().getPageTitle(position));
        }
    }
}
