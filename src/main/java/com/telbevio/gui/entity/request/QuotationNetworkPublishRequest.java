/*
 * Publishes a quotation under code "804" with a category name, a combined year, grade and weight
 * string, a price with a unit code, a city and contact details.
 */
package com.telbevio.gui.entity.request;

public class QuotationNetworkPublishRequest extends BaseRequest {
    private String categoryName; //品种名
    private String yearAndWeight; //年份等级斤重
    /**
     * Price is a boxed Float, so a null is stored as given; priceUnit is a plain int with no range
     * check.
     */
    private Float price;
    private int priceUnit;
    private String city;
    private String contactName;
    private String contactMobile;

    public QuotationNetworkPublishRequest(String categoryName, String yearAndWeight, Float price, int priceUnit, String city, String contactName, String contactMobile) {
        super("804");
        this.categoryName = categoryName;
        this.yearAndWeight = yearAndWeight;
        this.price = price;
        this.priceUnit = priceUnit;
        this.city = city;
        this.contactName = contactName;
        this.contactMobile = contactMobile;
    }
}
