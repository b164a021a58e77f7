/*
 * Shows messages in two tabs, system notices first and personal messages second, using a ViewPager
 * with a tab strip. The initial tab comes from the "action" string extra: values 1 to 6 select the
 * personal tab, and anything else selects the first. TabPagerAdapter reads the titles array filled
 * in initViews for its page count and titles.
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
import com.telbevio.gui.ui.pub.MsgGlobalPagerItemFragment;
import com.telbevio.gui.ui.pub.MsgPersonalPagerItemFragment;

import android.support.v4.app.FragmentManager;
import unnamed.Logger;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 信息列表展示用
 */
public class MsgActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, MsgActivity.class);
    }

    private String[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initViews() {
        // Filled before the adapter is attached, because getCount and getPageTitle read this
        // array.
        titles = new String[]{"系统公告",  "个人信息"};

        ViewPager viewPager = (ViewPager) viewFinder.find(R.id.pager);
        // ViewPager raises limits below 1 to 1, so the neighbouring page is still built ahead of
        // time.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(new TabPagerAdapter(presenter));

        PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) viewFinder.find(R.id.tags);
        indicator.setViewPager(viewPager);

        // A missing extra counts as 0 and opens the first tab. A non-numeric value such as "abc"
        // throws NumberFormatException, which is logged; setCurrentItem is then skipped, so the
        // first tab stays showing.
        try {
            int position;
            // action 为 1 到 6 时打开个人信息页
            switch (getIntent().getStringExtra("action") == null ? 0
                    : Integer.valueOf(getIntent().getStringExtra("action"))) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    position = 1;
                    break;
                default:
                    position = 0;
            }
            viewPager.setCurrentItem(position);
        } catch (NumberFormatException e) {
            Logger.error(e, "");
        }
    }

    /**
     * 通用的 Tab Pager Adapter
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the global notice list, and every other position is the personal list.
            switch (position) {
                case 0:
                    return MsgGlobalPagerItemFragment.newInstance();
                default:
                    return MsgPersonalPagerItemFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Left empty, so pages are not detached when they move out of range and stay in place once
         * created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * FragmentPagerAdapter uses this id in the tag under which it finds each page fragment
         * again, so each position maps to one fragment.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

    }

}
