/* Stand-in for iFlytek speech (com.iflytek.cloud), which no registry serves: a speech device service is not rebuilt; it starts, hears nothing and reports no text. Called members only. */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

/** Told of the recognised text, piece by piece (isLast on the final one), or of an error. */
public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
