/* Stand-in for iFlytek speech (com.iflytek.cloud), which no registry serves: a speech device service is not rebuilt; it starts, hears nothing and reports no text. Called members only. */
package com.iflytek.cloud;

/** Result codes of the speech service. */
public class ErrorCode {
    public static final int SUCCESS = 0;
}
