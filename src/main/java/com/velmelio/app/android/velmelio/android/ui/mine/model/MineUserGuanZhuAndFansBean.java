/*
 * Declares no members of its own, so it carries exactly UserListBean's fields and methods.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListBean;

public class MineUserGuanZhuAndFansBean extends UserListBean {
}
