/*
 * Tree node for a category, holding an id, a name and a list of child nodes of this same type, all
 * exposed through getters only.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class SupplyDemandCategoryList {

    private Long categoryId;   //供求分类id
    private String name;
    
    /**
     * Children use this same class, so the list can nest to any depth; it has no initializer and
     * is null when unset.
     */
    private List<SupplyDemandCategoryList> subSupplyDemandCategoryList;

	
	public Long getCategoryId() {
		return categoryId;
	}
	
	public String getName() {
		return name;
	}

	public List<SupplyDemandCategoryList> getSubSupplyDemandCategoryList() {
		return subSupplyDemandCategoryList;
	}
}
