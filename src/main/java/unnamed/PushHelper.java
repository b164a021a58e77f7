package unnamed;

import android.content.Context;

/** The Mine tab's push entry: turns receiving push messages on or off (kept as a setting; T's push SDK is not part of it). */
public class PushHelper {

    public static void open(Context context, boolean on) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("push", on).apply();
        ToastUtils.show(on ? "消息推送已开启" : "消息推送已关闭");
    }
}
