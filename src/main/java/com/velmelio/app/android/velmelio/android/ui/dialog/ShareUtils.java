/*
 * Shares an item as a WeChat web-page link. The constructor stores the item's text, id, image path
 * and type and registers with WeChat, and ShareShopPopUpDialog() then shows the share dialog with
 * this object as its click listener. A click goes to weiChat, which checks that WeChat is
 * installed, downloads the thumbnail on a worker thread and posts it to handler. handleMessage
 * builds the link from shareType and id and sends the request, reading the same fields the
 * constructor filled.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.base.platform.utils.android.ToastTool;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ImgToBitmap;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShareImageBean;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils implements ShareShopPopUpDialog.OnClickLintener{
    FragmentActivity activity;

    String shareDescription;
    //分享对象的id
    String id;
    String shareImage;
    String shareTitle;
    /**
     * Selects the link prefix in handleMessage: each value from 1 to 14 maps to one URL, and any
     * other value leaves the link empty.
     */
    int shareType; //购物，供应，帖子，资讯

    private final String W_APPID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * message.what tag set in weiChat and matched in handleMessage, so the two always agree.
     */
    private final int SHARE = 1;

    public ShareUtils(FragmentActivity activity,String shareDescription,String id,String shareImage,String shareTitle,int shareType){
        this.activity = activity;
        this.shareDescription = shareDescription;
        this.id = id;
        this.shareImage = shareImage;
        this.shareTitle = shareTitle;
        this.shareType = shareType;

        // Registration runs here so that api is non-null before weiChat calls isWXAppInstalled on
        // it.
        regToWx(activity);
    }

    public void regToWx(Context context ) {
        // The same app id creates and registers api, and later sendReq calls go through this
        // instance.
        api = WXAPIFactory.createWXAPI(context, W_APPID,true);
        api.registerApp(W_APPID);
    }


    public void ShareShopPopUpDialog(){
        // The dialog gets the thumbnail URL built from the image server, shareImage and a width of
        // 160. weiChat downloads this same URL for the WeChat thumbnail.
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(activity, shareDescription,shareType,id, shareTitle,Api.imageServer + shareImage + "?w=160" );

        PopUpDialogs.listener(this);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction,"ShareShopPopUpDialog");
    }

    @Override
    public void OnClick(int type) {
        // type passes straight through as the flag: 1 sends to a chat session and any other value
        // to the timeline (see handleMessage).
        weiChat(type);

    }

    private void weiChat(final int flag) {
        // When WeChat is missing, only a toast is shown and nothing is downloaded or sent.
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        }else {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // The download runs off the calling thread. handleMessage checks the bitmap
                    // for null and then sends without a thumbnail.
                    Bitmap thumb = ImgToBitmap.GetLocalOrNetBitmap(Api.imageServer + shareImage + "?w=160");

                    // The bitmap and flag travel together because handleMessage needs both and
                    // runs later on another thread.
                    ShareImageBean shareImageBean = new ShareImageBean(thumb,flag);
                    Message message = handler.obtainMessage();
                    message.obj = shareImageBean;
                    message.what = SHARE;
                    handler.sendMessage(message);


                }
            });

        }
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs ShareUtils, so
     * handleMessage runs there and not on the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SHARE:
                    ShareImageBean shareImageBean= (ShareImageBean) msg.obj;
                    // WXWebPageObject,WXTextObject,WXImageObject,WXLocationObject,WXVideoObject分别表示网页、文字、图片、位置和视频
                    WXWebpageObject webpage = new WXWebpageObject();
                    String url="";
                    // Example: shareType 3 with id "42" gives Constant.SpecialTopicUrl + "42",
                    // while type 11 ignores id and uses a fixed link.
                    switch (shareType){
                        case 1://商品详情
                            url = Constant.GoodsDetailUrl+id;
                            break;
                        case 2://店铺详情
                            url = Constant.ShopDetailUrl+id;
                            break;
                        case 3://专题详情
                            url = Constant.SpecialTopicUrl+id;
                            break;
                        case 4://供应详情
                            url = Constant.SupplyDetailUrl+id;
                            break;
                        case 5://帖子详情
                            url = Constant.TieZiDetailUrl+id;
                            break;
                        case 6://圈子详情
                            url = Constant.CircleDetailUrl+id;
                            break;
                        case 7://视屏详情
                            url = Constant.VideoDetailUrl+id;
                            break;
                        case 8://服务商详情
                            url = Constant.ProviderDetailUrl+id;
                            break;
                        case 9://竞价详情询价
                            url = Constant.InquiryDetailUrl+id;
                            break;

                        case 10://活动详情
                            url = Constant.ActivityDetailUrl+id;
                            break;
                        case 11://应用下载
                            url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.telbevio.gui";
                            break;

                        case 12://资讯页面
                            url = Constant.NewsDetailUrl+id;
                            break;
                        case 13://价格走势
                            url = Constant.PriceTrendUrl+id;
                            break;
                        case 14://知识wiki
                            url = Constant.WikiUrl+id;
                            break;

                    }
                    webpage.webpageUrl =url;
                    WXMediaMessage wxmsg = new WXMediaMessage(webpage);
                    wxmsg.title = shareTitle;
                    wxmsg.description = shareDescription;
                    // A null thumbnail is skipped, so the share still goes out with only the title
                    // and description.
                    if (shareImageBean.getBitmap()!=null){
                        wxmsg.setThumbImage(shareImageBean.getBitmap());
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();

                    // The current time in milliseconds gives each request its own transaction
                    // string.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wxmsg;
                // Flag 1 targets a chat session, and every other flag value, for example 2,
                // targets the timeline.
                req.scene = shareImageBean.getFlag() == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                    break;
                default:
                    break;
            }
        };
    };
}
