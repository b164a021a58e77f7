/*
 * Bundles the fields of a new listing under code "502": category, city, type, title, content,
 * contact details, image URLs and reminder ids, all stored as given.
 */
package com.telbevio.gui.entity.request;

import java.util.List;

public class SupplyDemandPublishRequest extends BaseRequest {

	/**
	 * The constructor always replaces the default 1 with its argument. Because the type is a boxed
	 * Integer, that argument may be null.
	 */
	private Integer type = 1;
	private Long categoryId;
	private Long cityId;
	private String title;
	private String content;
	private String contactMan;
	private String contactPhone;
	private List<String> imgUrls;
	private List<Long> reminderIds;

	public SupplyDemandPublishRequest(Long categoryId, Long cityId,
			Integer type, String title, String content, String contactMan,
			String contactPhone, List<String> imgUrls, List<Long> reminderIds) {
		super("502");
		this.categoryId = categoryId;
		this.cityId = cityId;
		this.type = type;
		this.title = title;
		this.content = content;
		this.contactMan = contactMan;
		this.contactPhone = contactPhone;
		this.imgUrls = imgUrls;
		this.reminderIds = reminderIds;
	}

}
