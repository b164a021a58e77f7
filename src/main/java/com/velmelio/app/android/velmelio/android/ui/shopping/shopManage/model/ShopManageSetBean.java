/*
 * Holds one settings entry: an int key, a title, an int logImg and three flags. The constructor
 * sets all of them together, and each can be read and replaced through its own getter and setter.
 * The class implements Serializable, so an instance can be stored with Java serialization, for
 * example as an Intent extra.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model;

import java.io.Serializable;

public class ShopManageSetBean implements Serializable{

    private int key;
    private String title;
    private int logImg;
    private boolean haveProvider;//供货商
    private boolean haveShop;//商品
    /**
     * This class only stores this flag; nothing here reads it to decide anything.
     */
    private boolean needSelect;

    /**
     * Arguments are taken in field order: key, title, logImg, haveProvider, haveShop, needSelect.
     */
    public ShopManageSetBean(int key, String title, int logImg, boolean haveProvider, boolean haveShop, boolean needSelect) {
        this.key = key;
        this.title = title;
        this.logImg = logImg;
        this.haveProvider = haveProvider;
        this.haveShop = haveShop;
        this.needSelect = needSelect;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLogImg() {
        return logImg;
    }

    public void setLogImg(int logImg) {
        this.logImg = logImg;
    }

    public boolean isHaveProvider() {
        return haveProvider;
    }

    public void setHaveProvider(boolean haveProvider) {
        this.haveProvider = haveProvider;
    }

    public boolean isHaveShop() {
        return haveShop;
    }

    public void setHaveShop(boolean haveShop) {
        this.haveShop = haveShop;
    }

    public boolean isNeedSelect() {
        return needSelect;
    }

    public void setNeedSelect(boolean needSelect) {
        this.needSelect = needSelect;
    }
}
