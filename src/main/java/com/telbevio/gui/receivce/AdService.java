/*
 * Background service that prepares a local folder for the splash-screen ad image and downloads
 * that image when started with a URL. onCreate picks a gui folder under the public Pictures
 * directory, or under the app cache path when that lookup gives null, and records its path in
 * CacheStore when it creates the folder. Each start command names a target file from the URL's MD5
 * and hands the URL to ImageLoader with a listener built on this service, which can read the file
 * back through getImageFile.
 */
package com.telbevio.gui.receivce;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.telbevio.gui.App;

import java.io.File;
import java.io.IOException;

import unnamed.CacheStore;
import unnamed.HashUtils;
import unnamed.ImageLoader;
import unnamed.ImageLoadListener;
import unnamed.StorageUtils;

/**
 * 用来预加载开机页广告的后台服务
 */
public class AdService extends Service {

    private File imageDir;
    private File imageFile;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it is driven only by start commands.
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        String path=Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath();
        if (null!= path) {
            imageDir= new File(path+"/gui");
            if (!imageDir.exists()||!imageDir.isDirectory()) {
                imageDir.mkdirs();
            }else {
                return;
            }
            Log.i("adTest","创建图片文件夹cache--->"+imageDir.getAbsolutePath());
        }else {
            path=StorageUtils.getCacheDirPath(App.context);
            imageDir=new File(path+"/gui");
            if (!imageDir.exists()||!imageDir.isDirectory()) {
                imageDir.mkdirs();
            }else {
                return;
            }
            Log.i("adTest","创建图片文件夹app--->"+imageDir.getAbsolutePath());
        }
        CacheStore.put("adfilePackage",imageDir.getAbsolutePath());
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            // The image URL comes in the "com.telbevio.adrecevice.welcome" extra. A null intent, as
            // on a sticky restart, loads nothing.
            String imgUrl=intent.getStringExtra("com.telbevio.adrecevice.welcome");
            loadImage(imgUrl);
        }
        return super.onStartCommand(intent, flags, startId);
    }
    private void loadImage(String imgUrl) {
        // The folder is checked again because it may have been removed since onCreate.
        if(!imageDir.exists()){
            imageDir.mkdirs();
        }
        // The same URL always maps to the same name, e.g. gui/<md5 of url>.jpg, so loading a URL
        // again targets the existing file.
        imageFile=new File(imageDir.getAbsolutePath()+"/"+ HashUtils.md5(imgUrl)+".jpg");
        if (!imageFile.exists()){
            try {
                // An empty file is created up front so the path exists before the image arrives; a
                // failure is only printed.
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ImageLoader.getInstance().load(imgUrl, new ImageLoadListener(this));
    }

    /**
     * Gives the file chosen by the latest loadImage call; it stays null until a start command with
     * a non-null intent arrives.
     */
    public static File getImageFile(AdService adService) {
        return adService.imageFile;
    }
}
