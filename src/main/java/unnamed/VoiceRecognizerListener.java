package unnamed;

import android.widget.EditText;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.telbevio.gui.ui.post.PostFragment;

/**
 * Voice-search result listener: appends the dictated text to the search box and, on the last
 * result, closes the dialog and runs the host's search.
 */
public class VoiceRecognizerListener implements RecognizerDialogListener {
    private final EditText input;
    private final Runnable search;

    VoiceRecognizerListener(EditText input, Runnable search) {
        this.input = input;
        this.search = search;
    }

    public VoiceRecognizerListener(final PostFragment host) {
        this(host.searchEdit, () -> {
            host.recognizerDialog.dismiss();
            host.performSearch();
        });
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        input.append(IatResultParser.parse(result));
        if (isLast) {
            search.run();
        }
    }

    @Override
    public void onError(SpeechError error) {
        ToastUtils.show("语音识别错误:" + error.getErrorDescription());
    }
}
