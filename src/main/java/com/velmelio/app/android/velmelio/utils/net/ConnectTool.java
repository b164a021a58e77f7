/*
 * Builds one OkHttp form POST per call on the client shared with HttpUtil, and answers
 * asynchronously. The network thread reads and parses the reply, while every callback goes through
 * one main-looper Handler, so the callbacks run in the order they were posted. On an invalid
 * session the stored login data is cleared on the network thread before the main thread is told,
 * and the login prompt comes before onData.
 */
package com.velmelio.app.android.velmelio.utils.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgLoginErrorPop;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.db.UserPreference;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The controllers' one way to the server: the arguments are posted as a form to
 * {base}api/{name of the HttpConfig constant}.json, and the reply is read into the given bean.
 * The callback hears, on the main thread, onConnectStart, then onData or onFail, then onConnectEnd.
 * A reply whose session is invalid (status -9) logs the user out and asks them to log in again.
 */
public class ConnectTool {

    /** The status of a reply whose session is no longer valid. */
    private static final int SESSION_INVALID = -9;

    /**
     * Shared main-looper Handler; onConnectStart is posted here before the call is enqueued, so it
     * is queued ahead of anything the network callback posts later.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void httpRequest(final HttpConfig target, final Map<String, Object> args,
                                       final ViewNetCallBack callBack, final Class<T> bean) {
        // Arguments whose value is null are left out; the rest are sent as their String.valueOf
        // text, e.g. the Integer 5 becomes "5".
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : args.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        String token = UserPreference.getTOKEN();
        // The stored token is added only when the caller gave no token_id key and the token is
        // longer than one character; a token_id key mapped to null therefore sends no token at
        // all.
        if (!args.containsKey("token_id") && token.length() > 1) {
            form.add("token_id", token);
        }
        // The path comes from the constant's name, e.g. a constant named X gives {base}api/X.json.
        Request request = new Request.Builder()
                .url(UrlRes.getInstance().getUrl() + "api/" + target.name() + ".json")
                .post(form.build())
                .build();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onConnectStart();
            }
        });
        HttpUtil.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException, so it takes the same onFail path as
                    // a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + call.request().url());
                    }
                    String json = response.body().string();
                    JsonElement reply = new JsonParser().parse(json);
                    // The stored user is cleared here on the network thread, so cleanUser and
                    // User.clear have already run when onData is called on the main thread.
                    final boolean sessionInvalid = reply.isJsonObject() && isSessionInvalid(reply.getAsJsonObject());
                    if (sessionInvalid) {
                        UserPreference.cleanUser();
                        User.clear();
                    }
                    // Parse errors, such as a malformed reply at the JsonParser or a mismatch
                    // here, are caught below and reported through onFail instead of onData.
                    final Object result = new Gson().fromJson(reply, bean);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (sessionInvalid) {
                                    showLoginError(callBack);
                                }
                                // onConnectEnd sits in finally so it still runs if the login
                                // prompt or onData throws; the catch below does not cover this
                                // Runnable, which runs later on the main thread.
                                callBack.onData((Serializable) result, target.getType(), true, null, args);
                            } finally {
                                callBack.onConnectEnd();
                            }
                        }
                    });
                } catch (Exception e) {
                    fail(callBack, e);
                } finally {
                    // The response is closed in every case, whether the body was read or an error
                    // was raised.
                    response.close();
                }
            }
        });
    }

    /**
     * Example: {"status":-9} is invalid, but {"status":"-9"} (a string) or an object without
     * status is not.
     */
    private static boolean isSessionInvalid(JsonObject reply) {
        JsonElement status = reply.get("status");
        return status != null && status.isJsonPrimitive() && status.getAsJsonPrimitive().isNumber()
                && status.getAsInt() == SESSION_INVALID;
    }

    /** Tells the user on the caller's screen, once at a time, that they must log in again. */
    private static void showLoginError(ViewNetCallBack callBack) {
        // Only a callback that is itself an Activity or a support Fragment gets the popup; a
        // Fragment with no activity, or any other callback, shows nothing.
        Activity activity = callBack instanceof Activity ? (Activity) callBack
                : callBack instanceof Fragment ? ((Fragment) callBack).getActivity() : null;
        if (activity != null && !activity.isFinishing() && !SgLoginErrorPop.isShow) {
            SgLoginErrorPop pop = new SgLoginErrorPop(activity);
            pop.initPopup();
            pop.showPop();
        }
    }

    /**
     * Used for both transport failures and reply errors; onConnectEnd is in finally so the end is
     * signalled even if onFail throws.
     */
    private static void fail(final ViewNetCallBack callBack, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callBack.onFail(e);
                } finally {
                    callBack.onConnectEnd();
                }
            }
        });
    }
}
