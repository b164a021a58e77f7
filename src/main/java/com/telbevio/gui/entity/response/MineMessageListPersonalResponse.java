/*
 * Pages MineMessageListPersonal entries on top of BaseResponse, with haveNext as an int flag that
 * defaults to 0.
 */
package com.telbevio.gui.entity.response;

import java.util.List;

public class MineMessageListPersonalResponse extends BaseResponse {
    private int haveNext = 0;
    /**
     * Has no initializer, so getMineMessageListPersonals returns null until
     * setMineMessageListPersonals is called.
     */
    private List<MineMessageListPersonal> mineMessageListPersonals;

    public int getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(int haveNext) {
        this.haveNext = haveNext;
    }

    public List<MineMessageListPersonal> getMineMessageListPersonals() {
        return mineMessageListPersonals;
    }

    public void setMineMessageListPersonals(List<MineMessageListPersonal> mineMessageListPersonals) {
        this.mineMessageListPersonals = mineMessageListPersonals;
    }
}
