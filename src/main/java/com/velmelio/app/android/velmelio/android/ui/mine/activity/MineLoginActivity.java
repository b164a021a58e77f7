/*
 * Login screen offering phone-and-password, WeChat and QQ sign-in, all sent through
 * MineLoginController requests whose replies return to onData tagged with an HttpConfig flag.
 * Phone login sends a single login request. WeChat login leaves for the WeChat app and resumes in
 * onResume from the code held in WXStaticMsg, exchanges it for a token, and asks whether the
 * openid is already linked. QQ login authorizes through Tencent, reads the profile, and then asks
 * the same question. openQQID and openWXid are kept so that only one is set, which tells onData
 * which flow is running. A successful login saves the user, loads the user status on a worker
 * thread, and passes it to the handler, which shows a success dialog and ends the screen with
 * RESULT_OK.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
import android.graphics.Paint;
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

import com.base.platform.utils.android.ToastTool;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.telbevio.gui.wxapi.WXEntryActivity;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.base.VelmeLioApplication;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGetLoginSuccessDialog;
import com.velmelio.app.android.velmelio.android.ui.mine.model.IsOAuthIdBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.LoginSuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WXInfoBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WXLoginBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.UserStatus;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.WXStaticMsg;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MineLoginController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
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

/**
 * 登录
 */
public class MineLoginActivity extends BaseActivity implements View.OnClickListener, WXEntryActivity.OnBackListener {
    /**
     * APP_ID and APP_SECRET go with the WeChat code in getAccess_token. APP_ID also creates and
     * registers the WeChat API in loginToWeiXin.
     */
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * App id given to Tencent.createInstance in initData.
     */
    private static final String APPID = "YOUR_QQ_APP_ID";

    /**
     * Filled by ButterKnife.bind in initView through the generated binder.
     */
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
    @Bind(R.id.image_header)
    ImageView imageHeader;
    @Bind(R.id.phoneEt)
    EditText phoneEt;
    @Bind(R.id.passEt)
    EditText passEt;
    @Bind(R.id.see_password)
    ImageView seePassword;
    @Bind(R.id.getPass)
    TextView getPass;
    @Bind(R.id.loginTv)
    TextView loginTv;
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * Created in initView. It is shown before a login request and dismissed when a reply ends the
     * flow or hands over to another screen.
     */
    private Dialog runDialog;
    private Tencent mTencent;
    private QQLoginListener mListener;
    private com.tencent.connect.UserInfo mInfo;
    /**
     * what-code posted by the worker threads in onData and matched in handleMessage.
     */
    private final int USERDATA = 1;
    /**
     * Set from the WeChat token reply and set to null when a QQ flow starts, so that only one of
     * openWXid and openQQID holds an id.
     */
    private String openWXid;


    /**
     * Does nothing. The WeChat result is picked up in onResume through WXStaticMsg instead.
     */
    @Override
    public void onListener(String openId, String allmeaage) {

    }

    /**
     * Dispatches the seven clicks registered in initEvent. titleName, smart and the other bound
     * views get no listener.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.weixinImage:
                loginToWeiXin();
                break;
            case R.id.qqImage:
                login();
                break;
            case R.id.loginTv:
                LoginEvent();
                break;
            case R.id.statesText:
                IntentTools.startRegister(MineLoginActivity.this);
                break;
            case R.id.getPass:
                IntentTools.startForgetPass(MineLoginActivity.this);
                break;
            // isHidden true means the next tap shows the password. For example, starting at true,
            // a tap shows plain text, sets the active icon and flips isHidden to false.
            case R.id.see_password:
                if(isHidden){
                    //设置EditText文本为可见的
                    passEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    seePassword.setImageResource(R.mipmap.icon_login_see_active);
                }else{
                    //设置EditText文本为隐藏的
                    passEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    seePassword.setImageResource(R.mipmap.icon_login_see_normal);
                }
                isHidden = !isHidden;
                passEt.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = passEt.getText();
                // An EditText's text is Editable, which is Spannable, so the cast holds.
                if(charSequence != null){
                    Spannable spanText = (Spannable)charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }

    }

    /**
     * Starts true, so the first tap on see_password reveals the text.
     */
    private boolean isHidden = true;
    /**
     * Starts empty, so isNullOrEmpty treats it as no QQ flow until a QQ id arrives.
     */
    private String openQQID = "";

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("test", "onActivityResult: " + WXStaticMsg.isLogin);

        // onPause clears isLogin, so only a flag raised after the last pause starts the code
        // exchange here.
        if (WXStaticMsg.isLogin) {//微信登录
            if (runDialog != null && !runDialog.isShowing()) {
                runDialog.show();
            }
            getAccess_token(WXStaticMsg.code);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Resets the shared WeChat flag before leaving, so a later resume does not repeat the token
     * exchange unless the flag is raised again.
     */
    @Override
    protected void onPause() {
        WXStaticMsg.isLogin = false;
        WXStaticMsg.type = 1;

        Log.e("test", "onStop: " + WXStaticMsg.isLogin);

        super.onPause();
    }

    /**
     * The reply returns to onData under the weixintoken flag.
     */
    private void getAccess_token(String code) {
        MineLoginController.getInstance().weixintoken(this, APP_ID,
                APP_SECRET, code);
    }


    //获取用户信息
    private void getUserMesg(String access_token, String openid) {
        // Called only for a WeChat openid that is not yet linked. The reply returns to onData
        // under the weixininfo flag.
        MineLoginController.getInstance().weixininfo(this, access_token, openid);
    }


    //进行微信登录
    private void loginToWeiXin() {
        VelmeLioApplication.getInstance().addActivityRecode(MineLoginActivity.this);
        // The API is registered with APP_ID before sendReq. The snsapi_userinfo scope asks for
        // profile access, and the state string is echoed back with the result.
        IWXAPI mApi = WXAPIFactory.createWXAPI(MineLoginActivity.this, APP_ID, true);
        mApi.registerApp(APP_ID);
        if (mApi != null && mApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mApi.sendReq(req);
        } else {
            Toast.makeText(MineLoginActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Without a valid session, it opens Tencent authorization and QQLoginListener.onComplete
     * continues from there. With a session, it reuses the stored openid, marks the QQ flow, and
     * goes straight to getUserInfo.
     */
    private void login() {
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", mListener);
        } else {
            openQQID = mTencent.getOpenId();
            openWXid = null;
            getUserInfo();
        }
    }

    /**
     * The phone must be exactly 11 characters and the password at least 6. For example, a
     * 10-character phone shows the phone toast, and an 11-character phone with a 5-character
     * password shows the password toast.
     */
    private void LoginEvent() {
        String phoneEtstr = phoneEt.getText().toString();
        String passEtstr = passEt.getText().toString();
        if (!phoneEtstr.equals("") && phoneEtstr.length() == 11) {
            if (!passEtstr.equals("") && passEtstr.length() >= 6) {
                if (runDialog != null && !runDialog.isShowing()) {
                    runDialog.show();
                }
                // The run dialog stays up until onData gets the mineLoginMobileAndPass reply.
                MineLoginController.getInstance().mineLoginMobileAndPass(this, phoneEtstr, passEtstr);
            } else {
                ToastTool.show("密码要求长于6位小于16位");
            }
        } else {
            ToastTool.show("请输入正确手机号码");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在登录中...", 2);
        // Underlines the forgot-password text and turns on anti-aliasing for it.
        getPass.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getPass.getPaint().setAntiAlias(true);

    }

    @Override
    protected void initEvent() {
        weixinImage.setOnClickListener(this);
        qqImage.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        statesText.setOnClickListener(this);
        getPass.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        seePassword.setOnClickListener(this);

    }

    /**
     * mTencent is created only if absent. login and getUserInfo dereference it, so this must run
     * before any QQ click.
     */
    @Override
    protected void initData() {
        mListener = new QQLoginListener();
        if (mTencent == null) {
            mTencent = Tencent.createInstance(APPID, this);
        }
    }

    /**
     * Routes each reply by its flag. Both login branches end in the same worker-thread path to the
     * handler, and the OAuth branches continue the WeChat or QQ flow.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object object, Map<String, Object> param) {

        if (flag == HttpConfig.mineLoginMobileAndPass.getType()) {
            // The cast sits inside the try, so a reply that is null or of the wrong type also
            // dismisses the dialog and shows the failure toast.
            try {
                LoginSuccessResultBean model = (LoginSuccessResultBean) result;
                if (model.getStatus() == 1) {
                    LoginSuccessResultBean.DataBean data = model.getData();
                    //保存数据
                    UserPreference.setUser(data);
                    // The user status is loaded off the main thread and posted to the handler with
                    // USERDATA, so the dialog work in ShareRemovePopUpDialog runs on the handler's
                    // looper.
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            UserStatus userStatus = JsonUitl.userStatus(MineLoginActivity.this, 1);
                            android.os.Message message = handler.obtainMessage();
                            message.obj = userStatus;
                            message.what = USERDATA;
                            handler.sendMessage(message);
                        }
                    });
                } else {
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                    ToastTool.show(model.getMessage());
                }

            } catch (Exception e1) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                ToastTool.show("登录失败");
            }
        } else if (flag == HttpConfig.isOAuthId.getType()) {
            // Status 1 with data 1 logs in directly with loginOAuthId, using type "1" for QQ and
            // "2" for WeChat. Any other data value starts mobile binding. Which id is set decides
            // the flow.
            IsOAuthIdBean isOAuthId = (IsOAuthIdBean) result;
            if (isOAuthId.getStatus() == 1) {
                if (isOAuthId.getData() == 1) {
                    if (!StringTools.isNullOrEmpty(openQQID) && StringTools.isNullOrEmpty(openWXid)) {//qq登录
                        MineLoginController.getInstance().loginOAuthId(this, openQQID, "1");
                    } else {
                        if (StringTools.isNullOrEmpty(openQQID) && !StringTools.isNullOrEmpty(openWXid)) {//微信登录
                            MineLoginController.getInstance().loginOAuthId(this, openWXid, "2");
                        }
                    }
                } else {
                    if (!StringTools.isNullOrEmpty(openQQID) && StringTools.isNullOrEmpty(openWXid)) {//qq登录
                        int sex;
                        // "男" (male) maps to 1, and any other gender string maps to 2.
                        if (gender.equals("男")) {
                            sex = 1;
                        } else {
                            sex = 2;
                        }
                        if (runDialog != null && runDialog.isShowing()) {
                            runDialog.dismiss();
                        }
                        // Uses the profile fields that getUserInfo saved before it asked for this
                        // check.
                        IntentTools.startBindMobile(this, QQfigureurl, QQname, openQQID, sex, "1");
                    } else {
                        if (StringTools.isNullOrEmpty(openQQID) && !StringTools.isNullOrEmpty(openWXid)) {//微信登录
                            // A WeChat openid that is not linked needs the WeChat profile first.
                            // The token and openid saved from the weixintoken reply are reused
                            // here.
                            getUserMesg(WXStaticMsg.access_token, WXStaticMsg.openId);
                        }
                    }
                }

            } else {
                Toast.makeText(this, isOAuthId.getMessage(), Toast.LENGTH_SHORT).show();
            }


        } else if (flag == HttpConfig.loginOAuthId.getType()) {//第三方登录
            // A successful OAuth login saves the user and takes the same handler path as phone
            // login.
            LoginSuccessResultBean model = (LoginSuccessResultBean) result;
            if (model.getStatus() == 1) {
                //保存数据
                UserPreference.setUser(model.getData());
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        UserStatus userStatus = JsonUitl.userStatus(MineLoginActivity.this, 1);
                        android.os.Message message = handler.obtainMessage();
                        message.obj = userStatus;
                        message.what = USERDATA;
                        handler.sendMessage(message);
                    }
                });

            } else {
                Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.weixintoken.getType()) {
            // Saves the openid and token in WXStaticMsg for a later weixininfo call, and nulls
            // openQQID to mark the WeChat flow. It then asks whether this openid is linked, using
            // type "2".
            WXLoginBean wxLoginBean = (WXLoginBean) result;
            String openid = wxLoginBean.getOpenid();
            WXStaticMsg.type = 1;
            openWXid = wxLoginBean.getOpenid();
            openQQID = null;

            WXStaticMsg.openId = wxLoginBean.getOpenid();
            WXStaticMsg.access_token = wxLoginBean.getAccess_token();
            WXStaticMsg.isLogin = true;

            MineLoginController.getInstance().isOAuthId(this, openid, "2");

        } else if (flag == HttpConfig.weixininfo.getType()) {
            // Dismisses the run dialog and hands the WeChat avatar, nickname, openid and sex to
            // the bind-mobile screen with type "2".
            WXInfoBean infoBean = (WXInfoBean) result;
            String openid = infoBean.getOpenid();
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            IntentTools.startBindMobile(this, infoBean.getHeadimgurl(), infoBean.getNickname(), infoBean.getOpenid(), infoBean.getSex(), "2");
        }

    }

    /**
     * Filled by getUserInfo before it requests isOAuthId, so the unlinked-QQ branch in onData can
     * read them.
     */
    private String QQname;
    private String gender;
    private String QQfigureurl;


    @Override
    protected void onDestroy() {
        // Ends the Tencent session held by mTencent before the activity is destroyed.
        if (mTencent != null) {
            mTencent.logout(this);
        }
        super.onDestroy();
    }

    /**
     * 自定义QQ登录监听器，用于监听授权结果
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


    /*
     * 初始化OPENID和Token
     */
    private void initOpenIdAndToken(Object object) {

        // Expects openid, access_token and expires_in. A missing key throws JSONException, which
        // is printed, and onComplete still calls getUserInfo afterwards.
        JSONObject jb = (JSONObject) object;
        try {
            String openID = jb.getString("openid");
            String access_token = jb.getString("access_token");
            String expires = jb.getString("expires_in");
            openQQID = openID;
            openWXid = null;
            // Gives mTencent the session that getQQToken reads in getUserInfo.
            mTencent.setOpenId(openID);
            mTencent.setAccessToken(access_token, expires);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
     * 获取用户信息
     */
    private void getUserInfo() {
        // Builds a UserInfo from the current token. On completion it saves the nickname, avatar
        // and gender, then asks whether the QQ openid is linked, using type "1". A parsing failure
        // skips that request.
        QQToken qqToken = mTencent.getQQToken();
        mInfo = new com.tencent.connect.UserInfo(this, qqToken);
        mInfo.getUserInfo(new IUiListener() {

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onComplete(Object object) {

                Log.e("test", "onComplete: " + object);

                JSONObject jb = (JSONObject) object;
                try {
                    QQname = jb.getString("nickname");//用户名,
                    QQfigureurl = jb.getString("figureurl_qq_2");//用户头像
                    gender = jb.getString("gender");//性别
                    MineLoginController.getInstance().isOAuthId(MineLoginActivity.this, mTencent.getOpenId(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * A Handler built with the no-argument constructor uses the looper of the thread that builds
     * the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case USERDATA:
                    UserStatus obj = (UserStatus) msg.obj;
                    ShareRemovePopUpDialog();
                    break;
            }
        }
    };

    /**
     * Shows the success dialog and dismisses the run dialog. A background thread then waits,
     * closes the popup, binds the registration id, runs weiXinCheck, and finishes with RESULT_OK.
     * Any exception is printed and the screen stays open.
     */
    public void ShareRemovePopUpDialog() {
        final SgGetLoginSuccessDialog PopUpDialogs = new SgGetLoginSuccessDialog(MineLoginActivity.this);
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareUpDialog");

        if (runDialog != null && runDialog.isShowing()) {
            runDialog.dismiss();
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 200 ms pause keeps the success dialog visible briefly before it is
                    // dismissed.
                    Thread.sleep(200);
                    PopUpDialogs.dismiss();

                    //账号绑定极光id
                    FormBody formBody = new FormBody.Builder()
                            .add("registrationId", UserPreference.getCBUid())
                            .add("type", "2")
                            .build();
                    // Sends the stored registration id with type "2" to link it to the account
                    // that just logged in.
                    StaticJson.BindJpush(MineLoginActivity.this, formBody);

                    JsonUitl.weiXinCheck(MineLoginActivity.this);
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
