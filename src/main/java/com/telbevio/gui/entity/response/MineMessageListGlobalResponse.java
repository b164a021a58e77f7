/*
 * Pages MineMessageListGlobal entries on top of BaseResponse, with haveNext as an int flag that
 * defaults to 0.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class MineMessageListGlobalResponse extends BaseResponse {
    private int haveNext = 0;
    /**
     * Has no initializer, so getMineMessageListGlobals returns null until
     * setMineMessageListGlobals is called.
     */
    private List<MineMessageListGlobal> mineMessageListGlobals;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<MineMessageListGlobal> getMineMessageListGlobals() {
        return mineMessageListGlobals;
    }

    public void setMineMessageListGlobals(List<MineMessageListGlobal> mineMessageListGlobals) {
        this.mineMessageListGlobals = mineMessageListGlobals;
    }
}
