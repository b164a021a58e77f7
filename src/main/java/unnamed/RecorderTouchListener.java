/*
 * Records a voice clip for the chat while the button is held. A press shows the recorder view and
 * starts an AMR narrow-band MediaRecorder that writes to a new file. A release or cancel hides the
 * view, stops and releases the recorder, and hands the file's Uri to
 * ChatMainActivity.sendVoiceFrom. The recorder and file fields carry one recording from press to
 * release, and a null recorder means nothing is being recorded.
 */
package unnamed;

import android.media.MediaRecorder;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.telbevio.gui.ui.chat.ChatMainActivity;

import java.io.File;

/** Hold to talk: records a voice clip while the button is down, and sends it when it is let go. */
public class RecorderTouchListener implements View.OnTouchListener {

    private final ChatMainActivity activity;
    private MediaRecorder recorder;
    private File file;

    public RecorderTouchListener(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ChatMainActivity.getRecorderView(activity).setVisibility(View.VISIBLE);
                try {
                    ChatMainActivity.getRecorderDir().mkdirs();
                    // The clip is named by the press time in milliseconds, so presses in different
                    // milliseconds write separate files.
                    file = new File(ChatMainActivity.getRecorderDir(), System.currentTimeMillis() + ".amr");
                    recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    recorder.setOutputFile(file.getPath());
                    recorder.prepare();
                    recorder.start();
                } catch (Exception e) {
                    Logger.error(e, "");
                    if (recorder != null) {
                        recorder.release();
                    }
                    // Clearing the field makes the release branch skip stopping and sending, so a
                    // failed start produces no message.
                    recorder = null;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ChatMainActivity.getRecorderView(activity).setVisibility(View.GONE);
                if (recorder != null) {
                    try {
                        recorder.stop();
                    } catch (Exception e) {
                        Logger.error(e, "");
                        recorder.release();
                        recorder = null;
                        return true;
                    }
                    recorder.release();
                    recorder = null;
                    // The recorder is released before the file is sent, so the clip is complete on
                    // disk when the send starts.
                    ChatMainActivity.sendVoiceFrom(activity, Uri.fromFile(file));
                }
                return true;
            default:
                return false;
        }
    }
}
