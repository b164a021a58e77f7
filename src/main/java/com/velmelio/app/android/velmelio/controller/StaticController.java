/*
 * Sends two requests about an object identified by an int objectType and a string objectId: a
 * paged list query and an interest toggle. Both add the login token, pass the caller's callback to
 * ConnectTool.httpRequest, drop any exception they catch, and share one lazily created instance.
 */
package com.velmelio.app.android.velmelio.controller;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.base.platform.utils.java.MapBuilder;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.QueryBrowerUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.net.ConnectTool;

import java.util.Map;

/**
 * 描述：静态界面 查询是否关注，取消关注
 */

public class StaticController {

    private static StaticController Instance;


    /**
     * The first call creates the controller, and every later call returns the same one.
     */
    public static StaticController getInstance() {

        if (Instance == null) {
            Instance = new StaticController();
        }
        return Instance;
    }


    public void queryBrowerUser(ViewNetCallBack callBack, int objectType, String objectId,int p){

        try {
            // p pages through the results for the object named by objectType and objectId. The
            // reply is a QueryBrowerUserBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("objectType",objectType)
                    .add("objectId",objectId)
                    .add("token_id", UserPreference.getTOKEN())
                    .add("p",p)
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.queryBrowerUser, params, callBack, QueryBrowerUserBean.class);
        } catch (Exception e) {

        }

    }

    public void objInterested(ViewNetCallBack callBack, int objectType, String objectId){

        try {
            // Sends the same object fields without a page number. The outcome returns only as a
            // SuccessResultBean.
            Map<String, Object> params = new MapBuilder<String, Object>()
                    .add("objectType",objectType)
                    .add("objectId",objectId)
                    .add("token_id", UserPreference.getTOKEN())
                    .getMap();

            ConnectTool.httpRequest(HttpConfig.objInterested, params, callBack, SuccessResultBean.class);
        } catch (Exception e) {

        }

    }

}
