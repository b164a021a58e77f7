/*
 * Declares one callback method that receives the View that was clicked.
 */
package com.velmelio.app.android.velmelio.android.ui.utilsview;

import android.view.View;

public interface OnCheckNoDoubleClick {
    void onCheckDoubleClick(View onClickVie);
}
