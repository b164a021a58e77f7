/* Replacement for the maker's base library (com.base), which no registry serves: called members only. */
package com.base.view.view.dialog.factory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Makes the app's two kinds of dialog: a busy dialog with a message, and an alert with buttons. */
public class DialogFacory {
    private static final DialogFacory INSTANCE = new DialogFacory();

    public static DialogFacory getInstance() {
        return INSTANCE;
    }

    /** A busy dialog, not yet shown. */
    public Dialog createRunDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    /** An alert with one button, and a second (negative) one when its listener is given. */
    public AlertDialog createAlertDialog(Context context, String title, String message, String button,
                                         DialogInterface.OnClickListener listener,
                                         DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener);
        if (cancelListener != null) {
            builder.setNegativeButton(android.R.string.cancel, cancelListener);
        }
        return builder.create();
    }

    /** An alert with two named buttons: the first on the left (negative), the second on the right. */
    public AlertDialog createAlertDialog(Context context, String title, String message, String button1,
                                         String button2, DialogInterface.OnClickListener listener1,
                                         DialogInterface.OnClickListener listener2) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(button1, listener1).setPositiveButton(button2, listener2).create();
    }
}
