/*
 * A single Robolectric test of the Mine tab header for a logged-in user: the level and score from
 * the user record, replacing the avatar through the image picker and an upload, and logging out.
 * The user map is built and given its level and score before login. The same map is later watched
 * for the uploaded avatar URL.
 */
package tcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.pub.ImageSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import support.TestServer;
import unnamed.CommentDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** The header shows level and score, a picked picture becomes the avatar, log out empties it. */
    @Test
    public void levelScoreAvatarAndLogout() throws Exception {
        Map<String, Object> u = T.user("13800000011", "阿龟");
        // Level, level name and score are set before T.login, so the header shows them on its
        // first load.
        u.put("userLevel", 3);
        u.put("userLevelName", "VIP3");
        u.put("userScore", 320);
        T.login(u);
        MainActivity main = T.main().get();
        View mine = T.tab(main, 4).getView();
        TestServer.await(() -> T.text(mine, R.id.tv_score).equals("积分：320"));
        assertEquals("VIP3", T.text(mine, R.id.tv_level_2));

        T.click(mine, R.id.iv_img);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Unlike the other picker results in these tests, the path here is given as a file URI
        // string.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("jsonStr", "[\"" + Uri.fromFile(photo) + "\"]"));
        TestServer.await(() -> String.valueOf(u.get("avatarUrl")).contains("/files/"));
        // The avatar URL kept by CommentDialogHelper must match the stored one, not just any
        // uploaded file.
        TestServer.await(() -> CommentDialogHelper.getAvatarUrl().equals(u.get("avatarUrl")));

        T.click(mine, R.id.btn_logout);
        assertFalse(CommentDialogHelper.isLoggedIn());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_un_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.btn_logout).getVisibility());
    }
}
