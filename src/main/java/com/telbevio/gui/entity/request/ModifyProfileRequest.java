/*
 * Carries profile edits under request code "110": name, shop name, city id, main business, shop
 * introduction and a supply-demand category id. All six fields are set only by the constructor,
 * and since none is checked, any of them may be null.
 */
package com.telbevio.gui.entity.request;

public class ModifyProfileRequest extends BaseRequest {
    private String name;
    private String shopName;
    private Long cityId;
    private String mainBusiness;
    private String shopIntro;
    private Long supplyDemandCategoryId;

    public ModifyProfileRequest(String name, String shopName, Long cityId, String mainBusiness, String shopIntro, Long supplyDemandCategoryId) {
        super("110");
        this.name = name;
        this.shopName = shopName;
        this.cityId = cityId;
        this.mainBusiness = mainBusiness;
        this.shopIntro = shopIntro;
        this.supplyDemandCategoryId = supplyDemandCategoryId;
    }
}
