/*
 * Holds one day's number, a goods name and a select flag; the constructor sets day and select, and
 * goodsName stays null until setGoodsName.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import java.io.Serializable;

public class TurtleMonthBean implements Serializable {
    /**
     * Fixed once built: it has no setter.
     */
    private int day;
    private String goodsName;
    private boolean select;

    public TurtleMonthBean(int day, boolean select) {
        this.day = day;
        this.select = select;
    }

    public int getDay() {
        return day;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
