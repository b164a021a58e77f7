/*
 * Hosts a tabbed pager of post categories with a search field, voice input and an action button.
 * onCreate restores the category list from cached JSON under "PostCategory", falling back to an
 * empty list. onViewCreated binds the pager, one PostPagerItemFragment per category, and always
 * starts CategoryListTask. That task rewrites the cache and fills the tabs only when nothing was
 * cached. performSearch opens PostSearchActivity for the category on the current tab. The speech
 * recognizer exists only after initRecognizer runs; onPause cancels it and onDestroy destroys it.
 */
package com.telbevio.gui.ui.post;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostCategoryListRequest;
import com.telbevio.gui.entity.response.PostCategoryList;
import com.telbevio.gui.entity.response.PostCategoryListResponse;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CacheStore;
import unnamed.CategoryListType;
import unnamed.DisplayUtils;
import unnamed.SearchButtonClickListener;
import unnamed.SearchEditClickListener;
import unnamed.SpeechInitListener;
import unnamed.VoiceClickListener;
import unnamed.VoiceRecognizerListener;
import android.support.v4.app.FragmentManager;
import unnamed.Logger;
import android.support.v4.app.FragmentPagerAdapter;
import com.google.gson.Gson;

public class PostFragment extends BaseFragment {
    private static final int REQUEST_CODE_VOICE = 1101;
    public ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    /**
     * Never null after onCreate. The adapter reads this list directly, so any change must be
     * followed by notifyDataSetChanged.
     */
    public List<PostCategoryList> categories;
    private CategoryPagerAdapter pagerAdapter;
    private ImageButton voiceButton;
    public EditText searchEdit;
    private Button submitButton;
    private SpeechRecognizer speechRecognizer;
    public InitListener initListener;
    public RecognizerDialogListener recognizerListener;
    public RecognizerDialog recognizerDialog;

    public static PostFragment newInstance() {
        return new PostFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any failure, including a missing or corrupt cache entry, is logged; the null check
            // below then supplies an empty list.
            categories = (List<PostCategoryList>) new Gson().fromJson(CacheStore.get("PostCategory"),
                    new CategoryListType(this).getType());
        } catch (Exception e) {
            Logger.error(e, "");
        }
        if (categories == null) {
            categories = new ArrayList<PostCategoryList>();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        voiceButton = viewFinder.find(R.id.btn_voice);
        searchEdit = viewFinder.find(R.id.et_search);
        tabStrip = viewFinder.find(R.id.tags);
        viewPager = viewFinder.find(R.id.pager);
        submitButton = viewFinder.find(R.id.btn_action);
        // Not focusable, so a tap reaches the click listener instead of opening the keyboard.
        searchEdit.setFocusable(false);
        // ViewPager raises limits below 1 to 1, so one page on each side is still kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(DisplayUtils.dpToPx(8));
        viewPager.setAdapter(pagerAdapter = new CategoryPagerAdapter(presenter));
        // With no cached categories the tab strip is bound later, in CategoryListTask.onSuccess.
        if (!categories.isEmpty()) {
            tabStrip.setViewPager(viewPager);
        }
        submitButton.setText("发布");
        // Runs on every view creation, even when the cache filled the tabs.
        new CategoryListTask().execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchEdit.setOnClickListener(new SearchEditClickListener(this));
        voiceButton.setOnClickListener(new VoiceClickListener(this));
        submitButton.setOnClickListener(new SearchButtonClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supply;
    }

    public void performSearch() {
        // With no categories there is no current page to read a category id from.
        if (categories.isEmpty()) {
            return;
        }
        // The search is scoped to the category of the tab currently shown.
        startActivity(PostSearchActivity.newIntent(activity, searchEdit.getText().toString(),
                categories.get(viewPager.getCurrentItem()).getCategoryId()));
    }

    /**
     * 初始化语音识别
     */
    public void initRecognizer() {
        // 识别结果监听
        recognizerListener = new VoiceRecognizerListener(this);
        // 初始化识别回调
        initListener = new SpeechInitListener(this);
        // 创建语音识别器
        speechRecognizer = SpeechRecognizer.createRecognizer(activity, initListener);

        // 设置语音识别引擎参数
        // 设置语言
        speechRecognizer.setParameter("language", "zh_cn");
        // 设置普通话
        speechRecognizer.setParameter("accent", "mandarin");
        // 设置标点符号,设置为"0"返回结果无标点
        speechRecognizer.setParameter("asr_ptt", "0");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until initRecognizer has been called.
        if (null != speechRecognizer) {
            // 停止识别
            speechRecognizer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != speechRecognizer) {
            // 销毁实例
            speechRecognizer.destroy();
        }
    }

    /**
     * Page count, titles and category ids are all read from categories each time they are
     * requested.
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PostPagerItemFragment.newInstance(categories.get(position).getCategoryId());
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 保留页面，不销毁
        }

        /**
         * FragmentPagerAdapter finds an existing page by this id. Using the position means a page
         * is reused by index, whatever category is now at that position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    class CategoryListTask extends ApiTask<PostCategoryListResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new PostCategoryListRequest();
        }

        @Override
        public void onSuccess(PostCategoryListResponse postCategoryListResponse) {
            // The cache is always replaced with the server list, even when the screen keeps
            // showing the cached one.
            List<PostCategoryList> postCategoryLists = postCategoryListResponse.getPostCategoryLists();
            CacheStore.put("PostCategory", new Gson().toJson(postCategoryLists));
            // If cached categories are already shown, the new list is not displayed until the
            // fragment is created again.
            if (categories.isEmpty()) {
                categories.addAll(postCategoryLists);
                pagerAdapter.notifyDataSetChanged();
                tabStrip.setViewPager(viewPager);
            }
        }
    }
}
