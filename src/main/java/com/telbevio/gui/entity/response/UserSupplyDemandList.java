/*
 * Read-only record of one supply-demand entry, holding its city, the poster's shop and user type,
 * category, title and content, type, counts, thumbnail, date, status and grade.
 */
package com.telbevio.gui.entity.response;

public class UserSupplyDemandList {

	private String city;
	private String shopName;     //发布用户的商铺名称
	private Integer userType;
	private Long categoryId;   //供求分类id
	private String categoryName;
	private Long id;  //供求id
	private String title;  //标题
	private String content;  //内容
	
	/**
	 * Boxed Integer preset to 1, whereas userType has no default and may be null.
	 */
	private Integer type=1;
	
	/**
	 * Boxed counts, so viewNum and likeNum can be null rather than 0.
	 */
	private Long viewNum;   //被查看次数
	private Long likeNum;  //被点赞数
	
	private String imgUrl;  //缩略图路径
	private String createdAt;  //发布日期
	
	/**
	 * Primitive int, so status reads 0 when unset, and grade is also 0 through its explicit
	 * default.
	 */
	private int status;  //发布状态

	private int grade = 0;
	
	public int getGrade() {
		return grade;
	}
	
	public String getShopName() {
		return shopName;
	}

	public Integer getUserType() {
		return userType;
	}

	public String getCity() {
		return city;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}
	
	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public Integer getType() {
		return type;
	}
	  
	public Long getViewNum() {
		return viewNum;
	}
	
	public Long getLikeNum() {
		return likeNum;
	}
	
	public String getImgUrl() {
		return imgUrl;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public int getStatus() {
		return status;
	}

}
