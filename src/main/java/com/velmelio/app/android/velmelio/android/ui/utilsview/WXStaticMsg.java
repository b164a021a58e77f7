/*
 * Public static mutable fields hold WeChat login state, the received code, a login-or-bind mode
 * and binding data, and any class can read or change them.
 */
package com.velmelio.app.android.velmelio.android.ui.utilsview;

public class WXStaticMsg {
    //是否微信登陆
    public static boolean isLogin=false;

    //微信登录的CODE
    public static String code="";

    /**
     * ：是否Product已登陆  或者绑定
     * 1 ：登陆模式
     * 2： 绑定
     */
    public static int type=1;


    //绑定信息
    public static String openId="";
    public static String access_token="";
}
