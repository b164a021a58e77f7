/*
 * Builds one share link per item kind as server base + "api/share/" + page + "?id=", and callers
 * append the item's id. It also prepares the path of the audio folder on external storage. All
 * values are fixed when the class loads.
 */
package com.velmelio.app.android.velmelio.configer.constants;

import android.os.Environment;

import com.velmelio.app.android.velmelio.configer.enums.UrlRes;

import java.io.File;

/**
 * Links to the server's web pages of an item (the code appends the item's id; they are what a
 * share sends), and the folder of voice recordings.
 */
public class Constant {

    /**
     * Read once at class load. Unlike UrlRes.getUrl(), these links do not follow a server URL set
     * afterwards.
     */
    private static final String SHARE = UrlRes.getInstance().getUrl() + "api/share/";

    public static final String GoodsDetailUrl = SHARE + "goods.do?id=";
    public static final String ShopDetailUrl = SHARE + "shop.do?id=";
    public static final String SpecialTopicUrl = SHARE + "specialTopic.do?id=";
    public static final String SupplyDetailUrl = SHARE + "supply.do?id=";
    public static final String TieZiDetailUrl = SHARE + "post.do?id=";
    public static final String CircleDetailUrl = SHARE + "circle.do?id=";
    public static final String VideoDetailUrl = SHARE + "video.do?id=";
    public static final String ProviderDetailUrl = SHARE + "provider.do?id=";
    public static final String InquiryDetailUrl = SHARE + "inquiry.do?id=";
    public static final String ActivityDetailUrl = SHARE + "activity.do?id=";
    public static final String NewsDetailUrl = SHARE + "news.do?id=";
    public static final String PriceTrendUrl = SHARE + "priceTrend.do?id=";
    public static final String WikiUrl = SHARE + "wiki.do?id=";

    /**
     * Computed at class load, when the folder is also created. The path is returned either way.
     */
    public static final String AUDIO_TEMP_PATH = audioFolder();

    private static String audioFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "velmelio/audio");
        folder.mkdirs();
        return folder.getPath();
    }
}
