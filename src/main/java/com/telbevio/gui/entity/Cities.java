package com.telbevio.gui.entity;

/**
 * One row of the region table: its code and name.
 */
public class Cities {

    private String sCode;
    private String sName;

    public String getsCode() {
        return sCode;
    }

    public void setsCode(String sCode) {
        this.sCode = sCode;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
