/*
 * Each public method builds a parameter map for one turtle-farming server endpoint and passes it
 * to ConnectTool.httpRequest, together with an endpoint constant from HttpConfig, the caller's
 * ViewNetCallBack and the bean class the reply is parsed into. Every map begins with the current
 * token from UserPreference.getTOKEN() under "token_id", followed by the method's own arguments
 * under fixed keys. The methods return nothing, so results reach the caller only through the
 * callback. An exception raised while building the map or starting the request is caught and
 * discarded, so no error is passed back to the caller. Callers reach all methods through the one
 * instance from getInstance.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleBuildResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleChangeResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDayMemoBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailFoodBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailTypeCountBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailTypeListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleFileListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleMonthFoodBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleMyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleReleaseResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import java.util.Map;

/**
 * Stateless request helper with a lazily created instance; each method is independent and needs no
 * particular call order.
 */
public class TurtleController {

    /**
     * Stays null until the first getInstance call, then holds that one object for the life of the
     * class; there are no other fields, so every call behaves the same regardless of which
     * instance runs it.
     */
    private static TurtleController instance = null;

    public static TurtleController getInstance() {
        // The first call creates the object and later calls return that same object.
        if (instance == null) {
            instance = new TurtleController();
        }
        return instance;
    }

    /**
     * 乌龟列表
     */
    public void turtleList(ViewNetCallBack netCallBack) {
        // The catch body is empty, so a failure in token lookup, map building or httpRequest
        // leaves the caller with no return value or thrown error to react to.
        try {

            // The token is read at call time rather than stored, so a request made after the
            // stored token changes carries the new value.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            // The reply is parsed as TurtleListBean and handed to netCallBack; the class argument
            // chooses the parsed type for each endpoint.
            ConnectTool.httpRequest(HttpConfig.turtleList, maps, netCallBack,
                    TurtleListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 浏览明细
     */
    public void saveFileDetail(ViewNetCallBack netCallBack, String varietyId, String fileId,int type) {
        try {

            // The int type is boxed into the Object map as a number, not converted to text, while
            // the two ids go as the strings given.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("varietyId", varietyId)
                    .add("fileId", fileId)
                    .add("type", type)
                    .getMap();
            // This method and fileDetailList both parse into TurtleDetailTypeListBean, so the same
            // callback handling can serve either reply.
            ConnectTool.httpRequest(HttpConfig.saveFileDetail, maps, netCallBack,
                    TurtleDetailTypeListBean.class);
        } catch (Exception e) {
        }
    }
    /**
     * 日明细
     */
    public void fileDetailList(ViewNetCallBack netCallBack, String dataTime, String fileId) {
        try {

            // The date string is passed through exactly as given; this method neither parses nor
            // checks its format.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("dataTime", dataTime)
                    .add("fileId", fileId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.fileDetailList, maps, netCallBack,
                    TurtleDetailTypeListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 日明细饲料推介
     */
    public void dayFeedExcommend(ViewNetCallBack netCallBack, String dataTime, String varietyId) {
        try {

            // The dataTime argument is sent under the key "dayFeed", so the server receives the
            // date under that name, not under "dataTime".
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("dayFeed", dataTime)
                    .add("varietyId", varietyId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.dayFeedExcommend, maps, netCallBack,
                    TurtleDetailFoodBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 明细统计
     */
    public void typeCount(ViewNetCallBack netCallBack, String id) {
        try {

            // The parameter id is sent under the key "fileId", the same key the other methods here
            // use for a file id.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("fileId", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.typeCount, maps, netCallBack,
                    TurtleDetailTypeCountBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 档案列表
     */
    public void detailList(ViewNetCallBack netCallBack, String id, int p) {
        try {

            // The page value p is forwarded unchanged, so the caller decides which page number to
            // ask for next.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("fileId", id)
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.detailList, maps, netCallBack,
                    TurtleFileListBean.class);
        } catch (Exception e) {
        }
    }


    /**
     * 选择规格选项
     */
    public void chooseNorms(ViewNetCallBack netCallBack) {
        try {

            // This method and chooseCulture send only the token and both parse into
            // TurtleStandardListBean; they differ only in the HttpConfig endpoint.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.chooseNorms, maps, netCallBack,
                    TurtleStandardListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 选择养殖状态选项
     */
    public void chooseCulture(ViewNetCallBack netCallBack) {
        try {

            // The map holds just the token, so the server returns the option list for the current
            // user without filters.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.chooseCulture, maps, netCallBack,
                    TurtleStandardListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 养殖档案
     */
    public void saveFile(ViewNetCallBack netCallBack, String varietyId, String files,
                         String gCount, String norms, String culture, String name) {
        try {
            // Unlike editFile, which identifies the record under "id", this map carries varietyId;
            // the other five fields use the same keys in both methods, and gCount goes as a
            // string.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("varietyId", varietyId)
                    .add("files", files)
                    .add("gCount", gCount)
                    .add("norms", norms)
                    .add("culture", culture)
                    .add("name", name)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.saveFile, maps, netCallBack,
                    TurtleBuildResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 修改
     */
    public void editFile(ViewNetCallBack netCallBack, String id, String files,
                         String gCount, String norms, String culture, String name) {
        try {
            // The same field keys as saveFile are used, but the reply is parsed as
            // TurtleChangeResultBean rather than TurtleBuildResultBean.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .add("files", files)
                    .add("gCount", gCount)
                    .add("norms", norms)
                    .add("culture", culture)
                    .add("name", name)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.editFile, maps, netCallBack,
                    TurtleChangeResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 删除
     */
    public void delFile(ViewNetCallBack netCallBack, String id) {
        try {
            // Only the record id and token are sent; the reply is parsed into the general
            // SuccessResultBean.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.delFile, maps, netCallBack,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 我的档案
     */
    public void chooseList(ViewNetCallBack netCallBack, int p) {
        try {
            // Unlike chooseOtherList, this request carries a page value p and no userId, so the
            // server picks the records by the token.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p", p)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.chooseList, maps, netCallBack,
                    TurtleMyListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 养殖专业管理标识
     */
    public void specialFeed(ViewNetCallBack netCallBack) {
        try {
            // Only the token is sent, and the reply is read as SuccessResultBean.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.specialFeed, maps, netCallBack,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 档案详情
     */
    public void detailFile(ViewNetCallBack netCallBack, String id) {
        try {
            // The record is selected by "id" alone and the reply is parsed as SuccessResultBean,
            // not as a turtle-specific bean.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("id", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.detailFile, maps, netCallBack,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 发布
     */
    public void save(ViewNetCallBack netCallBack, String fileId, String content, String files,
                     int contentType, String location, int isLocation, String cityId,String circleId) {
        try {

            // The content argument goes under the key "contents"; the two int arguments,
            // contentType and isLocation, are boxed as numbers, and the request is sent to
            // HttpConfig.archivesSave.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("fileId", fileId)
                    .add("contents", content)
                    .add("files", files)
                    .add("contentType", contentType)
                    .add("cityId", cityId)
                    .add("circleId",circleId)
                    .add("location", location)
                    .add("isLocation", isLocation)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.archivesSave, maps, netCallBack,
                    TurtleReleaseResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 用户档案统计
     */
    public void userFileCount(ViewNetCallBack netCallBack, String id) {
        try {

            // The parameter id is sent under the key "userId", so it names a user, not a file.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("userId", id)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.userFileCount, maps, netCallBack,
                    SuccessResultBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 他人档案列表
     */
    public void chooseOtherList(ViewNetCallBack netCallBack, String userId) {
        try {
            // The same reply bean as chooseList is used, so both lists can be shown the same way,
            // but this map has no page value.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("userId", userId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.chooseOtherList, maps, netCallBack,
                    TurtleMyListBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 月饲料推荐
     */
    public void monthFeedCommend(ViewNetCallBack netCallBack, String monthTime, String varietyId) {
        try {
            // monthTime is sent as the string given, and the reply is read as TurtleMonthFoodBean.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("monthTime", monthTime)
                    .add("varietyId", varietyId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.monthFeedCommend, maps, netCallBack,
                    TurtleMonthFoodBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 选择养殖日说明
     */
    public void dayExplain(ViewNetCallBack netCallBack, String dateTime, String varietyId) {
        try {
            // The date here goes under "dateTime", while fileDetailList sends it under "dataTime"
            // and dayFeedExcommend under "dayFeed"; each key must match what its endpoint expects.
            Map<String, Object> maps = new MapBuilder<String, Object>()
                    .add("token_id", UserPreference.getTOKEN())
                    .add("dateTime", dateTime)
                    .add("varietyId", varietyId)
                    .getMap();
            ConnectTool.httpRequest(HttpConfig.dayExplain, maps, netCallBack,
                    TurtleDayMemoBean.class);
        } catch (Exception e) {
        }
    }
}
