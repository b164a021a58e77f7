/*
 * Runs a camera barcode scan screen whose decoded content is used to log in, polling a login
 * request until the server confirms or a tick limit is reached. onCreate binds the views, builds
 * the capture helper around the barcode view and starts decoding, and later lifecycle and
 * saved-state calls are forwarded to that helper. A scanned text arrives in resultClick and is
 * passed through AndroidDes3Util.decode; the decoded value is then sent through
 * MainController.setLogin once a second. onData sets isSuccess when a login reply reports status
 * 1, and the polling loop reads that flag to stop and close the screen. If decoding throws, the
 * raw text is returned to the caller as an activity result instead.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util;
import com.velmelio.app.android.velmelio.utils.android.CaptureUtil;

import java.io.Serializable;
import java.util.Map;

public class MineSetSayiSaoActivity extends BaseCallBack implements DecoratedBarcodeView.TorchListener, CaptureUtil.SgCaptureListener {


    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.dbv_custom)
    DecoratedBarcodeView mDBV;
    @Bind(R.id.btn_switch)
    Button btnSwitch;
    @Bind(R.id.fl_zxing)
    RelativeLayout flZxing;

    /**
     * Holds the torch state as last reported by the barcode view's torch callbacks; swichLight
     * reads it to decide which way to toggle.
     */
    private boolean isLightOn = false;
    /**
     * Set by onData when a login reply has status 1; the polling runnable checks it on each tick
     * and stops once it is true.
     */
    private boolean isSuccess = false;
    /**
     * Counts polling ticks; the runnable finishes the screen when this reaches 20, so at most 19
     * login requests are sent.
     */
    private int isRun = 0;
    private CaptureUtil captureManager;

    /**
     * The capture helper is created in onCreate, so it is already set when onPause, onResume or
     * onDestroy forward to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending polling tick, so no further login request or finish call runs after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved state goes to the capture helper so initializeFromIntent can restore from
        // savedInstanceState when the screen is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("test", "onKeyDown: " + keyCode + " " + event);
        // The barcode view gets the key first; the activity's default key handling runs only if
        // the view does not consume it.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
    /**
     * The current polling task, which reposts itself on handler until login succeeds or the tick
     * limit is reached.
     */
    Runnable runnable;
    Handler handler = new Handler();
    private Dialog runDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_setting_sao_yi_sao);
        ButterKnife.bind(this);

        mDBV.setTorchListener(this);
        mDBV.setStatusText("");
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在登录...", 2);
        // Devices without a camera flash get no torch button, so swichLight is reachable only
        // where a flash exists.
        if (!hasFlash()) {
            btnSwitch.setVisibility(View.GONE);
        }

        btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swichLight();

            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The helper needs the bound barcode view, so it is built only after ButterKnife.bind; it
        // is initialized from the launching intent and any saved state before decode starts
        // scanning.
        captureManager = new CaptureUtil(this, mDBV);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        captureManager.setSgCaptureListener(this);
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Only replies to the setLogin request are handled; a status other than 1 leaves isSuccess
        // false, so polling goes on until the tick limit.
        if (flag == HttpConfig.setLogin.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                isSuccess = true;
            }

        }
    }

    @Override
    public void onTorchOn() {
        Toast.makeText(this, "torch on", Toast.LENGTH_LONG).show();
        isLightOn = true;
    }

    @Override
    public void onTorchOff() {
        Toast.makeText(this, "torch off", Toast.LENGTH_LONG).show();
        isLightOn = false;
    }

    /**
     * 检测手机是否有闪光灯
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 开关闪光灯
     */
    public void swichLight() {
        // The torch is only asked to change here; isLightOn flips when onTorchOn or onTorchOff
        // reports the change.
        if (isLightOn) {
            mDBV.setTorchOff();
        } else {
            mDBV.setTorchOn();
        }

    }

    @Override
    public void resultClick(int requestCode, int resultOk, Intent intent) {
        // parseActivityResult returns null for a request code that is not the scanner's, and then
        // nothing happens; a result with null contents is treated as a cancelled scan.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultOk, intent);

        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                final String re = result.getContents();
                Log.e("test", "resultClick: " + result.toString());
                try {
                    // If this decode throws, the catch branch below treats the scan as plain
                    // content and hands it back to the caller instead of logging in.
                    final String decode = AndroidDes3Util.decode(re);
                    if (runDialog != null && !runDialog.isShowing()) {
                        runDialog.show();
                    }
                    // Each tick increments isRun. On success or on the 20th tick it dismisses the
                    // dialog and finishes; otherwise it sends one setLogin request and schedules
                    // the next tick a second later. Example: with no successful reply, ticks 1 to
                    // 19 each send a request, and tick 20, about 19 seconds after the scan, closes
                    // the screen.
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            isRun++;
                            if (isSuccess || isRun == 20) {
                                if (runDialog != null && runDialog.isShowing()) {
                                    runDialog.dismiss();
                                }
                                finish();

                            } else {
                                MainController.getInstance().setLogin(MineSetSayiSaoActivity.this, decode);
                                handler.postDelayed(this, 1000);
                            }

                        }
                    };
                    // The first tick runs at once on this thread, so the first request goes out
                    // immediately rather than after a one-second delay.
                    runnable.run();


                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw scanned text is returned under the key result with RESULT_OK, so the
                    // launching screen receives it as this screen closes.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", re);
                    Toast.makeText(this, "扫码成功！", Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();

                }

            }
        }
    }
}
