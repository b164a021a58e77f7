/*
 * A tabbed screen of the user's favorites. A ViewPager with a PagerSlidingTabStrip holds four list
 * fragments: shops, supply and demand, posts and news. initViews fills the tab titles first and
 * then creates the adapter, because the adapter reads those titles for its page count and tab
 * labels. FavPagerAdapter creates a new fragment for each position, and each of those fragments
 * loads its own list.
 */
package com.telbevio.gui.ui.people;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.base.ItemListFragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MineFavActivity extends BaseActivity {

    private String[] tabTitles;

    public static Intent newIntent(Context context) {
        return new Intent(context, MineFavActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fav;
    }


    @Override
    protected void initViews() {
        // The order of the titles has to match the switch in getItem. The array length, four, is
        // also the page count.
        tabTitles = new String[]{
                "店铺",
                "供求",
                "帖子",
                "资讯"
        };

        ViewPager pager = (ViewPager) viewFinder.find(R.id.pager);
        pager.setOffscreenPageLimit(0);
        // The fragment manager is passed in as presenter. The adapter is set before setViewPager,
        // so the tab strip can read the page count and titles.
        pager.setAdapter(new FavPagerAdapter(presenter));

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) viewFinder.find(R.id.tags);
        // Attach the pager to tabstrip
        tabs.setViewPager(pager);
    }


    class FavPagerAdapter extends FragmentPagerAdapter {

        public FavPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call returns a new instance. Positions 0 to 2 map to shop, supply and demand,
            // and post; position 3 falls into default and gets the news tab.
            ItemListFragment fragment;
            switch (position) {
                case 0:
                    fragment = FavShopFragment.newInstance();
                    break;
                case 1:
                    fragment = FavSupplyDemandFragment.newInstance();
                    break;
                case 2:
                    fragment = FavPostFragment.newInstance();
                    break;
                default:
                    fragment = FavNewsFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so each tab keeps the same id as long as the tab
            // order does not change.
            return position;
        }
    }
}
