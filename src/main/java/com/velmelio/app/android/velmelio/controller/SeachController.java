/*
 * Builds keyword search requests for several kinds of listing and hands each one to
 * ConnectTool.httpRequest, together with a HttpConfig endpoint, the caller's ViewNetCallBack and
 * the bean class the response is mapped into. Every request map starts with the stored token from
 * UserPreference under "token_id", and the paged searches add the keyword and the page value "p".
 * Callers reach the methods through the shared instance from getInstance. Every method returns
 * void, so results arrive only through the callback.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.EverySearch;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.BusinesslistBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

/**
 * 搜索controller
 */
public class SeachController {
    /**
     * Holds the one shared controller; it stays null until getInstance first runs and is never
     * reset afterwards.
     */
    private static SeachController instance;
    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * class keeps no other state.
     */
    public static SeachController getInstance(){
        if (null == instance){
            instance = new SeachController();
        }
        return instance;
    }

    /**
     * 热搜
     */
    public void everySearch(ViewNetCallBack callBack){
        // Any exception raised while reading the token, building the map or starting the request
        // is caught and dropped here, so this method neither throws nor reports that failure to
        // the callback itself; every method below follows the same pattern.
        try {
            // The trending search sends only the token, with no keyword or page.
            MapBuilder builder = new MapBuilder<>().add("token_id", UserPreference.getTOKEN());
            ConnectTool.httpRequest(HttpConfig.everySearch, builder.getMap(), callBack, EverySearch.class);
        }catch (Exception e){}
    }

    /**
     * 供货搜索
     */
    public void supplySearch(ViewNetCallBack callBack,String keyword,int p){
        try {
            // Unlike the other keyword searches, this one also sends "tab" fixed at 1.
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("tab",1)
                    .add("keyword",keyword)    //关键字搜索
                    .add("p",p);
            // The response is mapped into SupplyListBean, the same bean
            // ServiceController.farmSupply uses.
            ConnectTool.httpRequest(HttpConfig.supplySearch, builder.getMap(), callBack, SupplyListBean.class);
        }catch (Exception e){}
    }

    /**
     * 贴子搜索
     */
    public void tieziSearch(ViewNetCallBack callBack,String keyword,int p){
        try {
            // The keyword and page are passed through as given; no check for an empty keyword or a
            // page below 1 is made here.
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("keyword",keyword)    //关键字搜索
                    .add("p",p);
            ConnectTool.httpRequest(HttpConfig.tieziSearch, builder.getMap(), callBack, GMTieZiListBean.class);
        }catch (Exception e){}
    }

    /**
     * 视频
     */
    public void videoSearch(ViewNetCallBack callBack,String keyword,int p){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("keyword",keyword)
                    .add("p",p);
            ConnectTool.httpRequest(HttpConfig.videoSearch, builder.getMap(), callBack, VideoListViewBean.class);
        }catch (Exception e){}
    }

    /**
     * 询价
     */
    public void inquirySearch(ViewNetCallBack callBack,String keyword,int p){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("keyword",keyword)
                    .add("p",p);
            ConnectTool.httpRequest(HttpConfig.inquirySearch, builder.getMap(), callBack, InquiryListBean.class);
        }catch (Exception e){}
    }

    /**
     * 商品
     */
    public void goodsSearch(ViewNetCallBack callBack,String keyword,int p){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("keyword",keyword)
                    .add("p",p);
            ConnectTool.httpRequest(HttpConfig.goodsSearch, builder.getMap(), callBack, GoodsListBean.class);
        }catch (Exception e){}
    }

    /**
     * 商铺
     */
    public void businessSearch(ViewNetCallBack callBack,String keyword,int p){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("keyword",keyword)
                    .add("p",p);
            ConnectTool.httpRequest(HttpConfig.businessSearch, builder.getMap(), callBack, BusinesslistBean.class);
        }catch (Exception e){}
    }

    /**
     * 服务商
     */
    public void providerSearch(ViewNetCallBack callBack,String keyword,int p){
        try {
            // Besides the keyword and page, this search sends "t" fixed at 1 and the longitude and
            // latitude read from UserPreference at call time, so the request carries whatever
            // position was last saved.
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("t",1)
                    .add("keyword",keyword)
                    .add("lng",UserPreference.getLng())
                    .add("lat",UserPreference.getLat())
                    .add("p",p);
            // Uses ProviderListBean, the same bean ServiceController.providerList fills.
            ConnectTool.httpRequest(HttpConfig.providerSearch, builder.getMap(), callBack, ProviderListBean.class);
        }catch (Exception e){}
    }

    /**
     * 用户
     */
    public void userSearch(ViewNetCallBack callBack,String keyword,int p){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("keyword",keyword)
                    .add("p",p);
            ConnectTool.httpRequest(HttpConfig.userSearch, builder.getMap(), callBack, UserListBean.class);
        }catch (Exception e){}
    }
}
