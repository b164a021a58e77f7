/*
 * Profile of one user, made up of verify, vip and hadFavorite flags, identity and shop data, city,
 * category, counts and contact data. Only hadFavorite has a setter, and every other field is
 * exposed through a getter alone.
 */
package com.telbevio.gui.entity.response;

public class UserDetailsResponse extends BaseResponse {

    /**
     * Plain int with no initializer, so it reads 0 when never assigned; vip behaves the same way.
     */
    private int verify ;

    private int vip;

    /**
     * Explicitly set to 0 by default, and the one value here that callers can change through a
     * setter.
     */
    private int hadFavorite = 0;
    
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
    private String shopIntro;  //商铺介绍
    /**
     * Held as a String, not as a date type.
     */
    private String createdAt;

	public int getVerify() {
		return verify;
	}

	public int getVip() {
		return vip;
	}

	public int getHadFavorite() {
		return hadFavorite;
	}

	public void setHadFavorite(int hadFavorite) {
		this.hadFavorite = hadFavorite;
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

	public String getShopIntro() {
		return shopIntro;
	}

	public String getCreatedAt() {
		return createdAt;
	}
}
