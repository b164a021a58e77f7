/*
 * Paged request under code "207"; the constructor fixes page size and page number, and neither has
 * accessors here.
 */
package com.telbevio.gui.entity.request;

public class MineMessageListGlobalRequest extends BaseRequest {
    private int pageSize;
    private int pageNum;

    public MineMessageListGlobalRequest(int pageSize, int pageNum) {
        super("207");
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
