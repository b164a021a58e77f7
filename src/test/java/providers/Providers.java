package providers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velmelio.app.android.velmelio.android.ui.mine.model.LoginSuccessResultBean;
import com.velmelio.app.android.velmelio.db.UserPreference;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.TestServer;

/** The provider tests' shared steps: users, providers, the saved location, screens and lists. */
final class Providers {
    static final long YEAR = 365L * 24 * 3600;

    private Providers() {
    }

    /** A user, logged in the way the app keeps it, with a fresh server token. */
    static Map<String, Object> login(String name) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("mobile", "1380000" + name.hashCode() % 10000);
        user = TestServer.insert("users", user);
        Map<String, Object> data = new HashMap<>(user);
        data.put("token", TestServer.store().token(user.get("id")));
        Gson gson = new Gson();
        UserPreference.setUser(gson.fromJson(gson.toJson(data), LoginSuccessResultBean.DataBean.class));
        return user;
    }

    /** Where the user is, as the app keeps it. */
    static void locate(double lat, double lng) {
        UserPreference.setLocation(String.valueOf(lat), String.valueOf(lng));
    }

    /** A provider of the user (or of nobody) whose membership runs for a year from now. */
    static Map<String, Object> provider(Object userId, String name, int type, double lat, double lng) {
        Map<String, Object> p = new HashMap<>();
        p.put("userId", userId);
        p.put("name", name);
        p.put("type", type);
        p.put("lat", String.valueOf(lat));
        p.put("lng", String.valueOf(lng));
        p.put("address", name + "路1号");
        p.put("mobile", "0757-1234567");
        p.put("contacts", "王先生");
        p.put("workTime", "08:00到18:00");
        p.put("brief", name + "简介");
        p.put("logo", "logo.jpg");
        p.put("briefImg", "a.jpg,b.jpg");
        p.put("positionImg", "map.jpg");
        p.put("views", 0);
        p.put("vipLevel", 1);
        p.put("isExtension", 0);
        long now = System.currentTimeMillis() / 1000;
        p.put("createTime", now);
        p.put("endTime", String.valueOf(now + YEAR));
        return TestServer.insert("providers", p);
    }

    static Map<String, Object> good(Object provider, Object userId, String name, String price) {
        Map<String, Object> g = new HashMap<>();
        g.put("providerId", provider);
        g.put("userId", userId);
        g.put("name", name);
        g.put("price", price);
        g.put("file", "good.jpg");
        return TestServer.insert("providerGoods", g);
    }

    /** Builds the activity that the last click of from started (its intent checked by class). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + (intent == null ? "nothing" : intent.getComponent().getClassName()));
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the view with this id in each laid-out row of the list. */
    static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    /** The row of the list whose view with this id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        int at = column(list, id).indexOf(text);
        if (at < 0) throw new AssertionError("no row " + text + " in " + column(list, id));
        return list.getChildAt(at);
    }

    /** A field of the screen that no view shows (what the screen keeps between steps). */
    static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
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
}
