/*
 * Builds the body of order call 605 through setters alone: the constructor only fixes the code,
 * and the session token is read once, when the object is constructed, so a request built before
 * login keeps the token of that moment. Every address field starts null and payType 0 until set,
 * and nothing here checks that they were filled.
 */
package com.telbevio.gui.entity.request;

import java.util.List;

/**
 * Commits the cart's products as one order, delivered to the address given, paid the way given.
 */
public class OrderCommitRequest extends BaseRequest {

    /**
     * Each region is a name and code pair (province with provinceCode, and so on); the halves are
     * separate fields and nothing keeps them in step.
     */
    private String province;
    private String city;
    private String district;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String contactName;
    private String contactPhone;
    /**
     * Named detailsAddress here, while OrderAddressResponse calls the same text detailAddress, so
     * copying a saved address means passing getDetailAddress into setDetailsAddress.
     */
    private String detailsAddress;
    private int payType;
    private List<OrderCommitItem> orderCommitItems;

    public OrderCommitRequest() {
        super("605");
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<OrderCommitItem> getOrderCommitItems() {
        return orderCommitItems;
    }

    /**
     * Keeps the caller's list reference, so changes made to that list after this call still show
     * up in the request.
     */
    public void setOrderCommitItems(List<OrderCommitItem> orderCommitItems) {
        this.orderCommitItems = orderCommitItems;
    }
}
