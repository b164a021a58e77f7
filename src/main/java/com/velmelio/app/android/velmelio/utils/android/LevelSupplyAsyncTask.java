/*
 * On a background thread, collects the page's distinct non-null poster ids and asks
 * StaticJson.userLevelBean once with them joined by commas. Each returned user's vip value is
 * written into every supply by that poster. The list is changed in place and the same object goes
 * to the callback. A status other than 1 marks nothing; a parse error stops the marking midway,
 * and marks already made stay.
 */
package com.velmelio.app.android.velmelio.utils.android;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the VIP users among the posters of a page of supplies, by one question to the server
 * about their levels, then hands the page on (on the main thread). A failed question leaves the
 * page as it came.
 */
public class LevelSupplyAsyncTask extends AsyncTask<Void, Void, List<SupplyListBean.DataBean>> {

    public interface CallBack {
        void send(List<SupplyListBean.DataBean> list);
    }

    private final CallBack callBack;
    private final Context context;
    private final List<SupplyListBean.DataBean> list;

    public LevelSupplyAsyncTask(CallBack callBack, Context context, List<SupplyListBean.DataBean> list) {
        this.callBack = callBack;
        this.context = context;
        this.list = list;
    }

    @Override
    protected List<SupplyListBean.DataBean> doInBackground(Void... params) {
        List<String> userIds = new ArrayList<String>();
        for (SupplyListBean.DataBean supply : list) {
            // Keeps first-seen order without repeats: posters A, B, A ask for "A,B".
            if (supply.getUserId() != null && !userIds.contains(supply.getUserId())) {
                userIds.add(supply.getUserId());
            }
        }
        // A page with no poster ids sends no request.
        if (userIds.isEmpty()) {
            return list;
        }
        try {
            JsonObject reply = new JsonParser().parse(StaticJson.userLevelBean(context, TextUtils.join(",", userIds))).getAsJsonObject();
            if (reply.get("status").getAsInt() == 1) {
                for (JsonElement level : reply.getAsJsonArray("data")) {
                    JsonObject user = level.getAsJsonObject();
                    for (SupplyListBean.DataBean supply : list) {
                        // Users without a vip field are skipped; an entry without userId throws,
                        // which ends the marking through the catch.
                        if (user.has("vip") && user.get("userId").getAsString().equals(supply.getUserId())) {
                            supply.setIsVip(user.get("vip").getAsInt());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // the page goes on as it came
        }
        // The same list that came in, marked or not.
        return list;
    }

    @Override
    protected void onPostExecute(List<SupplyListBean.DataBean> result) {
        callBack.send(result);
    }
}
