/*
 * Prepares payment for one order under code "608", a value shared by the annotation and the
 * constructor. orderId and payApiType are public and also have accessors.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "608")
public class OrderPayPreRequest extends BaseRequest {

    public Long orderId;
    public int payApiType;
    /**
     * The constructor always overwrites this default, so a null appIp argument leaves the field
     * null.
     */
    private String appIp = "127.0.0.1";

    public OrderPayPreRequest(Long orderId, int payApiType, String appIp) {
        super("608");
        this.orderId = orderId;
        this.payApiType = payApiType;
        this.appIp = appIp;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public int getPayApiType() {
        return payApiType;
    }

    public void setPayApiType(int payApiType) {
        this.payApiType = payApiType;
    }

    public String getAppIp() {
        return appIp;
    }

    public void setAppIp(String appIp) {
        this.appIp = appIp;
    }
}
