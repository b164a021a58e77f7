/*
 * Each message advances the pager and schedules the next, so one sent message keeps the loop
 * going.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telbevio.gui.ui.base.ImagesFragment;

/** Moves the pictures pager on by one page every 3 s, round. */
public class AutoScrollHandler extends Handler {

    private final ImagesFragment fragment;

    public AutoScrollHandler(ImagesFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.pager != null && !fragment.urls.isEmpty()) {
            // The guard above avoids a modulo by zero; e.g. with 4 pictures, page 3 goes to
            // (3+1)%4 = 0, the first.
            fragment.pager.setCurrentItem((fragment.pager.getCurrentItem() + 1) % fragment.urls.size());
        }
        // The next message is sent even when the guard skips, so the loop continues.
        sendMessageDelayed(obtainMessage(), 3000);
    }
}
