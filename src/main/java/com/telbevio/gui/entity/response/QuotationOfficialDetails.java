package com.telbevio.gui.entity.response;

/**
 * One price of an official quotation, on a day.
 */
public class QuotationOfficialDetails {

    private String createAt;
    private double price;

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
