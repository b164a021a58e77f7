/*
 * Sends the app's news, market-price, activity and wiki requests to the server through
 * ConnectTool, with one public method per endpoint. Each request method reads the login token from
 * UserPreference and puts it under token_id, together with that call's own arguments, into a map
 * built with MapBuilder. It then hands the map, an HttpConfig endpoint, the caller's
 * ViewNetCallBack and a reply bean class to ConnectTool.httpRequest. Results reach the UI only
 * through that callback, since every method returns void. The class keeps no state besides its
 * shared instance, so calls need no set order, and callers reach it through getInstance.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.ContinueRankListBEAN;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMDownLineActiveBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMDownLineDetailBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.SignCountDayBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.UserSignHistory;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyApayBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.BuyWxBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnTypeBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentCallBackListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentReplayResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsCommentResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsViewBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.QueryTrendSpecialBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendArrsFirstBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendArrsSecondBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendVarietyDetailBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.WikiHotEntryBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.WikiItemBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.WikiSearchListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import java.util.Map;

/**业务控制器(Controller)
 * 业务控制器，隔离UI与Model，
 * 负责获取Model对象，并且将Model封装并传递到UI
 */

public class OtherController {
    /**
     * The one shared controller. It stays null until the first getInstance call creates it.
     */
    private static OtherController instance = null;

    /**
     * Creates the controller on the first call, when instance is still null, and returns that same
     * object on every later call. UI code can therefore fetch it wherever needed instead of
     * holding a reference.
     */
    public static OtherController getInstance() {
        if (instance == null) {
            instance = new OtherController();
        }
        return instance;
    }


    //    ------------------------- 资讯模块 ---------------------------

    /**
     * 新闻栏目分类列表
     *
     */
    public void getNewsColumnType(ViewNetCallBack callBack) {
        // Any exception from reading the token, building the map or calling httpRequest is caught
        // here and discarded. The method returns normally and does not itself pass the failure to
        // callBack; every request method in this class follows the same pattern.
        try {
            // The column-type list takes no arguments beyond the token, so the map holds the
            // single key token_id.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // NewsColumnTypeBean is the reply type handed to ConnectTool along with callBack. The
            // other methods differ mainly in the endpoint, the map keys and this class argument.
            ConnectTool.httpRequest(HttpConfig.getNewsColumnType,
                    params, callBack, NewsColumnTypeBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 推荐新闻列表
     *
     * @param callBack
     * @param endTime
     * @param beginTime
     */
    public void findNewsRecommend(ViewNetCallBack callBack, Integer endTime, Integer beginTime) {
        // endTime and beginTime are Integer, so a caller may pass null. Both go into the map as
        // given, with no check on their range or on which one is larger.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("endTime", endTime)
                    .add("beginTime", beginTime)
                    .getMap();
            // The recommended feed, the column feed, the tag feed and both findNewsRelate
            // overloads all pass NewsColumnListBean. One list type therefore serves every news
            // list the UI shows.
            ConnectTool.httpRequest(HttpConfig.findNewsRecommend,
                    params, callBack, NewsColumnListBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 二级栏目新闻列表
     *
     * @param callBack
     * @param columnId  栏目ID
     * @param endTime
     * @param beginTime
     */
    public void findNewsListView(ViewNetCallBack callBack, String columnId, Integer endTime, Integer beginTime) {
        // Uses the same endTime and beginTime window as findNewsRecommend, narrowed by columnId,
        // which is sent unchanged under the key columnId.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("columnId", columnId)
                    .add("endTime", endTime)
                    .add("beginTime", beginTime)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.findNewsListView,
                    params, callBack, NewsColumnListBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 标签查询新闻
     *
     * @param callBack
     * @param keyword   标签ID
     * @param endTime
     * @param beginTime
     */
    public void findNewsKeywords(ViewNetCallBack callBack, String keyword, Integer endTime, Integer beginTime) {
        // The keyword argument is the tag value and is sent under the key keyword, beside the same
        // endTime and beginTime window that the other news lists use.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("endTime", endTime)
                    .add("keyword", keyword)
                    .add("beginTime", beginTime)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.findNewsKeywords,
                    params, callBack, NewsColumnListBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 查看新闻详情
     *
     * @param id 新闻ID
     */
    public void getNewsView(ViewNetCallBack callBack, String id) {
        // Fetches one article by sending its id under the key id. The reply type is NewsViewBean
        // rather than the list bean used by the feeds.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.getNewsView,
                    params, callBack, NewsViewBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 查看新闻相关
     *
     * @param id 新闻ID
     */
    public void findNewsRelate(ViewNetCallBack callBack, String id, Integer endTime) {
        // Lists articles related to article id, bounded only by endTime. No beginTime is sent on
        // this call.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("endTime", endTime)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.findNewsRelate,
                    params, callBack, NewsColumnListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * Overload for the same findNewsRelate endpoint that sends only token_id and id. The map has
     * no endTime key at all, rather than carrying a value for it.
     */
    public void findNewsRelate(ViewNetCallBack callBack, String id) {
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.findNewsRelate,
                    params, callBack, NewsColumnListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 新闻点赞
     *
     * @param callBack
     * @param id
     */
    public void digNews(ViewNetCallBack callBack, String id) {
        // digNews, unDigNews, newsCollect and unNewsCollect build the identical map of token_id
        // and id, and all four parse SuccessResultBean. Only the HttpConfig endpoint decides which
        // action runs, so swapping an endpoint would perform the opposite action with no other
        // sign.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.digNews,
                    params, callBack, SuccessResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 取消新闻点赞
     *
     * @param callBack
     * @param id
     */
    public void unDigNews(ViewNetCallBack callBack, String id) {
        // Undoes digNews with the same token_id and id parameters, sent to the unDigNews endpoint.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.unDigNews,
                    params, callBack, SuccessResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 新闻收藏
     *
     * @param callBack
     * @param id
     */
    public void newsCollect(ViewNetCallBack callBack, String id) {
        // Collects article id. It has the same shape as digNews and goes to the newsCollect
        // endpoint.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.newsCollect,
                    params, callBack, SuccessResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 取消收藏
     *
     * @param callBack
     * @param id
     */
    public void unNewsCollect(ViewNetCallBack callBack, String id) {
        // Undoes newsCollect with the same token_id and id map.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.unNewsCollect,
                    params, callBack, SuccessResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 保存评论
     *
     * @param callBack
     * @param id       新闻ID
     * @param content
     */
    public void saveNewsComment(ViewNetCallBack callBack, String id, String content) {
        // The article id argument is sent under the key newsId, not id. contentType is fixed at 1,
        // so every comment saved through this method carries that type and the caller cannot
        // choose another.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("newsId", id)
                    .add("content", content)
                    .add("contentType", 1)
                    .getMap();
            // The reply parses as NewsCommentResultBean, the same type that deleteNewsComment
            // receives.
            ConnectTool.httpRequest(HttpConfig.saveNewsComment,
                    params, callBack, NewsCommentResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 保存回复
     *
     * @param callBack
     * @param id       评论ID
     * @param content  回复内容
     */
    public void saveNewsCommentReply(ViewNetCallBack callBack, String id, String content) {
        // Here id is a comment id and goes out as replyId, so the reply attaches to that comment
        // rather than to an article. As in saveNewsComment, contentType is fixed at 1.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("replyId", id)
                    .add("content", content)
                    .add("contentType", 1)
                    .getMap();
            // The reply type is NewsCommentReplayResultBean, which is separate from the bean that
            // top-level comments use.
            ConnectTool.httpRequest(HttpConfig.saveNewsCommentReply,
                    params, callBack, NewsCommentReplayResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 评论列表
     *
     * @param callBack
     * @param newsId
     * @param endTime
     * @param beginTime
     */
    public void findNewsComment(ViewNetCallBack callBack, String newsId, Integer endTime, Integer beginTime) {
        // Pages through an article's comments using the same endTime and beginTime window as the
        // news lists, with the article sent under newsId.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("newsId", newsId)
                    .add("endTime", endTime)
                    .add("beginTime", beginTime)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.findNewsComment,
                    params, callBack, NewsCommentListBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 评论回复列表
     *
     * @param callBack
     * @param newsId
     * @param endTime
     * @param beginTime
     */
    public void findNewsCommentReply(ViewNetCallBack callBack, String newsId, Integer endTime, Integer beginTime) {
        // The newsId argument is sent under the key id, not newsId. The reply parses as
        // NewsCommentCallBackListBean rather than the NewsCommentListBean that findNewsComment
        // uses.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", newsId)
                    .add("endTime", endTime)
                    .add("beginTime", beginTime)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.findNewsCommentReply,
                    params, callBack, NewsCommentCallBackListBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 评论点赞
     *
     * @param callBack
     * @param newsId
     */
    public void digNewsComment(ViewNetCallBack callBack, String newsId) {
        // The newsId argument goes out under the key id. digNewsComment, unDigNewsComment and
        // deleteNewsComment share this exact map and differ only in endpoint and reply type.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", newsId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.digNewsComment,
                    params, callBack, SuccessResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 取消评论回复点赞
     *
     * @param callBack
     * @param newsId
     */
    public void unDigNewsComment(ViewNetCallBack callBack, String newsId) {
        // Undoes digNewsComment with the same token_id and id map, and parses SuccessResultBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", newsId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.unDigNewsComment,
                    params, callBack, SuccessResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 删除评论
     *
     * @param callBack
     * @param newsId
     */
    public void deleteNewsComment(ViewNetCallBack callBack, String newsId) {
        // Again newsId is sent as id. The reply parses as NewsCommentResultBean, the type
        // saveNewsComment also gets, rather than SuccessResultBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", newsId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.deleteNewsComment,
                    params, callBack, NewsCommentResultBean.class);

        } catch (Exception e) {
        }
    }


    /**
     * 提交投稿
     *
     * @param callBack
     * @param content
     * @param url
     * @param type
     * @param title
     */
    public void addNewsSubmission(ViewNetCallBack callBack, String content, String url, int type, String title) {
        // Sends all four submission fields as given. type is a primitive int and cannot be null,
        // while content, url and title are Strings that go out without checks.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("content", content)
                    .add("url", url)
                    .add("type", type)
                    .add("title", title)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.addNewsSubmission,
                    params, callBack, SuccessResultBean.class);

        } catch (Exception e) {
        }
    }

//    ------------------------------ 行情模块 -----------------------------

    /**
     * 品种列表
     */
    public void trendVarietyList(ViewNetCallBack callBack) {
        // The variety list needs only the token and parses VarietyListBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.trendVarietyList,
                    params, callBack, VarietyListBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 保存行情
     *
     * @param varietyId
     * @param trendVal
     * @param cityId
     */
    public void trendSave(ViewNetCallBack callBack, String varietyId, String trendVal, String cityId) {
        // trendVal is sent as a String together with varietyId and cityId. The method does not
        // parse or validate it, so any format check happens outside this method.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("varietyId", varietyId)
                    .add("trendVal", trendVal)
                    .add("cityId", cityId)
                    .getMap();
            // Saving a price gets only the generic SuccessResultBean back.
            ConnectTool.httpRequest(HttpConfig.trendSave,
                    params, callBack, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 查询特价
     *
     * @param callBack
     * @param varietyId
     */
    public void queryTrendSpecial(ViewNetCallBack callBack, String varietyId) {
        // Looks up a variety under the key varietyId and parses QueryTrendSpecialBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("varietyId", varietyId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.queryTrendSpecial,
                    params, callBack, QueryTrendSpecialBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 行情属性列表
     *
     * @param callBack
     * @param varietyId
     */
    public void trendAttrList(ViewNetCallBack callBack, String varietyId) {
        // Uses the same varietyId key as queryTrendSpecial but parses TrendArrsFirstBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("varietyId", varietyId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.trendAttrList,
                    params, callBack, TrendArrsFirstBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 好友价格行情
     *
     * @param callBack
     * @param id
     * @param p
     */
    public void friendTrendList(ViewNetCallBack callBack, String id, int p) {
        // The id argument is sent under the key specialId, and p is the page number. The reply
        // parses as TrendArrsSecondBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("specialId", id)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.friendTrendList,
                    params, callBack, TrendArrsSecondBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 品种详情
     *
     * @param callBack
     * @param varietyId
     */
    public void trendVarietyDetail(ViewNetCallBack callBack, String varietyId) {
        // varietyId goes out under the key id, unlike queryTrendSpecial and trendAttrList, which
        // send it as varietyId.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", varietyId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.trendVarietyDetail,
                    params, callBack, TrendVarietyDetailBean.class);
        } catch (Exception e) {
        }
    }


    //------------ 活动 -------------------------


    /**
     * 签到
     */
    public void userSign(ViewNetCallBack callBack) {
        // Signing in sends only the token and gets SuccessResultBean back.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.userSign,
                    params, callBack, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 签到详情
     */
    public void signCountDay(ViewNetCallBack callBack) {
        // Sends the token only. The difference from userSign lies in the endpoint and in the
        // SignCountDayBean reply.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.signCountDay,
                    params, callBack, SignCountDayBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 连续签到排行
     *
     * @param callBack
     */
    public void continueRankList(ViewNetCallBack callBack) {
        // Sends the token only and parses ContinueRankListBEAN. There is no paging parameter, so
        // the method requests a single list with no page number.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.continueRankList,
                    params, callBack, ContinueRankListBEAN.class);
        } catch (Exception e) {
        }
    }


    /**
     * 签到历史列表
     *
     * @param callBack
     */
    public void userSignHistory(ViewNetCallBack callBack) {
        // Sends the token only and parses UserSignHistory. As with the ranking, no page number is
        // sent.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.userSignHistory,
                    params, callBack, UserSignHistory.class);
        } catch (Exception e) {
        }
    }


    /**
     * 我的积分
     */
    public void myIntegral(ViewNetCallBack callBack) {
        // Sends the token only. The reply is parsed into the generic SuccessResultBean, the same
        // type the action calls use, rather than a dedicated bean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.myIntegral,
                    params, callBack, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 线下分享
     *
     * @param callBack
     * @param p        页码
     */
    public void offLineList(ViewNetCallBack callBack, int p) {
        // p is the page number. offLineList and mySignUp both parse GMDownLineActiveBean, although
        // only this one sends p.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.offLineList,
                    params, callBack, GMDownLineActiveBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 线下分享详情
     *
     * @param callBack
     * @param id       活动id
     */
    public void offLineGet(ViewNetCallBack callBack, String id) {
        // Sends the activity under the key id and parses GMDownLineDetailBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.offLineGet,
                    params, callBack, GMDownLineDetailBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 线下活动购买
     *
     * @param callBack
     */
    public void alipayActMember(ViewNetCallBack callBack, String activityId, String name, String mobile) {
        // alipayActMember, wxActMember and checkPrice send the same four keys: token_id,
        // activityId, name and mobile. Only the endpoint and the reply type differ, and this
        // method parses BuyApayBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("activityId", activityId)
                    .add("name", name)
                    .add("mobile", mobile)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.alipayActMember,
                    params, callBack, BuyApayBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 线下活动购买
     *
     * @param callBack
     */
    public void wxActMember(ViewNetCallBack callBack,
                            String activityId, String name, String mobile) {
        // Builds the same parameters as alipayActMember, sends them to the wxActMember endpoint
        // and parses BuyWxBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("activityId", activityId)
                    .add("name", name)
                    .add("mobile", mobile)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.wxActMember,
                    params, callBack, BuyWxBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 检测报名状态
     *
     * @param callBack
     * @param activityId
     * @param name
     * @param mobile
     */
    public void checkPrice(ViewNetCallBack callBack,
                           String activityId, String name, String mobile) {
        // Builds the same map as the two purchase calls but gets only SuccessResultBean back.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("activityId", activityId)
                    .add("name", name)
                    .add("mobile", mobile)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.checkPrice,
                    params, callBack, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 我的报名
     *
     * @param callBack
     */
    public void mySignUp(ViewNetCallBack callBack) {
        // Sends the token only, with no page p, while parsing the same GMDownLineActiveBean as
        // offLineList.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.mySignUp,
                    params, callBack, GMDownLineActiveBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * Wiki---------------------------------------------------------
     */

    /**
     * 获取wiki百科热词接口
     *
     * @param callBack
     */
    public void wikiEntryLoad(ViewNetCallBack callBack) {
        // Loads the hot entries with the token only and parses WikiHotEntryBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.wikiEntryLoad,
                    params, callBack, WikiHotEntryBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 根据词条搜索词条
     *
     * @param callBack
     */
    public void wikiEntryitem(ViewNetCallBack callBack, String keyword) {
        try {
            // wikiEntryitem sends the keys of wikiEntrySearch, token_id and keyword, but no page p.
            // The endpoint and the response type tell them apart.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("keyword", keyword)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.wikiEntryitem,
                    params, callBack, WikiItemBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 查询词条
     */
    public void wikiEntrySearch(ViewNetCallBack callBack,String keyword, int p) {
        // Pages through the results for keyword with page number p and parses WikiSearchListBean.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("keyword", keyword)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.wikiEntrySearch,
                    params, callBack, WikiSearchListBean.class);
        } catch (Exception e) {
        }
    }

}
