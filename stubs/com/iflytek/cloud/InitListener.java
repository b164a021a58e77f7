/* Stand-in for iFlytek speech (com.iflytek.cloud), which no registry serves: a speech device service is not rebuilt; it starts, hears nothing and reports no text. Called members only. */
package com.iflytek.cloud;

/** Told once the speech engine is ready (ErrorCode.SUCCESS) or why it is not. */
public interface InitListener {
    void onInit(int code);
}
