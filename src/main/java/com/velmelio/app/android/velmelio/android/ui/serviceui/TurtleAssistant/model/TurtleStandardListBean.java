/*
 * Adds nothing to ProviceListBean, only a type of its own.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import com.velmelio.app.android.velmelio.android.ui.mine.model.ProviceListBean;

public class TurtleStandardListBean extends ProviceListBean {
}
