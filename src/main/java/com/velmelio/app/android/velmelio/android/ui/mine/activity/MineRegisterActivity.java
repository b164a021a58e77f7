/*
 * Runs the register screen: a phone, code and password form, plus QQ and WeChat sign-in. Every
 * server reply arrives through onData and is routed by its flag. On the form path the count-down
 * button requests an SMS code, then register; on success the token is stored, user data is
 * fetched, and ShareRemovePopUpDialog shows a dialog and opens the main screen. On the social path
 * openQQID or openWXid is filled and the other cleared, isOAuthId is asked about the id, and then
 * either loginOAuthId runs or the bind-mobile screen opens. WeChat results come back through
 * WXStaticMsg statics, which onResume reads and onPause resets.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.android.ToastTool;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.base.VelmeLioApplication;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGetRegisterSuccessDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.IsOAuthIdBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.LoginSuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserDataBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WXInfoBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WXLoginBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.UserStatus;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.CountDownTimeButton;
import com.velmelio.app.android.velmelio.android.ui.utilsview.WXStaticMsg;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MineLoginController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MineRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are filled by ButterKnife.bind in initView. They are package-private because the
     * generated binder assigns them directly, and they are null before binding and after
     * unbinding.
     */
    @Bind(com.base.view.R.id.image)
    ImageView image;
    @Bind(R.id.agreementTv)
    TextView agreementTv;
    @Bind(R.id.loginTv)
    TextView loginTv;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.passEt)
    EditText passEt;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.statesText)
    TextView statesText;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.smart)
    TextView smart;
    @Bind(R.id.weixinImage)
    ImageView weixinImage;
    @Bind(R.id.qqImage)
    ImageView qqImage;
    @Bind(R.id.loginLaout)
    LinearLayout loginLaout;
    @Bind(R.id.phoneEt)
    EditText phoneEt;
    @Bind(R.id.sentCodeText)
    CountDownTimeButton sentCodeText;
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * A loginTv click checks this flag before calling Register; when it is false, the user is
     * asked to accept the agreement instead.
     */
    private boolean istrue = true;
    @Bind(R.id.see_password)
    ImageView seePassword;
    // QQ appid
    private static final String APPID = "YOUR_QQ_APP_ID";
    /**
     * The QQ SDK handle is created once in initData. login and getUserInfo read its session, open
     * id and token, so it must exist before qqImage is tapped.
     */
    private Tencent mTencent;
    private QQLoginListener mListener;

    private UserInfo mInfo;

    //微信

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";




    /**
     * Handles every view registered in initEvent, dispatched on view id. An id with no case does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginTv:
                if (istrue) {
                    Register();
                } else {
                    ToastTool.show("同意用户协议");
                }
                break;
            case R.id.statesText:
                IntentTools.startLogin(this);
                break;
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.agreementTv:
                Intent intent = new Intent(MineRegisterActivity.this, MineAboutYongHuXieYiGuiActivity.class);
                startActivity(intent);
                break;
            case R.id.weixinImage:
                loginToWeiXin();
                break;
            case R.id.qqImage:
                login();
                break;
            case R.id.see_password:
                // isHidden starts true, so the first tap reveals the text and shows the active eye
                // icon. The flag is flipped after either branch, so each tap alternates.
                if (isHidden) {
                    // 设置EditText文本为可见的
                    passEt.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    seePassword.setImageResource(R.mipmap.icon_login_see_active);
                } else {
                    // 设置EditText文本为隐藏的
                    passEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    seePassword.setImageResource(R.mipmap.icon_login_see_normal);
                }
                isHidden = !isHidden;
                passEt.postInvalidate();
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = passEt.getText();
                if (charSequence != null) {
                    // The cast holds because EditText.getText returns an Editable, which is a
                    // Spannable.
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    /**
     * With no valid QQ session, the SDK login screen opens and mListener continues the flow. With
     * a valid session, the saved open id is reused and the profile fetch starts at once. Either
     * way openWXid ends up null, which onData needs in order to choose the QQ branch.
     */
    private void login() {
        if (!mTencent.isSessionValid()) {
            mTencent.login(MineRegisterActivity.this, "all", mListener);
        } else {
            openQQID = mTencent.getOpenId();
            openWXid = null;
            getUserInfo();
        }
    }


    /**
     * On success, the listener stores the open id and token and then fetches the profile. Errors
     * and cancellation are ignored, so the screen simply stays as it was.
     */
    private class QQLoginListener implements IUiListener {
        @Override
        public void onComplete(Object object) {

            initOpenIdAndToken(object);
            getUserInfo();
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Checks run in order: empty code, empty password, then a password shorter than six
     * characters. For example, a five-character password gets the requirements toast. The phone
     * number is validated only when a code is requested, not here. The reply comes back in onData
     * under HttpConfig.register.
     */
    private void Register() {
        String code = codeEt.getText().toString();
        String pass = passEt.getText().toString();
        if (code.equals("")) {
            ToastTool.show("请输入验证码");
        } else if (pass.equals("")) {
            ToastTool.show("请输入密码");
        } else if (pass.length() < 6) {
            ToastTool.show("请按要求输入密码");
        } else {
            MineLoginController.getInstance().register(this, phoneEt.getText().toString(), code, pass);
        }
    }

    @Override
    protected void initView() {
        // Fills the @Bind fields. initEvent dereferences them, so it depends on this having run
        // first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        weixinImage.setOnClickListener(this);
        qqImage.setOnClickListener(this);
        statesText.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        agreementTv.setOnClickListener(this);
        image.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        seePassword.setOnClickListener(this);
        // startCount returns true only after a valid number has been passed to sendSms; otherwise
        // it shows a toast and returns false. A valid number has 11 characters and matches 1, then
        // a digit from 3 to 9, then nine digits. For example, 13812345678 passes, 12812345678
        // fails the pattern, and 1381234567 fails the length check.
        sentCodeText.setStartCountLisener(new CountDownTimeButton.StartCountLisener() {

            @Override
            public boolean startCount() {
                String phone = phoneEt.getText().toString();
                if (StringTools.isNullOrEmpty(phone)) {
                    ToastTool.show("手机号码不能为空");

                } else {
                    if (phone.length() != 11) {
                        ToastTool.show("请输入正确的手机号码");


                    } else if (!phone.matches("^1[3-9]\\d{9}$")) {
                        ToastTool.show("请输入正确的手机号码");

                    } else {
                        MineLoginController.getInstance().sendSms(MineRegisterActivity.this, phone);
                        return true;
                    }
                }
                return false;
            }
        });

        sentCodeText.setCycle(120);

    }

    /**
     * True while passEt masks its text. Only the see_password case in onClick reads and flips it.
     */
    private boolean isHidden = true;

    @Override
    protected void initData() {
        // mListener must exist before login passes it to the SDK. The null check keeps a single
        // Tencent instance if initData runs again.
        mListener = new QQLoginListener();
        if (mTencent == null) {
            mTencent = Tencent.createInstance(APPID, this);
        }
    }


    /**
     * Reads openid, access_token and expires_in from the QQ login result and hands them to
     * mTencent, so the following getUserInfo call uses them. All three reads come before any
     * assignment, so a missing key throws JSONException and leaves every field unchanged.
     */
    private void initOpenIdAndToken(Object object) {
        JSONObject jb = (JSONObject) object;

        try {
            String openID = jb.getString("openid");
            String access_token = jb.getString("access_token");
            String expires = jb.getString("expires_in");
            openQQID = openID;
            openWXid = null;
            mTencent.setOpenId(openID);
            mTencent.setAccessToken(access_token, expires);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These hold the profile values from the latest QQ getUserInfo reply. onData uses them when an
     * unknown QQ id has to be bound to a mobile number.
     */
    private String QQname;
    private String QQfigureurl;
    private String gender;

    /**
     * Builds UserInfo from the current QQ token. Once the nickname, avatar and gender have been
     * read, it asks the server through isOAuthId, with type "1", about this QQ open id. A missing
     * key throws before that request, so the flow stops with only a stack trace.
     */
    private void getUserInfo() {
        QQToken token = mTencent.getQQToken();
        mInfo = new UserInfo(this, token);
        mInfo.getUserInfo(new IUiListener() {

            public void onError(UiError uiError) {


            }

            public void onComplete(Object response) {
                Log.e("test", "onComplete: " + response);
                JSONObject jb = (JSONObject) response;
                try {
                    QQname = jb.getString("nickname");
                    QQfigureurl = jb.getString("figureurl_qq_2");
                    gender = jb.getString("gender");
                    MineLoginController.getInstance().isOAuthId(MineRegisterActivity.this, mTencent.getOpenId(), "1");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onCancel() {
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_register;
    }


    /**
     * This is the callback for every MineLoginController request made with this activity, told
     * apart by flag. The first chain handles sendSms and register. A separate if chain handles
     * userData, isOAuthId and loginOAuthId, so every flag is tested against both chains.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.sendSms.getType()) {
            try {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                // A status of 1 shows the sent toast; any other status shows the server's message.
                // Any exception, such as a result of another type, falls to the generic failure
                // toast.
                if (resultBean.getStatus() == 1) {
                    ToastTool.show("验证码已发送，注意查收");
                } else {
                    Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                ToastTool.show("验证码发送失败");
            }

        } else if (flag == HttpConfig.register.getType()) {
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            // On status 1, the data string is stored as the token before the binding request and
            // userUser are started.
            if (successResultBean.getStatus() == 1) {
                String data = successResultBean.getData();


                UserPreference.setTOKEN(data);

                FormBody formBody = new FormBody.Builder()
                        .add("registrationId", UserPreference.getCBUid())
                        .add("type", "2")
                        .build();

                // The binding form holds the id from UserPreference.getCBUid with type "2". It is
                // sent to StaticJson.BindJpush on a new thread, so the UI thread does not wait for
                // it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        StaticJson.BindJpush(MineRegisterActivity.this, formBody);
                    }
                }).start();


                MineLoginController.getInstance().userUser(this);

            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (flag == HttpConfig.userData.getType()) {

            UserDataBean userDataBean = (UserDataBean) result;
            // Stores the returned profile and shows the success dialog; ShareRemovePopUpDialog
            // then moves on to the main screen.
            if (userDataBean.getStatus() == 1) {
                UserDataBean.DataBean data = userDataBean.getData();
                UserPreference.setUser(data);

                ShareRemovePopUpDialog();
            } else {
                Toast.makeText(this, userDataBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.isOAuthId.getType()) {


            IsOAuthIdBean model = (IsOAuthIdBean) result;
            // A data value of 1 leads to loginOAuthId; any other value leads to the bind-mobile
            // path. The provider is chosen by which of openQQID and openWXid is non-empty. If both
            // are set, or neither is, nothing happens.
            if (model.getStatus() == 1) {
                if (model.getData() == 1) {
                    if (!StringTools.isNullOrEmpty(openQQID) && StringTools.isNullOrEmpty(openWXid)) {
                        MineLoginController.getInstance().loginOAuthId(this, openQQID, "1");
                    } else if (StringTools.isNullOrEmpty(openQQID) && !StringTools.isNullOrEmpty(openWXid)) {
                        //只有微信openid时用微信登录
                        MineLoginController.getInstance().loginOAuthId(this, openWXid, "2");
                    }
                } else {
                    if (!StringTools.isNullOrEmpty(openQQID) && StringTools.isNullOrEmpty(openWXid)) {//只有QQ openid

                        int sex;
                        // gender is set only by getUserInfo, which runs before isOAuthId on the QQ
                        // path. The text 男 maps to 1 and anything else maps to 2, so a blank
                        // gender also becomes 2.
                        if (gender.equals("男")) {
                            sex = 1;
                        } else {
                            sex = 2;
                        }
                        IntentTools.startBindMobile(this, QQfigureurl, QQname, openQQID, sex, "1");
                    } else if (StringTools.isNullOrEmpty(openQQID) && !StringTools.isNullOrEmpty(openWXid)) {
                        //只有微信openid时获取微信个人信息
                        getUserMesg(WXStaticMsg.access_token, WXStaticMsg.openId);
                    }
                }
            } else {
                Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.loginOAuthId.getType()) {
            LoginSuccessResultBean model = (LoginSuccessResultBean) result;
            // Stores the returned user, then builds UserStatus on a ThreadUtil worker and posts it
            // to handler. The dialog is therefore shown from the handler's thread, not from the
            // worker.
            if (model.getStatus() == 1) {

                UserPreference.setUser(model.getData());




                ThreadUtil.execute(new Runnable() {

                    public void run() {
                        UserStatus userStatus = JsonUitl.userStatus(MineRegisterActivity.this, 1);
                        android.os.Message message = handler.obtainMessage();

                        message.what = USERDATA;
                        message.obj = userStatus;
                        handler.sendMessage(message);
                    }
                });




            } else {
                Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Message code shared by the loginOAuthId worker in onData and by handler.
     */
    private final int USERDATA = 1;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * activity. Receiving USERDATA only triggers the success dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case USERDATA:
                    UserStatus userStatus1 = (UserStatus) msg.obj;
                    ShareRemovePopUpDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each field holds the id of whichever provider signed in last. Every assignment of one clears
     * the other, and onData relies on exactly one of them being non-empty.
     */
    private String openQQID;
    private String openWXid;

    /**
     * Shows the success dialog, tagged ShareUpDialog. A new thread then waits 200 ms, dismisses
     * the dialog, refreshes the user status, sends the binding form, opens the main screen and
     * finishes this activity. If the sleep is interrupted, all of these steps are skipped.
     */
    public void ShareRemovePopUpDialog() {
        SgGetRegisterSuccessDialog PopUpDialogs = new SgGetRegisterSuccessDialog(this);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        PopUpDialogs.show(ft, "ShareUpDialog");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200L);


                    PopUpDialogs.dismiss();

                    JsonUitl.userStatus(MineRegisterActivity.this);

                    FormBody formBody = new FormBody.Builder()
                            .add("registrationId", UserPreference.getCBUid())
                            .add("type", "2")
                            .build();

                    StaticJson.BindJpush(MineRegisterActivity.this, formBody);

                    IntentTools.startMain(MineRegisterActivity.this);
                    finish();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();


    }


    /**
     * Adds this activity to the application's record. If WeChat is installed, it sends an auth
     * request with scope snsapi_userinfo; otherwise it shows the not-installed toast. The reply is
     * not handled here: onResume continues once WXStaticMsg.isLogin is set.
     */
    private void loginToWeiXin() {
        VelmeLioApplication.getInstance().addActivityRecode(this);


        IWXAPI mApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        mApi.registerApp(APP_ID);


        if (mApi != null && mApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mApi.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onResume() {
        Log.e("test", "onActivityResult: " + WXStaticMsg.isLogin);
        // When the screen returns with WXStaticMsg.isLogin set, the stored code is exchanged for a
        // token. onPause clears the flag, so a later resume does not exchange the code again
        // unless the flag is set again.
        if (WXStaticMsg.isLogin) {//登录
            getAccess_token(WXStaticMsg.code);
        }
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Resets the shared WeChat state to isLogin false and type 1 each time the screen is
        // paused.
        WXStaticMsg.isLogin = false;
        WXStaticMsg.type = 1;
        Log.e("test", "onStop: " + WXStaticMsg.isLogin);
        super.onPause();
    }

    /**
     * 登录access_token
     */

    private void getAccess_token(String code) {
        // Exchanges the code for a WeChat open id and access token using APP_ID and APP_SECRET. On
        // reply it makes WeChat the active provider by clearing openQQID, keeps the token in
        // WXStaticMsg for getUserMesg, and calls isOAuthId with type "2". Failures and connection
        // events are ignored.
        MineLoginController.getInstance().weixintoken(new ViewNetCallBack() {
            @Override
            public void onConnectStart() {

            }

            @Override
            public void onConnectEnd() {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onData(Serializable result, int flag, boolean fromNet, Object arg, Map<String, Object> transBean) {

                WXLoginBean wxLoginBean = (WXLoginBean) result;
                String openid = wxLoginBean.getOpenid();


                WXStaticMsg.type = 1;
                openWXid = wxLoginBean.getOpenid();
                openQQID = null;
                WXStaticMsg.openId = wxLoginBean.getOpenid();
                WXStaticMsg.access_token = wxLoginBean.getAccess_token();
                WXStaticMsg.isLogin = true;
                MineLoginController.getInstance().isOAuthId(MineRegisterActivity.this, openid, "2");


            }
        }, APP_ID, APP_SECRET, code);
    }

    /**
     * 登录获取个人信息
     */
    private void getUserMesg(String access_token, String openid) {
        // Fetches the WeChat profile and opens the bind-mobile screen with its avatar, nickname,
        // open id, sex and type "2". The QQ path makes the same call with type "1".
        MineLoginController.getInstance().weixininfo(new ViewNetCallBack() {
            @Override
            public void onConnectStart() {

            }

            @Override
            public void onConnectEnd() {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onData(Serializable result, int flag, boolean fromNet, Object arg, Map<String, Object> transBean) {
                WXInfoBean result1 = (WXInfoBean) result;
                result1.getOpenid();
                IntentTools.startBindMobile(MineRegisterActivity.this, result1.getHeadimgurl(), result1.getNickname(), result1.getOpenid(), result1.getSex(), "2");
            }
        }, access_token, openid);
    }

}
