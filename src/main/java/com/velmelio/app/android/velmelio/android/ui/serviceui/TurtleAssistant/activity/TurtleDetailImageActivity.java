/*
 * Shows the pictures from the intent in a ViewPager, one ImageView per page loaded by Glide, with
 * a position label such as 2/5 that a page listener keeps in step. initView reads the extras and
 * looks up the text views. initData builds the pager on the images list and index view that
 * initView set, so initView must run first. No requests are made, so onData has nothing to handle.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * An archive entry's pictures full screen (IntentTools.startTurtleDetails): extras "images" (the
 * pictures' full addresses), "index" (the first page shown) and "detail" (the entry's text, shown
 * under them). A tap on a picture closes the screen.
 */
public class TurtleDetailImageActivity extends BaseActivity {
    private ArrayList<String> images;
    private TextView index;

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_turtle_detail_image;
    }

    @Override
    protected void initView() {
        images = getIntent().getStringArrayListExtra("images");
        // A missing extra becomes an empty list, so getCount is 0 and no page is built, instead of
        // a NullPointerException.
        if (images == null) {
            images = new ArrayList<>();
        }
        index = (TextView) findViewById(R.id.image_index);
        ((TextView) findViewById(R.id.image_detail)).setText(getIntent().getStringExtra("detail"));
    }

    @Override
    protected void initData() {
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView that instantiateItem returns, so
                // matching is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(TurtleDetailImageActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Added to the container before Glide starts loading; the picture arrives later
                // into the same view.
                container.addView(image);
                Glide.with(TurtleDetailImageActivity.this).load(images.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager calls this for pages that leave the range it keeps; the view removed
                // is the same object returned from instantiateItem.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: position 2 of 5 pictures reads 3/5.
                index.setText((position + 1) + "/" + images.size());
            }
        });
        int first = getIntent().getIntExtra("index", 0);
        pager.setCurrentItem(first);
        // Set directly because the page listener fires only on a change, and a start index of 0 is
        // no change; an empty list shows a blank label rather than 1/0.
        index.setText(images.isEmpty() ? "" : (first + 1) + "/" + images.size());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
