/*
 * Hosts a three-page tabbed search screen: a search box, a voice button and a ViewPager whose
 * pages are two supply/demand listing lists and a user list, each built from the text in the box.
 * The adapter keeps fragmentCache in step with the pages the pager currently holds, and search()
 * uses that cache to pass the typed keyword to whichever page is showing. initViews has to run
 * before initData, because initData attaches listeners to the views initViews finds. The speech
 * recognizer exists only after initSpeechRecognizer, so onPause and onDestroy check it for null
 * first.
 */
package com.telbevio.gui.ui.supply;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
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
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.base.ItemListFragment;

import unnamed.VoiceButtonClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.RecognizerDialogListenerImpl;
import unnamed.SpeechInitListener;
import unnamed.DisplayUtils;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import unnamed.SearchListener;

public class SupplyDemandSearchActivity extends BaseActivity {
    public EditText searchEdit;
    private ImageButton voiceButton;
    private ViewPager viewPager;
    private SearchPagerAdapter pagerAdapter;
    private String keyword;
    /**
     * Maps a pager position to its live page fragment; getItem and instantiateItem fill it,
     * destroyItem and onDestroy empty it.
     */
    private SparseArray<Fragment> fragmentCache;

    public RecognizerDialog recognizerDialog;
    public RecognizerDialogListener recognizerListener;
    private SpeechRecognizer speechRecognizer;
    public InitListener initListener;

    class SearchPagerAdapter extends FragmentPagerAdapter {
        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page starts from whatever the box holds when the page is created, so a page
            // built later picks up text typed since.
            Editable editable = SupplyDemandSearchActivity.this.searchEdit.getText();
            ItemListFragment fragment;
            switch (position) {
                case 0:
                    // position + 1 gives type 1 for the first tab and 2 for the second; the list
                    // fragments send this type in their requests.
                    fragment = SupplyDemandSearchFragment.newInstance(position + 1, editable.toString());
                    break;
                case 1:
                    fragment = SupplyDemandSearchFragment2.newInstance(position + 1, editable.toString());
                    break;
                default:
                    // Any other position, which with getCount at 3 means position 2, builds the
                    // user search page with -1 for both numeric arguments.
                    fragment = UserSearchFragment.newInstance(editable.toString(), -1L, -1L);
            }
            // search looks fragments up in this entry. destroyItem removes it, and
            // instantiateItem puts it back when the pager shows the page again.
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can hand back a fragment its FragmentManager still holds
            // without calling getItem, so the cache is refreshed here as well.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            SupplyDemandSearchActivity.this.fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            SupplyDemandSearchActivity.this.fragmentCache.remove(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "供应信息";
                case 1:
                    return "求购信息";
                case 2:
                    return "商家";
            }
            // Positions outside 0 to 2 get an empty title.
            return "";
        }
    }

    /**
     * initViews reads "content" into the search box and "type" as the index of the tab to open on.
     */
    public static Intent createIntent(Context context, String keyword, int type) {
        return new Intent(context, SupplyDemandSearchActivity.class)
                .putExtra("content", keyword)
                .putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        fragmentCache = new SparseArray<Fragment>();
        keyword = getIntent().getStringExtra("content");

        voiceButton = viewFinder.find(R.id.btn_voice);
        searchEdit = viewFinder.find(R.id.et_search);
        viewPager = viewFinder.find(R.id.pager);

        searchEdit.setText(keyword);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(DisplayUtils.dpToPx(8.0F));
        // presenter is passed as the FragmentManager that owns the page fragments.
        viewPager.setAdapter(pagerAdapter = new SearchPagerAdapter(presenter));
        // Without a "type" extra this is -1, and ViewPager clamps a negative index to the first
        // page.
        int currentItem = getIntent().getIntExtra("type", -1);
        viewPager.setCurrentItem(currentItem);

        ((PagerSlidingTabStrip) viewFinder.find(R.id.tags)).setViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // Both listeners receive the activity; the views they attach to exist only once initViews
        // has run.
        voiceButton.setOnClickListener(new VoiceButtonClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // speechRecognizer stays null until initSpeechRecognizer runs, so a screen where voice was
        // never used skips this.
        if (speechRecognizer!=null) {
            speechRecognizer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speechRecognizer!=null) {
            speechRecognizer.destroy();
        }
        fragmentCache.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                search();
                break;
        }
    }

    /**
     * Stores the typed text in keyword and hands it to the visible page; if that page is not
     * cached or does not implement SearchListener, nothing happens.
     */
    public void search() {
        keyword = searchEdit.getText().toString();
        Fragment fragment = fragmentCache.get(viewPager.getCurrentItem());
        if (fragment instanceof SearchListener) {
            ((SearchListener) fragment).search(keyword);
        }
    }

    /**
     * Stores both listeners in public fields, then creates the recognizer with initListener and
     * sets it for Mandarin Chinese input. onPause and onDestroy act on the recognizer only after
     * this has run.
     */
    public void initSpeechRecognizer() {
        recognizerListener = new RecognizerDialogListenerImpl(this);
        initListener = new SpeechInitListener(this);
        speechRecognizer = SpeechRecognizer.createRecognizer(activity, initListener);
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("asr_ptt", "0");
    }
}
