/*
 * Wraps each home-page, supply/demand, payment, report and review endpoint as a method. Each
 * method builds a parameter map with MapBuilder and passes it, with the caller's ViewNetCallBack
 * and a response bean class, to ConnectTool.httpRequest. Every method returns void, so results
 * reach the caller only through the listener, parsed as the bean class given. Most methods add
 * token_id, read from UserPreference at call time, so each request reflects whoever is logged in
 * at that moment. One lazily created instance is shared through getInstance, and it holds no
 * request state.
 */
package com.velmelio.app.android.velmelio.controller;

import android.util.Log;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyTopOrExWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CityBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.DayFreeCountBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.GetIndexFocusImgsBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.GongQiuCenterUserMsgBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.HotGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.HotShopBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.IsSoldOrPurListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.ReportBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyDetailsBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyPriceBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopAndExStatusBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopOrExPriceBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TypeBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListDataBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MySupplyBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

/**
 * Each public method is independent and can be called in any order. The only field is the shared
 * instance.
 */
public class HomePagerController {
    /**
     * Set on the first getInstance call and reused afterwards. Only this class can assign it, and
     * the shown code never resets it.
     */
    private static HomePagerController instance;

    public static HomePagerController getInstance() {
        // The first caller creates the instance, and every later caller gets that same object
        // back.
        if (instance == null) {
            instance = new HomePagerController();
        }
        return instance;
    }

    /**
     * 获取用户列表数据
     */
    public void getUsersData(ViewNetCallBack listener, String str) {
        // Any exception from building the map or from ConnectTool.httpRequest is caught here and
        // not rethrown, so the method returns normally. The same try/empty-catch shape wraps every
        // method below.
        try {
            // The value goes under the key "u", and no token_id is added, so this request does not
            // carry the login state.
            ConnectTool.httpRequest(
                    HttpConfig.getUsersData,
                    new MapBuilder<String, Object>()
                            .add("u", str).getMap(), listener,
                    UserListDataBean.class);
        } catch (Exception e) {

        }
    }


    /**
     * 获取城市列表
     */

    public void getCity(ViewNetCallBack listener) {
        try {
            // An empty map is sent, so the city list request carries neither parameters nor a
            // token.
            ConnectTool.httpRequest(HttpConfig.getCity,
                    new MapBuilder<String, Object>()
                            .getMap(), listener,
                    CityBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 获取分类列表
     */
    public void getType(ViewNetCallBack listener) {
        try {
            // Writes the endpoint's getType() value to the error log under a fixed tag before
            // sending. It does not change the request.
            Log.e("输出结果", "getType: "+HttpConfig.getType.getType());
            // Like getCity, this sends no parameters, and the response is parsed as TypeBean.
            ConnectTool.httpRequest(HttpConfig.getType,
                    new MapBuilder<String, Object>()
                            .getMap(), listener,
                    TypeBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求列表
     *
     * @param type      发布类型（不传则为全部，2为供货，3为求购）
     * @param tab       排序方式(1按更新时间，2按价格)
     * @param p         页数
     * @param cityId    城市id
     * @param varietyId 类别id
     * @param order     1从低到高，2从高到低
     */
    public void SupplyList(ViewNetCallBack listener, Integer type, int tab, int p, String cityId,
                           String varietyId, String order, String location) {
        // type is a boxed Integer, so the "all" case described for it can be passed as null. tab
        // and p are primitives and always carry a number.
        try {
            // Every filter is put into the map, and token_id is read from UserPreference now. A
            // login or logout between two page loads therefore changes the token that the next
            // page is requested with. Example: the second page sorted by price from low to high is
            // tab=2, p=2, order="1".
            ConnectTool.httpRequest(HttpConfig.hpSupplyList,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("type", type)
                            .add("tab", tab)
                            .add("p", p)
                            .add("cityId", cityId)
                            .add("varietyId", varietyId)
                            .add("order", order)
                            .add("location", location)
                            .getMap(), listener,
                    SupplyListBean.class);
        } catch (Exception e) {
        }

    }

    /**
     * 供求列表 轮播图
     */
    public void getIndexFocusImgs(ViewNetCallBack listener) {
        try {
            // The carousel images are requested with an empty map and no token.
            ConnectTool.httpRequest(HttpConfig.hpGetIndexFocusImgs,
                    new MapBuilder<String, Object>()
                            .getMap(), listener,
                    GetIndexFocusImgsBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 首页热销供求列表
     */
    public void homePageHotSupply(ViewNetCallBack listener, int p) {
        try {
            // Only the page number varies here. The result is parsed as SupplyListBean, the same
            // type that SupplyList uses.
            ConnectTool.httpRequest(
                    HttpConfig.homePageHotSupply,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("p", p)
                            .getMap(), listener,
                    SupplyListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 首页热门商家
     */
    public void homeHotShop(ViewNetCallBack listener, int p, String lng, String lat) {
        try {
            // lng and lat are passed through as strings exactly as given, with no parsing or
            // checking here. p selects the page of the shop list.
            ConnectTool.httpRequest(
                    HttpConfig.homeHotShop,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("lng", lng)
                            .add("lat", lat)
                            .add("p", p)
                            .getMap(), listener,
                    HotShopBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 品种列表
     */
    public void varietyList(ViewNetCallBack listener) {
        try {
            // A request with no parameters and no token, parsed into VarietyListBean.
            ConnectTool.httpRequest(
                    HttpConfig.varietyList,
                    new MapBuilder<String, Object>()
                            .getMap(), listener,
                    VarietyListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求详细
     *
     * @param id       包裹id
     */
    public void supplyDetail(ViewNetCallBack listener, String id) {
        try {
            // Logs the requested id at error level under the tag "test" on every call.
            Log.e("test", "supplyDetail: "+id);
            // The supply is sent under the key "id", whereas userSupplyMsg below sends its id
            // under "userId". Each endpoint has its own key names.
            ConnectTool.httpRequest(
                    HttpConfig.hpSupplyDetail,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("id", id)
                            .getMap(), listener,
                    SupplyDetailsBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求商家信息
     *
     * @param id       用户Id
     */
    public void userSupplyMsg(ViewNetCallBack listener, String id) {
        try {
            // The method's id parameter is sent under the key "userId", not "id".
            ConnectTool.httpRequest(
                    HttpConfig.hpUserSupplyMsg,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("userId", id)
                            .getMap(), listener,
                    GongQiuCenterUserMsgBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求商家已售和代发
     *
     * @param id       商家id
     * @param type     列表类型（11已售2代发）
     * @param p        页码
     */
    public void isSoldOrPurList(ViewNetCallBack listener, String id, int type, int p) {
        try {
            // type picks the list and p the page. Example: type=11, p=1 requests the first page of
            // sold items for the merchant given as userId.
            ConnectTool.httpRequest(
                    HttpConfig.hpIsSoldOrPurList,
                    new MapBuilder<String, Object>()
                            .add("userId", id)
                            .add("type", type)
                            .add("p", p)
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    IsSoldOrPurListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 我的供求已售，代发
     *
     * @param type     列表类型（11已售2代发）
     * @param p        页码
     */
    public void isSoldOrPurMyList(ViewNetCallBack listener, int type, int p) {
        try {
            // No userId is sent, so the only identity in this request is the current token_id.
            ConnectTool.httpRequest(
                    HttpConfig.isSoldOrPurMyList,
                    new MapBuilder<String, Object>()
                            .add("type", type)
                            .add("p", p)
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    MySupplyBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 我的供求上拉加载
     */
    public void isSoldOrPurMyList(ViewNetCallBack listener, int p) {
        try {
            // This overload sends only p and token_id. It differs from the three-argument form
            // solely by leaving out the "type" key.
            ConnectTool.httpRequest(
                    HttpConfig.isSoldOrPurMyList,
                    new MapBuilder<String, Object>()
                            .add("p", p)
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    MySupplyBean.class);
        } catch (Exception e) {

        }
    }

    /**
     * 供求 修改已存售
     *
     * @param supplyId 当前包裹id
     * @param type     （2代发，11已售）
     */
    public void sureUpdate(ViewNetCallBack listener, String supplyId, int type) {
        try {
            // The target supply is keyed "supplyId" here, and the response is a SuccessResultBean
            // carrying no list data.
            ConnectTool.httpRequest(
                    HttpConfig.sureUpdate,
                    new MapBuilder<String, Object>()
                            .add("type", type)
                            .add("supplyId", supplyId)
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 延时供求价格
     */
    public void extensionPrice(ViewNetCallBack listener) {
        try {
            // Both this and topPrice parse into TopOrExPriceBean, and the two methods differ only
            // in endpoint.
            ConnectTool.httpRequest(
                    HttpConfig.hpExtensionPrice,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    TopOrExPriceBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 置顶供求价格
     */
    public void topPrice(ViewNetCallBack listener) {
        try {
            // Same token-only map as extensionPrice, sent to the top-price endpoint.
            ConnectTool.httpRequest(
                    HttpConfig.hpTopPrice,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    TopOrExPriceBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 购买置顶或延期
     *
     * @param model    类型（1 置顶 2 延期）
     * @param supplyId 供求ID
     * @param chooseId 置顶、延期供求价格ID
     */
    public void alipayTopOrExtensionPay(ViewNetCallBack listener, int model, String supplyId, String chooseId) {
        try {
            // chooseId is a price-entry id of the kind returned by the price lists, paired with
            // model. Example: model=1 buys a top placement using an entry from topPrice, and
            // model=2 an extension using an entry from extensionPrice.
            ConnectTool.httpRequest(
                    HttpConfig.alipayTopOrExtensionPay,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("model", model)
                            .add("supplyId", supplyId)
                            .add("chooseId", chooseId)
                            .getMap(), listener,
                    BuyApayBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 置顶和延期微信支付
     */
    public void topOrExtensionPayWx(ViewNetCallBack listener, int model, String supplyId, String chooseId) {
        try {
            // Sends the same model, supplyId and chooseId as the Alipay call, plus two fixed
            // values: wxid and type=1. Every caller sends those two unchanged. The response is
            // parsed as BuyTopOrExWxBean instead of BuyApayBean.
            ConnectTool.httpRequest(
                    HttpConfig.topOrExtensionPayWx,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("model", model)
                            .add("supplyId", supplyId)
                            .add("chooseId", chooseId)
                            .add("wxid", "YOUR_WECHAT_APP_ID")
                            .add("type", 1)
                            .getMap(), listener,
                    BuyTopOrExWxBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 微信支付成功标示状态
     */
    public void paySuccessStatus(ViewNetCallBack listener) {
        try {
            // Only the token is sent, so the status returned is not tied to any supplyId passed
            // here.
            ConnectTool.httpRequest(
                    HttpConfig.paySuccessStatus,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    TopAndExStatusBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 今日剩免费条数
     */
    public void dayFreeCount(ViewNetCallBack listener) {
        try {
            // A token-only request whose answer comes back in DayFreeCountBean.
            ConnectTool.httpRequest(
                    HttpConfig.hpDayFreeCount,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    DayFreeCountBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 获取购买页面
     */
    public void supplyBuyPage(ViewNetCallBack listener) {
        try {
            // A token-only request for the purchase options. Its result type, SupplyPriceBean,
            // differs from the TopOrExPriceBean used by the top and extension price calls.
            ConnectTool.httpRequest(
                    HttpConfig.supplyBuyPage,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    SupplyPriceBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 微信支付接口
     */
    public void supplyPayWx(ViewNetCallBack listener, String chooseId) {
        try {
            // Uses the same fixed wxid and type=1 as topOrExtensionPayWx, but sends no model or
            // supplyId. chooseId alone names what is bought.
            ConnectTool.httpRequest(
                    HttpConfig.supplyPayWx,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("chooseId", chooseId)
                            .add("wxid", "YOUR_WECHAT_APP_ID")
                            .add("type", 1)
                            .getMap(), listener,
                    BuyTopOrExWxBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 支付宝支付
     */
    public void alipaySupplyPay(ViewNetCallBack listener, String chooseId) {
        try {
            // The Alipay counterpart of supplyPayWx: same token and chooseId, no wxid or type, and
            // the response is parsed as BuyApayBean.
            ConnectTool.httpRequest(
                    HttpConfig.alipaySupplyPay,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("chooseId", chooseId)
                            .getMap(), listener,
                    BuyApayBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求, 举报
     */
    public void supplyReportPage(ViewNetCallBack listener) {
        try {
            // A token-only request parsed into ReportBean. supplyReport below then sends the
            // chosen reason id as contentId.
            ConnectTool.httpRequest(
                    HttpConfig.supplyReportPage,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    ReportBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 热卖商品
     */
    public void mallSellGoods(ViewNetCallBack listener) {
        try {
            // A token-only request parsed into HotGoodsBean.
            ConnectTool.httpRequest(
                    HttpConfig.mallSellGoods,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .getMap(), listener,
                    HotGoodsBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求刷新
     *
     * @param id       供求id
     */
    public void supplyRefresh(ViewNetCallBack listener, String id) {
        try {
            // supplyRefresh, supplyDel, supplyFavorite and viewNumAdd all send the same two keys,
            // token_id and id, and all parse SuccessResultBean. Only the endpoint tells them
            // apart.
            ConnectTool.httpRequest(
                    HttpConfig.supplyRefresh,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("id", id)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求 删除
     *
     * @param id       包裹id
     */
    public void supplyDel(ViewNetCallBack listener, String id) {
        try {
            // Same map as supplyRefresh; only the endpoint makes this request a delete.
            ConnectTool.httpRequest(
                    HttpConfig.supplyDel,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("id", id)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求收藏
     *
     * @param id       供求id
     */
    public void supplyFavorite(ViewNetCallBack listener, String id) {
        try {
            // The same token_id/id map again, sent to the favorite endpoint.
            ConnectTool.httpRequest(
                    HttpConfig.supplyFavorite,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("id", id)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求举报
     *
     * @param id       供求id
     * @param contentId 举报原因id
     */
    public void supplyReport(ViewNetCallBack listener, String id, String contentId) {
        try {
            // Adds contentId to the usual token_id and id pair, so the report carries both the
            // supply and the reason.
            ConnectTool.httpRequest(
                    HttpConfig.supplyReport,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("id", id)
                            .add("contentId", contentId)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求已售和代发
     *
     * @param type     11已售2代发
     * @param id       供求id
     */
    public void supplySoldOrPur(ViewNetCallBack listener, int type, String id) {
        try {
            // Uses the same type codes as sureUpdate, but the supply goes under the key "id"
            // instead of "supplyId". Each key must match what its endpoint reads.
            ConnectTool.httpRequest(
                    HttpConfig.supplySoldOrPur,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("type", type)
                            .add("id", id)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 浏览量累加
     *
     * @param id       供求id
     */
    public void viewNumAdd(ViewNetCallBack listener, String id) {
        try {
            // Sent with the current token_id. The map has the same shape as the one supplyRefresh
            // sends.
            ConnectTool.httpRequest(
                    HttpConfig.viewNumAdd,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("id", id)
                            .getMap(), listener,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 供求评价列表
     *
     * @param userId   商家id
     * @param p        页码
     */
    public void lineSupplyComment(ViewNetCallBack listener, String userId, int p) {
        try {
            // userId selects whose reviews are listed and p selects the page. The response is
            // parsed as AssessListBean.
            ConnectTool.httpRequest(
                    HttpConfig.lineSupplyComment,
                    new MapBuilder<String, Object>()
                            .add("token_id", UserPreference.getTOKEN())
                            .add("userId", userId)
                            .add("p", p)
                            .getMap(), listener,
                    AssessListBean.class);
        } catch (Exception e) {
        }
    }

}
