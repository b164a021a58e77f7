/*
 * Sends blocking GET requests and form POST requests to Api.baseUrl plus a path through HttpUtil,
 * and turns the JSON replies into model beans with Gson. Most calls go through get or post and
 * then parse. A reply counts as good only when its status is 1, and list answers pass through list
 * so they are never null. The reply calls use data to pick out the "data" element and parse it
 * themselves. userStatus also writes the signed-in user into the static fields of User, which
 * other code reads.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

import android.content.Context;

import com.base.platform.utils.android.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.BaiduWeatherBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ReminderBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.AlipayCoursePayBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.ReplayViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.UserStatus;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoCommentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoGaveBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoPublishCommentBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Blocking calls of the user, course, payment and assistant screens (run them through
 * ThreadUtil). A call that fails gives null, or an empty list where a list is asked for.
 */
public class JsonUitl {

    /** The session's user: on success it fills User (signed in, id, type). */
    public static UserStatus userStatus(Context context) {
        // A failed call or a status other than 1 leaves User exactly as it was; nothing here
        // clears it.
        UserStatus userStatus = get(context, "/api/user/userStatus.json", UserStatus.class);
        if (userStatus != null && userStatus.getStatus() == 1 && userStatus.getData() != null) {
            User.Login = true;
            User.userId = userStatus.getData().getUserId();
            User.userType = userStatus.getData().getUserType();
        }
        return userStatus;
    }

    public static UserStatus userStatus(Context context, int type) {
        return userStatus(context);
    }

    /** Asks the server to confirm the WeChat payment it has been told of. */
    public static NoResultBean weiXinCheck(Context context) {
        return get(context, "/api/pay/weiXinCheck.json", NoResultBean.class);
    }

    public static ReminderBean reminder(Context context) {
        return get(context, "/api/turtle/reminder.json", ReminderBean.class);
    }

    /** Today's weather at the user's city, from Baidu's weather service. */
    public static List<BaiduWeatherBean.ResultsBean> baiduWeather(Context context) {
        // This request goes to a full outside URL, not to Api.baseUrl. The city name is
        // URL-encoded, so a null city becomes an empty location.
        String url = "http://api.map.baidu.com/telematics/v3/weather?output=json&ak=YOUR_BAIDU_KEY&location="
                + encode(UserPreference.getCityName());
        BaiduWeatherBean bean = parse(HttpUtil.getOtherByOkHttp(url, context), BaiduWeatherBean.class);
        // The weather service reports success as error 0. On failure this returns null, not an
        // empty list, so callers must check for null.
        return bean != null && bean.getError() == 0 ? bean.getResults() : null;
    }

    public static VideoBean.DataBean videoMsg(Context context, String courseId) {
        // The id is URL-encoded; a null id is sent as "id=".
        VideoBean bean = get(context, "/api/course/item.json?id=" + encode(courseId), VideoBean.class);
        return bean != null && bean.getStatus() == 1 ? bean.getData() : null;
    }

    public static List<VideoListViewBean.DataBean> videoListViewClassify(Context context, int type, int p) {
        VideoListViewBean bean = get(context, "/api/course/list.json?type=" + type + "&p=" + p, VideoListViewBean.class);
        // The paging number p is passed as given. A failed page gives an empty list, which a
        // caller cannot tell apart from a page that has no courses.
        return bean != null && bean.getStatus() == 1 ? list(bean.getData()) : new ArrayList<VideoListViewBean.DataBean>();
    }

    public static List<VideoCommentBean.DataBeanX> videoComment(Context context, String courseId, int p) {
        VideoCommentBean bean = get(context, "/api/course/commentList.json?courseId=" + encode(courseId) + "&p=" + p, VideoCommentBean.class);
        return bean != null && bean.getStatus() == 1 ? list(bean.getData()) : new ArrayList<VideoCommentBean.DataBeanX>();
    }

    /** The replies to the comment pid of a course. */
    public static List<ReplayViewBean> allComment(Context context, String courseId, String pid, int p) {
        // The raw string is parsed by data here, not by parse, because each reply element is
        // turned into a bean one by one.
        String json = HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/course/replyList.json?courseId=" + encode(courseId)
                + "&pid=" + encode(pid) + "&p=" + p, context);
        List<ReplayViewBean> replies = new ArrayList<ReplayViewBean>();
        JsonElement data = data(json);
        // A data element that is not an array, or a status other than 1, gives an empty list.
        if (data != null && data.isJsonArray()) {
            for (JsonElement reply : data.getAsJsonArray()) {
                replies.add(new Gson().fromJson(reply, ReplayViewBean.class));
            }
        }
        return replies;
    }

    /** Posts a reply to a comment; answers the reply as stored, or null. */
    public static ReplayViewBean commentsCallBack(Context context, FormBody formBody) {
        JsonElement data = data(HttpUtil.postStringByOkHttp(context, Api.baseUrl + "/api/course/reply.json", formBody));
        // Only a data element that is a JSON object becomes a bean; an array or a primitive gives
        // null.
        return data != null && data.isJsonObject() ? new Gson().fromJson(data, ReplayViewBean.class) : null;
    }

    public static VideoPublishCommentBean videoPublishComment(Context context, FormBody formBody) {
        return post(context, "/api/course/comment.json", formBody, VideoPublishCommentBean.class);
    }

    /** type 1 adds the course to the favourites, 2 takes it out; true when the server did it. */
    public static boolean collectVideo(Context context, FormBody formBody, int type) {
        // Only type 1 adds to the favourites; any other value, for example 2, posts to unFav.
        NoResultBean bean = post(context, type == 1 ? "/api/course/fav.json" : "/api/course/unFav.json", formBody, NoResultBean.class);
        return bean != null && bean.getStatus() == 1;
    }

    public static List<VideoGaveBean.DataBean> videoGave(Context context, String courseId, int p) {
        VideoGaveBean bean = get(context, "/api/course/rewardList.json?courseId=" + encode(courseId) + "&p=" + p, VideoGaveBean.class);
        return bean != null && bean.getStatus() == 1 ? list(bean.getData()) : new ArrayList<VideoGaveBean.DataBean>();
    }

    /** A WeChat prepayment for buying a course. */
    public static WeiXinPayDean weixinpay(Context context, String courseId) {
        return post(context, "/api/pay/wxCoursePay.json", new FormBody.Builder().add("courseId", courseId).build(), WeiXinPayDean.class);
    }

    /** A WeChat prepayment for a reward of price to a course. */
    public static WeiXinPayDean weixinGave(Context context, String courseId, String price) {
        // courseId and price go to the server as form fields, with price sent as the text it was
        // given.
        return post(context, "/api/pay/wxCourseRewards.json",
                new FormBody.Builder().add("courseId", courseId).add("price", price).build(), WeiXinPayDean.class);
    }

    /**
     * Alipay counterpart of weixinpay; alipayCourseRewardsBean below is the counterpart of
     * weixinGave and posts the same fields.
     */
    public static AlipayCoursePayBean alipayCoursePayBean(Context context, String courseId) {
        return post(context, "/api/pay/alipayCoursePay.json", new FormBody.Builder().add("courseId", courseId).build(), AlipayCoursePayBean.class);
    }

    public static AlipayCoursePayBean alipayCourseRewardsBean(Context context, String courseId, String price) {
        return post(context, "/api/pay/alipayCourseRewards.json",
                new FormBody.Builder().add("courseId", courseId).add("price", price).build(), AlipayCoursePayBean.class);
    }

    /**
     * Api.baseUrl has no trailing slash, so path must begin with "/", as in
     * "/api/user/userStatus.json".
     */
    static <T> T get(Context context, String path, Class<T> bean) {
        return parse(HttpUtil.getStringByOkHttp(Api.baseUrl + path, context), bean);
    }

    static <T> T post(Context context, String path, FormBody formBody, Class<T> bean) {
        return parse(HttpUtil.postStringByOkHttp(context, Api.baseUrl + path, formBody), bean);
    }

    /**
     * Gson answers null for a null string. A parse error is logged with the bean's simple name and
     * also gives null, so callers see a single failure value.
     */
    static <T> T parse(String json, Class<T> bean) {
        try {
            return new Gson().fromJson(json, bean);
        } catch (Exception e) {
            Logger.e("JsonUitl: " + bean.getSimpleName() + " " + e);
            return null;
        }
    }

    /** The data of a reply with status 1, or null. */
    static JsonElement data(String json) {
        try {
            // A reply that is not a JSON object, or that has no "status", throws here and is
            // caught below. For example, {"status":1,"data":[…]} gives the array and {"status":0}
            // gives null.
            JsonObject reply = new JsonParser().parse(json).getAsJsonObject();
            return reply.get("status").getAsInt() == 1 ? reply.get("data") : null;
        } catch (Exception e) {
            return null;
        }
    }

    static <T> List<T> list(List<T> data) {
        // Turns a null data list into a new empty list, so callers can iterate without a null
        // check.
        return data != null ? data : new ArrayList<T>();
    }

    static String encode(String value) {
        try {
            // Null is sent as an empty value, and spaces become "+", so "a b" is sent as "a+b".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
