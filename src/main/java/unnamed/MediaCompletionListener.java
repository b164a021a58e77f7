package unnamed;

import android.media.MediaPlayer;

import com.telbevio.gui.ui.BoxShakeActivity;

/** The shake sound has ended: the shake side is done, show the result once the reply is in too. */
public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    private final BoxShakeActivity activity;

    public MediaCompletionListener(BoxShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        BoxShakeActivity.setShakeFinished(activity, true);
        activity.showResult();
    }
}
