/*
 * Gives the microphone listener constructors for the news and supply search screens. Each builds
 * an action that prepares the host's recognizer, then creates a dictation dialog with the host's
 * init listener, attaches the host's result listener and shows it.
 */
package unnamed;

import com.iflytek.cloud.ui.RecognizerDialog;
import com.telbevio.gui.ui.news.NewsSearchActivity;
import com.telbevio.gui.ui.supply.SupplyDemandSearchActivity;

/** The microphone button of the news and supply search screens. */
public class VoiceButtonClickListener extends VoiceClickListener {

    public VoiceButtonClickListener(final NewsSearchActivity host) {
        super(() -> {
            host.initRecognizer();
            // Each click stores a fresh dialog on the host, replacing the previous reference.
            host.recognizerDialog = new RecognizerDialog(host.activity, host.initListener);
            host.recognizerDialog.setListener(host.recognizerDialogListener);
            host.recognizerDialog.show();
        });
    }

    public VoiceButtonClickListener(final SupplyDemandSearchActivity host) {
        super(() -> {
            host.initSpeechRecognizer();
            host.recognizerDialog = new RecognizerDialog(host.activity, host.initListener);
            host.recognizerDialog.setListener(host.recognizerListener);
            host.recognizerDialog.show();
        });
    }
}
