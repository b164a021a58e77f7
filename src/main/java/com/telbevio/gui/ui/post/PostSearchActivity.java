/*
 * Shows post search results in a tabbed pager, with one page for each post category parsed from
 * the cached "PostCategory" JSON, and finishes at once when no categories load. Each page is a
 * PostSearchFragment. The adapter records live pages in the fragments map, so search() can pass
 * the edit box text to the page on screen. initData wires the voice button and the editor action.
 * createRecognizer builds the speech recognizer, which onPause cancels and onDestroy releases.
 */
package com.telbevio.gui.ui.post;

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
import com.telbevio.gui.entity.response.PostCategoryList;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.List;

import unnamed.CacheStore;
import unnamed.CategoryListType;
import unnamed.DisplayUtils;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.RecognizerDialogCallback;
import unnamed.SearchEditorActionListener;
import unnamed.SearchListener;
import unnamed.SpeechInitListener;
import unnamed.VoiceClickListener;

public class PostSearchActivity extends BaseActivity {
    /**
     * Pages that currently exist, keyed by pager position. instantiateItem adds them and destroyItem
     * removes them, so search() only reaches a live fragment.
     */
    private SparseArray<Fragment> fragments;

    private ViewPager viewPager;
    private ImageButton voiceButton;
    public EditText searchEdit;

    /**
     * Starts as the "content" extra and is overwritten by each search() with the current edit box
     * text.
     */
    private String keyword;

    /**
     * Stays null when the cache entry is missing or fails to parse; initViews then closes the
     * activity before any view is touched.
     */
    private List<PostCategoryList> categories;

    public RecognizerDialog recognizerDialog;
    /**
     * Null until createRecognizer runs, which is why both lifecycle callbacks check it first.
     */
    private SpeechRecognizer speechRecognizer;
    public InitListener initListener;
    public RecognizerDialogListener dialogListener;

    /**
     * initViews reads the "content" and "categoryId" keys back, so the two places must use the
     * same names.
     */
    public static Intent newIntent(Context context, String keyword, long categoryId) {
        return new Intent(context, PostSearchActivity.class).putExtra("content", keyword)
                .putExtra("categoryId", categoryId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // Created before the early return below, so onDestroy can call fragments.clear() even when
        // the activity finishes without a pager.
        fragments = new SparseArray<>();

        try {
            // Any parse exception is only logged, which leaves categories null for the check that
            // follows.
            categories = new Gson().fromJson(CacheStore.get("PostCategory"), new CategoryListType(this)
                    .getType());
        } catch (Exception e) {
            Logger.error(e, "");
        }

        // Without categories the adapter would have no pages and no titles, so the screen closes
        // instead.
        if (categories == null || categories.isEmpty()) {
            finish();
            return;
        }

        keyword = getIntent().getStringExtra("content");

        voiceButton = viewFinder.find(R.id.btn_voice);
        searchEdit = viewFinder.find(R.id.et_search);
        viewPager = viewFinder.find(R.id.pager);

        searchEdit.setText(keyword);

        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(DisplayUtils.dpToPx(8.0F));
        // The presenter field is handed over as the FragmentManager that the adapter's constructor
        // expects.
        viewPager.setAdapter(new SearchPagerAdapter(presenter));

        // When the extra is absent the default -1 matches no category unless one has id -1, and
        // the pager stays on page 0.
        long categoryId = getIntent().getLongExtra("categoryId", -1);
        // The loop scans from the end and stops at the first hit, so if two categories share an id
        // the later one wins. For example, ids [3, 5, 5] with categoryId 5 select page 2.
        for (int i = categories.size() - 1; i >= 0; i--) {
            if (categories.get(i).getCategoryId() == categoryId) {
                viewPager.setCurrentItem(i);
                break;
            }
        }

        ((PagerSlidingTabStrip) viewFinder.find(R.id.tags)).setViewPager(viewPager);
    }

    @Override
    protected void initData() {
        voiceButton.setOnClickListener(new VoiceClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();

        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }

        // Drops references to fragments that are no longer needed once the activity is gone.
        fragments.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                search();
                break;
            default:
        }
    }

    /**
     * Only the current page receives the keyword; other pages keep their old results until they
     * are searched themselves or rebuilt.
     */
    public void search() {
        keyword = searchEdit.getText().toString();

        // Returns null when the current page is not in the map, and the instanceof test then turns
        // the call into a no-op.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        if (fragment instanceof SearchListener) {
            ((SearchListener) fragment).search(keyword);
        }
    }

    /**
     * Must run before the recognizer is used. Both listeners get this activity so that their
     * callbacks can reach its public fields.
     */
    public void createRecognizer() {
        dialogListener = new RecognizerDialogCallback(this);

        initListener = new SpeechInitListener(this);

        speechRecognizer = SpeechRecognizer.createRecognizer(activity, initListener);

        // The recognizer is configured immediately after creation, so every later session uses
        // these parameter values.
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("asr_ptt", "0");
    }

    class SearchPagerAdapter extends FragmentPagerAdapter {
        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The page is built with the edit box text at the moment it is created. A page first
            // shown after typing therefore starts with that text, not with the original extra.
            Fragment fragment = PostSearchFragment.newInstance(categories.get(position).getCategoryId(), searchEdit
                    .getText().toString());
            fragments.put(position, fragment);

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Also runs when an existing fragment is reattached without getItem being called.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);

            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the entry keeps search() from reaching a page that the pager has let go.
            fragments.remove(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }
}
