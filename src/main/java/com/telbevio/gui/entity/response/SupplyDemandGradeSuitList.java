/*
 * Holds one pin package's id, price and name.
 */
package com.telbevio.gui.entity.response;

/**
 * One pin package: its name and price.
 */
public class SupplyDemandGradeSuitList {

    /**
     * A primitive long, reading 0 until set.
     */
    private long suitId;
    /**
     * Boxed Float, null until set.
     */
    private Float price;
    private String name;

    public long getSuitId() {
        return suitId;
    }

    public void setSuitId(long suitId) {
        this.suitId = suitId;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
