/*
 * Hosts a tabbed product browser. Six fixed titles pair by index with six ProductListFragmentV2
 * pages, one each for category ids -1, 1, 2, 3, 4 and 5, and a PagerSlidingTabStrip shows the
 * titles above a ViewPager. initTitles and initFragments must both run before the adapter is set,
 * since getCount and getPageTitle read those lists. The action button opens the shopping cart.
 */
package com.telbevio.gui.ui.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

public class ProductListActivityV2 extends BaseActivity {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;
    private List<String> titles;

    public static Intent createIntent(Context context) {
        return new Intent(context, ProductListActivityV2.class);
    }

    @Override
    protected void initViews() {
        tabStrip = viewFinder.find(R.id.tags);

        viewPager = viewFinder.find(R.id.pager);

        // Both lists have to exist before setAdapter below, and their orders must match index for
        // index.
        initTitles();
        initFragments();

        // Keeps one page on each side of the current one built.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageMargin(DisplayUtils.dpToPx(8));
        viewPager.setAdapter(pagerAdapter = new FragmentAdapter(presenter));
        tabStrip.setViewPager(viewPager);
    }

    private void initTitles() {
        titles = new ArrayList<>();
        titles.add("全部商品");
        titles.add("神龟杂志");
        titles.add("龟书光盘");
        titles.add("广告服务");
        titles.add("养殖培训");
        titles.add("神龟VIP会员");
    }
    private void initFragments() {
        fragments = new ArrayList<>();
        // -1 is the all-products page, paired with the first title.
        fragments.add(ProductListFragmentV2.newInstance(-1));
        fragments.add(ProductListFragmentV2.newInstance(1));
        fragments.add(ProductListFragmentV2.newInstance(2));
        fragments.add(ProductListFragmentV2.newInstance(3));
        fragments.add(ProductListFragmentV2.newInstance(4));
        fragments.add(ProductListFragmentV2.newInstance(5));
    }

    @Override
    public void onClick(View v) {
        // super handles clicks on other views before this switch checks for the cart button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_action:
                startActivity(ShoppingCarActivity.newIntent(activity));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_listv2;
    }

    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Not calling super means a page is never removed once created, so the offscreen limit
         * governs only when pages are first built.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter derives fragment tags from this id, so using the position ties
            // each fragment to its tab index.
            return position;
        }
    }
}
