/*
 * Hosts a two-tab pager of quotation lists, with a tab strip above it and a publish button. The
 * two page fragments are created once in onCreate, and TabsAdapter hands them out by position. The
 * views are looked up and wired in onViewCreated. The button's click listener is attached later,
 * in onActivityCreated.
 */
package com.telbevio.gui.ui.quotation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.astuetz.PagerSlidingTabStrip;
import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

import unnamed.DisplayUtils;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import unnamed.PublishClickListener;

public class QuotationFragment extends BaseFragment {

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private Button publishButton;

    /**
     * Created once per fragment instance; the adapter returns these same instances rather than
     * making a new page each time one is requested.
     */
    private List<? extends Fragment> pageFragments;

    public static QuotationFragment newInstance() {
        return new QuotationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageFragments = Arrays.asList(QuotationPager1Fragment.newInstance(), QuotationPager2Fragment.newInstance());
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        tabStrip = (PagerSlidingTabStrip) viewFinder.find(R.id.tags);
        viewPager = (ViewPager) viewFinder.find(R.id.pager);
        publishButton = (Button) viewFinder.find(R.id.btn_action);

        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(DisplayUtils.dpToPx(8));
        // The adapter receives the base class's presenter field as its FragmentManager.
        viewPager.setAdapter(new TabsAdapter(presenter));
        tabStrip.setViewPager(viewPager);

        publishButton.setText("发布");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In the fragment lifecycle this runs after onViewCreated, so publishButton has already
        // been found here.
        publishButton.setOnClickListener(new PublishClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation;
    }

    class TabsAdapter extends FragmentPagerAdapter {

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so the two pages keep the stable ids 0 and 1.
            return position;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept; nothing is destroyed here.
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 falls through to an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = "价格走势图";
                    break;
                case 1:
                    title = "龟友报价";
                    break;
            }
            return title;
        }
    }

}
