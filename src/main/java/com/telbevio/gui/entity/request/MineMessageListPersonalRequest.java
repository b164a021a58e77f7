/*
 * Paged request under code "208"; the constructor fixes page size and page number, and neither has
 * accessors here.
 */
package com.telbevio.gui.entity.request;

public class MineMessageListPersonalRequest extends BaseRequest {
    private int pageSize;
    private int pageNum;

    public MineMessageListPersonalRequest(int pageSize, int pageNum) {
        super("208");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
