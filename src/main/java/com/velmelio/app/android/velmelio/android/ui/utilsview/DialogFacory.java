package com.velmelio.app.android.velmelio.android.ui.utilsview;

import android.app.Dialog;
import android.content.Context;

/**
 * V's own name for the dialog factory. It is the factory of the base library (which holds the
 * busy and alert dialogs) with one more form of the busy dialog.
 */
public class DialogFacory extends com.base.view.view.dialog.factory.DialogFacory {
    private static final DialogFacory INSTANCE = new DialogFacory();

    public static DialogFacory getInstance() {
        return INSTANCE;
    }

    /**
     * type tells what the caller waits for (1 loading or sending, 2 signing in or fetching); both
     * get the same busy dialog with the message.
     */
    public Dialog createRunDialog(Context context, String message, int type) {
        return createRunDialog(context, message);
    }
}
