/*
 * Requests the video section's data from the server: segment categories, the recent list, paged
 * course lists, and per-course reward and comment counts. Each method puts the UserPreference
 * token under token_id, plus its own arguments, into a MapBuilder map. It passes that map, an
 * HttpConfig endpoint, the caller's ViewNetCallBack and a reply bean class to
 * ConnectTool.httpRequest. Exceptions thrown along the way are caught and dropped. Callers get the
 * one instance from getInstance, which is the class's only state.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoSegmentListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import java.util.Map;

/**
 *
 * 服务
 *
 */

public class SGUController {
    /**
     * The shared controller. It stays null until getInstance first runs.
     */
    private static SGUController instance = null;

    /**
     * Creates the controller on the first call and returns that same object afterwards.
     */
    public static SGUController getInstance() {
        if (instance == null) {
            instance = new SGUController();
        }
        return instance;
    }


    //--------------SGU 视频部分----------------

    /**
     * 获取视频分类
     */
    public void videoSegmentList(ViewNetCallBack callBack) {
        // Sends the token only and parses VideoSegmentListBean. Any exception here, as in every
        // method of this class, is caught and not reported to callBack by this method.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.videoSegmentList,
                    params, callBack, VideoSegmentListBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 获取最新的直播
     */
    public void recentVideoList(ViewNetCallBack callBack) {
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // recentVideoList and courseList both parse VideoListViewBean, but this call sends no
            // type and no page.
            ConnectTool.httpRequest(HttpConfig.recentVideoList,
                    params, callBack, VideoListViewBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 加载更多
     *
     * @param callBack
     * @param courseType    直播类型
     * @param p             页数
     */
    public void courseList(ViewNetCallBack callBack, String courseType, int p) {
        // courseType selects the kind of video and p the page. Both go into the map unchecked.
        try {
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("courseType", courseType)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.courseList,
                    params, callBack, VideoListViewBean.class);
        } catch (Exception e) {
        }
    }



        /**
         * 获取视频打赏数量
         */
        public void rewardCount(ViewNetCallBack callBack, String courseId){
            // rewardCount and commentNum build the identical map of token_id and courseId and both
            // parse SuccessResultBean. Only the HttpConfig endpoint decides which count comes
            // back.
            try {
                Map<String, Object> params = new MapBuilder<String, Object>()
                        .add("token_id", UserPreference.getTOKEN())
                        .add("courseId", courseId)
                        .getMap();
                ConnectTool.httpRequest(HttpConfig.rewardCount,
                        params, callBack, SuccessResultBean.class);
            } catch (Exception e) {
            }
        }


        /**
         * 获取视频评论数量
         */
        public void commentNum(ViewNetCallBack callBack, String courseId){
            // Builds the same map as rewardCount and sends it to the commentNum endpoint.
            try {
                Map<String, Object> params = new MapBuilder<String, Object>()
                        .add("token_id", UserPreference.getTOKEN())
                        .add("courseId", courseId)
                        .getMap();
                ConnectTool.httpRequest(HttpConfig.commentNum,
                        params, callBack, SuccessResultBean.class);
            } catch (Exception e) {
            }
        }
    }
