/*
 * Factories for an AlertDialog and an AlertDialog.Builder that use the Holo light theme on API
 * level 14 and above and the default dialog theme below it. Both constructors are private, so
 * these create methods are the only way to get instances.
 */
package com.telbevio.gui.ui.base;

import android.app.AlertDialog;
import android.content.Context;

import static android.os.Build.VERSION.SDK_INT;

public class LightAlertDialog extends AlertDialog {

	private LightAlertDialog(Context context) {
		super(context);
	}

	private LightAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	public static AlertDialog create(Context context) {
		return SDK_INT >= 14 ? new LightAlertDialog(context, THEME_HOLO_LIGHT) : new LightAlertDialog(context);
	}

	public static class LightDialogBuilder extends AlertDialog.Builder {

		private LightDialogBuilder(Context context) {
			super(context);
		}

		private LightDialogBuilder(Context context, int theme) {
			super(context, theme);
		}

		public static LightDialogBuilder create(Context context) {
			return SDK_INT >= 14 ? new LightDialogBuilder(context, THEME_HOLO_LIGHT) :
					new LightDialogBuilder(context);
		}
	}
}
