package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telbevio.gui.App;
import com.telbevio.gui.entity.response.FeedAd;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Screen sizes, dp, phone numbers, the keyboard, the clipboard, and list rows with a feed ad. */
public class DisplayUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * App.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return App.context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A content:, file: or http: string as it is, a plain path as a file Uri. */
    public static Uri toUri(Context context, String path) {
        return path.contains(":") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The device's first IPv4 address that is not the loopback one, else 127.0.0.1. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            Logger.error(e, "");
        }
        return "127.0.0.1";
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static ActivityManager.RunningTaskInfo getTopTask(Context context) {
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0);
    }

    public static void hideKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, View view) {
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void copyToClipboard(String text, ClipboardManager clipboard) {
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /** The items with the feed ad (when there is one) at its own position, or at the end when the list is shorter. */
    public static List<Object> mergeFeedAd(List<?> items, FeedAd feedAd) {
        List<Object> list = new ArrayList<>();
        if (items != null) list.addAll(items);
        if (feedAd != null) list.add(Math.max(0, Math.min(feedAd.getPosition(), list.size())), feedAd);
        return list;
    }
}
