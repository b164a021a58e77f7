/*
 * Order commit under code "613" for a single product. The constructor adds one item with quantity
 * 1, and payType starts at 1 until setPayType changes it.
 */
package com.telbevio.gui.entity.request;

import java.util.ArrayList;
import java.util.List;

public class OrderCommit2Request extends BaseRequest {

    private List<OrderCommit2Item> orderCommit2Items = new ArrayList<OrderCommit2Item>();
    private int payType = 1;

    public OrderCommit2Request(Long productId) {
        super("613");
        orderCommit2Items.add(new OrderCommit2Item(productId, 1));
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<OrderCommit2Item> getOrderCommit2Items() {
        // Returns the live list, so items a caller adds through it become part of this request.
        return orderCommit2Items;
    }

    public void setOrderCommit2Items(List<OrderCommit2Item> orderCommit2Items) {
        this.orderCommit2Items = orderCommit2Items;
    }
}
