// SKELETON(providers): route dialog of the provider map and detail screens: built with the current place and the provider's place (utils.android.Location), show() offers the installed map apps and opens the chosen one with a route from the first place to the second.
package com.velmelio.app.android.velmelio.android.ui.serviceui.servicedialog;

import android.app.Dialog;
import android.content.Context;

import com.velmelio.app.android.velmelio.utils.android.Location;

public class NativeDialog extends Dialog {
    Location start;
    Location end;

    public NativeDialog(Context context, Location start, Location end) {
        super(context);
        this.start = start;
        this.end = end;
    }
}
