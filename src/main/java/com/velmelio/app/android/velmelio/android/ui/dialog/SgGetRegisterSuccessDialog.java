package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The notice shown when signing up (or binding a phone) has worked.
 */
@SuppressLint("ValidFragment")
public class SgGetRegisterSuccessDialog extends SgActivityPushSuccessDialog {

    @SuppressLint("ValidFragment")
    public SgGetRegisterSuccessDialog(Context context) {
        super(context, "注册成功");
    }
}
