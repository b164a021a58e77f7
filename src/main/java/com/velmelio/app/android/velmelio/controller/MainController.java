/*
 * Turns each request the app makes into one call on ConnectTool.httpRequest. A method builds an
 * argument map with MapBuilder, picks an endpoint constant from HttpConfig and a response bean
 * class, and passes all three along with the caller's ViewNetCallBack. Callers reach the methods
 * through the single, lazily created instance from getInstance, and the controller keeps no other
 * state. Every method except the carousel request reads the session token from UserPreference at
 * call time and sends it as token_id. Password-bearing calls pass the password through
 * AndroidDes3Util.encode first, and addOrderPay chooses its keys by order type.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockSecondModel;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CantactUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.ProvinceAndCityLocationBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SgAccoutSetPassBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AccountLogBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressSaveBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AlipayUserInfoBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.BindAccountListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.CheckAccountPasswordBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.CityListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserDataBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserGuanZhuAndFansBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserMsgBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MyCollectSupplyBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MyCollectTieZiBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.ProportionBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.ProviceListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.RealNameMsgBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.TypePriceBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserLevelMsgBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserMsgBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserVipTimeBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WalletAccountBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.BusinesslistBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.models.SgwLoadImgBean;
import com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import java.util.Map;

/**
 * Keeps no per-request state: every method returns void and builds its own map, so calls do not
 * depend on each other or on the order they are made in.
 */
public class MainController {

    /**
     * Set on the first getInstance call and kept in this static field afterwards; no other code
     * here assigns it.
     */
    private static MainController instance;

    public static MainController getInstance() {
        // The null check makes creation lazy: the first call builds the controller, and every
        // later call returns that same object.
        if (null == instance) {
            instance = new MainController();
        }
        return instance;
    }

    /**
     * Requests the home carousel images. This is the only method here that sends no token_id,
     * because its map is built with no add calls at all.
     */
    public void getHomeCarouselImgs(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>().getMap();
            // An empty map still goes through the same ConnectTool.httpRequest path as every other
            // request, paired with SgwLoadImgBean.
            ConnectTool.httpRequest(HttpConfig.getHomeCarouselImgs, args, callBack, SgwLoadImgBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取用户关注和粉丝数量
     */
    public void fgcCount(ViewNetCallBack callBack) {
        // Every method below wraps its work in a try with an empty catch, so an exception from
        // UserPreference, MapBuilder or ConnectTool ends the call with nothing more done here.
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Sends only the token, so the counts asked for belong to the user that token
            // identifies; the reply is paired with UserMsgBean.
            ConnectTool.httpRequest(HttpConfig.fgcCount, args, callBack, UserMsgBean.class);
        } catch (Exception e) {}
    }

    /**
     * 将经纬度转换为位置信息并存储
     */
    public void setLocation(ViewNetCallBack callBack, String location) {
        try {
            // location goes into the map exactly as the caller passed it; no parsing or conversion
            // of the value happens in this method.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("location", location)
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // The reply is paired with the generic SuccessResultBean that many write-style calls
            // in this class share.
            ConnectTool.httpRequest(HttpConfig.setLocation, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取省份列表和查询结果
     */
    public void getProvince(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Takes no filter argument; only the token is sent, and the reply is paired with
            // ProviceListBean.
            ConnectTool.httpRequest(HttpConfig.getProvince, args, callBack, ProviceListBean.class);
        } catch (Exception e) {}
    }

    /**
     * 根据省份获取城市列表
     */
    public void getCityByProvince(ViewNetCallBack callBack, String provinceId) {
        try {
            // provinceId is added unchecked next to the token, so a null or empty id is sent as it
            // is.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("provinceId", provinceId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.getCityByProvince, args, callBack, CityListBean.class);
        } catch (Exception e) {}
    }

    /**
     * 根据地点查询所属省市信息
     */
    public void getProvinceAndCityByLocation(ViewNetCallBack callBack, String province, String city) {
        try {
            // Takes province and city as plain strings, unlike getCityByProvince, which takes an
            // id; neither value is validated before sending.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("province", province)
                    .add("city", city)
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.getProvinceAndCityByLocation, args, callBack, ProvinceAndCityLocationBean.class);
        } catch (Exception e) {}
    }

    /**
     * 修改地址
     */
    public void addressSave(ViewNetCallBack callBack, String id, String name, String mobile, String address, String cityId, int usual) {
        // Sends all six caller values unchanged alongside the token, including the address id and
        // the int usual, whose value this method does not inspect.
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("id", id)
                    .add("name", name)
                    .add("mobile", mobile)
                    .add("address", address)
                    .add("cityId", cityId)
                    .add("usual", usual)
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // The reply is paired with AddressSaveBean rather than the SuccessResultBean that
            // userAddressDel uses.
            ConnectTool.httpRequest(HttpConfig.addressSave, args, callBack, AddressSaveBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询地址列表
     */
    public void userAddressList(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Needs no argument but the token; the reply is paired with AddressListBean.
            ConnectTool.httpRequest(HttpConfig.userAddressList, args, callBack, AddressListBean.class);
        } catch (Exception e) {}
    }

    /**
     * 删除地址
     */
    public void userAddressDel(ViewNetCallBack callBack, String id) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Sends the address id with the token, and the reply is paired with SuccessResultBean.
            ConnectTool.httpRequest(HttpConfig.userAddressDel, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 修改用户设置
     */
    public void update(ViewNetCallBack callBack, String face, String name, String truename
            , int sex, String cityId, String signature) {
        try {
            // Every profile key is always added, so this request cannot carry only a changed
            // subset; a caller must supply a value for each of the six fields.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("face", face)
                    .add("name", name)
                    .add("truename", truename)
                    .add("sex", sex)
                    .add("cityId", cityId)
                    .add("signature", signature)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.update, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户动态
     */
    public void findUserDynamice(ViewNetCallBack callBack, Integer objectType, String userId, int p) {

        try {
            // objectType is a boxed Integer while p is a primitive int; both go into the map
            // unchanged, together with the target userId.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("objectType", objectType) //留言类型
                    .add("userId", userId)       //用户ID
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.findUserDynamice, args, callBack, MineUserMsgBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户信息
     */
    public void userMsg(ViewNetCallBack callBack, String tagUserId, Integer objectType) {

        try {
            // tagUserId is sent under the key userId, the same key findUserDynamice uses, and the
            // reply is paired with MineUserDataBean.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("objectType", objectType)
                    .add("userId", tagUserId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.userMsg, args, callBack, MineUserDataBean.class);
        } catch (Exception e) {}
    }

    /**
     * 微信购买VIP
     */
    public void wxUserVip(ViewNetCallBack callBack) {
        try {
            // Adds a fixed wxid string and a fixed type of 1 next to the token. Neither comes from
            // the caller, so changing them means editing this method.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("wxid", "YOUR_WECHAT_APP_ID")
                    .add("type", 1)
                    .getMap();
            // The reply is paired with BuyWxBean, the same bean that wxUserBzj and
            // getAccountOrderPrice use.
            ConnectTool.httpRequest(HttpConfig.wxUserVip, args, callBack, BuyWxBean.class);
        } catch (Exception e) {}
    }

    /**
     * 支付宝开通VIP
     */
    public void alipayUserVip(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Unlike wxUserVip, only the token is sent here; the reply is paired with BuyApayBean.
            ConnectTool.httpRequest(HttpConfig.alipayUserVip, args, callBack, BuyApayBean.class);
        } catch (Exception e) {}
    }

    /**
     * 他人主页圈子
     */
    public void tagUserConcernCircleListView(ViewNetCallBack callBack, String tagUserId, int p) {

        try {
            // The target goes under the key tagUserId, while visitorFollowUser and visitorFansUser
            // send their target under userId.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("tagUserId", tagUserId)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.tagUserConcernCircleListView, args, callBack, CircleBlockSecondModel.class);
        } catch (Exception e) {}
    }

    /**
     * 查询游客用户关注列表
     */
    public void visitorFollowUser(ViewNetCallBack callBack, String tagUserId, int p) {

        try {
            // visitorFollowUser and visitorFansUser build identical maps and differ only in the
            // HttpConfig endpoint.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("userId", tagUserId)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.visitorFollowUser, args, callBack, MineUserGuanZhuAndFansBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询游客用户粉丝列表
     */
    public void visitorFansUser(ViewNetCallBack callBack, String tagUserId, int p) {

        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("userId", tagUserId)
                    .add("p", p)
                    .getMap();
            // Shares MineUserGuanZhuAndFansBean with visitorFollowUser, followUser and fansUser,
            // so any change to that bean affects all four replies.
            ConnectTool.httpRequest(HttpConfig.visitorFansUser, args, callBack, MineUserGuanZhuAndFansBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询关注，取消关注
     */
    public void userAttention(ViewNetCallBack callBack, String attentionUserId) {

        try {
            // One endpoint serves both follow and unfollow. Only the target id is sent, so which
            // of the two happens is not chosen in this method.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("attentionUserId", attentionUserId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.userAttention, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 联系他
     */
    public void contactUser(ViewNetCallBack callBack, String toUserId) {

        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("toUserId", toUserId)
                    .getMap();
            // toUserId is sent with the token, and the reply is paired with CantactUserBean.
            ConnectTool.httpRequest(HttpConfig.contactUser, args, callBack, CantactUserBean.class);
        } catch (Exception e) {}
    }

    /**
     * 按 id 注销消息
     */
    public void logoutMessage(ViewNetCallBack callBack, String id) {

        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Sends the message id unchanged with the token; the reply is paired with
            // SuccessResultBean.
            ConnectTool.httpRequest(HttpConfig.logoutMessage, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户关注列表
     */
    public void followUser(ViewNetCallBack callBack, int p) {
        try {
            // followUser and fansUser take no user id, unlike the visitor variants; only the token
            // and p identify the request.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.followUser, args, callBack, MineUserGuanZhuAndFansBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户粉丝列表
     */
    public void fansUser(ViewNetCallBack callBack, int p) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.fansUser, args, callBack, MineUserGuanZhuAndFansBean.class);
        } catch (Exception e) {}
    }

    /**
     * 我收藏的供应
     */
    public void myFavoriteSupply(ViewNetCallBack callBack, int p) {
        try {
            // myFavoriteSupply and myFavoriteWantBuy build the same map and both pair replies with
            // MyCollectSupplyBean, differing only in endpoint.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.myFavoriteSupply, args, callBack, MyCollectSupplyBean.class);
        } catch (Exception e) {}
    }

    /**
     * 我收藏的求购信息
     */
    public void myFavoriteWantBuy(ViewNetCallBack callBack, int p) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.myFavoriteWantBuy, args, callBack, MyCollectSupplyBean.class);
        } catch (Exception e) {}
    }


    /**
     * 查询用户收藏贴子列表
     */
    public void findUserFavoritePost(ViewNetCallBack callBack, int p) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            // Favorite posts have their own endpoint, and the reply is paired with
            // MyCollectTieZiBean.
            ConnectTool.httpRequest(HttpConfig.findUserFavoritePost, args, callBack, MyCollectTieZiBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户收藏的视频
     */
    public void sguFav(ViewNetCallBack callBack, int p) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            // Favorite videos are paired with VideoListViewBean and use their own endpoint rather
            // than collectList.
            ConnectTool.httpRequest(HttpConfig.sguFav, args, callBack, VideoListViewBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户收藏的店铺
     */
    public void collectListShop(ViewNetCallBack callBack, int p) {
        try {
            // collectListShop, collectListGoods and collectListProvider all call
            // HttpConfig.collectList and differ only in the fixed type value and the bean: type 7
            // with BusinesslistBean, 3 with GoodsListBean and 8 with ProviderListBean.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("type", 7)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.collectList, args, callBack, BusinesslistBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户收藏的商品
     */
    public void collectListGoods(ViewNetCallBack callBack, int p) {
        try {
            // Type 3 is the only thing in the map that sets this request apart from the shop and
            // provider variants, since all three share the endpoint.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("type", 3)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.collectList, args, callBack, GoodsListBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户收藏的服务商
     */
    public void collectListProvider(ViewNetCallBack callBack, int p) {
        try {
            // Type 8 here pairs with ProviderListBean; a new kind of collection would follow the
            // same pattern with its own type code and bean.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("type", 8)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.collectList, args, callBack, ProviderListBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户收藏的资讯列表
     */
    public void collecNewsView(ViewNetCallBack callBack, int p) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            // Uses its own endpoint, not collectList, and pairs the reply with NewsColumnListBean.
            ConnectTool.httpRequest(HttpConfig.collecNewsView, args, callBack, NewsColumnListBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取未读消息数
     */
    public void getMessageUnRead(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // The reply is paired with the generic SuccessResultBean rather than a dedicated bean.
            ConnectTool.httpRequest(HttpConfig.getMessageUnRead, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 创建支付宝充值订单
     */
    public void alipayRecharge(ViewNetCallBack callBack, String price) {
        try {
            // price is a String that is sent unparsed, so its format, sign or a zero amount are
            // not checked before sending.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("price", price)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.alipayRecharge, args, callBack, BuyApayBean.class);
        } catch (Exception e) {}
    }

    /**
     * 创建微信充值订单
     */
    public void wxRecharge(ViewNetCallBack callBack, String price) {
        try {
            // Builds the same map as alipayRecharge, but the WeChat endpoint pairs its reply with
            // WeiXinPayDean instead of BuyApayBean.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("price", price)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.wxRecharge, args, callBack, WeiXinPayDean.class);
        } catch (Exception e) {}
    }

    /**
     * 账户密码支付
     */
    public void accountPay(ViewNetCallBack callBack, String password, String batchId) {
        try {
            // encode runs before the map is built, so if it throws, no request is sent. Only the
            // encoded form goes into the map, under the key password.
            String afterDes = AndroidDes3Util.encode(password);
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("password", afterDes)
                    .add("batchId", batchId)
                    .getMap();
            // batchId is sent unchanged; getAccountOrderPrice uses the same key.
            ConnectTool.httpRequest(HttpConfig.accountPay, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 检查账户密码
     */
    public void checkAccountPassword(ViewNetCallBack callBack, String password) {
        try {
            // Encodes the password with the same AndroidDes3Util.encode call as accountPay before
            // the request is made.
            String afterDes = AndroidDes3Util.encode(password);
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("password", afterDes)
                    .getMap();
            // The reply is paired with CheckAccountPasswordBean rather than SuccessResultBean.
            ConnectTool.httpRequest(HttpConfig.checkAccountPassword, args, callBack, CheckAccountPasswordBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取订单价格
     */
    public void getAccountOrderPrice(ViewNetCallBack callBack, String batchId) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("batchId", batchId)
                    .getMap();
            // Looks up by batchId, the key accountPay also sends. The reply is paired with
            // BuyWxBean.
            ConnectTool.httpRequest(HttpConfig.getAccountOrderPrice, args, callBack, BuyWxBean.class);
        } catch (Exception e) {}
    }

    /**
     * 按订单类型组装参数并提交支付订单
     */
    public void addOrderPay(ViewNetCallBack callBack, int type, String id, String otherId, String other) {
        try {
            // token_id and type are added for every order type; the switch then appends
            // type-specific keys to this same builder.
            MapBuilder<String, Object> arg = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("type", type);
            // Only the listed type values add keys, and any other value, such as 12, sends just
            // token_id and type. For example, type 9 with id "a1", otherId "n1" and other "135"
            // gives token_id, type 9, activityId a1, name n1 and mobile 135. The parameter other
            // is read only in case 9.
            switch (type) {
                case 1:
                    arg.add("courseId", id);
                    break;
                // Cases 2 and 3 add the same keys, inquiryId and price, so only the type value
                // already in the map tells them apart.
                case 2:
                    arg.add("inquiryId", id)
                    .add("price", otherId);
                    break;
                case 3:
                    arg.add("inquiryId", id)
                    .add("price", otherId);
                    break;
                // Cases 4 and 5 differ only in model, 2 for type 4 and 1 for type 5. Both send id
                // as supplyId and otherId as chooseId.
                case 4:
                    arg.add("model", 2)
                    .add("supplyId", id)
                    .add("chooseId", otherId);
                    break;
                case 5:
                    arg.add("model", 1)
                    .add("supplyId", id)
                    .add("chooseId", otherId);
                    break;
                // Types 6 and 10 both send id alone, as chooseId.
                case 6:
                    arg.add("chooseId", id);
                    break;
                // Types 7 and 14 both send id as providerId alone. Type 8 adds otherId as chooseId
                // as well.
                case 7:
                    arg.add("providerId", id);
                    break;
                case 8:
                    arg.add("providerId", id)
                    .add("chooseId", otherId);
                    break;
                case 9:
                    arg.add("activityId", id)
                    .add("name", otherId)
                    .add("mobile", other);
                    break;
                case 10:
                    arg.add("chooseId", id);
                    break;
                // Type 11 sends courseId like type 1, but also sends otherId as price.
                case 11:
                    arg.add("courseId", id)
                    .add("price", otherId);
                    break;
                case 14:
                    arg.add("providerId", id);
                    break;
                case 16:
                    arg.add("consumeId", id);
                    break;
                // Types 51 and 52 each send id alone, under accountsId and orderId.
                case 51:
                    arg.add("accountsId", id);
                    break;
                case 52:
                    arg.add("orderId", id);
                    break;
            }
            // getMap is called only after the switch, so every key that a case added is part of
            // the request.
            Map<String, Object> args = arg.getMap();
            // Every order type goes to the one addOrderPay endpoint, and each reply is paired with
            // SuccessResultBean.
            ConnectTool.httpRequest(HttpConfig.addOrderPay, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户资金记录
     */
    public void getAccountLog(ViewNetCallBack callBack, int type, int p) {
        try {
            // type and p are sent unchanged; neither value is range-checked here.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("type", type)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.getAccountLog, args, callBack, AccountLogBean.class);
        } catch (Exception e) {}
    }

    /**
     * 修改账户密码
     */
    public void updateAccountPassword(ViewNetCallBack callBack, String password, String code) {
        try {
            // The new password is encoded as in accountPay, while code goes into the map exactly
            // as typed, unencoded.
            String afterDes = AndroidDes3Util.encode(password);
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("password", afterDes)
                    .add("code", code)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.updateAccountPassword, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 我的账户
     */
    public void myAccount(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Only the token is sent; the reply is paired with WalletAccountBean.
            ConnectTool.httpRequest(HttpConfig.myAccount, args, callBack, WalletAccountBean.class);
        } catch (Exception e) {}
    }

    /**
     * 检查钱包是否开通
     */
    public void isAccountSetPass(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Only the token is sent; the reply is paired with SgAccoutSetPassBean.
            ConnectTool.httpRequest(HttpConfig.isAccountSetPass, args, callBack, SgAccoutSetPassBean.class);
        } catch (Exception e) {}
    }

    /**
     * 保存用户实名信息
     */
    public void saveUserRealName(ViewNetCallBack callBack, String name, String mobile
                                , String identityFace, String identityCon, String identityHold) {
        try {
            // All five caller strings go in one request, and the three identity values are sent as
            // given, with no upload done in this method.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("name", name)
                    .add("mobile", mobile)
                    .add("identityFace", identityFace)
                    .add("identityCon", identityCon)
                    .add("identityHold", identityHold)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.saveUserRealName, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询用户实名信息
     */
    public void userRealNameMsg(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("time", System.currentTimeMillis())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.userRealNameMsg, args, callBack, RealNameMsgBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询系统提现额度
     */
    public void getTxQuota(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Only the token is sent; the reply is paired with NoResultBean.
            ConnectTool.httpRequest(HttpConfig.getTxQuota, args, callBack, NoResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 查询绑定账户
     */
    public void getBindingAccountList(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Only the token is sent; the reply is paired with BindAccountListBean.
            ConnectTool.httpRequest(HttpConfig.getBindingAccountList, args, callBack, BindAccountListBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取支付宝授权
     */
    public void alipayOauth(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Sends only the token. alipayUserInfo is the method in this class that takes an
            // authCode.
            ConnectTool.httpRequest(HttpConfig.alipayOauth, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 绑定账户
     */
    public void bindingAccount(ViewNetCallBack callBack, String password, int type, String oauthId
            , String userName, String oauthName) {
        try {
            // The password is encoded before the map is built, as in accountPay. type, oauthId,
            // userName and oauthName are sent unchanged.
            String afterDes = AndroidDes3Util.encode(password);
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("password", afterDes)
                    .add("type", type)
                    .add("oauthId", oauthId)
                    .add("userName", userName)
                    .add("oauthName", oauthName)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.bindingAccount, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 申请保证金
     */
    public void applybond(ViewNetCallBack callBack, int accountType) {
        try {
            // accountType is an int added as given next to the token.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("accountType", accountType)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.applybond, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 创建支付宝保证金订单
     */
    public void alipayUserBzj(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Holds no amount; the Alipay deposit order is asked for with the token only and
            // paired with BuyApayBean.
            ConnectTool.httpRequest(HttpConfig.alipayUserBzj, args, callBack, BuyApayBean.class);
        } catch (Exception e) {}
    }

    /**
     * 创建微信保证金订单
     */
    public void wxUserBzj(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // The WeChat counterpart of alipayUserBzj sends the same map and pairs its reply with
            // BuyWxBean.
            ConnectTool.httpRequest(HttpConfig.wxUserBzj, args, callBack, BuyWxBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取用户等级信息
     */
    public void getUserLevel(ViewNetCallBack callBack, String id) {
        try {
            // The parameter id is sent under the key userId.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("userId", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.getUserLevel, args, callBack, UserLevelMsgBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取用户VIP信息
     */
    public void userVipTime(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Only the token is sent; the reply is paired with UserVipTimeBean.
            ConnectTool.httpRequest(HttpConfig.userVipTime, args, callBack, UserVipTimeBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取类型价格
     */
    public void getTypePrice(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Only the token is sent; the reply is paired with TypePriceBean.
            ConnectTool.httpRequest(HttpConfig.getTypePrice, args, callBack, TypePriceBean.class);
        } catch (Exception e) {}
    }

    /**
     * 获取比例
     */
    public void proportion(ViewNetCallBack callBack) {
        try {
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Only the token is sent; the reply is paired with ProportionBean.
            ConnectTool.httpRequest(HttpConfig.proportion, args, callBack, ProportionBean.class);
        } catch (Exception e) {}
    }

    /**
     * 用户扫描二维码登陆网页版
     */
    public void setLogin(ViewNetCallBack callBack, String key) {
        try {
            // key is sent unchanged, together with a time value from System.currentTimeMillis, as
            // in userRealNameMsg.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("key", key)
                    .add("time", System.currentTimeMillis())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.setLogin, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 用户提现
     */
    public void applyCash(ViewNetCallBack callBack, int type, String money) {
        try {
            // The type parameter is sent under the key accountType, and money stays an unparsed
            // String.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("money", money)
                    .add("accountType", type)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.applyCash, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 计算手续费
     */
    public void getRate(ViewNetCallBack callBack, int type) {
        try {
            // Unlike applyCash, type is sent under the key type here. The reply is paired with
            // SuccessResultBean.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("type", type)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.getRate, args, callBack, SuccessResultBean.class);
        } catch (Exception e) {}
    }

    /**
     * 根据授权码获取支付宝用户信息
     */
    public void alipayUserInfo(ViewNetCallBack callBack, String authCode) {
        try {
            // authCode is sent with the token, and the reply is paired with AlipayUserInfoBean.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("authCode", authCode)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.alipayUserInfo, args, callBack, AlipayUserInfoBean.class);
        } catch (Exception e) {}
    }

    /**
     * 文件上传
     */
    public void testUpload(ViewNetCallBack callBack, String imgFile, String fileType, String imgSuffix) {

        try {
            // fileType is sent under the key type, and imgFile goes in as a String, so the caller
            // must prepare the file content in whatever form the request carries.
            Map<String, Object> args = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("imgFile", imgFile)
                    .add("type", fileType)
                    .add("imgSuffix", imgSuffix)
                    .getMap();
            // Uses HttpConfig.baseUpload and pairs the reply with AlipayUserInfoBean, the same
            // bean as alipayUserInfo.
            ConnectTool.httpRequest(HttpConfig.baseUpload, args, callBack, AlipayUserInfoBean.class);
        } catch (Exception e) {}
    }

}
