/* Stand-in for the QQ SDK (com.tencent.tauth / open / connect), which no registry serves: a sign-in service is not rebuilt; QQ sign-in never succeeds here. Called members only. */
package com.tencent.tauth;

/** Why a QQ request failed. */
public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
