/*
 * Serializable bean with no fields, so its instances carry no data.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;

public class UserLevelListBean implements Serializable {
}
