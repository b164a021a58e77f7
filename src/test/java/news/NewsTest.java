package news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmelio.app.android.velmelio.android.base.VelmeLioApplication;
import com.velmelio.app.android.velmelio.db.UserPreference;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import support.TestServer;

/** What the news tests share: a fresh stand-in, a logged-in user, following started screens. */
public abstract class NewsTest {

    @Before
    public void freshServer() {
        TestServer.start();
        TestServer.reset();
        UserPreference.cleanUser();
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static Map<String, Object> insert(String collection, Object... pairs) {
        return TestServer.insert(collection, map(pairs));
    }

    /** A user the app keeps as logged in, as the login screen leaves it. */
    static Map<String, Object> login(String name) {
        Map<String, Object> user = insert("users", "name", name, "avatar", "a.png", "mobile", "13800000000");
        VelmeLioApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("token", TestServer.store().token(user.get("id")))
                .putString("id", String.valueOf(user.get("id")))
                .putString("name", name).commit();
        return user;
    }

    /** Runs the main looper (and its clock, for layout) until the condition holds. */
    static void until(BooleanSupplier done) {
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** The screen the activity started last, built with its intent; it must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown TextView whose text is the given one, or null. */
    static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on the view: its nearest clickable holder hears it. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }
}
