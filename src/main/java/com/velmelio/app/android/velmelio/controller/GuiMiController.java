/*
 * Wraps the forum's HTTP calls for home feeds, circles, posts and comments behind one shared
 * controller. Each public method builds a fresh parameter map with MapBuilder and passes it to
 * ConnectTool.httpRequest, together with an HttpConfig endpoint constant, the caller's
 * ViewNetCallBack and the bean class for that call's reply. The listener is passed straight
 * through, so callers get every outcome through it and no method returns data. Every method except
 * getFocusImgsBean and getHotCircle reads the token from UserPreference at call time and sends it
 * as "token_id". The methods share no state apart from the singleton, and they can be called in
 * any order.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockSecondModel;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleDetailBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleUserBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMCircleBlockTypeBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMHPCircleHotsBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMLivenessUserBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieCommentReplyRemoveBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentBackListBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentReplyBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiDetailBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListCircleBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiResourcePermissionBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTzCircleTypeBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.TieZiReleaseBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.GetIndexFocusImgsBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import java.util.Map;

/**
 * Holds no per-request fields, so concurrent screens using the same instance do not see each
 * other's parameters. Only the endpoint, keys and result class differ from method to method.
 */
public class GuiMiController {
    /**
     * Stays null until the first getInstance call creates the controller.
     */
    private static GuiMiController instance;

    public static GuiMiController getInstance() {
        // Built lazily on the first call. Every later call returns that same object, so callers
        // never need to create or keep their own instance.
        if (instance == null) {
            instance = new GuiMiController();
        }
        return instance;
    }

//    gmGetFocusImgs
    public void getFocusImgsBean(ViewNetCallBack lisener){
        // The try covers both building the map and sending the request. Any exception is caught
        // and dropped by the empty catch, so the method returns normally and nothing here calls
        // the listener for that failure.
        try {
        MapBuilder builder = new MapBuilder();
        // Nothing is added to the builder, so this request carries an empty map and no "token_id".
        Map map = builder.getMap();
        // GetIndexFocusImgsBean is passed as the class argument, and the listener goes through
        // unchanged, so the caller's callback is the only place the outcome arrives.
        ConnectTool.httpRequest(HttpConfig.gmGetFocusImgs, map, lisener, GetIndexFocusImgsBean.class);
        } catch (Exception e) {
        }
    }

//    gmGetIndexCircleHots
public void getHotCircle(ViewNetCallBack lisener){
    try {
        MapBuilder builder = new MapBuilder();
        // Like getFocusImgsBean, this call sends an empty map with no token. Only the endpoint
        // constant and the class argument, GMHPCircleHotsBean, differ.
        Map map = builder.getMap();
        ConnectTool.httpRequest(HttpConfig.gmGetIndexCircleHots, map, lisener, GMHPCircleHotsBean.class);
    } catch (Exception e) {
    }
}

    //首页最新帖子
    public void getIndexNew(ViewNetCallBack lisener, int p){
        try {
            MapBuilder builder = new MapBuilder();
            // The page number p is sent as given, with no check for zero or negative values. The
            // token is read again on each call, so a token stored after login is used from the
            // next request on.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmIndexNew, map, lisener, GMTieZiListBean.class);
        } catch (Exception e) {
        }
    }

    //获取推荐帖子列表
    public void getFindPostNew(ViewNetCallBack lisener, Integer endTime){
        try {
            MapBuilder builder = new MapBuilder();
            // Sends "endTime" where the other feed calls send "p". Because endTime is a boxed
            // Integer, whatever the caller passes, including null, reaches MapBuilder.add
            // unchanged.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("endTime", endTime)
                    .getMap();
            // Uses the same GMTieZiListBean class as the new, hot, concern and my-posts lists, so
            // all of these calls give their listener the same bean type.
            ConnectTool.httpRequest(HttpConfig.getFindPostNew, map, lisener, GMTieZiListBean.class);
        } catch (Exception e) {
        }
    }


    //首页最热帖子
    public void getIndexHot(ViewNetCallBack lisener, int p){
        try {
            MapBuilder builder = new MapBuilder();
            // Sends the same two keys as getIndexNew, and only the endpoint constant differs. If
            // the server changes its paging key, these feed methods must be changed together.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmIndexHot, map, lisener, GMTieZiListBean.class);
        } catch (Exception e) {
        }
    }
    //首页关注帖子
    public void getIndexConcern(ViewNetCallBack lisener, int p){
        try {
            MapBuilder builder = new MapBuilder();
            // Same token and page pair as the other home feeds. The caller's p decides which page
            // of followed posts is asked for.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmIndexConcern, map, lisener, GMTieZiListBean.class);
        } catch (Exception e) {
        }
    }
    //圈子的头部详情数据接口
    public void getCircleInfo(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            // The circle id is sent under the plain "id" key, as in the follow and unfollow calls.
            // The apply call sends it under "circleId".
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmGetCircleInfo, map, lisener, CircleDetailBean.class);
        } catch (Exception e) {
        }
    }
        //详情的圈子成员列表
    public void findCircleNormalMember(ViewNetCallBack lisener, String id, int p){
        try {
            MapBuilder builder = new MapBuilder();
            // Pairs a page number with the circle id. findCircleAdmin below uses the same
            // CircleUserBean class but sends no "p", so it asks for its list in a single request.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.findCircleNormalMember, map, lisener, CircleUserBean.class);
        } catch (Exception e) {
        }
    }
//详情的圈子管理员列表
public void findCircleAdmin(ViewNetCallBack lisener, String id){
    try {
        MapBuilder builder = new MapBuilder();
        // Sends only the token and circle id. The reply class matches the member list, so one
        // listener type can handle both lists.
        Map map = builder
                .add("token_id", UserPreference.getTOKEN())
                .add("id", id)
                .getMap();
        ConnectTool.httpRequest(HttpConfig.findCircleAdmin, map, lisener, CircleUserBean.class);
    } catch (Exception e) {
    }
}

    //申请圈主
    public void gmCircleQuanZhuApply(ViewNetCallBack lisener, String id, String userName, String userMobile, String applyReason){
        try {
            MapBuilder builder = new MapBuilder();
            // The id argument is sent under "circleId", and a "time" entry from
            // StaticControll.getTime() is added at the moment of the call. Name, mobile and reason
            // pass through as given, with no empty or format checks here.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("circleId", id)
                    .add("userName", userName)
                    .add("userMobile", userMobile)
                    .add("applyReason", applyReason)
                    .add("time", StaticControll.getTime())
                    .getMap();
            // Gets SuccessResultBean back, the class shared by most of the action calls in this
            // controller, such as follow, favorite, like, top and digest.
            ConnectTool.httpRequest(HttpConfig.gmCircleApply, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    //活跃用户
    public void gmFindLivenessUserView(ViewNetCallBack lisener){
        try {
            MapBuilder builder = new MapBuilder();
            // The request holds only the token, so the server's reply depends on nothing but the
            // caller's session.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmFindLivenessUserView, map, lisener, GMLivenessUserBean.class);
        } catch (Exception e) {
        }
    }

    /********************圈子模块接口  ***************************/
    //获取圈子块
    public void getCircleBlockType(ViewNetCallBack lisener){
        try {
            MapBuilder builder = new MapBuilder();
            // Sends only the token. The returned GMCircleBlockTypeBean differs from the
            // CircleBlockSecondModel used by the three circle-list calls below.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.getCircleBlockType, map, lisener, GMCircleBlockTypeBean.class);
        } catch (Exception e) {
        }
    }
    //用户关注的圈子的列表
    public void userConcernCircleListView(ViewNetCallBack lisener){
        try {
            MapBuilder builder = new MapBuilder();
            // Sends a fixed "size" of 100 and no "p". The overload below sends "p" and no "size",
            // and both use the same endpoint and result class. Which one is called decides whether
            // the list is paged.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("size", 100)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.userConcernCircleListView, map, lisener, CircleBlockSecondModel.class);
        } catch (Exception e) {
        }
    }
    //用户关注的圈子的列表
    public void userConcernCircleListView(ViewNetCallBack lisener, int p){
        try {
            MapBuilder builder = new MapBuilder();
            // Paged overload: the caller's p is sent and "size" is left out, so the page length is
            // whatever the server uses by default.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.userConcernCircleListView, map, lisener, CircleBlockSecondModel.class);
        } catch (Exception e) {
        }
    }
    //按圈子块获取圈子列表
    public void circleListView(ViewNetCallBack lisener, String block){
        try {
            MapBuilder builder = new MapBuilder();
            // The block string is sent unchanged next to the same fixed "size" of 100 as the
            // unpaged followed-circle list. There is no "p" here.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("block", block)
                    .add("size", 100)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmCircleListView, map, lisener, CircleBlockSecondModel.class);
        } catch (Exception e) {
        }
    }
    //关注圈子
    public void gmConcernCircle(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Follow and unfollow send identical maps, the token plus "id". Only the endpoint
            // constant decides which action the server applies.
            ConnectTool.httpRequest(HttpConfig.gmConcernCircle, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //    取消圈子关注
    public void gmUnConcernCircle(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Mirror of gmConcernCircle. Calling it for a circle that is not followed still sends
            // the request, because nothing is checked locally.
            ConnectTool.httpRequest(HttpConfig.gmUnConcernCircle, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }


/********************圈子模块接口  ***************************/


    /********************帖子接口  ***************************/
    //获取圈子帖子置顶列表
    public void findPostTopView(ViewNetCallBack lisener, String circleId){
        try {
            MapBuilder builder = new MapBuilder();
            // The pinned list for a circle comes back as GMTieZiListBean, the home-feed type. The
            // three circle tab lists further down use GMTieZiListCircleBean instead.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("circleId", circleId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmPostTopView, map, lisener, GMTieZiListBean.class);
        } catch (Exception e) {
        }
    }
    // 发布帖子接口
    public void save(ViewNetCallBack lisener, String circleId, String content, String lng, String lat, int cityDisplay, String cityId, String cityName) {
        try {
            MapBuilder builder = new MapBuilder();
            // Builds the largest map in this controller, eight entries. lng and lat stay as the
            // caller's strings with no numeric parsing, cityDisplay is an int, and the city id and
            // name are sent even when the display flag is zero.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("circleId", circleId)
                    .add("content", content)
                    .add("lng", lng)
                    .add("lat", lat)
                    .add("cityDisplay", cityDisplay)
                    .add("cityId", cityId)
                    .add("cityName", cityName)
                    .getMap();
            // The reply to a new post is parsed into GMTieZiDetailBean, the same class that
            // getPostInfo uses for an existing post.
            ConnectTool.httpRequest(HttpConfig.gmSave, map, lisener, GMTieZiDetailBean.class);
        } catch (Exception e) {
        }
    }
    // 获取帖子的类型
    public void getCircleTypeView(ViewNetCallBack lisener){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // Sends only the token to fetch the post type list, with no circle or page key.
            ConnectTool.httpRequest(HttpConfig.gmGetCircleTypeView, map, lisener, GMTzCircleTypeBean.class);
        } catch (Exception e) {
        }
    }

    //收藏帖子
    public void favoritePost(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Favorite and unfavorite build the same token and "id" map. Only the endpoint
            // separates them.
            ConnectTool.httpRequest(HttpConfig.gmFavoritePost, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //取消收藏帖子
    public void unFavoritePost(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Mirror of favoritePost, and it also expects SuccessResultBean.
            ConnectTool.httpRequest(HttpConfig.gmUnFavoritePost, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //点赞帖子
    public void digPost(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Liking a post sends the post id under "id". Liking a comment further down uses the
            // same key.
            ConnectTool.httpRequest(HttpConfig.gmDigPost, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //取消点赞帖子
    public void unDigPost(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Counterpart of digPost, with the same map and result class and a different endpoint
            // constant.
            ConnectTool.httpRequest(HttpConfig.gmUDigPost, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
//    删除帖子
    public void deletePost(ViewNetCallBack lisener, String id, String reason){
        try {
            MapBuilder builder = new MapBuilder();
            // Sends "reason" alongside the id. deleteComment and deleteCommentReply build the same
            // three keys and differ only in endpoint and, for replies, in result class.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("reason", reason)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmDel, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //帖子置顶接口
    public void postToTop(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Pinning and unpinning both send just the token and "id". The server decides whether
            // the caller is allowed.
            ConnectTool.httpRequest(HttpConfig.gmPostToTop, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    // 取消帖子置顶接口
    public void unPostToTop(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Counterpart of postToTop, with an identical map.
            ConnectTool.httpRequest(HttpConfig.gmUnPostToTop, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
//    设置帖子为精华
    public void postToDigest(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Marking and unmarking digest follow the same pattern as pinning, with the token plus
            // "id" and SuccessResultBean.
            ConnectTool.httpRequest(HttpConfig.gmPostToDigest, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //取消精华
    public void unPostToDigest(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Counterpart of postToDigest, with an identical map.
            ConnectTool.httpRequest(HttpConfig.gmUnPostToDigest, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //    获取我的帖子列表
    public void gmFindUserPost(ViewNetCallBack lisener, int p){
        try {
            MapBuilder builder = new MapBuilder();
            // No user id is sent, only the token and page, so which user's posts come back depends
            // on the token.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmFindUserPost, map, lisener, GMTieZiListBean.class);
        } catch (Exception e) {
        }
    }


    //    举报帖子
    public void reportPost(ViewNetCallBack lisener, String id, String content){
        try {
            MapBuilder builder = new MapBuilder();
            // Here the post id goes under "postId", not "id", and the report text goes under
            // "content".
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("postId", id)
                    .add("content", content)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmReportPost, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * This method and the two after it send the same three keys, token, "circleId" and "p". They
     * differ only in endpoint, and all of them expect GMTieZiListCircleBean.
     */
    public void findCircleNewCreate(ViewNetCallBack lisener, String circleId, int p){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("circleId", circleId)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmCircleNewCreate, map, lisener, GMTieZiListCircleBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * Same map as findCircleNewCreate, sent to the newest-reply endpoint.
     */
    public void findCircleNewReply(ViewNetCallBack lisener, String circleId, int p){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("circleId", circleId)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmCircleNewReply, map, lisener, GMTieZiListCircleBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * Same map as the two calls above, sent to the elite list endpoint.
     */
    public void findCircleElite(ViewNetCallBack lisener, String circleId, int p){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("circleId", circleId)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmCircleElite, map, lisener, GMTieZiListCircleBean.class);
        } catch (Exception e) {
        }
    }

//    获取帖子的对该用户的权限
    public void getResourcePermission(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            // The post id is sent under "postId", the key that reportPost and savePostComment also
            // use.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("postId", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmGetResourcePermission, map, lisener, GMTieZiResourcePermissionBean.class);
        } catch (Exception e) {
        }
    }
    //帖子详情
    public void getPostInfo(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            // Fetching detail sends the post id under "id", unlike the comment and permission
            // calls for the same post, which use "postId".
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmGetPostInfo, map, lisener, GMTieZiDetailBean.class);
        } catch (Exception e) {
        }
    }

//帖子评论
    public void savePostComment(ViewNetCallBack lisener, String id, String content){
        // The id argument goes under "postId". The parameter named content is sent under
        // "content". The reply is parsed into TieZiReleaseBean, not SuccessResultBean.
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("postId", id)
                    .add("content", content)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmsavePostComment, map, lisener, TieZiReleaseBean.class);
        } catch (Exception e) {
        }
    }

//    获取帖子评论列表
    public void findPostCommentView(ViewNetCallBack lisener, String id, int p){
        try {
            MapBuilder builder = new MapBuilder();
            // The comment list for a post pairs "postId" with the page number p.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("postId", id)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmFindPostCommentView, map, lisener, GMTieZiCommentBean.class);
        } catch (Exception e) {
        }
    }

    //    获取帖子评论的回复
    public void findPostCommentReplyView(ViewNetCallBack lisener, String id, int p){
        try {
            MapBuilder builder = new MapBuilder();
            // The id argument is sent under "pid", a key that no other method in this controller
            // uses.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("pid", id)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmFindPostCommentReplyView, map, lisener, GMTieZiCommentBackListBean.class);
        } catch (Exception e) {
        }
    }
    /**
     * The id argument goes under "replyId" and content goes under "content". The reply is parsed
     * into GMTieZiCommentReplyBean.
     */
    public void addReplyComment(ViewNetCallBack lisener, String id, String content){
        try {
            MapBuilder builder = new MapBuilder();
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("replyId", id)
                    .add("content", content)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmAddReplyComment, map, lisener, GMTieZiCommentReplyBean.class);
        } catch (Exception e) {
        }
    }
    // 删除回复
    public void deleteCommentReply(ViewNetCallBack lisener, String id, String reason){
        try {
            MapBuilder builder = new MapBuilder();
            // Its reply is parsed into GMTieCommentReplyRemoveBean, not SuccessResultBean, so the
            // listener for reply deletion gets a different bean from the one deleteComment gives.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("reason", reason)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmDeleteCommentReply, map, lisener, GMTieCommentReplyRemoveBean.class);
        } catch (Exception e) {
        }
    }
    // 删除评论
    public void deleteComment(ViewNetCallBack lisener, String id, String reason){
        try {
            MapBuilder builder = new MapBuilder();
            // Same keys as deleteCommentReply, but the result class is SuccessResultBean.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("reason", reason)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmDeleteComment, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //    点赞评论
    public void digPostComment(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            // Liking a comment sends the comment id under "id", the same way digPost does for a
            // post.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmDigPostComment, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }
    //    取消点赞评论
    public void unDigPostComment(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            // Counterpart of digPostComment, differing only in endpoint.
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.gmUnDigPostComment, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }




    /********************帖子接口  ***************************/



    /********************公共部分接口  ***************************/
//阅读帖子
    public void readPost(ViewNetCallBack lisener, String id){
        try {
            MapBuilder builder = new MapBuilder();
            // Marking a post as read sends the token and the post id under "id".
            Map map = builder
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            // Gets SuccessResultBean back. Any exception is dropped by the catch below, so the
            // caller learns of a failure only if the listener is called.
            ConnectTool.httpRequest(HttpConfig.readPost, map, lisener, SuccessResultBean.class);
        } catch (Exception e) {
        }
    }



    /********************公共部分接口  ***************************/

}
