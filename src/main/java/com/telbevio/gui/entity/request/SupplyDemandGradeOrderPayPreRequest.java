/*
 * Carries an order id, a payment API type and an app IP under code "515", which the annotation and
 * the base constructor share, with accessors for all three.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "515")
public class SupplyDemandGradeOrderPayPreRequest extends BaseRequest {

	/**
	 * The constructor always assigns its appIp argument after this initializer runs, so the
	 * loopback default is replaced, even by null.
	 */
	private String appIp = "127.0.0.1";

	public Long orderId;
	public int payApiType;

	public SupplyDemandGradeOrderPayPreRequest(Long orderId, int payApiType,
			String appIp) {
		super("515");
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
