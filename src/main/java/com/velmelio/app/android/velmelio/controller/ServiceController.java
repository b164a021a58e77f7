/*
 * Wraps the service provider endpoints: listing and viewing providers and their products, creating
 * and editing the user's own provider entry and its products, paying for a provider listing or a
 * top/extension period by WeChat or Alipay, collecting a provider, and fetching inquiry categories
 * and tip content. Each method builds a MapBuilder map that begins with the stored token under
 * "token_id", adds its own parameters, and passes the map, a HttpConfig endpoint, the caller's
 * ViewNetCallBack and a response bean class to ConnectTool.httpRequest. Nothing is returned or
 * cached here; results reach the caller only through the callback. The shared instance comes from
 * getInstance.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyTopOrExWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopOrExPriceBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderPriceBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderAddGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderTypeBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

/**
 * 服务控制器
 */
public class ServiceController {
    /**
     * The single shared controller; null until getInstance is first called.
     */
    private static ServiceController instance;
    /**
     * Creates the controller on first use and returns the same object on every later call.
     */
    public static ServiceController getInstance(){
        if (null == instance){
            instance = new ServiceController();
        }
        return instance;
    }

    /**
     * 服务商列表
     */
    public void providerList(ViewNetCallBack callBack, int p, int s, int t, String cityId, String type, String longitude, String latitude, String provinceId){
        // Exceptions while building the map or starting the request are caught and discarded, as
        // in every method here, so a failure at this stage produces no callback from this method.
        try {
            // All nine filters are sent on every call, including any left null or empty by the
            // caller; the longitude and latitude arguments go out under the short keys "lng" and
            // "lat".
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .add("s", s)
                    .add("t", t)
                    .add("cityId", cityId)
                    .add("type", type)
                    .add("lng", longitude)
                    .add("lat", latitude)
                    .add("provinceId", provinceId);
            ConnectTool.httpRequest(HttpConfig.providerList, builder.getMap(), callBack, ProviderListBean.class);
        }catch (Exception e){}
    }

    /**
     * 服务商详情
     */
    public void providerItem(ViewNetCallBack callBack,String id){
        // The id argument is sent under "providerId", not "id".
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("providerId", id);
            ConnectTool.httpRequest(HttpConfig.providerItem, builder.getMap(), callBack, ProviderItemBean.class);
        }catch (Exception e){}
    }

    /**
     * 服务商产品列表
     */
    public void providerGoods(ViewNetCallBack callBack,String id){
        // Sends the same "providerId" key as providerItem but maps the reply into
        // ProviderGoodsBean.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("providerId", id);
            ConnectTool.httpRequest(HttpConfig.providerGoods, builder.getMap(), callBack, ProviderGoodsBean.class);
        }catch (Exception e){}
    }

    /**
     * 我的服务商详情
     */
    public void providerMyItem(ViewNetCallBack callBack){
        // No provider id is sent; the token alone selects the current user's own provider.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN());
            ConnectTool.httpRequest(HttpConfig.providerMyItem, builder.getMap(), callBack, ProviderMyBean.class);
        }catch (Exception e){}
    }

    /**
     * 我的服务商产品
     */
    public void myProviderGoods(ViewNetCallBack callBack,int p){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p",p);
            // Shares ProviderGoodsBean with providerGoods, but pages by "p" and is keyed by the
            // token instead of a provider id.
            ConnectTool.httpRequest(HttpConfig.myProviderGoods, builder.getMap(), callBack, ProviderGoodsBean.class);
        }catch (Exception e){}
    }

    /**
     * 删除产品
     */
    public void delGoods(ViewNetCallBack callBack,String id){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id",id);
            // Deletion replies with the generic SuccessResultBean, also used by providerCollect
            // and tipContent.
            ConnectTool.httpRequest(HttpConfig.delGoods, builder.getMap(), callBack, SuccessResultBean.class);
        }catch (Exception e){}
    }

    /**
     * 修改产品
     */
    public void updateGoods(ViewNetCallBack callBack,String id,String name,String file,String price){
        // Takes the same name, file and price fields as addGoods plus the product "id", and both
        // map the reply into ProviderAddGoodsBean.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id",id)
                    .add("name",name)
                    .add("file",file)
                    .add("price",price);
            ConnectTool.httpRequest(HttpConfig.updateGoods, builder.getMap(), callBack, ProviderAddGoodsBean.class);
        }catch (Exception e){}
    }

    /**
     * 添加商品
     */
    public void addGoods(ViewNetCallBack callBack,String name,String file,String price){
        // Creates a product for the current user's provider; no provider id is sent, only the
        // token.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("name",name)
                    .add("file",file)
                    .add("price",price);
            ConnectTool.httpRequest(HttpConfig.addGoods, builder.getMap(), callBack, ProviderAddGoodsBean.class);
        }catch (Exception e){}
    }

    /**
     * 获取服务商类型
     */
    public void getProviderType(ViewNetCallBack callBack){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN());
            ConnectTool.httpRequest(HttpConfig.getProviderType, builder.getMap(), callBack, ProviderTypeBean.class);
        }catch (Exception e){}
    }

    /**
     * 农场供应信息
     */
    public void farmSupply(ViewNetCallBack callBack,String userId){
        // The userId argument is sent under "userId", and the reply reuses SupplyListBean from the
        // supply search.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("userId",userId);
            ConnectTool.httpRequest(HttpConfig.farmSupply, builder.getMap(), callBack, SupplyListBean.class);
        }catch (Exception e){}
    }

    /**
     * 添加服务商信息
     */
    public void save(ViewNetCallBack callBack,String logo,String name,String mobile,String type,String workTime,
                     String brief,String cityId,String address,String lng,String lat,String positionImg,String briefImg,String contacts){
        // Arguments are all Strings and bound by position: here type is the fifth parameter, while
        // in update it comes after lat, so a caller switching between save and update must reorder
        // its arguments. The reply is mapped into ProviderPriceBean.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("logo",logo)
                    .add("name",name)
                    .add("mobile",mobile)
                    .add("workTime",workTime)
                    .add("brief",brief)
                    .add("cityId",cityId)
                    .add("address",address)
                    .add("lng",lng)
                    .add("lat",lat)
                    .add("type",type)
                    .add("positionImg",positionImg)
                    .add("briefImg",briefImg)
                    .add("contacts",contacts);
            ConnectTool.httpRequest(HttpConfig.providerSave, builder.getMap(), callBack, ProviderPriceBean.class);
        }catch (Exception e){}
    }

    /**
     * 修改服务商信息
     */
    public void update(ViewNetCallBack callBack,String id,String logo,String name,String mobile,String workTime,
                       String brief,String cityId,String address,String lng,String lat,String type,
                       String positionImg,String briefImg,String contacts){
        // Sends the same fields as save plus "id", but maps the reply into ProviderMyBean, the
        // bean providerMyItem uses.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id",id)
                    .add("logo",logo)
                    .add("name",name)
                    .add("mobile",mobile)
                    .add("workTime",workTime)
                    .add("brief",brief)
                    .add("cityId",cityId)
                    .add("address",address)
                    .add("lng",lng)
                    .add("lat",lat)
                    .add("type",type)
                    .add("positionImg",positionImg)
                    .add("briefImg",briefImg)
                    .add("contacts",contacts);
            ConnectTool.httpRequest(HttpConfig.providerUpdate, builder.getMap(), callBack, ProviderMyBean.class);
        }catch (Exception e){}
    }

    /**
     * 服务商微信支付
     */
    public void wxProvider(ViewNetCallBack callBack,String providerId){
        // Same parameters as alipayProvider; only the endpoint and the reply bean (BuyWxBean
        // versus BuyApayBean) differ.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("providerId",providerId);
            ConnectTool.httpRequest(HttpConfig.wxProvider, builder.getMap(), callBack, BuyWxBean.class);
        }catch (Exception e){}
    }

    /**
     * 服务商支付宝支付
     */
    public void alipayProvider(ViewNetCallBack callBack,String providerId){
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("providerId",providerId);
            ConnectTool.httpRequest(HttpConfig.alipayProvider, builder.getMap(), callBack, BuyApayBean.class);
        }catch (Exception e){}
    }
    /**
     * 置顶续费
     */
    public void shopExtensionPrice(ViewNetCallBack callBack){
        // Fetches the price options for the top/extension period; the chosen option is then passed
        // as chooseId to shopExtensionPayWx or alipayShopExtension.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN());
            ConnectTool.httpRequest(HttpConfig.shopExtensionPrice, builder.getMap(), callBack, TopOrExPriceBean.class);
        }catch (Exception e){}
    }

    /**
     * 置顶续费微信支付
     */
    public void shopExtensionPayWx(ViewNetCallBack callBack,String providerId,String chooseId,String wxid){
        // Beyond the provider and chosen option, the WeChat variant also sends the caller's wxid
        // and "type" fixed at 1, neither of which the Alipay variant sends.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("providerId",providerId)
                    .add("chooseId",chooseId)
                    .add("wxid",wxid)
                    .add("type",1);
            ConnectTool.httpRequest(HttpConfig.shopExtensionPayWx, builder.getMap(), callBack, BuyTopOrExWxBean.class);
        }catch (Exception e){}
    }

    /**
     * 置顶续费支付宝支付
     */
    public void alipayShopExtension(ViewNetCallBack callBack,String providerId,String chooseId){
        // Reuses BuyApayBean, the same reply bean as alipayProvider.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("providerId",providerId)
                    .add("chooseId",chooseId);
            ConnectTool.httpRequest(HttpConfig.alipayShopExtension, builder.getMap(), callBack, BuyApayBean.class);
        }catch (Exception e){}
    }
    /**
     * 服务商收藏
     */
    public void providerCollect(ViewNetCallBack callBack,int type,String id){
        // The int type is sent as given alongside the id; its accepted values are not checked
        // here.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id",id)
                    .add("type",type);
            ConnectTool.httpRequest(HttpConfig.providerCollect, builder.getMap(), callBack, SuccessResultBean.class);
        }catch (Exception e){}
    }


    /**
     * 询价分类列表
     */
    public void findInquiryTypeList(ViewNetCallBack callBack){
        // The inquiry categories come back as TurtleStandardListBean.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN());
            ConnectTool.httpRequest(HttpConfig.findInquiryTypeList, builder.getMap(), callBack, TurtleStandardListBean.class);
        }catch (Exception e){}
    }

    /**
     * 提示内容
     */
    public void tipContent(ViewNetCallBack callBack){
        // Only the token is sent, and the reply is read as SuccessResultBean.
        try {
            MapBuilder builder = new MapBuilder<>()
                    .add("token_id", UserPreference.getTOKEN());
            ConnectTool.httpRequest(HttpConfig.tipContent, builder.getMap(), callBack, SuccessResultBean.class);
        }catch (Exception e){}
    }

}
