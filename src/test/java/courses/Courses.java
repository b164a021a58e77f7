package courses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import support.TestServer;

/** The courses, hospital and assistant tests' shared steps: users, the kept login, screens, lists. */
final class Courses {
    static final String PASSWORD = "135790";

    private Courses() {
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A user (isVip 0 or 1, userType 3 for a doctor), logged in the way the app keeps a login. */
    static Map<String, Object> login(String name, int isVip, int userType) {
        Map<String, Object> user = TestServer.insert("users", map("name", name, "mobile", "1390000" + Math.abs(name.hashCode() % 10000),
                "avatar", "avatar/" + name + ".png", "isVip", isVip, "userType", userType));
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("token", TestServer.store().token(user.get("id")))
                .putString("id", String.valueOf(user.get("id")))
                .putString("name", name)
                .putString("isVip", String.valueOf(isVip))
                .putString("cityId", "320100").putString("cityName", "南京")
                .commit();
        return user;
    }

    /** The user's wallet: balance (hundredths) behind the password PASSWORD. */
    static Map<String, Object> wallet(Map<String, Object> user, long balance) throws Exception {
        return TestServer.insert("accounts", map("userId", user.get("id"), "balance", balance, "bond", 0, "draw", 0,
                "password", AndroidDes3Util.encode(PASSWORD)));
    }

    /** The wallet's password pop-up, once it shows, with PASSWORD typed on its keypad. */
    static void payFromWallet() {
        TestServer.await(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && pop.getContentView().findViewById(R.id.password_layout_gridview) != null;
        });
        GridView grid = (GridView) popup().findViewById(R.id.password_layout_gridview);
        for (char d : PASSWORD.toCharArray()) {
            grid.getAdapter().getView(d == '0' ? 10 : d - '1', null, grid).findViewById(R.id.btn_keys).performClick();
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, built from that Intent. */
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

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of the laid-out list that shows the text. */
    static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** All texts shown under the view. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The view under root that shows the text. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The content of the pop-up window shown last. */
    static View popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (pop == null || !pop.isShowing()) throw new AssertionError("no pop-up shown");
        return pop.getContentView();
    }

    static List<Map<String, Object>> records(String coll) {
        return TestServer.store().records(coll);
    }

    /** A private field's value (the screens keep their pop-ups in such fields). */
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

    /** A small picture file on the device. */
    static java.io.File picture(String name) {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }
}
