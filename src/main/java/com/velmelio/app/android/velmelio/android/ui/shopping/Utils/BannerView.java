/*
 * Pages through images in a ViewPager with a row of dots laid over it; init loads the URLs, builds
 * a fresh adapter and the dots, and a page-change listener keeps the focused dot in step with the
 * page. Automatic turning is one Runnable that reschedules itself on the view's message queue:
 * setAutoLoop starts or stops it, attaching to a window restarts it with the last interval, and
 * detaching removes it. A tap on a page goes to the registered BannerOnClickListener with that
 * page's position.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.Utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * An image pager for banners: one page per image URL, a row of dots for the current page, an
 * optional automatic turn to the next page, and a tap reported with the page's position.
 */
public class BannerView extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<String> urls = new ArrayList<>();
    private int defaultRes;
    private int focusedRes;
    private int unfocusedRes;
    private boolean cycle;
    private int loopMillis;
    private BannerOnClickListener bannerOnClickListener;

    /**
     * Moves one page forward and schedules itself again. Example with three pages: from page 2
     * next is 3, past the end, so with cycle it jumps to 0, and without cycle it stays on page 2.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = urls.size();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next >= count) {
                    next = cycle ? 0 : count - 1;
                }
                // Smooth scrolling is turned off only for page 0, so the wrap back does not sweep
                // across every page.
                pager.setCurrentItem(next, next != 0);
            }
            // Rescheduling happens even with one page or none, so the chain keeps running until
            // setAutoLoop(0) or detaching stops it.
            if (loopMillis > 0) {
                postDelayed(this, loopMillis);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        // Keeps the focused dot on the selected page, whether it was reached by a swipe or by the
        // automatic turn.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /**
     * Shows the images. defaultRes stands in while an image loads or when it fails; the dots use
     * focusedRes and unfocusedRes and are shown when showIndicator is set; with cycle the automatic
     * turn goes from the last page back to the first.
     */
    public void init(ArrayList<String> imageUrls, int defaultRes, boolean showIndicator, int focusedRes,
                     int unfocusedRes, boolean cycle) {
        this.urls.clear();
        this.urls.addAll(imageUrls);
        this.defaultRes = defaultRes;
        this.focusedRes = focusedRes;
        this.unfocusedRes = unfocusedRes;
        this.cycle = cycle;
        // A new adapter on each call makes the pager rebuild its pages from the replaced URL list.
        pager.setAdapter(new ImageAdapter());
        dots.removeAllViews();
        // A single image gets no dots even when showIndicator is set.
        dots.setVisibility(showIndicator && urls.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < urls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dots.addView(dot, params);
        }
        showDot(0);
    }

    /**
     * Turns to the next page every millis milliseconds; 0 or less stops the turning.
     */
    public void setAutoLoop(int millis) {
        loopMillis = millis;
        // Clears any pending turn first, so repeated calls never leave two chains of the same
        // Runnable running at once.
        removeCallbacks(turn);
        if (millis > 0) {
            postDelayed(turn, millis);
        }
    }

    public void setBannerOnClickListener(BannerOnClickListener bannerOnClickListener) {
        this.bannerOnClickListener = bannerOnClickListener;
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(i == position ? focusedRes : unfocusedRes);
        }
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, dp(3) gives 8.25 + 0.5 = 8.75,
     * truncated to 8.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts turning with the stored interval, since detaching removed the pending turn.
        setAutoLoop(loopMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new ImageView is built for each page the pager instantiates, and destroyItem drops
            // it when the pager releases that page.
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(urls.get(position)).placeholder(defaultRes).error(defaultRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so setting it after init still applies to
                    // pages already built.
                    if (bannerOnClickListener != null) {
                        bannerOnClickListener.onClick(position);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerOnClickListener {
        void onClick(int position);
    }
}
