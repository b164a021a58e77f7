/*
 * Adds nothing to SuccessResultBean, only a type of its own for this result.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;

public class TurtleBuildResultBean extends SuccessResultBean {
}
