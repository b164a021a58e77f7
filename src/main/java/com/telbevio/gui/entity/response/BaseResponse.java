package com.telbevio.gui.entity.response;

/**
 * The reply envelope of every T call: the error code ("0" = ok) and the server's message.
 */
public class BaseResponse {

    private String errorCode;
    private String errorInfo;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public String toString() {
        return "BaseResponse{errorCode='" + errorCode + "', errorInfo='" + errorInfo + "'}";
    }
}
