/*
 * Packages identity-verification data under code "116", shared by the annotation and the base
 * constructor. It holds a name, an ID card number and three image URLs for the in-hand, front and
 * back photos. Each is stored as given and has a getter and setter.
 */
package com.telbevio.gui.entity.request;

import unnamed.RequestCode;

@RequestCode(value = "116")
public class UserVerifyRequest extends BaseRequest {

	private String name;
	/**
	 * Kept as a String, so leading zeros or letters in the number survive unchanged.
	 */
	private String idCardNo;
	private String idCardUrlInHand;
	private String idCardUrlFront;
	private String idCardUrlBack;

	/**
	 * No argument is checked; null or empty values are stored as they are.
	 */
	public UserVerifyRequest(String name, String idCardNo,
			String idCardUrlInHand, String idCardUrlFront, String idCardUrlBack) {
		super("116");
		this.name = name;
		this.idCardNo = idCardNo;
		this.idCardUrlInHand = idCardUrlInHand;
		this.idCardUrlFront = idCardUrlFront;
		this.idCardUrlBack = idCardUrlBack;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getIdCardUrlInHand() {
		return idCardUrlInHand;
	}

	public void setIdCardUrlInHand(String idCardUrlInHand) {
		this.idCardUrlInHand = idCardUrlInHand;
	}

	public String getIdCardUrlFront() {
		return idCardUrlFront;
	}

	public void setIdCardUrlFront(String idCardUrlFront) {
		this.idCardUrlFront = idCardUrlFront;
	}

	public String getIdCardUrlBack() {
		return idCardUrlBack;
	}

	public void setIdCardUrlBack(String idCardUrlBack) {
		this.idCardUrlBack = idCardUrlBack;
	}

}
