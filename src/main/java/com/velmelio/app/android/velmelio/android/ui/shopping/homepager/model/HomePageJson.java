/*
 * Fetches the shopping home page data from fixed paths under Api.baseUrl. Each method builds a
 * URL, gets the body from HttpUtil.getStringByOkHttp as a String, logs it and parses it with Gson
 * into a bean class. Each call gets its result directly as a return value, so the network wait
 * happens inside the method. Only CarouselFigure looks at the response status; every other method
 * returns the parsed bean as is.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.util.List;

public class HomePageJson {

    /**
    * 获取轮播图
    * @param context
     */
   public static List<CarouselFigureBean.DataBean> CarouselFigure(Context context){
       String url = Api.baseUrl+"/api/goods/goodsIndexImg.json";
       String json =  HttpUtil.getStringByOkHttp(url,context);
       Log.e("shopping","CarouselFigure: "+json );
       CarouselFigureBean carouselFigureBean =new Gson().fromJson(json,CarouselFigureBean.class);
       // Status 1 counts as success and gives the data list; any other status makes this method
       // return null, so callers must handle null.
       if(carouselFigureBean.getStatus()==1){
           return carouselFigureBean.getData();
       }
       return  null;
   }

    /**
     * 获商城首页幻灯片下面的样式
     * @param context
     * @return
     */
    public static HomePagerStyleDataBean HomePagerStyle(Context context){
        String url = Api.baseUrl+"/api/goods/homePageDetail.json";
        String json =  HttpUtil.getStringByOkHttp(url,context);
        Log.e("shopping","HomePagerStyle: "+json );
        HomePagerStyleDataBean homePagerStyleDataBean = new Gson().fromJson(json,HomePagerStyleDataBean.class);
        // No status check here, so callers read getStatus themselves before using the data.
        return homePagerStyleDataBean ;
    }

    /**
     * 获取商城里面的商品分类
     * @param context
     * @return
     */
    public static HomePageGoodsTypeBean goodsTypeJson(Context context)
    {
        String url = Api.baseUrl+"/api/goods/goodsTypeImg.json";
        String json =  HttpUtil.getStringByOkHttp(url,context);
        Log.e("shopping","goodsTypeJson: "+json );
        HomePageGoodsTypeBean homePageGoodsTypeBean = new Gson().fromJson(json,HomePageGoodsTypeBean.class);
        return homePageGoodsTypeBean ;
    }

    /**
     * 返回总的装畅列表
     * @return
     */
    public static ZhuangChangBean zhuangchangJson(Context context ,String specialId )
    {
        // specialId goes into the query as given; specialId "7" gives
        // /api/goods/specialGoods.json?specialId=7.
        String url = Api.baseUrl+"/api/goods/specialGoods.json?specialId="+specialId;
        String json =  HttpUtil.getStringByOkHttp(url,context);
        Log.e("shopping","zhuangchangJson: "+json );
        ZhuangChangBean zhuangChangBean = new Gson().fromJson(json,ZhuangChangBean.class);
        return zhuangChangBean ;
    }

    /**
     * 首页猜你喜欢
     * page 商品列表分页
     * @return
     */
    public static PGGoodsListBean pgGoodsList(Context context ,int page){
        // The page number becomes the p parameter; page 2 requests pgGoodsList.json?p=2.
        String url = Api.baseUrl+"/api/goods/pgGoodsList.json?p="+page;
        String json =  HttpUtil.getStringByOkHttp(url,context);
        Log.e("shopping","pgGoodsList: "+json );
        PGGoodsListBean pgGoodsListBean = new Gson().fromJson(json,PGGoodsListBean.class);
        return pgGoodsListBean ;
    }

}
