/*
 * Robolectric tests of app start-up: the splash screen with and without a launch ad, the
 * ad-preloading service on success and on failure, and the path from a tapped notification into
 * the app. The ad URLs point at files served by TestServer. The service intent the splash starts
 * is replayed into a Robolectric-built AdService to check where it stores the picture. Each test
 * begins from a reset store.
 */
package tcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.telbevio.gui.R;
import com.telbevio.gui.push.NotificationClickReceiver;
import com.telbevio.gui.receivce.AdService;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.people.MsgActivity;
import com.telbevio.gui.ui.pub.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import support.TestServer;
import unnamed.HashUtils;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** The splash asks for its ad and shows the picture (375 px wide), AdService preloads it, and after 4 s the five tabs open. */
    @Test
    public void splashWithAdThenTheFiveTabs() {
        // TestServer.start returns the server whose URL prefixes the ad picture's address.
        String ad = TestServer.start().getUrl() + "files/splash.png";
        TestServer.insert("tLaunchAds", Collections.singletonMap("adUrl", ad));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView shown = welcome.findViewById(R.id.img_ad);
        // The bitmap width is checked against the size of the served splash picture once it is
        // decoded and shown.
        TestServer.await(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 375);
        Application app = RuntimeEnvironment.getApplication();
        // The service is started some time after the splash opens, so its intent is peeked at
        // until it is present and only then taken.
        TestServer.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AdService.class.getName(), service.getComponent().getClassName());
        assertEquals(ad, service.getStringExtra("com.telbevio.adrecevice.welcome"));
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        AdService preload = Robolectric.buildService(AdService.class, service).create().startCommand(0, 1).get();
        // The stored file name is the MD5 hash of the full ad URL plus .jpg, so each URL maps to
        // its own file.
        assertTrue(AdService.getImageFile(preload).getName().equals(HashUtils.md5(ad) + ".jpg"));

        // Four seconds of main-looper time cover the splash delay before the main screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        MainActivity main = T.next(welcome, MainActivity.class);
        // The main pager holds five pages.
        assertEquals(5, main.pager.getAdapter().getCount());
        T.tab(main, 3);
        assertEquals(3, main.pager.getCurrentItem());
    }

    /** An ad picture that can't be fetched leaves the one saved before, and AdService still stops itself. */
    @Test
    public void adPreloadThatFailsStops() throws Exception {
        String ad = TestServer.start().getUrl() + "files/missing.png";
        AdService preload = Robolectric.buildService(AdService.class,
                new Intent().putExtra("com.telbevio.adrecevice.welcome", ad)).create().startCommand(0, 1).get();
        // Three bytes are written as the earlier picture right after the service starts. The
        // length check below shows that the failed download left them in place.
        java.nio.file.Files.write(AdService.getImageFile(preload).toPath(), new byte[]{1, 2, 3});
        TestServer.await(() -> shadowOf(preload).isStoppedBySelf());
        assertEquals(3, AdService.getImageFile(preload).length());
    }

    /** Without an ad the splash hides the ad picture. */
    @Test
    public void splashWithoutAd() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No tLaunchAds record exists after the reset, so the ad view ends up GONE.
        TestServer.await(() -> welcome.findViewById(R.id.img_ad).getVisibility() == View.GONE);
    }

    /** A tapped notification brings the app forward and opens the messages. */
    @Test
    public void notificationOpensTheMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is called directly with type 1 instead of through a broadcast.
        new NotificationClickReceiver().onReceive(app, new Intent().putExtra("type", 1));
        Intent msg = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgActivity.class.getName(), msg.getComponent().getClassName());
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        // Last, the captured MsgActivity intent is run through setup to check that the screen
        // opens from it.
        Robolectric.buildActivity(MsgActivity.class, msg).setup();
    }
}
