package com.velmelio.app.android.velmelio.android.ui.activity.activity;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.BanviewUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.models.SgwLoadImgBean;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The splash: the start-up pictures from the server, a few seconds or a tap on "skip", then the
 * main tabs. Tapping a picture opens what it advertises (BanviewUtil.go, which sends the user on
 * to the main tabs when they go back). It also does the start-up work: the picture server is set
 * for all image addresses, the device's last known place is kept, a kept session is confirmed with
 * the server, and a logged-in user's location is sent to the server.
 */
public class LoadActivity extends BaseActivity {
    private static final int SECONDS = 3;

    private BannerView banner;
    private TextView skip;
    private List<SgwLoadImgBean.DataBean> images;
    private final Handler handler = new Handler();
    private int left = SECONDS;
    private boolean leftForBanner;
    private boolean done;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left <= 0) {
                goMain();
            } else {
                skip.setText("跳过 " + left);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.core_activity_load;
    }

    @Override
    protected void initView() {
        banner = (BannerView) findViewById(R.id.core_load_banner);
        skip = (TextView) findViewById(R.id.core_load_skip);
        skip.setText("跳过 " + left);
    }

    @Override
    protected void initData() {
        StaticControll.SetUrls(UrlRes.getInstance().getPictureUrl());
        MainController.getInstance().getHomeCarouselImgs(this);
        keepDeviceLocation();
        if (StaticControll.isLogin()) {
            // A kept session: the server tells again who the user is (User.Login, id and type).
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    JsonUitl.userStatus(LoadActivity.this);
                }
            });
        }
        if (StaticControll.isLogin() && !StringTools.isNullOrEmpty(UserPreference.getLng())
                && !StringTools.isNullOrEmpty(UserPreference.getLat())) {
            MainController.getInstance().setLocation(this, UserPreference.getLng() + "," + UserPreference.getLat());
        }
    }

    /** Keeps the device's last known place for the screens that show distances or sort by them. */
    private void keepDeviceLocation() {
        try {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            Location place = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (place == null) {
                place = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (place != null) {
                UserPreference.setLocation(String.valueOf(place.getLatitude()), String.valueOf(place.getLongitude()));
            }
        } catch (SecurityException e) {
            // Location not permitted: the stored place stays as it was.
        }
    }

    @Override
    protected void initEvent() {
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain();
            }
        });
        banner.setBannerOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClick(int position) {
                if (images != null && position < images.size()) {
                    SgwLoadImgBean.DataBean image = images.get(position);
                    leftForBanner = true;
                    BanviewUtil.go(LoadActivity.this, image.getHost(), image.getType(), image.getMemo());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!done) {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A picture's screen was opened: it leads to the main tabs itself, so the splash is done.
        if (leftForBanner && !done) {
            done = true;
            finish();
        }
    }

    /**
     * Opens the main tabs, telling them on the very first start (extra "flag") so that they can
     * show the first-run guide.
     */
    private void goMain() {
        if (done) {
            return;
        }
        done = true;
        handler.removeCallbacks(tick);
        SharedPreferences preferences = getSharedPreferences("core_start", MODE_PRIVATE);
        if (preferences.getBoolean("opened", false)) {
            IntentTools.startMain(this);
        } else {
            preferences.edit().putBoolean("opened", true).apply();
            IntentTools.startMain(this, "first");
        }
        finish();
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.getHomeCarouselImgs.getType()) {
            SgwLoadImgBean bean = (SgwLoadImgBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null && !bean.getData().isEmpty()) {
                images = bean.getData();
                ArrayList<String> urls = new ArrayList<>();
                for (SgwLoadImgBean.DataBean image : images) {
                    urls.add(UrlRes.getInstance().getPictureUrl() + image.getPath() + "?w=750");
                }
                banner.init(urls, R.drawable.default_pictures, true, R.mipmap.page_indicator_focused, R.mipmap.page_indicator_unfocused, true);
                banner.setAutoLoop(2000);
            }
        }
    }
}
