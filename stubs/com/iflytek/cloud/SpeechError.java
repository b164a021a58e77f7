/* Stand-in for iFlytek speech (com.iflytek.cloud), which no registry serves: a speech device service is not rebuilt; it starts, hears nothing and reports no text. Called members only. */
package com.iflytek.cloud;

/** Why recognition ended without text. */
public class SpeechError {
    private final String errorDescription;

    public SpeechError(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
