/*
 * Holds one Runnable, built by a constructor, and runs it on each click. Each host keeps its own
 * field and method names but gets the same sequence. First the recognizer is initialised. Then a
 * new dictation dialog is bound to the host's activity and init listener, given the host's result
 * listener, and shown.
 */
package unnamed;

import android.view.View;

import com.iflytek.cloud.ui.RecognizerDialog;
import com.telbevio.gui.ui.post.PostFragment;
import com.telbevio.gui.ui.post.PostSearchActivity;
import com.telbevio.gui.ui.supply.SupplyDemandFragment;

/**
 * The microphone button of a search box: sets up the host's recognizer, then opens the dictation
 * dialog with the host's listeners.
 */
public class VoiceClickListener implements View.OnClickListener {
    private final Runnable action;

    /**
     * Package-private so the subclass for other search screens can pass its own action.
     */
    VoiceClickListener(Runnable action) {
        this.action = action;
    }

    public VoiceClickListener(final PostFragment host) {
        // The recognizer is set up before the dialog is built, so the dialog starts with it ready.
        this(() -> {
            host.initRecognizer();
            host.recognizerDialog = new RecognizerDialog(host.activity, host.initListener);
            host.recognizerDialog.setListener(host.recognizerListener);
            host.recognizerDialog.show();
        });
    }

    public VoiceClickListener(final PostSearchActivity host) {
        this(() -> {
            host.createRecognizer();
            host.recognizerDialog = new RecognizerDialog(host.activity, host.initListener);
            host.recognizerDialog.setListener(host.dialogListener);
            host.recognizerDialog.show();
        });
    }

    public VoiceClickListener(final SupplyDemandFragment host) {
        this(() -> {
            host.initVoiceRecognizer();
            // This host keeps its dialog in voiceDialog, which VoiceDialogListener dismisses
            // before the search starts.
            host.voiceDialog = new RecognizerDialog(host.activity, host.initListener);
            host.voiceDialog.setListener(host.dialogListener);
            host.voiceDialog.show();
        });
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
