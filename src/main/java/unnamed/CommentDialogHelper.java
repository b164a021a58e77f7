/*
 * Holds the login session in the private "session" preferences and gates actions on it.
 * requireLogin runs the callback at once when a token and a positive user id are stored. Otherwise
 * it parks the callback in pending, registers a single receiver for "login" and "unlogin" the
 * first time this happens, and opens LoginActivity. The parked callback runs through runPending,
 * reached from the "login" broadcast or from save; "unlogin" and logout discard it.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.telbevio.gui.App;
import com.telbevio.gui.ui.people.LoginActivity;

/**
 * The login session (kept in SharedPreferences) and the login gate: requireLogin(activity, callback) runs
 * the callback at once when logged in, else opens LoginActivity and runs it once the user has
 * logged in (the session is saved, or LoginActivity broadcasts "login"); "unlogin" drops it.
 */
public class CommentDialogHelper {

    /**
     * Only the latest gated action is kept: a second requireLogin before the login completes
     * replaces the first.
     */
    private static Runnable pending;
    /**
     * Registered on the application context the first time a login is needed; the null check keeps
     * later calls from registering it again.
     */
    private static BroadcastReceiver receiver;

    private static SharedPreferences prefs() {
        return App.context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static void requireLogin(Activity activity, Runnable callback) {
        if (isLoggedIn()) {
            callback.run();
            return;
        }
        pending = callback;
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // By the filter, any other action here is "unlogin", which drops the parked
                    // action.
                    if ("login".equals(intent.getAction())) runPending();
                    else pending = null;
                }
            };
            IntentFilter filter = new IntentFilter("login");
            filter.addAction("unlogin");
            App.context.registerReceiver(receiver, filter);
        }
        activity.startActivity(LoginActivity.createIntent(activity));
    }

    private static void runPending() {
        // pending is cleared before the run, so whichever of the broadcast and save arrives second
        // finds null and does nothing. The isLoggedIn recheck skips the action when no session was
        // actually stored.
        Runnable callback = pending;
        pending = null;
        if (callback != null && isLoggedIn()) callback.run();
    }

    /** Called once a login has stored the session: the gated action runs after the login screen's work. */
    public static void save() {
        // Posting to the main looper defers the action until the current main-thread work,
        // including the login screen's handling, has finished.
        if (pending != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                runPending();
            }
        });
    }

    public static boolean isLoggedIn() {
        // Both parts are needed: e.g. a stored token with userId 0, the default when none is
        // saved, still counts as logged out.
        return getSessionToken() != null && getUserId() > 0;
    }

    public static void logout() {
        pending = null;
        // clear removes every key in the session file, including profile fields such as level and
        // score.
        prefs().edit().clear().apply();
    }

    /** Drops the level and score shown in the profile header; MineInfo loads them again. */
    public static void clearProfileCache() {
        prefs().edit().remove("level").remove("levelName").remove("score").apply();
    }

    public static String getSessionToken() {
        // Returns null while the application context is unset, which isLoggedIn treats as logged
        // out.
        return App.context == null ? null : prefs().getString("sessionToken", null);
    }

    public static void setSessionToken(String sessionToken) {
        prefs().edit().putString("sessionToken", sessionToken).apply();
    }

    public static long getUserId() {
        return prefs().getLong("userId", 0);
    }

    public static void setUserId(long userId) {
        prefs().edit().putLong("userId", userId).apply();
    }

    public static String getName() {
        return prefs().getString("name", "");
    }

    public static void setName(String name) {
        prefs().edit().putString("name", name).apply();
    }

    public static void setUsername(String username) {
        prefs().edit().putString("username", username).apply();
    }

    public static String getAvatarUrl() {
        return prefs().getString("avatarUrl", "");
    }

    public static void setAvatarUrl(String avatarUrl) {
        prefs().edit().putString("avatarUrl", avatarUrl).apply();
    }

    public static int getLevel() {
        return prefs().getInt("level", 0);
    }

    public static void setLevel(int level) {
        prefs().edit().putInt("level", level).apply();
    }

    public static String getLevelName() {
        return prefs().getString("levelName", "");
    }

    public static void setLevelName(String levelName) {
        prefs().edit().putString("levelName", levelName).apply();
    }

    public static int getScore() {
        return prefs().getInt("score", 0);
    }

    public static void setScore(int score) {
        prefs().edit().putInt("score", score).apply();
    }

    public static int getVerifyStatus() {
        return prefs().getInt("verify", 0);
    }

    public static void setVerify(int verify) {
        prefs().edit().putInt("verify", verify).apply();
    }

    public static int getAuthStatus() {
        return prefs().getInt("vip", 0);
    }

    public static void setVip(int vip) {
        prefs().edit().putInt("vip", vip).apply();
    }

    /** The contact shown in order forms: the user's name and phone (the login name). */
    public static String getContactName() {
        return getName();
    }

    public static String getContactPhone() {
        return prefs().getString("username", "");
    }
}
