/* Stand-in for iFlytek speech (com.iflytek.cloud), which no registry serves: a speech device service is not rebuilt; it starts, hears nothing and reports no text. Called members only. */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/** The listening dialog: it opens, hears nothing, closes and tells its listener that no speech was heard. */
public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Listening…");
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        SpeechRecognizer.createRecognizer(context, initListener);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (listener != null) {
                    listener.onError(new SpeechError("no speech heard"));
                }
            }
        });
    }
}
