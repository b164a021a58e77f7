package com.telbevio.gui.entity.request;

/**
 * A comment on a supply or demand post; parentCommentId -1 for a top-level one.
 */
public class SupplyDemandCommentRequest extends BaseRequest {

    private long supplyDemandId;
    private long parentCommentId;
    private String content;

    public SupplyDemandCommentRequest(long supplyDemandId, long parentCommentId, String content) {
        super("511");
        this.supplyDemandId = supplyDemandId;
        this.parentCommentId = parentCommentId;
        this.content = content;
    }
}
