/*
 * A title-less dialog with a transparent window background, showing the message fixed at
 * construction. The default is "提交成功", and subclasses pass their own text. The no-argument
 * constructor, which the system uses to re-create the fragment, falls back to that default text.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * A short notice in the middle of the screen that something was sent; the caller closes it (the user
 * closes one the system re-created when the screen turned).
 */
@SuppressLint("ValidFragment")
public class SgActivityPushSuccessDialog extends DialogFragment {
    private Context context;
    private String message;

    public SgActivityPushSuccessDialog() {
        this(null);
    }

    @SuppressLint("ValidFragment")
    public SgActivityPushSuccessDialog(Context context) {
        this(context, "提交成功");
    }

    @SuppressLint("ValidFragment")
    protected SgActivityPushSuccessDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from getActivity(), the activity the fragment is attached to, rather than from the
        // stored context.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.core_dialog_success, null);
        ((TextView) view.findViewById(R.id.core_success_text)).setText(message);
        dialog.setContentView(view);
        // The transparent background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
