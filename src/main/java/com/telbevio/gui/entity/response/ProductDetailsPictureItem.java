/*
 * Holds one picture's address and its pixel size.
 */
package com.telbevio.gui.entity.response;

/**
 * One picture of a product and its size.
 */
public class ProductDetailsPictureItem {

    private String pictureUrl;
    /**
     * Both sizes are ints that read 0 until set, so an int division such as height / width throws
     * ArithmeticException when width is 0.
     */
    private int width;
    private int height;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
