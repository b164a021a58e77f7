/*
 * Opens the screen named by a type code. host is passed as that screen's id, URL or key, and memo
 * is passed where one is used, as the title for codes 9, 11 and 12. Each case either builds an
 * Intent and starts it from the given context, or hands an Activity to an IntentTools helper. A
 * flag records whether the call came from a LoadActivity, and most targets receive it as
 * whereInto, 1 or 0. Type "5" and any code not listed do nothing.
 */
package com.velmelio.app.android.velmelio.android.ui.utilsview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velmelio.app.android.velmelio.android.ui.activity.activity.LoadActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.ArticleWebViewActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.TokenWebViewActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.SGUHWebViewActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.DoctorDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.TeacherDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.SMZhuanChang;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchTypeDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

public class BanviewUtil {
    /**
     * type must not be null, because switching on a null String throws a NullPointerException.
     * host and memo are passed through unchecked.
     */
    public static void go(Context context, String host, String type, String memo) {
        boolean whereTo;
        // Example: when called from a LoadActivity, whereTo is true and every target that takes
        // the flag gets whereInto 1. From any other context it gets 0.
        if (context instanceof LoadActivity) {
            whereTo = true;
        } else
            whereTo = false;
        Intent intent;
        // This is assigned only in the codes that delegate to IntentTools, whose helpers take an
        // Activity rather than a Context.
        Activity activity;
        // Codes are compared as exact strings, so "01" or " 1" match no case and open no screen.
        switch (type) {
            case "1"://讲师详情
                intent = new Intent(context, TeacherDetailActivity.class);
                intent.putExtra("teacherId", host);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            case "2"://医生详情
                intent = new Intent(context, DoctorDetailsActivity.class);
                intent.putExtra("doctorId", host);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            case "3"://案例
                intent = new Intent(context, CaseDetailsActivity.class);
                intent.putExtra("inquiryId", host);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            case "4"://课程
                intent = new Intent(context, SGUVideoDetailActivity.class);
                intent.putExtra("courseId", host);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            // Code 5 is accepted but opens nothing.
            case "5":
                break;
            case "6"://商品
                intent = new Intent(context, SMCommodityDetailActivity.class);
                intent.putExtra("goodsId", host);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            case "7"://商家
                intent = new Intent(context, SMShopMessageActivity.class);
                intent.putExtra("businessId", host);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            case "8"://专场
                intent = new Intent(context, SMZhuanChang.class);
                intent.putExtra("specialId", host);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            // The web view target receives host under "URL" and memo as its title, and it is not
            // given the whereInto flag.
            case "9"://h5
                intent = new Intent(context, SGUHWebViewActivity.class);
                intent.putExtra("URL", host);
                intent.putExtra("title", memo);
                context.startActivity(intent);
                break;
            case "10"://分类
                intent = new Intent(context, SMSearchTypeDetailActivity.class);
                intent.putExtra("goodsType", host);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            case "11"://H5文章
                intent = new Intent(context, ArticleWebViewActivity.class);
                intent.putExtra("id", host);
                intent.putExtra("title", memo);
                intent.putExtra("whereInto", whereTo ? 1 : 0);
                context.startActivity(intent);
                break;
            // Unlike code 9, this passes the address under "Url", and it does so only when
            // StaticControll reports a login. Otherwise the login screen opens, and this method
            // does not open the requested page afterwards.
            case "12"://需登录的H5
                if (StaticControll.isLogin()) {
                    intent = new Intent(context, TokenWebViewActivity.class);
                    intent.putExtra("Url", host);
                    intent.putExtra("title", memo);
                    intent.putExtra("whereInto", whereTo ? 1 : 0);
                    context.startActivity(intent);
                } else {
                    IntentTools.startLogin(context);
                }
                break;
            // Codes 13 through 21 cast context to Activity, so for these codes the caller must
            // pass an Activity or the cast throws a ClassCastException.
            case "13"://会员
                activity = (Activity) context;
                IntentTools.startVip(activity, whereTo ? 1 : 0);
                break;
            case "14"://服务商
                activity = (Activity) context;
                IntentTools.startProviderMemo(activity, whereTo ? 1 : 0);
                break;
            case "15"://供求详情
                activity = (Activity) context;
                IntentTools.startGuiXuGQDetails(activity, host, whereTo ? 1 : 0);
                break;
            case "16"://服务商详情
                activity = (Activity) context;
                IntentTools.startProviderDetail(activity, host, whereTo ? 1 : 0);
                break;
            // Codes 17, 18, 20 and 21 do not forward whereInto. Code 18 passes memo along with
            // host, while codes 13 and 14 pass no host at all.
            case "17"://抽奖
                activity = (Activity) context;
                IntentTools.startLuckDrawDetail(activity, host);
                break;
            case "18"://百科详情
                activity = (Activity) context;
                IntentTools.startWikiDetail(activity, host, memo);
                break;
            case "19"://线下详情
                activity = (Activity) context;
                IntentTools.startDownLineDetail(activity, host, whereTo ? 1 : 0);
                break;
            case "20"://圈子详情
                activity = (Activity) context;
                IntentTools.startCircleDetail(activity, host);
                break;
            case "21"://帖子详情
                activity = (Activity) context;
                IntentTools.startTieZiDetail(activity, host);
                break;
        }
    }
}
