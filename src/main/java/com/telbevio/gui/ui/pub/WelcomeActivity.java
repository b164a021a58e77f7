/*
 * A splash screen that shows a cached ad image or downloads a new one, and posts a DelayedRunnable
 * to run 4000 ms after initViews. initViews applies the window flags and starts FetchAdConfigTask.
 * loadAd compares the file name of an ad URL with the name cached under "adUrl" in CacheStore,
 * then either displays the saved JPEG or starts a download with an AdDownloadCallback. saveAdImage
 * writes a bitmap to adFile. Static accessors expose the activity, its view finder and saveAdImage
 * to code outside the class.
 */
package com.telbevio.gui.ui.pub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.telbevio.gui.App;
import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdDownloadCallback;
import unnamed.CacheStore;
import unnamed.DelayedRunnable;
import unnamed.DownloadManager;
import unnamed.FetchAdConfigTask;
import unnamed.ImageLoader;
import unnamed.StorageUtils;
import unnamed.UrlUtils;
import unnamed.ViewHolder;
import unnamed.WindowUtils;

public class WelcomeActivity extends BaseActivity {
    /**
     * Assigned only in loadAd's branch where the cached name matches; while it is null,
     * saveAdImage writes nothing.
     */
    File adFile;

    public static Activity getActivity(WelcomeActivity welcomeActivity) {
        return welcomeActivity.activity;
    }

    public static void saveAdImageFor(WelcomeActivity welcomeActivity, Bitmap bitmap) {
        welcomeActivity.saveAdImage(bitmap);
    }

    public static ViewHolder getViewFinder(WelcomeActivity welcomeActivity) {
        return welcomeActivity.viewFinder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        WindowUtils.applyFlags(this);
        fetchAdConfig();
        Handler handler = new Handler();
        // new Handler() binds to the looper of the thread running initViews. The runnable fires
        // after 4000 ms whether or not ad loading has finished.
        handler.postDelayed(new DelayedRunnable(this),4000);
    }

    /**
     * 显示已缓存的广告图片，或下载新的广告图片
     */
    public void loadAd(String adUrl) {
        String oldFileName=UrlUtils.fileName(adUrl);
        String oldUrl;

        //如果缓存没有广告图片地址,则把该数据缓存,然后下载
        if (TextUtils.isEmpty(CacheStore.get("adUrl"))) {
            // The cache stores the URL's file name, not the full URL, which is what the comparison
            // with oldFileName below relies on.
            CacheStore.put("adUrl", UrlUtils.fileName(adUrl));
            downloadAd(adUrl);

            //若存在缓存时,检测是否有相应的图片,没有图片则下载,有图片则显示图片
        } else {
            oldUrl=CacheStore.get("adUrl");
            if(oldUrl.equals(oldFileName)){
                String path = StorageUtils.getDir(App.context).getPath() + "/" + UrlUtils.fileName(adUrl) + ".jpg";
                adFile = new File(path);
                if (adFile.exists()) {
                    viewFinder.find(R.id.img_ad).setVisibility(View.VISIBLE);
                    ImageLoader.displayImage("file://" + adFile.getAbsolutePath(), viewFinder.findImageView(R.id.img_ad), ImageLoader.defaultOptions());
                } else {
                    downloadAd(adUrl);
                }
            }else {
                // A different ad name starts a download and replaces the cached name, so the next
                // launch looks for the new file.
                downloadAd(adUrl);
                CacheStore.put("adUrl", UrlUtils.fileName(adUrl));
            }

        }
    }

    private void downloadAd(String adUrl) {
        //下载广告图片
        DownloadManager.getInstance().download(adUrl, new AdDownloadCallback(this));
    }

    private void saveAdImage(Bitmap bitmap) {
        if (adFile != null) {
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(adFile);

                // The bitmap is written as JPEG at quality 80 on a 0 to 100 scale, replacing any
                // earlier file at that path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
                Log.i("adTest", "图片保存成功--->" + adFile.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void hideAd() {
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        viewFinder.find(R.id.img_ad).setVisibility(View.GONE); }

    /**
     * 请求广告配置信息
     */
    public void fetchAdConfig() {
        new FetchAdConfigTask(this).execute();
    }
}
