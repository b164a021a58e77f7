package com.telbevio.gui.entity.response;

/**
 * What a payment client needs to pay a pin order.
 */
public class SupplyDemandGradeOrderPayPreResponse extends OrderPayPreResponse {
}
