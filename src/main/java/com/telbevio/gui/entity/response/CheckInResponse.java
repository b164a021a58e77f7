/*
 * Adds one text field, tips, to the error code and message of BaseResponse.
 */
package com.telbevio.gui.entity.response;

/**
 * The daily check-in's result text.
 */
public class CheckInResponse extends BaseResponse {

    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
