package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The notice shown when logging in has worked.
 */
@SuppressLint("ValidFragment")
public class SgGetLoginSuccessDialog extends SgActivityPushSuccessDialog {

    @SuppressLint("ValidFragment")
    public SgGetLoginSuccessDialog(Context context) {
        super(context, "登录成功");
    }
}
