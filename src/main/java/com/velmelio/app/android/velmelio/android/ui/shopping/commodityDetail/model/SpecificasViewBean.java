/*
 * Pairs one SMGoodsSpecificasBean with the View and TextView that display it, and can also hold an
 * array of such pairs. Every field is exposed through a plain getter and setter, and nothing is
 * validated or copied.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model;

import android.view.View;
import android.widget.TextView;

import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.SMGoodsSpecificasBean;

public class SpecificasViewBean {
    /**
     * The constructor does not set this array, so it stays null until setViewBeanList is called.
     */
    SpecificasViewBean[] viewBeanList;
    SMGoodsSpecificasBean smGoodsSpecificasBean;
    View view;
    TextView textView;

    public SpecificasViewBean(SMGoodsSpecificasBean smGoodsSpecificasBean, View view, TextView textView) {
        this.smGoodsSpecificasBean = smGoodsSpecificasBean;
        this.view = view;
        this.textView = textView;
    }

    public SMGoodsSpecificasBean getSmGoodsSpecificasBean() {
        return smGoodsSpecificasBean;
    }

    public void setSmGoodsSpecificasBean(SMGoodsSpecificasBean smGoodsSpecificasBean) {
        this.smGoodsSpecificasBean = smGoodsSpecificasBean;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public SpecificasViewBean[] getViewBeanList() {
        return viewBeanList;
    }

    public void setViewBeanList(SpecificasViewBean[] viewBeanList) {
        this.viewBeanList = viewBeanList;
    }
}
