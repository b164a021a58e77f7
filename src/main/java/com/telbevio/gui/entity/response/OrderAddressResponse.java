/*
 * Holds the last address in the same shape OrderCommitRequest sends: three region names, their
 * three codes, a contact and a detail line, all Strings that are null when the server omits them,
 * so its values can be copied one to one into the request's setters.
 */
package com.telbevio.gui.entity.response;

/**
 * The user's last delivery address.
 */
public class OrderAddressResponse extends BaseResponse {

    /**
     * Each name pairs with a code below, e.g. province with provinceCode; copying one without the
     * other would send a name and code that disagree.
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
     * Spelt detailAddress here but detailsAddress in OrderCommitRequest, so this getter feeds
     * setDetailsAddress there.
     */
    private String detailAddress;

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

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
