/*
 * Gathers app-wide request codes, page URLs built from the base URL held by UrlRes, and static
 * helpers that set the image server, check the stored login token and read the current time.
 */
package com.velmelio.app.android.velmelio.android.ui.utilsview;

import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.db.UserPreference;

public class StaticControll {



    public  static final int VIP=1097;//VIP

    public  static final int SAOYISAO=1098;//扫一扫
    public  static final int LOGINRESULT=1099;//未登录去登录

    /**
     * These URLs are joined once, when the class is first loaded, so a later change to the base
     * URL in UrlRes does not update them.
     */
    public static String vipWeb = UrlRes.getInstance().getUrl()+"api/typeUrl/showVip.do";
    public static String providerWeb = UrlRes.getInstance().getUrl()+"api/typeUrl/showProvider.do";
    public static String bzj = UrlRes.getInstance().getUrl()+"api/typeUrl/showBzj.do";



    //设置配置
    public static void SetUrls(String ImageServer){
        UrlRes.getInstance().setVariablePicURL(ImageServer);
        Api.setImageServer(ImageServer);
    }

    //是否登录
    public static Boolean isLogin(){
        // A token only counts as a login when it is non-null and longer than one character, so
        // null, empty or single-character tokens give false.
        if (UserPreference.getTOKEN()!=null&&UserPreference.getTOKEN().length()>1){
            return true;
        }else {
            return false;
        }
    }
    /**
     *  获取当前时间的初始时间
     * @return
     */
    public static String getTime(){
        // Milliseconds since the epoch, returned as a decimal string.
        long time = System.currentTimeMillis();
        return String.valueOf(time);
    }
}
