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
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsHpActivity;
import com.velmelio.app.android.velmelio.db.UserPreference;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
                .putString("name", name).putString("cityId", "1").putString("cityName", "北京").commit();
        return user;
    }

    /** The news screen once it lists these articles (type, title, content, ...) of a new column. */
    static NewsHpActivity newsWith(Object... articles) {
        Map<String, Object> column = insert("newsColumns", "name", "测试栏目");
        for (int i = 0; i < articles.length; i += 3) {
            insert("news", "columnId", column.get("id"), "type", articles[i], "listViewType", 1, "title", articles[i + 1],
                    "content", articles[i + 2], "img", "n.jpg", "label", "标签", "url", "v.mp4", "createTime", 1700001000 - i);
        }
        NewsHpActivity hp = Robolectric.buildActivity(NewsHpActivity.class).setup().get();
        until(() -> text(hp, (String) articles[1]) != null);
        return hp;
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
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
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

    /** The first view of the type in the tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The window of the dialog fragment shown last by the activity under that tag. */
    static View menuOf(android.support.v4.app.FragmentActivity activity) {
        until(() -> activity.getSupportFragmentManager().getFragments().size() > 0
                && activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1) instanceof android.support.v4.app.DialogFragment);
        java.util.List<android.support.v4.app.Fragment> all = activity.getSupportFragmentManager().getFragments();
        return ((android.support.v4.app.DialogFragment) all.get(all.size() - 1)).getDialog().getWindow().getDecorView();
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }
}
