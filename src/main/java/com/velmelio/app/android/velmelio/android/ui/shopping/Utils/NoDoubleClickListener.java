package com.velmelio.app.android.velmelio.android.ui.shopping.Utils;

import android.view.View;

/**
 * The click listener the follow buttons take; the buttons' handlers implement onClick.
 */
public interface NoDoubleClickListener extends View.OnClickListener {
}
