/*
 * Pages through a list of picture addresses with a ViewPager whose pages are zoomable image views,
 * built when needed and removed when the pager drops them. A counter follows the page that is
 * shown. Both a single tap on a picture and the back button end the screen through finish, which
 * adds the closing animation when the intent asks for it.
 */
package com.velmelio.app.android.velmelio.android.ui.activity.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * Shows pictures full screen, one per page, to be zoomed and swiped; a tap closes it. Extras:
 * images (web addresses or file paths), index (the first picture shown), type (1 when opened with
 * the zoom animation, which is played again on closing).
 */
public class ScanImageActivity extends BaseActivity {
    private ArrayList<String> images;
    private TextView indexText;

    @Override
    protected int getLayoutId() {
        return R.layout.core_activity_scan_image;
    }

    @Override
    protected void initView() {
        images = getIntent().getStringArrayListExtra("images");
        // A missing extra gives an empty pager and an empty counter instead of a crash.
        if (images == null) {
            images = new ArrayList<>();
        }
        indexText = (TextView) findViewById(R.id.core_scan_index);
        ViewPager pager = (ViewPager) findViewById(R.id.core_scan_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageViewTouch image = new ImageViewTouch(ScanImageActivity.this, null);
                image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                image.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
                    @Override
                    public void onSingleTapConfirmed() {
                        finish();
                    }
                });
                // The same call loads web addresses and file paths; a failed load shows the
                // launcher icon.
                Glide.with(ScanImageActivity.this).load(images.get(position)).error(R.mipmap.ic_launcher).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        // An index out of range, such as 7 for five pictures, falls back to the first picture.
        if (index < 0 || index >= images.size()) {
            index = 0;
        }
        pager.setCurrentItem(index);
        // setCurrentItem(0) on a new pager does not fire onPageSelected, so the counter is set
        // here directly.
        showIndex(index);
    }

    private void showIndex(int position) {
        // The counter is one-based, so position 2 of five pictures reads "3/5".
        indexText.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after super.finish, which is when Android applies a closing
        // animation.
        if (getIntent().getIntExtra("type", 0) == 1) {
            overridePendingTransition(R.anim.img_scale_in, R.anim.img_scale_in);
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
