package unnamed;

import android.widget.Toast;

import com.telbevio.gui.App;

/** One toast at a time, over the application context. */
public class ToastUtils {

    private static Toast toast;

    public static void show(CharSequence text) {
        cancel();
        toast = Toast.makeText(App.context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) toast.cancel();
        toast = null;
    }
}
