package tcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telbevio.gui.ui.MainActivity;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import support.TestServer;
import unnamed.CommentDialogHelper;

/** What the T content tests share: the main screen on a tab, users and records of the stand-in, the login. */
final class TC {

    private TC() {
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows tab index (0 supply, 1 news, 2 posts, 3 find, 4 mine); answers its fragment's view. */
    static View tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(com.telbevio.gui.R.id.ll_content)).getChildAt(index).performClick();
        Fragment page = main.pages.get(index);
        TestServer.await(() -> page.getView() != null);
        return page.getView();
    }

    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> insert(String collection, Object... kv) {
        return TestServer.insert(collection, rec(kv));
    }

    static long id(Map<String, Object> record, String field) {
        return ((Number) record.get(field)).longValue();
    }

    /** A user logged in the way LoginActivity leaves the session. */
    static Map<String, Object> login(Object... kv) {
        return login(insert("tUsers", kv));
    }

    static Map<String, Object> login(Map<String, Object> user) {
        long id = id(user, "id");
        CommentDialogHelper.setUserId(id);
        CommentDialogHelper.setName((String) user.get("name"));
        CommentDialogHelper.setSessionToken(TestServer.store().token(id));
        return user;
    }

    /** The activity the screen started last, checked by class and built with its intent. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity of this type that the screen last started for a result, built with its intent. */
    static <A extends Activity> A forResult(Activity from, Class<A> type) {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull("nothing started for a result", r);
        assertEquals(type.getName(), r.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, r.intent).setup().get();
    }

    /** Hands the finished activity's result back to the screen that started it. */
    static void result(Activity from, Activity finished) {
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Answers the picture picker the form just started (for a result) with one new picture file. */
    static void pickPicture(Activity form) throws java.io.IOException {
        java.io.File picture = java.io.File.createTempFile("turtle", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.telbevio.gui.ui.pub.ImageSelectActivity", pick.getComponent().getClassName());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("jsonStr", "[\"" + picture.getPath() + "\"]"));
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void click(View root, int id) {
        assertNotNull("no view " + id, root.findViewById(id));
        root.findViewById(id).performClick();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The page fragment the pager shows at index, after making it current. */
    static Fragment page(FragmentManager fm, ViewPager pager, int index) {
        pager.setCurrentItem(index);
        String tag = "android:switcher:" + pager.getId() + ":" + ((FragmentPagerAdapter) pager.getAdapter()).getItemId(index);
        TestServer.await(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag);
    }

    /** The list's row for the item at position (headers not counted), as its adapter draws it. */
    static View row(ListView list, int position) {
        int at = position + list.getHeaderViewsCount();
        return list.getAdapter().getView(at, null, list);
    }

    /** Taps the list's item at position (headers not counted). */
    static void tap(AdapterView<?> list, int position) {
        int at = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        list.getOnItemClickListener().onItemClick(list, null, at, 0);
    }

    /** The first view of this type in the tree, or null. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            V v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    /** The number of items of the list, headers and footers not counted. */
    static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
