/*
 * Reuses the bottom menu of SgMyTieZiDialog with two rows and no title. It maps the chosen index
 * to a code: index 0 gives 1 and index 1 gives 2.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Bottom menu to choose the sex: 1 male, 2 female.
 */
@SuppressLint("ValidFragment")
public class SgMineSexSelectDialog extends SgMyTieZiDialog {
    private SgMineSexSelectListener sgMineSexSelectListener;

    @SuppressLint("ValidFragment")
    public SgMineSexSelectDialog(Context context) {
        super(context, null, "男", "女");
    }

    @Override
    protected void onItem(int index) {
        // The menu has already dismissed itself when this runs. The listener must be set before a
        // row is tapped.
        sgMineSexSelectListener.sexSelectClick(index + 1);
    }

    public void setSgMineSexSelectListener(SgMineSexSelectListener sgMineSexSelectListener) {
        this.sgMineSexSelectListener = sgMineSexSelectListener;
    }

    public interface SgMineSexSelectListener {
        void sexSelectClick(int type);
    }
}
