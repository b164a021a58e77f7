/*
 * Shows a rotating banner of top entries, either users (type 0) or news (any other type). onCreate
 * picks the matching ApiTask and seeds listTops from the JSON cache, and onActivityCreated runs
 * the task. Its onSuccess replaces the list, rewrites the cache and calls showAds, which puts an
 * ImagesFragment into fl_ad with this fragment as the click and page listener. A click opens a
 * shop or a news detail screen, depending on which id the entry carries.
 */
package com.telbevio.gui.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsListTopRequest;
import com.telbevio.gui.entity.request.UserListTopRequest;
import com.telbevio.gui.entity.response.AdListTop;
import com.telbevio.gui.entity.response.NewsListTopResponse;
import com.telbevio.gui.entity.response.UserListTopResponse;
import com.telbevio.gui.ui.news.NewsDetailActivity;
import com.telbevio.gui.ui.people.ShopActivity;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CacheStore;
import unnamed.NewsListTopType;
import unnamed.UserListTopType;

public class AdFragment extends BaseFragment implements ImagesFragment.ImageClickListener,
        ImagesFragment.PageChangedListener {

    /**
     * Created in onCreate according to type and run once, in onActivityCreated.
     */
    private ApiTask listTopTask;
    private int type;
    /**
     * Shared by the tasks, showAds and both listeners. Its order matches the pages of the
     * ImagesFragment built from it, so listener positions index straight into it.
     */
    private List<AdListTop> listTops;
    private CirclePageIndicator indicator;
    private int imageWidth;
    private int imageHeight;

    /**
     * Width and height are stored under "ivW" and "ivH" and passed on unchanged to ImagesFragment.
     */
    public static AdFragment newInstance(int type, int imageWidth, int imageHeight) {
        AdFragment fragment = new AdFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("ivH", imageHeight);
        args.putInt("ivW", imageWidth);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Without arguments type stays 0, so the user banner is used. Gson returns null for a null
     * cached string, and the null check then turns that into an empty list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
            imageHeight = getArguments().getInt("ivH");
            imageWidth = getArguments().getInt("ivW");
        }

        switch (type) {
            case 0:
                listTopTask = new UserListTopTask();
                listTops = new Gson().fromJson(CacheStore.get("UserListTopCache"), new UserListTopType(this).getType());
                break;
            default:
                listTopTask = new NewsListTopTask();
                listTops = new Gson().fromJson(CacheStore.get("NewsListTopCache"), new NewsListTopType(this).getType());
                break;
        }

        if (listTops == null) {
            listTops = new ArrayList<>();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad;
    }

    /**
     * The strip behind the indicator takes lin_circle_1 for users and lin_circle_2 for every other
     * type.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        indicator = (CirclePageIndicator) viewFinder.find(R.id.indicator);

        int colorResId;
        if (type == 0) {
            colorResId = R.color.lin_circle_1;
        } else {
            colorResId = R.color.lin_circle_2;
        }

        viewFinder.find(R.id.lin_circle).setBackgroundColor(activity.getResources().getColor(colorResId));
    }

    /**
     * The request is sent only once the host activity exists; its result comes back in the task's
     * onSuccess.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listTopTask.execute();
    }

    /**
     * Only type 1 shows a title label. The position indexes listTops, so the list must still match
     * the pages being shown.
     */
    @Override
    public void onPageChanged(int position) {
        if (type == 1) viewFinder.setText(R.id.tv_label, listTops.get(position).getTitle());
    }

    /**
     * Each call builds a new ImagesFragment from the current image URLs and replaces any earlier
     * one in fl_ad. commitAllowingStateLoss lets the replace go through even after the fragment's
     * state is saved. The indicator is handed over before the new pager view exists, so
     * ImagesFragment binds it later, in its own onActivityCreated.
     */
    private void showAds() {
        List<String> imageUrls = new ArrayList<>();
        for (AdListTop listTop : listTops) {
            imageUrls.add(listTop.getAdImgUrl());
        }
        ImagesFragment imagesFragment = ImagesFragment.newInstance(imageUrls, imageWidth, imageHeight);
        imagesFragment.setOnImageClickListener(AdFragment.this);
        imagesFragment.setOnPageChangedListener(AdFragment.this);
        imagesFragment.setPageIndicator(indicator);
        presenter.beginTransaction().replace(R.id.fl_ad, imagesFragment).commitAllowingStateLoss();
        imagesFragment.startAutoScroll();

        // The first title is set here so the label is filled before any page change is reported.
        if (type == 1 && !listTops.isEmpty()) {
            viewFinder.setText(R.id.tv_label, listTops.get(0).getTitle());
        }
    }

    /**
     * A positive user id wins. An entry with user id 5 and news id 9 opens the shop; with user id
     * 0 and news id 9 it opens news 9; with both ids 0 nothing happens.
     */
    @Override
    public void onImageClick(int position) {
        AdListTop listTop = listTops.get(position);
        Long userId = listTop.getUserId();
        Long newsId = listTop.getNewsId();

        if (userId > 0) {
            startActivity(ShopActivity.newIntent(activity, userId));
        } else if (newsId > 0) {
            startActivity(NewsDetailActivity.createIntent(activity, newsId, "资讯详情"));
        }
    }

    /**
     * Fetches the user banner and writes "UserListTopCache" before showing it.
     */
    class UserListTopTask extends ApiTask<UserListTopResponse> {

        @Override
        protected BaseRequest createRequest() {
            return new UserListTopRequest();
        }

        @Override
        public void onSuccess(UserListTopResponse data) {
            // Both branches leave listTops holding exactly the response items. The same list
            // object is kept, so code holding it sees the new contents.
            if (listTops.isEmpty()) {
                listTops.addAll(data.getUserListTops());
            } else {
                listTops.clear();
                listTops.addAll(data.getUserListTops());
            }

            CacheStore.put("UserListTopCache", new Gson().toJson(listTops));

            showAds();
        }
    }

    /**
     * Fetches the news banner; unlike the user task, it shows the ads before writing
     * "NewsListTopCache".
     */
    class NewsListTopTask extends ApiTask<NewsListTopResponse> {

        @Override
        protected BaseRequest createRequest() {
            return new NewsListTopRequest();
        }

        @Override
        public void onSuccess(NewsListTopResponse data) {
            if (listTops.isEmpty()) {
                listTops.addAll(data.getNewsListTops());
            } else {
                listTops.clear();
                listTops.addAll(data.getNewsListTops());
            }

            showAds();

            CacheStore.put("NewsListTopCache", new Gson().toJson(listTops));
        }
    }
}
