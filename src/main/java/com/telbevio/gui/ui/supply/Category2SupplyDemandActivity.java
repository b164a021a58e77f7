/*
 * Shows supply/demand sub-categories as swipeable pages with a tab strip, using a category list
 * decoded from a cached JSON string. initViews joins the sub-category lists of the first two
 * cached entries in that order and closes the screen if the result is empty. The adapter then
 * builds one fragment per sub-category, reading the activity's type field to choose the fragment
 * kind. The pager opens on the page whose id matches the intent's categoryId. The static accessors
 * hand the pager, view finder, category list and activity reference to any caller holding an
 * instance.
 */
package com.telbevio.gui.ui.supply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.SupplyDemandCategoryList;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheStore;
import unnamed.CategoryListType;
import unnamed.CommentActionListener;
import unnamed.CommentDialogHelper;
import unnamed.DisplayUtils;
import unnamed.Logger;
import unnamed.PageChangeListener;
import unnamed.ViewHolder;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.google.gson.Gson;

public class Category2SupplyDemandActivity extends BaseActivity{
    private ViewPager viewPager;
    private List<SupplyDemandCategoryList> categories;
    private int type;

    public static ViewPager getViewPager(Category2SupplyDemandActivity activity) {
        return activity.viewPager;
    }

    public static ViewHolder getViewFinder(Category2SupplyDemandActivity activity) {
        return activity.viewFinder;
    }

    /**
     * Returns the raw list, so callers get no element type and must cast to
     * SupplyDemandCategoryList themselves.
     */
    public static List getCategories(Category2SupplyDemandActivity activity) {
        return activity.categories;
    }

    public static Activity getActivity(Category2SupplyDemandActivity activity) {
        return activity.activity;
    }

    /**
     * initViews reads all three extras: categoryId picks the starting page, type picks the
     * fragment kind, and position picks the header title.
     */
    public static Intent newIntent(Context context, long categoryId, int type, int position) {
        return new Intent(context, Category2SupplyDemandActivity.class).putExtra("categoryId", categoryId)
                .putExtra("position", position).putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_2_supply_demand;
    }

    @Override
    protected void initViews() {
        // The list is created before the try, so a decode failure leaves it empty, or partly
        // filled, rather than null.
        categories = new ArrayList<>();
        try {
            // CategoryListType supplies the generic list type to Gson. Any failure here is logged
            // and swallowed, such as a missing cache value or fewer than two top-level entries.
            List<SupplyDemandCategoryList> temp = (List<SupplyDemandCategoryList>) new Gson().fromJson(CacheStore.get("SupplyDemandCategory"),
                    new CategoryListType(this).getType());
            // Page indexes follow this joined order. If the first entry has 3 sub-categories, the
            // second entry's first sub-category becomes page 3. If the second get fails, the first
            // group's items are still kept.
            categories.addAll(temp.get(0).getSubSupplyDemandCategoryList());
            categories.addAll(temp.get(1).getSubSupplyDemandCategoryList());
        } catch (Exception e) {
            Logger.error(e, "");
        }

        if (categories == null || categories.isEmpty()) {
            // Returning right after finish keeps the view lookups below from running for an empty
            // list.
            finish();
            return;
        }

        // type must be set before setAdapter, because the adapter's getItem reads it when the
        // first page is built.
        type = getIntent().getIntExtra("type", -1);
        viewPager = (ViewPager) viewFinder.find(R.id.pager);
        // ViewPager raises limits below 1 to its default of 1, so one neighbouring page on each
        // side stays alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(DisplayUtils.dpToPx(8.0F));
        // presenter is passed as the FragmentManager that owns the page fragments.
        viewPager.setAdapter(new CategoryPagerAdapter(presenter));
        long categoryId = getIntent().getLongExtra("categoryId", -1);
        // The scan runs from the end, so if an id appears twice the later page is chosen. With no
        // match, including the default of -1, the pager stays on page 0.
        for (int i = categories.size() - 1; i >= 0; i--) {
            if (categories.get(i).getCategoryId() == categoryId) {
                viewPager.setCurrentItem(i);
                break;
            }
        }

        // The title comes from the position extra, not from the page chosen above. A position
        // outside 0 to size-1 makes the list lookup throw.
        viewFinder.findTextView(R.id.tv_title).setText(viewPager.getAdapter().getPageTitle(getIntent().getIntExtra("position", 0)).toString());
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) viewFinder.find(R.id.tags);
        // The strip builds its tabs from the pager's adapter, so it is bound only after
        // setAdapter.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                // Only btn_action is handled. The login check is given a listener that holds this
                // activity.
                CommentDialogHelper.requireLogin(activity, new CommentActionListener(this));
                break;
            default:
                break;
        }
    }


    /**
     * One page per sub-category
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Type 3 yields a user-search page. Any other type yields a list page with an empty
            // keyword, city -1 and, through the four-argument factory, orderedBy -1.
            return type == 3 ? UserSearchFragment.newInstance("", categories.get(position).getCategoryId(), -1)
                    : Category2SupplyDemandFragment.newInstance("", type, categories.get(position).getCategoryId(), -1);
        }

        @Override
        public int getCount() {
            // The count comes straight from the list, so the list must not change after setAdapter
            // unless the adapter is notified.
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }
}
