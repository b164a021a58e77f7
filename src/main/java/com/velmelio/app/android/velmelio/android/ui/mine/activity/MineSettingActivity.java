/*
 * Runs the settings screen, a list of rows that open account pages, text pages, the barcode login
 * screen, cache clearing, logout and an update check. Rows that need an account go through
 * isLogin, which treats the user as logged in only when the stored token is non-null and longer
 * than one character, and otherwise open the login screen. The update check runs
 * StaticJson.appUpGrade on a worker thread and posts the result to handler on the main thread.
 * handler compares the server version with the installed versionCode to decide whether to show the
 * update popup. initPopup builds that popup during initEvent, and showPop only fills and shows it,
 * so initPopup must run first.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.service.UpdateService;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AppUp;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.DataCleanmanager;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

/**
 * 描述：设置界面
 */
public class MineSettingActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.user_msg)
    RelativeLayout userMsg;
    @Bind(R.id.user_address)
    RelativeLayout userAddress;
    @Bind(R.id.user_password)
    RelativeLayout userPassword;
    @Bind(R.id.user_phone)
    RelativeLayout userPhone;
    @Bind(R.id.user_text)
    RelativeLayout userText;
    @Bind(R.id.user_about)
    RelativeLayout userAbout;
    @Bind(R.id.image_more)
    ImageView imageMore;
    @Bind(R.id.user_clear)
    RelativeLayout userClear;
    @Bind(R.id.exitText)
    TextView exitText;
    @Bind(R.id.catch_tv)
    TextView catchTv;
    @Bind(R.id.update_layout)
    RelativeLayout updateLayout;
    @Bind(R.id.sao_yi_sao)
    RelativeLayout saoYiSao;

    /**
     * Child views of the update popup, found in initPopup and filled in by showPop; view holds the
     * popup's inflated content.
     */
    ImageView delete;
    TextView msg;
    ImageView updata;
    TextView title;
    PopupWindow popupWindow;
    View view;

    /**
     * Message code that the update worker sends and that handler's switch matches on.
     */
    private final int UPDATA = 1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Shows the logout text only for a logged-in user; initData checks the stored token again
        // and can override this.
        if (StaticControll.isLogin()) {
            exitText.setVisibility(View.VISIBLE);
        } else {
            exitText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        userAbout.setOnClickListener(this);
        userAddress.setOnClickListener(this);
        userClear.setOnClickListener(this);
        userMsg.setOnClickListener(this);
        userAbout.setOnClickListener(this);
        userPassword.setOnClickListener(this);
        userPhone.setOnClickListener(this);
        saoYiSao.setOnClickListener(this);
        userText.setOnClickListener(this);
        exitText.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        // The popup is built here so that it already exists before any update-check result can
        // reach showPop.
        initPopup();
    }

    @Override
    protected void initData() {
        try {
            DataCleanmanager.getTotalCacheSize(this);
            // Shows the total cache size. Any exception while reading the size or the token is
            // only printed, which leaves the views as they were.
            catchTv.setText(DataCleanmanager.getTotalCacheSize(this));
            // Same token rule as isLogin: a null token or one of 0 or 1 characters hides the
            // logout text.
            if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1) {
                exitText.setVisibility(View.VISIBLE);
            } else {
                exitText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_setting;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_msg:
                if (isLogin()) {
                    IntentTools.startUserMsg(MineSettingActivity.this);
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.user_address:
                if (isLogin()) {
                    IntentTools.startAddress(MineSettingActivity.this);
                } else {
                    IntentTools.startLogin(this);
                }

                break;
            case R.id.user_password:
                if (isLogin()) {
                    IntentTools.startChangePass(MineSettingActivity.this);
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.user_phone:
                if (isLogin()) {
                    IntentTools.startChangePhone(MineSettingActivity.this);
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.user_text:
                Intent intent = new Intent(MineSettingActivity.this, MineAboutYongHuXieYiGuiActivity.class);
                startActivity(intent);
                break;
            case R.id.user_about:
                Intent intentAbout = new Intent(MineSettingActivity.this, MineAboutShengGuiActivity.class);
                startActivity(intentAbout);
                break;
            case R.id.user_clear:
                DataCleanmanager.clearAllCache(this);
                // After clearing, the size label is set to 0k directly rather than measuring the
                // caches again.
                catchTv.setText("0k");
                break;
            case R.id.exitText:
                // Logout clears the stored user preferences and the in-memory User, then closes
                // settings; with no valid token the row opens login instead.
                if (isLogin()) {
                    UserPreference.cleanUser();
                    User.clear();
                    finish();

                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.update_layout:
                // The version lookup runs on a worker thread; its result goes to handler, so the
                // popup and toasts are created on the main thread.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        //检测更新
                        AppUp appUp = StaticJson.appUpGrade(MineSettingActivity.this);
                        Message message = handler.obtainMessage();
                        message.obj = appUp;
                        message.what = UPDATA;
                        handler.sendMessage(message);
                    }
                });
                break;
            case R.id.sao_yi_sao:
                if (isLogin()) {
                    IntentTools.startSaoYiSao(MineSettingActivity.this);
                } else {
                    IntentTools.startLogin(this);
                }

                break;


        }

    }


    /**
     * Example: a token of "ab" returns true, while null, "" or "a" return false.
     */
    public boolean isLogin() {
        if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATA:
                    try {
                        AppUp appUp = (AppUp) msg.obj;
                        String version = MineSettingActivity.this.getPackageManager().getPackageInfo(MineSettingActivity.this.getPackageName(), 0).versionName;
                        int versionCode = MineSettingActivity.this.getPackageManager().getPackageInfo(MineSettingActivity.this.getPackageName(), 0).versionCode;
                        // Only status 1 replies are acted on; other statuses show nothing.
                        // Example: a server androidV of "12" with installed versionCode 11 shows
                        // the popup, while "11" shows the up-to-date toast. A non-numeric androidV
                        // makes Integer.valueOf throw, and that exception, like one from a null
                        // appUp, reaches the catch and shows the update-check-failed toast.
                        if (appUp.getStatus() == 1) {
                            final AppUp.DataBean data = appUp.getData();
                            //比较服务器版本号和当前版本号
                            if (Integer.valueOf(data.getAndroidV()) > versionCode) {
                                // The popup's close button is made visible before the popup is
                                // shown.
                                delete.setVisibility(View.VISIBLE);
                                showPop(data);
                            } else {
                                Toast.makeText(MineSettingActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MineSettingActivity.this, "检测更新失败", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };


    public void showPop(final AppUp.DataBean data) {
        // If initPopup has not run, popupWindow is null and nothing happens. A call made while the
        // popup is showing closes it instead of refreshing it.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(updateLayout, Gravity.CENTER, 0, 0);
                msg.setText(data.getAndroidDesc());
                title.setText(data.getAndroidTitle());
                // The update button's listener is replaced on every show, so it always uses the
                // latest data: it starts UpdateService with the download address under the key
                // url, then closes the popup.
                updata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 启动更新服务
                        Intent updateIntent = new Intent(MineSettingActivity.this, UpdateService.class);
                        updateIntent.putExtra("url", data.getAndroidAddr());
                        startService(updateIntent);
                        popupWindow.dismiss();
                        Toast.makeText(MineSettingActivity.this, "升级下载中...", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    public void initPopup() {
        popupWindow = new PopupWindow(this);
        view = LayoutInflater.from(this).inflate(R.layout.sm_dialog_upload, null);

        delete = (ImageView) view.findViewById(R.id.delete);
        updata = (ImageView) view.findViewById(R.id.update);
        msg = (TextView) view.findViewById(R.id.message);
        title = (TextView) view.findViewById(com.base.view.R.id.title);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(view);
        // Not focusable and not touchable outside, so the popup is closed through its delete or
        // update buttons rather than by a tap outside it.
        popupWindow.setFocusable(false);
        // Full-screen dimmed background: 0xb0000000 is black with alpha 0xb0, which is 176 of 255,
        // about 69% opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


}
