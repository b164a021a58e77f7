/*
 * Shows whether the user has bound an Alipay account (type 1) and a WeChat account (type 2), and
 * binds a new one. Tapping a row sets select and opens the password pop, and the password callback
 * starts one of two flows. The Alipay flow asks the server for an auth string, runs AuthTask on a
 * worker thread, parses the user id and auth code in the handler, and then fetches user info. The
 * WeChat flow sends an auth request and picks up the code in onResume through WXStaticMsg, then
 * fetches a token and user info. Both flows set oauthName and open the name pop, whose callback
 * sends the bind request; on success, the list is reloaded.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.AuthTask;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.base.VelmeLioApplication;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletNameIntoPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordInitPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AlipayUserInfoBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.BindAccountListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WXInfoBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WXLoginBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.WXStaticMsg;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.MineLoginController;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 绑定钱包
 */
public class MineMyWalletBindActivity extends BaseActivity implements SgWalletPassWordInitPop.SgWalletPassWordListener, SgWalletNameIntoPop.SgWalletNameListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.zhifubao_bind_status)
    TextView zhifubaoBindStatus;
    @Bind(R.id.zhifubao_bind)
    LinearLayout zhifubaoBind;
    @Bind(R.id.wechat_bind_status)
    TextView wechatBindStatus;
    @Bind(R.id.wechat_bind)
    LinearLayout wechatBind;
    private Dialog runDialog;//加载
    /**
     * Replaced entirely on each successful list response; the labels are derived from it.
     */
    private List<BindAccountListBean.DataBean> bindData = new ArrayList<>();
    /**
     * Set by the last tapped row. It chooses the flow in passwordResultOnClick and is sent as the
     * account type in bindingAccount.
     */
    private int select = 1;//(1支付宝 2微信)
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private SgWalletPassWordInitPop sgWalletPassWordInitPop;//密码验证
    private SgWalletNameIntoPop sgWalletNameIntoPop;//备注
    /**
     * Kept from the password pop until nameClick sends it with the bind request.
     */
    private String password;//密码
    private String oauthName;//昵称
    /**
     * Set from the WeChat token response, or by the handler from the Alipay result's user_id.
     */
    private String openid;
    /**
     * Tags the message the Alipay worker thread posts, so the handler can recognise it.
     */
    private final int SDK_AUTH_FLAG = 1;

    @Override
    protected void initView() {
        // Must run before the listeners below, since wechatBind and zhifubaoBind stay null until
        // views are bound.
        ButterKnife.bind(this);
        sgWalletPassWordInitPop = new SgWalletPassWordInitPop(this);
        sgWalletPassWordInitPop.setSgWalletPassWordListener(this);


        sgWalletNameIntoPop = new SgWalletNameIntoPop(this);
        sgWalletNameIntoPop.setSgWalletNameListener(this);
        sgWalletNameIntoPop.dialogControl();


        wechatBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select is set before the password pop opens, so passwordResultOnClick knows
                // which flow to start.
                select = 2;
                sgWalletPassWordInitPop.tab1OnClick();
            }
        });
        zhifubaoBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                sgWalletPassWordInitPop.tab1OnClick();
            }
        });


    }

    @Override
    protected void initEvent() {
        // Created here and shown or dismissed elsewhere; each of those calls checks for null
        // first.
        runDialog = DialogFacory.getInstance().createRunDialog(MineMyWalletBindActivity.this, "正在获取中！", 2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet_bind;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Both labels are reset first, then each entry of type 1 or 2 writes its oauthName. Where
        // two entries share a type, the later one wins. Example: data [{type 2, name "A"}] leaves
        // the first label reset and sets the second to "A".
        if (flag == HttpConfig.getBindingAccountList.getType()) {//绑定列表
            final BindAccountListBean resultBean = (BindAccountListBean) result;
            if (resultBean.getStatus() == 1) {
                bindData.clear();
                bindData.addAll(resultBean.getData());
                zhifubaoBindStatus.setText("未绑定");
                wechatBindStatus.setText("未绑定");
                for (int i = 0; i < bindData.size(); i++) {
                    if (bindData.get(i).getType() == 1) {
                        // Indexing getData() by i matches bindData, which was just filled from
                        // that same list in order.
                        zhifubaoBindStatus.setText(resultBean.getData().get(i).getOauthName());
                    }
                    if (bindData.get(i).getType() == 2) {
                        wechatBindStatus.setText(resultBean.getData().get(i).getOauthName());
                    }

                }
            } else {
                Toast.makeText(MineMyWalletBindActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.weixintoken.getType()) {
            WXLoginBean wxLoginBean = (WXLoginBean) result;
            openid = wxLoginBean.getOpenid();
            //验证成功标识
            WXStaticMsg.type = 1;
            WXStaticMsg.openId = wxLoginBean.getOpenid();
            WXStaticMsg.access_token = wxLoginBean.getAccess_token();
            MineLoginController.getInstance().weixininfo(MineMyWalletBindActivity.this, wxLoginBean.getAccess_token(), wxLoginBean.getOpenid());
        } else if (flag == HttpConfig.weixininfo.getType()) {
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            WXInfoBean infoBean = (WXInfoBean) result;
            String openid2 = infoBean.getOpenid();
            String nickname2 = infoBean.getNickname();
            oauthName = nickname2;
            sgWalletNameIntoPop.showInit();
        } else if (flag == HttpConfig.alipayOauth.getType()) {
            final SuccessResultBean result1 = (SuccessResultBean) result;
            if (result1.getStatus() == 1) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {

                        AuthTask authTask = new AuthTask(MineMyWalletBindActivity.this);
                        Map<String, String> result = authTask.authV2(result1.getData(), true);
                        Message msg = new Message();
                        msg.what = SDK_AUTH_FLAG;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                });
            } else {
                Toast.makeText(MineMyWalletBindActivity.this, result1.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.alipayUserInfo.getType()) {
            AlipayUserInfoBean userInfoBean = (AlipayUserInfoBean) result;
            if (userInfoBean.getStatus() == 1) {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                String nick_name_alipay = userInfoBean.getData().getAlipay_user_userinfo_share_response().getNick_name();
                oauthName = nick_name_alipay;
                sgWalletNameIntoPop.showInit();
            } else {
                if (runDialog != null && runDialog.isShowing()) {
                    runDialog.dismiss();
                }
                Toast.makeText(MineMyWalletBindActivity.this, userInfoBean.getMessage(), Toast.LENGTH_SHORT).show();

            }
        } else if (flag == HttpConfig.bindingAccount.getType()) {//绑定账户
            SuccessResultBean result1 = (SuccessResultBean) result;
            if (result1.getStatus() == 1) {
                Toast.makeText(MineMyWalletBindActivity.this, "绑定成功！", Toast.LENGTH_SHORT).show();
                MainController.getInstance().getBindingAccountList(MineMyWalletBindActivity.this);
            } else {
                Toast.makeText(MineMyWalletBindActivity.this, result1.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // Without this, a failed request would leave the loading dialog showing.
        if (runDialog != null && runDialog.isShowing()) {
            runDialog.dismiss();
        }
    }

    //登陆微信账号
    private void loginToWeiXin() {
        VelmeLioApplication.getInstance().addActivityRecode(this);
        // The login result is not delivered to this method; onResume reads it from
        // WXStaticMsg.isLogin and WXStaticMsg.code.
        final IWXAPI mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        if (mApi != null && mApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mApi.sendReq(req);
        } else {
            Toast.makeText(MineMyWalletBindActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on every resume, so the labels reflect the latest binds.
        MainController.getInstance().getBindingAccountList(MineMyWalletBindActivity.this);
        // When isLogin is set, the stored code is exchanged for a token. The reply lands in the
        // weixintoken branch of onData.
        if (WXStaticMsg.isLogin) {
            if (runDialog != null && !runDialog.isShowing()) {
                runDialog.show();
            }
            MineLoginController.getInstance().weixintoken(MineMyWalletBindActivity.this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", WXStaticMsg.code);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag means a later resume without a new login skips the token request.
        WXStaticMsg.isLogin = false;
    }

    //支付宝授权结果
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    try {
                        // Any exception from the cast or the parsing below is caught and only
                        // printed, so no toast appears for it.
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        for (Map.Entry<String, String> entry : result.entrySet()) {
                            Log.e("test", "handleMessage: key= " + entry.getKey());
                        }
                        String resultStatus = result.get("resultStatus");

                        // Only status "9000" leads to parsing and the user info request; every
                        // other status shows the memo, and both else branches do the same.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(MineMyWalletBindActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                            String resultInfo = result.get("result");
                            Log.e("test", "handleMessage: " + resultStatus);
                            // The result is key=value pairs joined by "&". Example:
                            // "user_id=X&auth_code=Y" sets openid to "X" and keys to "Y". Each
                            // pair containing the text user_id sets openid to the part after its
                            // first "=", and the last such pair wins. A matching pair without "="
                            // throws, which the catch absorbs.
                            String[] resultinfos = resultInfo.split("&");
                            for (String info : resultinfos) {
                                if (info.contains("user_id")) {
                                    String[] code = info.split("=");
                                    for (String c : code) {
                                        if (!c.contains("user_id")) {
                                            openid = c;
                                        }
                                    }
                                    openid = code[1];
                                }
                            }
                            String keys = "";
                            for (String tempInfo : resultinfos) {
                                if (tempInfo.contains("auth_code")) {
                                    String[] key = tempInfo.split("=");
                                    for (String s : key) {
                                        if (!s.contains("auth_code")) {
                                            keys = s;
                                        }
                                    }
                                    keys = key[1];
                                }
                            }
                            if (runDialog != null && !runDialog.isShowing()) {
                                runDialog.show();
                            }
                            // The auth code is sent to the server, and the reply comes back
                            // through the alipayUserInfo branch of onData.
                            MainController.getInstance().alipayUserInfo(MineMyWalletBindActivity.this, keys);
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能失败
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(MineMyWalletBindActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MineMyWalletBindActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void passwordResultOnClick(String password) {
        // select 1 asks the server for an Alipay auth string, answered in the alipayOauth branch;
        // select 2 starts the WeChat login.
        this.password = password;
        if (select == 1) {//支付宝
            MainController.getInstance().alipayOauth(MineMyWalletBindActivity.this);
        } else if (select == 2) {//微信
            loginToWeiXin();
        }

    }

    @Override
    public void nameClick(String name) {
        // This is the last step of both flows. It sends the stored password, select as the type,
        // openid, the name typed in the pop, and oauthName; the reply arrives in the
        // bindingAccount branch.
        MainController.getInstance().bindingAccount(MineMyWalletBindActivity.this, password, select, openid, name, oauthName);
    }
}
