/*
 * Declares no fields and passes request code "206" to the BaseRequest constructor.
 */
package com.telbevio.gui.entity.request;

public class EnablePushSwitchListRequest extends BaseRequest {
    public EnablePushSwitchListRequest() {
        super("206");
    }
}
