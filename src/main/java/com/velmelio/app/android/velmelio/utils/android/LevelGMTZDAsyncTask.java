package com.velmelio.app.android.velmelio.utils.android;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;

import java.util.HashMap;

/**
 * Asks the server for one user's level and hands it on (on the main thread) as "level", "vip"
 * and "vipLevel"; "vip" is 0 unless the server says otherwise, the others are there only when
 * the server gave them.
 */
public class LevelGMTZDAsyncTask extends AsyncTask<Void, Void, HashMap<String, Integer>> {

    public interface CallBack {
        void send(HashMap<String, Integer> result);
    }

    private final CallBack callBack;
    private final Context context;
    private final String userId;

    public LevelGMTZDAsyncTask(CallBack callBack, Context context, String userId) {
        this.callBack = callBack;
        this.context = context;
        this.userId = userId;
    }

    @Override
    protected HashMap<String, Integer> doInBackground(Void... params) {
        HashMap<String, Integer> result = new HashMap<String, Integer>();
        result.put("vip", 0);
        try {
            JsonObject reply = new JsonParser().parse(StaticJson.userOneLevelBean(context, userId)).getAsJsonObject();
            if (reply.get("status").getAsInt() == 1) {
                JsonObject data = reply.getAsJsonObject("data");
                for (String key : new String[]{"level", "vip", "vipLevel"}) {
                    if (data.has(key) && !data.get(key).isJsonNull()) {
                        result.put(key, data.get(key).getAsInt());
                    }
                }
            }
        } catch (Exception e) {
            // the defaults go on
        }
        return result;
    }

    @Override
    protected void onPostExecute(HashMap<String, Integer> result) {
        callBack.send(result);
    }
}
