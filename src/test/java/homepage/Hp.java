package homepage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import support.TestServer;

/** The supply/demand tests' shared steps: users, posts, the login kept as the app keeps it, screens. */
final class Hp {
    private Hp() {
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> user(String name, int isVip) {
        return TestServer.insert("users", map("name", name, "mobile", "1380000" + name.hashCode() % 10000,
                "avatar", "avatar/" + name + ".png", "isVip", isVip, "signature", name + "的签名"));
    }

    /** Logs the user in the way the app keeps a login (UserPreference). */
    static void login(Map<String, Object> user) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("token", TestServer.store().token(user.get("id")))
                .putString("id", String.valueOf(user.get("id")))
                .putString("name", String.valueOf(user.get("name")))
                .putString("phone", String.valueOf(user.get("mobile")))
                .putString("isVip", String.valueOf(user.get("isVip")))
                .putString("cityId", "320100").putString("cityName", "南京")
                .commit();
    }

    /** A post of the user's: type 1 supply or 2 want-buy, variety id, price in cents. */
    static Map<String, Object> supply(Map<String, Object> user, int type, String contents, String varietyId, int price) {
        return TestServer.insert("supplies", map("userId", user.get("id"), "type", String.valueOf(type),
                "contents", contents, "varietyId", varietyId, "price", price, "contactUser", user.get("name"),
                "contactMobile", user.get("mobile"), "files", "supply/a.jpg,supply/b.jpg", "contentType", "2",
                "isLocation", 1, "cityId", "320100", "cityName", "南京", "isSoldPur", type == 2 ? 3 : 1,
                "viewNum", 0, "updateTime", System.currentTimeMillis() / 1000, "createTime", System.currentTimeMillis() / 1000));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, built from that Intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return start(type, intent);
    }

    /** Lays out the list (Robolectric gives it no size) so its rows are bound. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** A private field's value (the screens keep their pop-ups and menus in such fields). */
    static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The content of the pop-up that the object keeps in its field popupWindow. */
    static View pop(Object owner) {
        return ((android.widget.PopupWindow) field(owner, "popupWindow")).getContentView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
