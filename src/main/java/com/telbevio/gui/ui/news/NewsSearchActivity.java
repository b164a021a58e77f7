/*
 * Lets the user search news by keyword, with one result page per news category, read as a JSON
 * list from a local cache, shown in a ViewPager under a tab strip. The pager adapter records each
 * live page fragment by position in `fragments`, and `search()` uses that map to send the typed
 * keyword only to the page on screen. If the cached category list is missing or empty, the
 * activity finishes. A speech recognizer, created by `initRecognizer`, is cancelled on pause and
 * destroyed with the activity.
 */
package com.telbevio.gui.ui.news;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.NewsCategoryList;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.List;

import unnamed.CacheStore;
import unnamed.CategoryTypeToken;
import unnamed.DisplayUtils;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.RecognizerInitListener;
import unnamed.RecognizerResultListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchListener;
import unnamed.VoiceButtonClickListener;

public class NewsSearchActivity extends BaseActivity {

    /**
     * These extra keys are shared by `newIntent` and `initViews`, so changing one key without the
     * other loses the value.
     */
    private final static String EXTRA_KEYWORD = "content";
    private final static String EXTRA_CATEGORY_ID = "categoryId";

    /**
     * The keyword prefills the search box, and `categoryId` picks the tab that opens first.
     */
    public static Intent newIntent(Context context, String keyword, long categoryId) {
        return new Intent(context, NewsSearchActivity.class)
                .putExtra(EXTRA_KEYWORD, keyword)
                .putExtra(EXTRA_CATEGORY_ID, categoryId);
    }


    private String keyword;
    /**
     * The pager's page count and tab titles come from this list, so the adapter methods depend on
     * it being loaded and non-empty.
     */
    private List<NewsCategoryList> categories;

    private ImageButton voiceButton;
    public EditText searchInput;
    private ViewPager viewPager;
    /**
     * Holds pager position mapped to the fragment attached there, which is the only way `search()`
     * finds the visible page.
     */
    private SparseArray<Fragment> fragments;
    private SpeechRecognizer speechRecognizer;
    public RecognizerDialog recognizerDialog;
    public InitListener initListener;
    public RecognizerDialogListener recognizerDialogListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initViews() {
        fragments = new SparseArray<Fragment>();
        try {
            // A parse failure is logged and leaves `categories` null, which sends control to
            // `finish()` below.
            categories = new Gson().fromJson(CacheStore.get("NewsCategory"), new CategoryTypeToken(this).getType());
        } catch (Exception e) {
            Logger.error(e, "");
        }

        if (null != categories && !categories.isEmpty()) {
            keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
            voiceButton = viewFinder.find(R.id.btn_voice);
            searchInput = viewFinder.find(R.id.et_search);
            viewPager = viewFinder.find(R.id.pager);
            searchInput.setText(keyword);

            viewPager.setOffscreenPageLimit(0);
            viewPager.setPageMargin(DisplayUtils.dpToPx(8));
            viewPager.setAdapter(new NewsSearchCategoryAdapter(presenter));

            // The default is -1 when no id was passed, so unless some category has id -1 nothing
            // matches and the pager stays on its first page.
            long categoryId = getIntent().getLongExtra(EXTRA_CATEGORY_ID, -1);

            // The scan runs from the end, so duplicate ids resolve to the last one: ids [3, 5, 3]
            // with `categoryId` 3 selects index 2.
            for (int i = categories.size() - 1; i >= 0; --i) {
                if (categories.get(i).getCategoryId() == categoryId) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
            // The tab strip is bound after the adapter is set, so its tabs take their titles from
            // `getPageTitle`.
            PagerSlidingTabStrip tags = viewFinder.find(R.id.tags);
            tags.setViewPager(viewPager);
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        voiceButton.setOnClickListener(new VoiceButtonClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The recognizer exists only after `initRecognizer` has run, so pausing earlier must skip
        // it.
        if (null != speechRecognizer) {
            speechRecognizer.cancel();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != speechRecognizer) {
            speechRecognizer.destroy();
        }
        fragments.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                search();
                break;
        }
    }

    public void search() {
        keyword = searchInput.getText().toString();
        // Pages that are not on screen keep their old keyword, but a page created later starts
        // from the box text because `getItem` reads it.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        // A missing entry gives null, which fails this check, so nothing is searched.
        if (fragment instanceof SearchListener) {
            ((SearchListener) fragment).search(keyword);
        }
    }

    public void initRecognizer() {
        recognizerDialogListener = new RecognizerResultListener(this);
        initListener = new RecognizerInitListener(this);
        // The recognizer is created with `initListener`, so the listeners have to exist before
        // this call.
        speechRecognizer = SpeechRecognizer.createRecognizer(activity, initListener);
        speechRecognizer.setParameter("language", "");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("", "0");
    }

    class NewsSearchCategoryAdapter extends FragmentPagerAdapter {

        public NewsSearchCategoryAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Each new page gets its category id and whatever the search box holds at that moment.
            NewsSearchFragment fragment
                    = NewsSearchFragment.newInstance(categories.get(position).getCategoryId(), searchInput.getText().toString());
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Also runs when an existing fragment is reattached without getItem being called.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Records the fragment on both paths, the new one from `getItem` and a reattached one,
            // so `search()` sees either.
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Forgets the position so that `search()` never targets a page the pager has let go.
            fragments.remove(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }
}
