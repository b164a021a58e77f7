package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (README § Start; not a test: surefire's default includes leave it out). With
 * the server stand-in running, it launches the activity named by -Dstart.activity (as `am start`
 * takes it: a class name, or package/.Class; default the launcher, LoadActivity), lets the main
 * looper run, following the screens the program starts, then prints the texts of the screen reached
 * and draws it into the PNG file -Dstart.png (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static final String LAUNCHER = "com.velmelio.app.android.velmelio.android.ui.activity.activity.LoadActivity";

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + TestServer.start().getUrl());
        Activity screen = launch(new Intent(Intent.ACTION_MAIN).setClassName("com.telbevio.gui",
                className(System.getProperty("start.activity", ""))));
        // Ten seconds of the program's time, with real time for the server's replies.
        for (int step = 0; step < 50; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(40);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = launch(next);
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getName());
        printTexts(root);
        File png = new File(System.getProperty("start.png", "target/start.png"));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // A picture fading in (TransitionDrawable) starts its fade at its first drawing.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** "pkg/.Cls" and "pkg/Cls" as am start takes them, or a class name; empty is the launcher. */
    private static String className(String name) {
        if (name.isEmpty()) return LAUNCHER;
        int slash = name.indexOf('/');
        if (slash < 0) return name;
        String cls = name.substring(slash + 1);
        return cls.startsWith(".") ? name.substring(0, slash) + cls : cls;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("started: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
