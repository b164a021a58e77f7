/*
 * Pages through a list of image URLs, one ImageFragment per page, with optional auto scrolling, a
 * page indicator, and click and page listeners. onCreate reads the URLs and size and builds the
 * adapter on the child FragmentManager set in onAttach. onViewCreated finds the ViewPager, and
 * onActivityCreated attaches the adapter, a touch listener and any indicator set earlier. search
 * swaps the URLs in place, and auto-scroll messages go through autoScrollHandler and are cleared
 * on detach.
 */
package com.telbevio.gui.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.View;

import com.telbevio.gui.R;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AutoScrollHandler;
import unnamed.ImageGestureListener;
import unnamed.ImageTouchListener;
import unnamed.PageChangeListener;
import unnamed.SearchListener;

public class ImagesFragment extends BaseFragment implements SearchListener {

    private int imageWidth;
    private int imageHeight;
    /**
     * Backs the adapter. search changes this list in place, so it has to stay mutable.
     */
    public List<String> urls;

    public ViewPager pager;
    private PageIndicator pageIndicator;
    private FragmentPagerAdapter pagerAdapter;
    public GestureDetector gestureDetector;
    public ImageClickListener imageClickListener;
    public PageChangedListener pageChangedListener;

    /**
     * startAutoScroll posts its messages here, and AutoScrollHandler decides what each message
     * does.
     */
    public Handler autoScrollHandler = new AutoScrollHandler(this);

    /**
     * The URLs are copied into an ArrayList because a Bundle stores string lists only as
     * ArrayList.
     */
    public static ImagesFragment newInstance(List<String> urls, int imageWidth, int imageHeight) {
        ImagesFragment fragment = new ImagesFragment();

        Bundle args = new Bundle();
        args.putStringArrayList("urls", new ArrayList<>(urls));
        args.putInt("ivH", imageHeight);
        args.putInt("ivW", imageWidth);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_images;
    }

    /**
     * onAttach runs before onCreate, so presenter and activity are already set when the adapter
     * and the gesture detector are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            urls = getArguments().getStringArrayList("urls");
            imageHeight = getArguments().getInt("ivH");
            imageWidth = getArguments().getInt("ivW");
        } else {
            urls = new ArrayList<>();
        }

        pagerAdapter = new ImagePagerAdapter();
        gestureDetector = new GestureDetector(activity, new ImageGestureListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager = (ViewPager) viewFinder.find(R.id.content);
    }

    /**
     * Pager setup waits until here so the view found in onViewCreated exists; an indicator passed
     * earlier through setPageIndicator is bound now.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pager.setAdapter(pagerAdapter);
        pager.setOnTouchListener(new ImageTouchListener(this));

        if (pageIndicator != null) {
            pageIndicator.setViewPager(pager);
            pageIndicator.setOnPageChangeListener(new PageChangeListener(this));
        }
    }

    /**
     * Replaces every URL, and because getItemPosition returns POSITION_NONE, every page is
     * rebuilt.
     */
    @Override
    public void search(String... urls) {
        this.urls.clear();
        this.urls.addAll(Arrays.asList(urls));
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Removes pending scroll messages so none are handled after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        stopAutoScroll();
    }

    /**
     * Clears any pending message first, so repeated calls keep at most one message queued, due
     * 3000 ms later.
     */
    public void startAutoScroll() {
        stopAutoScroll();
        autoScrollHandler.sendMessageDelayed(autoScrollHandler.obtainMessage(), 3000);
    }

    public void stopAutoScroll() {
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Can be called before or after the view exists; with no pager yet, binding is left to
     * onActivityCreated.
     */
    public void setPageIndicator(PageIndicator pageIndicator) {
        this.pageIndicator = pageIndicator;
        if (pager != null) {
            this.pageIndicator.setViewPager(pager);
            this.pageIndicator.setOnPageChangeListener(new PageChangeListener(this));
        }
    }

    public void setOnImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnPageChangedListener(PageChangedListener pageChangedListener) {
        this.pageChangedListener = pageChangedListener;
    }

    class ImagePagerAdapter extends FragmentPagerAdapter {

        /**
         * Uses the child FragmentManager, so the page fragments live inside this fragment.
         */
        public ImagePagerAdapter() {
            super(presenter);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageFragment.newInstance(urls.get(position), imageWidth, imageHeight);
        }

        /**
         * The URL's hash fills the top 32 bits and the position the bottom 32, so a new URL at the
         * same position gets a new id and a fresh fragment. For example, hash 5 at position 2
         * gives (5 << 32) | 2 = 21474836482.
         */
        @Override
        public long getItemId(int position) {
            return ((long) urls.get(position).hashCode() << 32) | position;
        }

        /**
         * POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
         * recreate all pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * AdFragment implements this and reads the position as an index into its own list, which is in
     * the same order as urls.
     */
    public interface ImageClickListener {

        void onImageClick(int position);

    }

    /**
     * Receives the index of the page that is now shown.
     */
    public interface PageChangedListener {

        void onPageChanged(int position);

    }
}
