/*
 * Pages through a list of image URLs, opening on showUrl, and on the action button downloads the
 * current image into the public Pictures folder. A fresh ImageDownloadReceiver listens for
 * ImageDownloader.ACTION_DOWNLOAD_COMPLETE from onStart until onStop. savePath and progressDialog3
 * are public fields set or shown outside the click path. onStop dismisses the dialog if one
 * exists.
 */
package com.telbevio.gui.ui.pub;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.base.ImageShowFragment;

import java.io.File;
import java.util.ArrayList;

import android.support.v4.app.FragmentPagerAdapter;
import unnamed.ImageDownloadReceiver;
import unnamed.ImageDownloader;
import unnamed.Logger;

public class ImagesActivity extends BaseActivity {
    private ViewPager viewPager;

    public ProgressDialog progressDialog3;

    private ArrayList<String> urls;

    private String currentUrl;
    public String savePath;
    private BroadcastReceiver receiver;

    public static Intent newIntent(Context context, ArrayList<String> urls, String showUrl) {
        return new Intent(context, ImagesActivity.class).putStringArrayListExtra("urls", urls).putExtra("showUrl",
                showUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_images;
    }

    @Override
    protected void initViews() {
        urls = getIntent().getStringArrayListExtra("urls");

        // Without the "urls" extra there is nothing to show, so the screen closes before any view
        // is set up.
        if (urls == null) {
            finish();

            return;
        }

        String showUrl = getIntent().getStringExtra("showUrl");

        viewPager = viewFinder.find(R.id.vp_);

        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(new ImagePagerAdapter());

        // indexOf gives -1 when showUrl is missing or not in the list, and ViewPager clamps a
        // negative index to the first page. The false argument jumps to the page without a scroll
        // animation.
        viewPager.setCurrentItem(urls.indexOf(showUrl), false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                // The URL comes from the pager position, so it always matches the image on screen.
                currentUrl = urls.get(viewPager.getCurrentItem());

                // The name follows the "SGW_" plus milliseconds plus ".JPEG" pattern, which keeps
                // repeated saves from reusing the same file name.
                savePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SGW_"
                        + System.currentTimeMillis() + "." + Bitmap.CompressFormat.JPEG.name()).toString();

                ImageDownloader.download(currentUrl, savePath, false);

                break;
            default:
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unregistering can throw if registration failed in onStart; the exception is only logged.
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                Logger.error(e, "");
            }
        }

        // Closes any open dialog when the screen stops.
        if (progressDialog3 != null) {
            progressDialog3.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new receiver is made on every start. onStop always unregisters the latest one, so only
        // one is active at a time.
        receiver = new ImageDownloadReceiver(this);

        try {
            registerReceiver(receiver, new IntentFilter(ImageDownloader.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            Logger.error(e, "");
        }
    }

    class ImagePagerAdapter extends FragmentPagerAdapter {
        public ImagePagerAdapter() {
            super(presenter);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its URL and the scale type passed by name ("CENTER_CROP").
            return ImageShowFragment.newInstance(urls.get(position), ImageView.ScaleType.CENTER_CROP.name());
        }

        @Override
        public int getCount() {
            return urls.size();
        }
    }
}
