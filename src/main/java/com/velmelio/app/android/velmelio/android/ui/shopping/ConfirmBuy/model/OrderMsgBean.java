/*
 * Bundles a chosen delivery address, a batch id and a price so they can be passed along as one
 * value; the fields can be set through the three-argument constructor or the setters and are read
 * back unchanged.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model;

import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import java.io.Serializable;

public class OrderMsgBean implements Serializable {
    private AddressListBean.DataBean addressModel;
    private String batchId;
    private double price;

    public OrderMsgBean() {
    }

    /**
     * Argument order is address, price, batch id, which differs from the field order.
     */
    public OrderMsgBean(AddressListBean.DataBean addressModel, double price, String batchId) {
        this.addressModel = addressModel;
        this.price = price;
        this.batchId = batchId;
    }

    public AddressListBean.DataBean getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressListBean.DataBean addressModel) {
        this.addressModel = addressModel;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
