/*
 * Pairs a list of UploadBean items with an int position in a plain mutable holder; the constructor
 * stores the given list reference without copying it, and setters can later replace either field.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model;

import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;

import java.util.List;

public class AssessListUploadBean {
    private List<UploadBean> uploadBean;

    private int position;

    public AssessListUploadBean(List<UploadBean> uploadBean, int position) {
        this.uploadBean = uploadBean;
        this.position = position;
    }

    public List<UploadBean> getUploadBean() {
        return uploadBean;
    }

    public void setUploadBean(List<UploadBean> uploadBean) {
        this.uploadBean = uploadBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
