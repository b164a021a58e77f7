/*
 * Holds a city's id and name, set either one field at a time or together.
 */
package com.telbevio.gui.entity.response;

/**
 * A city.
 */
public class ProductCityList {

    private Long id;
    private String name;

    /**
     * Leaves both fields null; the two-argument constructor fills them in one step.
     */
    public ProductCityList() {
    }

    public ProductCityList(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
