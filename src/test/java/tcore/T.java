package tcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.telbevio.gui.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import support.TestServer;
import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.HashUtils;

/** What T's tests share: the main screen on a tab, a user of the stand-in, the login as the app keeps it. */
public final class T {

    private T() {
    }

    /** The main screen with the tab at this index (0 supply … 3 find, 4 mine) shown; answers its fragment. */
    static Fragment tab(MainActivity main, int index) {
        ((android.view.ViewGroup) main.findViewById(com.telbevio.gui.R.id.ll_content)).getChildAt(index).performClick();
        TestServer.await(() -> main.pages.get(index).getView() != null);
        return main.pages.get(index);
    }

    static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** A T user (password "123456") in the stand-in. */
    static Map<String, Object> user(String phone, String name) {
        Map<String, Object> u = new HashMap<>();
        u.put("username", phone);
        u.put("name", name);
        u.put("passwordMd5", HashUtils.md5("123456"));
        return TestServer.insert("tUsers", u);
    }

    /** Logs the user in the way LoginActivity leaves the session. */
    static Map<String, Object> login(Map<String, Object> user) {
        long id = ((Number) user.get("id")).longValue();
        CommentDialogHelper.setUserId(id);
        CommentDialogHelper.setName((String) user.get("name"));
        CommentDialogHelper.setSessionToken(TestServer.store().token(id));
        return user;
    }

    /** The activity the last one started, checked by class and built with its intent. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the activity of this type that the screen starts for a result (skipping earlier starts). */
    static Intent forResult(Activity from, Class<?> type) {
        Intent[] hit = new Intent[1];
        TestServer.await(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getComponent() != null && type.getName().equals(r.intent.getComponent().getClassName())) {
                    hit[0] = r.intent;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    /** Runs the main looper until no call of the app's (ApiTask's) client is under way and every reply is handled. */
    public static void settle() {
        try {
            Field client = ApiTask.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            TestServer.settle(((OkHttpClient) client.get(null)).dispatcher());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The code the stand-in sent (stored) for the phone. */
    static String sentCode(String phone) {
        return (String) TestServer.store().first("sms", "tel", phone).get("code");
    }

    static void click(View root, int id) {
        assertNotNull("no view " + id, root.findViewById(id));
        root.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
