/*
 * Stores the signed-in user as strings in the private preferences file "user", committing each
 * write synchronously. The login form of setUser writes the token and profile fields. The other
 * form writes profile fields only, leaving token, isVip, userType and businessId as they were.
 * cleanUser wipes the file but keeps the push id and the last location. Getters return "" for
 * anything not stored.
 */
package com.velmelio.app.android.velmelio.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.velmelio.app.android.velmelio.android.base.VelmeLioApplication;
import com.velmelio.app.android.velmelio.android.ui.mine.model.LoginSuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserDataBean;

/**
 * The signed-in user, kept in SharedPreferences. Every getter returns "" when nothing is stored,
 * so a logged-out user has an empty token.
 */
public class UserPreference {

    private static final String FILE = "user";
    private static final String TOKEN = "token";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String AVATAR = "avatar";
    private static final String PHONE = "phone";
    private static final String IS_VIP = "isVip";
    private static final String USER_TYPE = "userType";
    private static final String B_ID = "businessId";
    private static final String CB_UID = "cbUid";
    private static final String CITY_ID = "cityId";
    private static final String CITY_NAME = "cityName";
    private static final String SIGNTURE = "signature";
    private static final String LAT = "lat";
    private static final String LNG = "lng";
    private static final String ISFINISHPOSR = "isFinishPost";

    /**
     * Fetched from the application context on every call.
     */
    private static SharedPreferences preferences() {
        return VelmeLioApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // "" rather than null, so callers test for emptiness.
        return preferences().getString(key, "");
    }

    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        // Null fields are skipped, so the previously stored value stays. Other values are stored
        // as text, for example Integer 5 becomes "5".
        if (value != null) {
            editor.putString(key, String.valueOf(value));
        }
    }

    /** Keeps what the login reply says about the user, the session token included. */
    public static void setUser(LoginSuccessResultBean.DataBean data) {
        SharedPreferences.Editor editor = preferences().edit();
        put(editor, TOKEN, data.getToken());
        put(editor, ID, data.getId());
        put(editor, NAME, data.getName());
        put(editor, AVATAR, data.getAvatar());
        put(editor, PHONE, data.getMobile());
        put(editor, IS_VIP, data.getIsVip());
        put(editor, USER_TYPE, data.getUserType());
        put(editor, B_ID, data.getBusinessId());
        put(editor, CITY_ID, data.getCityId());
        put(editor, CITY_NAME, data.getCityName());
        put(editor, SIGNTURE, data.getSignature());
        // All fields land together in one synchronous write.
        editor.commit();
    }

    /** Keeps the user's data but the token (after sign-up or a profile change). */
    public static void setUser(UserDataBean.DataBean data) {
        // Token, isVip, userType and businessId are left untouched.
        SharedPreferences.Editor editor = preferences().edit();
        put(editor, ID, data.getId());
        put(editor, NAME, data.getName());
        put(editor, AVATAR, data.getAvatar());
        put(editor, PHONE, data.getMobile());
        put(editor, CITY_ID, data.getCityId());
        put(editor, CITY_NAME, data.getCityName());
        put(editor, SIGNTURE, data.getSignature());
        editor.commit();
    }

    /** Forgets the user; the device's push id and place stay. */
    public static void cleanUser() {
        // Read before clearing, since clear would wipe them. A missing value comes back as "" and
        // is written back as "".
        String cbUid = getCBUid();
        String lat = getLat();
        String lng = getLng();
        // The editor applies clear before the puts, whatever the order of the chain, so the three
        // kept values survive.
        preferences().edit().clear().putString(CB_UID, cbUid).putString(LAT, lat).putString(LNG, lng).commit();
    }

    public static String getTOKEN() {
        return get(TOKEN);
    }

    public static void setTOKEN(String token) {
        preferences().edit().putString(TOKEN, token).commit();
    }

    public static String getIsVip() {
        return get(IS_VIP);
    }

    public static void setIsVip(String isVip) {
        preferences().edit().putString(IS_VIP, isVip).commit();
    }

    public static void setISFINISHPOSR(String value) {
        preferences().edit().putString(ISFINISHPOSR, value).commit();
    }

    public static String getID() {
        return get(ID);
    }

    public static String getName() {
        return get(NAME);
    }

    public static String getAvatar() {
        return get(AVATAR);
    }

    public static String getPhone() {
        return get(PHONE);
    }

    public static String getUserType() {
        return get(USER_TYPE);
    }

    public static String getBId() {
        return get(B_ID);
    }

    public static String getCBUid() {
        return get(CB_UID);
    }

    public static String getCityID() {
        return get(CITY_ID);
    }

    public static String getCityName() {
        return get(CITY_NAME);
    }

    public static String getSIGNTURE() {
        return get(SIGNTURE);
    }

    /** Keeps where the device was last seen (decimal degrees as text). */
    public static void setLocation(String lat, String lng) {
        // Both coordinates are written in one commit, so they never disagree.
        preferences().edit().putString(LAT, lat).putString(LNG, lng).commit();
    }

    public static String getLat() {
        return get(LAT);
    }

    public static String getLng() {
        return get(LNG);
    }
}
