package mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.LoginSuccessResultBean;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.AndroidDes3Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.util.HashMap;
import java.util.Map;

import support.TestServer;

/** The mine tests' shared steps: users, the logged-in state the app keeps, the mine tab. */
final class Mine {
    private Mine() {
    }

    /** A stored user with this phone and password (kept 3DES-encoded, as the app sends it). */
    static Map<String, Object> user(String mobile, String password, String name) throws Exception {
        Map<String, Object> u = new HashMap<>();
        u.put("mobile", mobile);
        u.put("password", AndroidDes3Util.encode(password));
        u.put("name", name);
        return TestServer.insert("users", u);
    }

    /** Makes the user logged in the way the app keeps it, with a fresh server token. */
    static void login(Map<String, Object> user) {
        Map<String, Object> data = new HashMap<>(user);
        data.put("token", TestServer.store().token(user.get("id")));
        Gson gson = new Gson();
        UserPreference.setUser(gson.fromJson(gson.toJson(data), LoginSuccessResultBean.DataBean.class));
    }

    /** The program's main screen with the mine tab selected. */
    static MainTabActivity mineTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_mine).performClick();
        TestServer.await(() -> main.findViewById(R.id.header_imageView) != null);
        return main;
    }

    /** Clicks the view and builds the activity that the click started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return next(from);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the screen's "send code" button and answers the code the stand-in stored for the phone,
     * once the screen has heard the reply (its toast), so that reply comes before the next step's.
     */
    static String sendCode(Activity a, String tel) {
        a.findViewById(R.id.sentCodeText).performClick();
        TestServer.await(() -> TestServer.store().first("sms", "tel", tel) != null
                && ShadowToast.showedToast("验证码已发送，注意查收"));
        return (String) TestServer.store().first("sms", "tel", tel).get("code");
    }

    /** One picture on the device, as the gallery finds it in MediaStore. */
    static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Pictures.path = file.getPath();
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
        return file;
    }

    /** The device's media store with one picture in it. */
    public static class Pictures extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks the first picture in the gallery that the activity opened. */
    static void pickPicture(Activity from) {
        Activity gallery = next(from);
        find(gallery.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
    }

    /** Clicks the first text view in the tree that shows the text. */
    static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The first view of the type in the tree. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list laid out, so that its rows exist as views. */
    static RecyclerView rows(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** A stored record made of key, value pairs. */
    static Map<String, Object> insert(String collection, Object... pairs) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) r.put((String) pairs[i], pairs[i + 1]);
        return TestServer.insert(collection, r);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
