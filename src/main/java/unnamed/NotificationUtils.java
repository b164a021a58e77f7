package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.telbevio.gui.App;

/** Removes a shown notification by its id. */
public class NotificationUtils {

    public static void cancel(int id) {
        ((NotificationManager) App.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
