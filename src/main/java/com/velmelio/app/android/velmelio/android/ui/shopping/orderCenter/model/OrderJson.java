/*
 * Wraps the shop's order and after-sales HTTP endpoints as static calls that return when the reply
 * is in: each method builds a URL from Api.baseUrl, sends it through HttpUtil as a GET or as a
 * POST with the caller's FormBody, logs the raw reply and maps it with Gson onto a bean. List and
 * detail loaders treat status 1 as success and return null otherwise, while the action calls hand
 * back the parsed bean without checking it. The two after-sales list loaders also call
 * findAfterServerGoodsListView for every distinct after-service number and attach the goods it
 * returns to the matching rows. The class keeps no state, so its calls do not depend on each
 * other's order.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AlipayGoodsPayBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Has no fields and only static methods, so callers never need an instance; each parse builds its
 * own Gson.
 */
public class OrderJson {


    /**
     * 订单列表获取解析
     *
     * @param context
     * @param type
     * @param isSearch
     * @param orderNum
     * @param p
     * @return
     */
    public static List<OrderListBean.DataBeanX> OrderListJson(Context context, int type, boolean isSearch, String orderNum, int p) {
        String str;
        // Without a search, only type and page p go into the query; a search adds the order
        // number, escaped by Uri.encode so spaces or an ampersand in it cannot split the query
        // string.
        if (!isSearch) {
            str = Api.baseUrl + "/api/goodsorder/user.json?type=" + type + "&p=" + p;
        } else {
            str = Api.baseUrl + "/api/goodsorder/user.json?type=" + type + "&orderNum=" + Uri.encode(orderNum) + "&p=" + p;
        }

        String json = HttpUtil.getStringByOkHttp(str, context);
        Log.e("shopping", "OrderListJson: " + json + "type=" + type);
        // Gson returns null for a null or empty body, and then getStatus below throws
        // NullPointerException.
        OrderListBean orderListBean = new Gson().fromJson(json, OrderListBean.class);
        // Any status other than 1 gives null instead of a list, so callers must null-check the
        // result before using it.
        if (orderListBean.getStatus() == 1) {
            List<OrderListBean.DataBeanX> data = orderListBean.getData();
            return data;
        }
        return null;
    }

    /**
     * 订单详情获取解析
     *
     * @param context
     * @param orderId
     * @return
     */
    public static OrderDetailBean OrderDetailJson(Context context, String orderId) {
        // orderId is appended without escaping, so it must already be valid in a query string.
        String json = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/goodsorder/item.json?orderId=" + orderId, context);
        Log.e("shopping", "OrderDetailJson: " + json);
        OrderDetailBean orderDetailBean = new Gson().fromJson(json, OrderDetailBean.class);
        // Same rule as the list loaders: the bean is returned only when status is 1, and null
        // otherwise.
        if (orderDetailBean.getStatus() == 1) {
            return orderDetailBean;
        }
        return null;
    }

    /**
     * 订单取消解析
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean OrderDelete(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/goodsorder/cancel.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "OrderDelete: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        // Unlike the loaders above, this method and the other POST actions below do no status
        // check: the bean comes back whatever the server answered, and the caller must read its
        // status.
        return showSuccessBean;
    }

    /**
     * 微信支付解析
     *
     * @param context
     * @param formBody
     * @return
     */
    public static WeiXinPayDean wxOrderGoodsBuy(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/pay/wxOrderGoodsBuy.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "wxOrderGoodsBuy: " + json);
        // The parsed WeiXinPayDean is returned as is, with no status check.
        WeiXinPayDean weiXinPayDean = new Gson().fromJson(json, WeiXinPayDean.class);
        return weiXinPayDean;
    }

    /**
     * 支付宝支付解析
     *
     * @param context
     * @param formBody
     * @return
     */
    public static AlipayGoodsPayBean alipayOrderGoodsPayBean(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/pay/alipayOrderGoodsBuy.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "alipayOrderGoodsPayBean: " + json);
        // The Alipay reply maps onto its own bean, AlipayGoodsPayBean, and is also returned
        // unchecked.
        AlipayGoodsPayBean alipayGoodsPayBean = new Gson().fromJson(json, AlipayGoodsPayBean.class);
        return alipayGoodsPayBean;
    }

    /**
     * 订单确认收货解析
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean confirmReceivingBean(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/goodsorder/confirmReceiving.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "confirmReceivingBean: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 商家订单列表获取解析
     *
     * @param context
     * @param type
     * @param isSearch
     * @param orderNum
     * @param p
     * @return
     */
    public static List<OrderListBean.DataBeanX> BusinessListJson(Context context, int type, boolean isSearch, String orderNum, int p) {
        String url;

        if (!isSearch) {
            url = Api.baseUrl + "/api/goodsorder/business.json?type=" + type + "&p=" + p;//正常请求
        } else {
            // The search URL carries orderNum and type but no p, whereas the normal request
            // carries type and p.
            url = Api.baseUrl + "/api/goodsorder/business.json?orderNum=" + Uri.encode(orderNum) + "&type=" + type;//订单搜索
        }

        String json = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "BusinessListJson: " + url);
        Log.e("shopping", "OrderListJson: " + type + "    " + json);
        OrderListBean orderListBean = new Gson().fromJson(json, OrderListBean.class);
        // Status 1 returns the list and anything else returns null, as in OrderListJson.
        if (orderListBean.getStatus() == 1) {

            List<OrderListBean.DataBeanX> data = orderListBean.getData();
            return data;
        }
        return null;
    }

    /**
     * 商家客户列表获取解析
     *
     * @param context
     * @param endTime
     * @return
     */
    public static List<OrderCSListBean.DataBean> BusinessCSListJson(Context context, int endTime) {

        String url;
        // An endTime of 0 leaves the parameter off; any other value is sent as endTime.
        if (endTime == 0) {
            url = Api.baseUrl + "/api/afterService/businessAfterServiceList_V1.2.json";//正常请求
        } else {
            url = Api.baseUrl + "/api/afterService/businessAfterServiceList_V1.2.json?endTime=" + endTime;
        }
        String json = HttpUtil.getStringByOkHttp(url, context);

        Log.e("shopping", "BusinessCSListJson: " + url);
        Log.e("shopping", "OrderListJson:     " + json);
        OrderCSListBean orderCSListBean = new Gson().fromJson(json, OrderCSListBean.class);
        if (orderCSListBean.getStatus() == 1) {

            List<OrderCSListBean.DataBean> data = orderCSListBean.getData();

            //以下代码为liststring去重
            List<String> orderAfterServiceNumberList = new ArrayList<>();
            // Collects each distinct after-service number in first-seen order; contains is a
            // linear scan of the ArrayList, so this step is quadratic in the row count. Rows with
            // numbers A, B, A give the list [A, B].
            for (int i = 0; i < data.size(); i++) {
                String orderAfterServiceNumber = data.get(i).getOrderAfterServiceNumber();
                if (!orderAfterServiceNumberList.contains(orderAfterServiceNumber)) {

                    orderAfterServiceNumberList.add(orderAfterServiceNumber);
                }

            }

            // Joins the distinct numbers with commas, so [A, B] becomes "A,B"; an empty list
            // leaves number empty, and the goods request below still goes out with an empty
            // afterServerNumbers.
            String number = "";
            for (int i = 0; i < orderAfterServiceNumberList.size(); i++) {
                String s = orderAfterServiceNumberList.get(i);
                if (i == 0) {
                    number = s;
                } else {
                    number = number + "," + s;
                }

            }


            //以下为调取商品资料接口，然后对号入座
            String afterServerGoodsListView = findAfterServerGoodsListView(context, number);
            // The goods reply must be a JSON object holding status and a data object keyed by
            // after-service number; a reply that is not a JSON object makes getAsJsonObject throw.
            JsonObject jsonObject = new JsonParser().parse(afterServerGoodsListView).getAsJsonObject();
            // status is read as an Integer and unboxed in the comparison, so a reply without
            // status yields null here, and the comparison then throws NullPointerException.
            Integer integer = new Gson().fromJson(jsonObject.get("status"), Integer.class);
            // With any other status the rows are still returned, but no goods lists are attached.
            if (integer == 1) {

                for (int i = 0; i < orderAfterServiceNumberList.size(); i++) {
                    String s = orderAfterServiceNumberList.get(i);
                    List<OrderCsGoodsItemBean> orderCsGoodsItemBeanList = new ArrayList<>();
                    // Every distinct number must be a key of data; for a missing key get returns
                    // null, getAsJsonArray throws, and the whole load fails.
                    JsonArray asJsonArray = jsonObject.get("data").getAsJsonObject().get(s).getAsJsonArray();
                    for (JsonElement jsonElement : asJsonArray) {
                        OrderCsGoodsItemBean orderCsGoodsItemBean = new Gson().fromJson(jsonElement, OrderCsGoodsItemBean.class);
                        orderCsGoodsItemBeanList.add(orderCsGoodsItemBean);

                    }

                    // Attaches the same list instance to every row with that number: with rows A,
                    // B, A, rows 0 and 2 share one goods list, so a change to it shows in both.
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getOrderAfterServiceNumber().equals(s)) {
                            data.get(j).setGoodsItemBean(orderCsGoodsItemBeanList);

                        }

                    }
                }
            }

            // Returns the list held by the parsed bean, filled in place, rather than a copy.
            return data;
        }
        return null;
    }


    /**
     * 用户客户列表获取解析
     *
     * @param context
     * @param endTime
     * @return
     */
    public static List<OrderUserCSListBean.DataBean> UserCSListJson(Context context, Integer endTime) {
        String url;
        // endTime is an Integer unboxed by this comparison, so null throws NullPointerException; 0
        // leaves the parameter off, as in BusinessCSListJson.
        if (endTime != 0) {
            url = Api.baseUrl + "/api/afterService/userAfterServiceList_V1.2.json?endTime=" + endTime;
        } else {
            url = Api.baseUrl + "/api/afterService/userAfterServiceList_V1.2.json";
        }
        String json = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "UserCSListJson: " + url + "    " + json);
        OrderUserCSListBean orderUserCSListBean = new Gson().fromJson(json, OrderUserCSListBean.class);
        if (orderUserCSListBean.getStatus() == 1) {
            List<OrderUserCSListBean.DataBean> data = orderUserCSListBean.getData();


            //以下代码为liststring去重
            List<String> orderAfterServiceNumberList = new ArrayList<>();
            // Runs the same dedupe, join, fetch and attach steps as BusinessCSListJson; the loop
            // bound calls getData() again, which returns the same list as data.
            for (int i = 0; i < orderUserCSListBean.getData().size(); i++) {
                String orderAfterServiceNumber = data.get(i).getOrderAfterServiceNumber();
                if (!orderAfterServiceNumberList.contains(orderAfterServiceNumber)) {

                    orderAfterServiceNumberList.add(orderAfterServiceNumber);
                }

            }

            String number = "";
            for (int i = 0; i < orderAfterServiceNumberList.size(); i++) {
                String s = orderAfterServiceNumberList.get(i);
                if (i == 0) {
                    number = s;
                } else {
                    number = number + "," + s;
                }

            }

            String afterServerGoodsListView = findAfterServerGoodsListView(context, number);
            JsonObject jsonObject = new JsonParser().parse(afterServerGoodsListView).getAsJsonObject();
            Integer integer = new Gson().fromJson(jsonObject.get("status"), Integer.class);
            // Any status other than 1 returns the rows without goods, and a missing status throws
            // on unboxing.
            if (integer == 1) {

                for (int i = 0; i < orderAfterServiceNumberList.size(); i++) {
                    String s = orderAfterServiceNumberList.get(i);
                    List<OrderCsGoodsItemBean> orderCsGoodsItemBeanList = new ArrayList<>();
                    // As in the business list, each distinct number must appear as a key in data,
                    // or the load throws.
                    JsonArray asJsonArray = jsonObject.get("data").getAsJsonObject().get(s).getAsJsonArray();
                    for (JsonElement jsonElement : asJsonArray) {
                        OrderCsGoodsItemBean orderCsGoodsItemBean = new Gson().fromJson(jsonElement, OrderCsGoodsItemBean.class);
                        orderCsGoodsItemBeanList.add(orderCsGoodsItemBean);

                    }

                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getOrderAfterServiceNumber().equals(s)) {
                            data.get(j).setGoodsItemBean(orderCsGoodsItemBeanList);

                        }

                    }
                }
            }

            return data;
        }
        return null;
    }

    /**
     * 查询售后单列表的商品描述
     *
     * @param context
     * @param number
     * @return
     */
    public static String findAfterServerGoodsListView(Context context, String number) {
        String url;
        // number goes into the query without escaping, with commas separating the numbers; the
        // reply is returned as a raw string because both callers read it as a JsonObject keyed by
        // number.
        url = Api.baseUrl + "/api/afterService/findAfterServerGoodsListView.json?afterServerNumbers=" + number;
        String json = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "UserCSListJson: " + url + "    " + json);
        return json;

    }

    /**
     * 确认发货解析
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean confirmSendJson(Context context, FormBody formBody) {
        // Shipping confirmation posts the caller's form and returns the reply unchecked, like the
        // other actions.
        String url = Api.baseUrl + "/api/goodsorder/confirmSend.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "confirmSendJson: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 物流绑定
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean shipBinding(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/goodsorder/shipBinding.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "shipBinding: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        // The logistics-binding reply is returned unchecked, like the other actions.
        return showSuccessBean;
    }

    /**
     * 输入退货物流单号
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean shippingCode(Context context, FormBody formBody) {
        // Uses the V1.2 after-service route, as do the refuse, confirm, receipt and undo calls
        // below.
        String url = Api.baseUrl + "/api/afterService/shippingCode_V1.2.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "shippingCode: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 物流编码获取
     *
     * @param context
     * @return
     */
    public static ShipArrayBean shipArray(Context context) {
        // A GET without parameters; the ShipArrayBean is returned without a status check, unlike
        // the detail loaders.
        String json = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/goodsorder/shipArray.json", context);
        Log.e("shopping", "shipArray: " + json);
        ShipArrayBean shipArrayBean = new Gson().fromJson(json, ShipArrayBean.class);
        return shipArrayBean;

    }

    /**
     * 单个商品退款申请
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean save(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/afterService/save.json";
        // The URL is logged before the post and the reply after it, so a failed post still leaves
        // the target in the log.
        Log.e("shopping", "save: " + url);
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "save: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 所有商品退款申请
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean saveAll(Context context, FormBody formBody) {
        // Same flow as save; only the endpoint differs, so both take the caller's FormBody
        // unchanged.
        String url = Api.baseUrl + "/api/afterService/saveAll.json";
        Log.e("shopping", "saveAll: " + url);
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "saveAll: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 申请退款初始金额
     *
     * @param context
     * @param id
     * @return
     */
    public static ShowSuccessBean getUnRefundAmount(Context context, String id) {
        // A GET rather than a POST: goodsOrderId is appended unescaped and the reply is parsed
        // into the shared ShowSuccessBean.
        String url = Api.baseUrl + "/api/afterService/getUnRefundAmount.json?goodsOrderId=" + id;
        Log.e("shopping", "saveAll: " + url);
        String json = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "getUnRefundAmount: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;

    }

    /**
     * 商家客户详情
     *
     * @param context
     * @param id
     * @return
     */
    public static OrderCSDetailBean OrderCSDetailJson(Context context, String id) {
        String json = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/afterService/getBusinesstAfterService.json?afterServiceId=" + id, context);
        Log.e("shopping", "OrderCSDetailBean: " + json);
        OrderCSDetailBean orderCSDetailBean = new Gson().fromJson(json, OrderCSDetailBean.class);
        // Same rule as OrderDetailJson: the bean is returned only when status is 1, and null
        // otherwise.
        if (orderCSDetailBean.getStatus() == 1) {
            return orderCSDetailBean;
        }
        return null;
    }

    /**
     * 用户客户详情
     *
     * @param context
     * @param id
     * @return
     */
    public static OrderUserCSDetailBean OrderUserCSDetailJson(Context context, String id) {
        // The user-side counterpart of OrderCSDetailJson takes the same afterServiceId query and
        // the same status rule.
        String json = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/afterService/getAfterService.json?afterServiceId=" + id, context);
        Log.e("shopping", "OrderUserCSDetailJson: " + json);
        OrderUserCSDetailBean orderUserCSDetailBean = new Gson().fromJson(json, OrderUserCSDetailBean.class);
        if (orderUserCSDetailBean.getStatus() == 1) {
            return orderUserCSDetailBean;
        }
        return null;
    }


    /**
     * 商家客户拒绝转款/退货退款申请解析
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean OrderCSRefuseApply(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/afterService/refuseApply_V1.2.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "OrderCSRefuseApply: " + json);
        // Refusal and confirmation share the same shape, and each returns the parsed bean
        // unchecked.
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;

    }

    /**
     * 商家客户确认转款/退货退款申请解析
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean OrderCSConfirmApply(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/afterService/confirmApply_V1.2.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "OrderCSConfirmApply: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 商家客户确认收货解析
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean OrderCSConfirmGoodsReceipt(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/afterService/confirmGoodsReceipt_V1.2.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "OrderCSConfirmGoodsReceipt: " + json);
        // Confirming receipt of returned goods also returns the reply bean without a status check.
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 评价信息统一提交
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean saveGoodsAssess(Context context, FormBody formBody) {
        // All review data travels in one FormBody built by the caller; this method only posts it
        // and parses the reply.
        String url = Api.baseUrl + "/api/goodsAssess/save.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "saveGoodsAssess: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 提醒发货
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean remindDelivery(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/goodsorder/remindDelivery.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "remindDelivery: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 商家改价
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean updatePirce(Context context, FormBody formBody) {
        // The URL string is used exactly as written here, including its trailing space.
        String url = Api.baseUrl + "/api/goodsorder/updatePirce.json ";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "updatePirce: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 订单删除
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean orderDel(Context context, FormBody formBody) {
        // Deleting an order uses a separate endpoint from OrderDelete, which posts to cancel.json.
        String url = Api.baseUrl + "/api/goodsorder/orderDel.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "orderDel: " + json);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * 用户撤销申请
     *
     * @param context
     * @param formBody
     * @return
     */
    public static ShowSuccessBean userUnDoApply(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/afterService/userUnDoApply_V1.2.json";
        String json = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "userUnDoApply: " + json);
        // The undo reply is parsed into ShowSuccessBean and returned unchecked, so callers must
        // read its status.
        ShowSuccessBean showSuccessBean = new Gson().fromJson(json, ShowSuccessBean.class);
        return showSuccessBean;
    }


}
