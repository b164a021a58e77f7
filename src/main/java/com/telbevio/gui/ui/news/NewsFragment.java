/*
 * Shows news categories as swipeable tabs, each page hosting one category's list, with a
 * tap-to-search box and voice input that fills it. Categories come first from a JSON cache, then
 * from a server request. The fetched result is always cached, but it replaces the shown list only
 * when that list holds no real category. Either way the list ends with an extra entry of id -1.
 * Selecting that last page hides the tabs and voice button and shows an action button that closes
 * the activity.
 */
package com.telbevio.gui.ui.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsCategoryListRequest;
import com.telbevio.gui.entity.response.NewsCategoryList;
import com.telbevio.gui.entity.response.NewsCategoryListResponse;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.ui.quotation.QuotationFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CacheStore;
import unnamed.DisplayUtils;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.google.gson.Gson;
import unnamed.IatResultParser;
import unnamed.Logger;
import android.support.v4.view.PagerAdapter;
import com.google.gson.reflect.TypeToken;

// 新闻分类标签浏览页，支持搜索与语音输入
public class NewsFragment extends BaseFragment {

    private ImageButton voiceButton;
    private EditText searchEdit;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private Button actionButton;

    private SpeechRecognizer speechRecognizer;
    private RecognizerDialog recognizerDialog;
    private RecognizerDialogListener recognizerDialogListener;
    private InitListener initListener;

    /**
     * Shared by the adapter, the page listener and the fetch callback; after onCreate it is never
     * null, and when non-empty its last entry is the appended id -1 entry.
     */
    private List<NewsCategoryList> newsCategories;

    private PagerAdapter pagerAdapter;

    /**
     * Serves one page per entry of newsCategories, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            Logger.debug("NewsPagerAdapter->getItem:%d", i);
            // The page title chooses the fragment: one title gives the media list, another the
            // quotation page, and any other the standard list for the category id at that
            // position.
            if(getPageTitle(i).equals("")){
                return NewsPagerItemFragment_media.newInstance(newsCategories.get(i).getCategoryId());
            }else if(getPageTitle(i).equals("")){
                return QuotationFragment.newInstance();
            }else{
                return NewsPagerItemFragment.newInstance(newsCategories.get(i).getCategoryId());
            }
        }

        @Override
        public int getCount() {
            return newsCategories.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return newsCategories.get(i).getName();
        }

        @Override
        public long getItemId(int i) {
            // Using the position as the id means the fragment already made for a position is
            // reused even if the category under it changes.
            return i;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 保留已创建的页面，不做销毁
        }
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Gson returns null for a missing cache entry, and a malformed one throws and is
            // logged, so both leave the list null and fall into the empty-list branch.
            newsCategories = new Gson().fromJson(CacheStore.get("NewsCategory"),
                    new TypeToken<List<NewsCategoryList>>() {}.getType());
        } catch (Exception e) {
            Logger.error(e, "");
        }
        if (newsCategories == null) {
            newsCategories = new ArrayList<NewsCategoryList>();
        } else {
            // Only a cached list gets the trailing id -1 entry here; an empty list gets it when
            // the fetch succeeds. Example: three cached categories give four pages, the fourth
            // being that entry.
            newsCategories.add(new NewsCategoryList(-1L,""));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supply;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        voiceButton = (ImageButton) viewFinder.find(R.id.btn_voice);
        searchEdit = (EditText) viewFinder.find(R.id.et_search);
        tabStrip = (PagerSlidingTabStrip) viewFinder.find(R.id.tags);
        viewPager = (ViewPager) viewFinder.find(R.id.pager);

        actionButton = (Button) viewFinder.find(R.id.btn_action);
        // Not focusable, so a tap reaches the click listener set in onActivityCreated and opens
        // search instead of the keyboard.
        searchEdit.setFocusable(false);
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // built.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(DisplayUtils.dpToPx(8.0F));
        viewFinder.find(R.id.btn_action).setVisibility(View.GONE);
        viewPager.setAdapter(pagerAdapter = new CategoryPagerAdapter(presenter));
        // Tabs are bound only when there are categories; otherwise the fetch callback binds them
        // once it fills the list.
        if (!newsCategories.isEmpty()) {
            tabStrip.setViewPager(viewPager);
        }
        actionButton.setText("");
        // The fetch runs on every view creation, whether or not the cache already supplied
        // categories.
        new CategoryListCallback().execute();
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last position is the appended id -1 entry: with four fetched categories the
                // list holds five, and position 4 swaps the tabs for the action button.
                if (position == newsCategories.size() - 1) {
                    tabStrip.setVisibility(View.GONE);
                    actionButton.setText("");
                    actionButton.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.GONE);
                } else {
                    actionButton.setVisibility(View.GONE);
                    tabStrip.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchSearch();
            }
        });

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must run before setListener, because it creates the listener and init callback
                // the dialog uses; each tap builds a fresh recognizer.
                initVoiceRecognizer();
                recognizerDialog = new RecognizerDialog(activity, initListener);
                recognizerDialog.setListener(recognizerDialogListener);
                boolean empty = TextUtils.isEmpty(searchEdit.getText());
                // The dialog opens for an empty box or when checkKeyword accepts the text, and
                // recognized speech is appended to whatever is already there.
                if (empty || checkKeyword(searchEdit.getText().toString())) {
                    recognizerDialog.show();
                }
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * Returns false for two fixed values, which keeps the voice dialog closed; a third value
     * relabels the action button but still passes; empty and any other text return true.
     */
    private boolean checkKeyword(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (s.equals("")) {
                return false;
            } else if (s.equals("")) {
                return false;
            } else if (s.equals("")) {
                viewFinder.setText(R.id.btn_action, "");
            }
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The recognizer exists only after the first voice tap, hence the null checks here and in
        // onDestroy.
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
    }

    private void launchSearch() {
        // Nothing can be searched before any category is known; on the last page the id sent is
        // the -1 of the appended entry.
        if (newsCategories.isEmpty()) {
            return;
        }
        startActivity(NewsSearchActivity.newIntent(activity, searchEdit.getText().toString(), newsCategories.get(viewPager.getCurrentItem()).getCategoryId()));
    }

    private void initVoiceRecognizer() {
        recognizerDialogListener = new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Results arrive in pieces; each parsed piece is appended, and only the last one
                // closes the dialog and searches with the full text.
                searchEdit.append(IatResultParser.parse(results));
                if (isLast) {
                    recognizerDialog.dismiss();
                    launchSearch();
                }
            }

            @Override
            public void onError(SpeechError error) {
                // The error may arrive after the fragment has left its activity, so the toast is
                // skipped then.
                if (activity != null) {
                    Toast.makeText(activity, "语音识别错误:" + error.getErrorDescription(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        initListener = new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    Toast.makeText(activity, "无法启动语音识别，错误码：" + code, Toast.LENGTH_SHORT).show();
                }
            }
        };

        speechRecognizer = SpeechRecognizer.createRecognizer(activity, initListener);
        speechRecognizer.setParameter("language", "");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("", "0");
    }

    class CategoryListCallback extends ApiTask<NewsCategoryListResponse> {

        private CategoryListCallback() {}

        @Override
        protected BaseRequest createRequest() {
            return new NewsCategoryListRequest();
        }

        @Override
        public void onSuccess(NewsCategoryListResponse response) {
            List<NewsCategoryList> categories = response.getNewsCategoryLists();
            CacheStore.put("NewsCategory", new Gson().toJson(categories));
            // Fewer than two entries means no real category is shown (an empty list, or only the
            // trailing entry from an empty cache), so the fetched list replaces it. Otherwise the
            // result is only cached and appears the next time the fragment is created. Example:
            // five cached categories make six entries, so a new fetch is not displayed.
            if (newsCategories.size() < 2) {
                newsCategories.clear();
                newsCategories.addAll(categories);
                newsCategories.add(new NewsCategoryList(-1L,""));
                pagerAdapter.notifyDataSetChanged();
                tabStrip.setViewPager(viewPager);
            }
        }
    }
}
