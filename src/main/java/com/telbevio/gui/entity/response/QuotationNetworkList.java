package com.telbevio.gui.entity.response;

/**
 * One quotation published by a user: what the quote form (QuotationNetworkPublishRequest) sent,
 * with its author and time.
 */
public class QuotationNetworkList {

    private long id;
    private String categoryName;
    private String yearAndWeight;
    private Float price;
    /** 1-based index into the form's units (元/斤, 元/条, 元/只). */
    private int priceUnit;
    private String city;
    private String contactName;
    private String contactMobile;
    private String userName;
    private String createdAt;

    public long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getYearAndWeight() {
        return yearAndWeight;
    }

    public Float getPrice() {
        return price;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public String getCity() {
        return city;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
