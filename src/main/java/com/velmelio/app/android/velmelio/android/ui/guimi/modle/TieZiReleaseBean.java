/*
 * A subclass of SuccessResultBean that adds nothing, so it carries only the inherited fields under
 * its own type.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;

public class TieZiReleaseBean extends SuccessResultBean {
}
