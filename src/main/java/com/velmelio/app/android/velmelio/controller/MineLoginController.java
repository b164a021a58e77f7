/*
 * Wraps login, registration, SMS code, profile, password, mobile-binding and WeChat/third-party
 * account endpoints, using the same pattern: a MapBuilder map plus a bean class is handed to
 * ConnectTool.httpRequest, and the result goes to the listener. Methods that carry a password
 * reassign it to AndroidDes3Util.encode(...) before building the map. Of these methods, only
 * userUser, setPassword and updateMobile add token_id. weixininfo takes access_token and openid,
 * which weixintoken's own parameters do not provide, so a token exchange has to come before it.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.IsOAuthIdBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.LoginSuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserDataBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WXInfoBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WXLoginBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

/**
 * Each method returns void and can be called on its own; its outcome reaches the caller only
 * through the listener.
 */
public class MineLoginController {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static MineLoginController instance;

    public static MineLoginController getInstance() {
        if (instance == null) {
            instance = new MineLoginController();
        }
        return instance;
    }

    /**
     * 手机和密码登录
     */
    public void mineLoginMobileAndPass(ViewNetCallBack listener, String phoneETstr,
                                       String passEtstr) {
        // If encode throws, the catch drops the exception before any request is made.
        try {
            // The parameter is reassigned to its encoded form, so the map below holds the encoded
            // password. This call sends no token_id.
            passEtstr = AndroidDes3Util.encode(passEtstr);
            ConnectTool.httpRequest(HttpConfig.mineLoginMobileAndPass,
                    new MapBuilder<String, Object>()
                            .add("mobile", phoneETstr)
                            .add("password", passEtstr)
                            .getMap(), listener,
                    LoginSuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 手机号注册
     */
    public void register(ViewNetCallBack listener, String phoneETstr,
                         String yanzEtstr, String passEtstr) {
        try {
            // The new password gets the same encoding as at login, and yanzEtstr is sent under the
            // key "code".
            passEtstr = AndroidDes3Util.encode(passEtstr);
            ConnectTool.httpRequest(HttpConfig.register,
                    new MapBuilder<String, Object>()
                            .add("mobile", phoneETstr)
                            .add("code", yanzEtstr)
                            .add("newPassword", passEtstr)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 手机用户等资料
     */
    public void userUser(ViewNetCallBack listener) {
        try {
            // A token-only request, with the token read from UserPreference at call time.
            ConnectTool.httpRequest(HttpConfig.userData,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    UserDataBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 获取微信token等资料
     */
    public void weixintoken(ViewNetCallBack listener, String appid,
                            String secret, String code) {
        try {
            // grant_type is fixed to "authorization_code", the OAuth 2.0 grant that exchanges a
            // code for a token. appid, secret and code come from the caller.
            ConnectTool.httpRequest(HttpConfig.weixintoken,
                    new MapBuilder<String, Object>()
                            .add("appid", appid)
                            .add("secret", secret)
                            .add("code", code)
                            .add("grant_type", "authorization_code")
                            .getMap(), listener,
                    WXLoginBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 获取微信用户信息
     */
    public void weixininfo(ViewNetCallBack listener, String access_token,
                           String openid) {
        try {
            // Sends the access_token and openid exactly as given, and the response is parsed as
            // WXInfoBean.
            ConnectTool.httpRequest(HttpConfig.weixininfo,
                    new MapBuilder<String, Object>()
                            .add("access_token", access_token)
                            .add("openid", openid)
                            .getMap(),
                    listener, WXInfoBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * oauth 登录接口
     */
    public void loginOAuthId(ViewNetCallBack listener, String oauthId,
                             String type) {
        try {
            // oauthId and type identify the third-party account. The response shares
            // LoginSuccessResultBean with the mobile/password login.
            ConnectTool.httpRequest(HttpConfig.loginOAuthId,
                    new MapBuilder<String, Object>()
                            .add("oauthId", oauthId)
                            .add("type", type)
                            .getMap(), listener,
                    LoginSuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 判断第三方用户是否已绑定手机号
     */
    public void isOAuthId(ViewNetCallBack listener, String oauthId,
                          String type) {
        try {
            // Sends the same two keys as loginOAuthId, but the response is parsed into
            // IsOAuthIdBean.
            ConnectTool.httpRequest(HttpConfig.isOAuthId,
                    new MapBuilder<String, Object>()
                            .add("oauthId", oauthId)
                            .add("type", type)
                            .getMap(), listener,
                    IsOAuthIdBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 发送验证码
     */
    public void sendSms(ViewNetCallBack listener, String tel) {
        try {
            // The number goes under the key "tel", while the other methods here use "mobile".
            ConnectTool.httpRequest(HttpConfig.sendSms,
                    new MapBuilder<String, Object>()
                            .add("tel", tel)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 第三方绑定手机号
     */
    public void oauthRegister(ViewNetCallBack listener, String mobile,
                              String code, String face, String name, String oauthId,
                              int sex, String type) {
        try {
            // Every profile field is sent as given; sex is the only int value in the map, and no
            // password or token is included.
            ConnectTool.httpRequest(HttpConfig.oauthRegister,
                    new MapBuilder<String, Object>()
                            .add("mobile", mobile)
                            .add("code", code)
                            .add("face", face)
                            .add("name", name)
                            .add("oauthId", oauthId)
                            .add("sex", sex)
                            .add("type", type)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 找回密码 重置密码
     */
    public void findPassword(ViewNetCallBack listener, String mobile,
                             String code, String newPassword) {
        try {
            // The reset identifies the user by mobile and code only, with no token. The new
            // password is encoded before sending.
            newPassword = AndroidDes3Util.encode(newPassword);
            ConnectTool.httpRequest(HttpConfig.findPassword,
                    new MapBuilder<String, Object>()
                            .add("mobile", mobile)
                            .add("code", code)
                            .add("newPassword", newPassword)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 设置/修改密码
     */
    public void setPassword(ViewNetCallBack listener, String code,
                            String newPassword) {
        try {
            // Unlike findPassword, this method identifies the user by token_id instead of mobile.
            newPassword = AndroidDes3Util.encode(newPassword);
            ConnectTool.httpRequest(HttpConfig.setPassword,
                    new MapBuilder<String, Object>()
                            .add("code", code)
                            .add("newPassword", newPassword)
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 修改绑定手机号
     */
    public void updateMobile(ViewNetCallBack listener, String mobile,
                             String code) {
        try {

            // Sends the new mobile and code with token_id, and there is no encoding step here.
            ConnectTool.httpRequest(HttpConfig.updateMobile,
                    new MapBuilder<String, Object>()
                            .add("mobile", mobile)
                            .add("code", code)
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

}
