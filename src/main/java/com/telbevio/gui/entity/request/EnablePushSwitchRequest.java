package com.telbevio.gui.entity.request;

/**
 * Turns one push setting on (1) or off (0).
 */
public class EnablePushSwitchRequest extends BaseRequest {

    private int settingId;
    private int value;

    public EnablePushSwitchRequest(int settingId, int value) {
        super("205");
        this.settingId = settingId;
        this.value = value;
    }
}
