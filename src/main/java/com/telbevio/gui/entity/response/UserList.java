/*
 * Element type of UserListResponse and UserFavoriteListResponse, holding the same fields as
 * UserDetailsResponse except hadFavorite and shopIntro. It extends nothing, so it carries no
 * BaseResponse fields, and every field is read-only through its getter.
 */
package com.telbevio.gui.entity.response;

public class UserList {

    /**
     * Primitive int, so verify and vip read 0 when never assigned, unlike the boxed ids and counts
     * below, which read null.
     */
    private int verify ;

    private int vip;
    
    private Long userId;  //用户id
    private String avatarUrl;  //用户头像
    private String shopName;  //商铺名称
    private String name;  //姓名
    private Long cityId;     //城市id
    private String cityName;      //城市名称
    private String mainBusiness;
    private Long supplyDemandCategoryId;   //供求分类id
    private String supplyDemandCategoryName;
    /**
     * Boxed counts, so viewNum and likeNum can be null rather than 0.
     */
    private Long viewNum;   //被查看次数
    private Long likeNum;  //被点赞数
    
    private String mobile;  //手机号码
    /**
     * A String, not a date type.
     */
    private String createdAt;
    
	public int getVerify() {
		return verify;
	}

	public int getVip() {
		return vip;
	}

	public Long getUserId() {
		return userId;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getShopName() {
		return shopName;
	}

	public String getName() {
		return name;
	}

	public Long getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getMainBusiness() {
		return mainBusiness;
	}

	public Long getSupplyDemandCategoryId() {
		return supplyDemandCategoryId;
	}

	public String getSupplyDemandCategoryName() {
		return supplyDemandCategoryName;
	}

	public Long getViewNum() {
		return viewNum;
	}
	
	public Long getLikeNum() {
		return likeNum;
	}

	public String getMobile() {
		return mobile;
	}
	
	public String getCreatedAt() {
		return createdAt;
	}
}
