/*
 * Builds an indeterminate loading dialog showing a message, chosen by API level. Above level 8 it
 * returns a cancelable spinner ProgressDialog that uses the app's spinner drawable: Holo light
 * from level 14, otherwise a plain one. At level 8 and below it returns a light AlertDialog whose
 * content is the progress_dialog layout with the message in tv_loading, and that dialog cannot be
 * cancelled.
 */
package com.telbevio.gui.ui.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbevio.gui.R;

import static android.os.Build.VERSION.SDK_INT;

public class LightProgressDialog extends ProgressDialog {

	private LightProgressDialog(Context context, CharSequence title) {
		super(context, THEME_HOLO_LIGHT);
	}

	/**
	 * Resolves the string resource and hands it to create.
	 */
	public static AlertDialog createFromResource(Context context, int resId) {
		return create(context, context.getResources().getString(resId));
	}

	public static AlertDialog create(Context context, CharSequence message) {
		AlertDialog progressDialog;
		boolean cancelable;
		if (SDK_INT > 8) {
			ProgressDialog dialog;
			progressDialog = SDK_INT >= 14 ? new LightProgressDialog(context, message) :
					new ProgressDialog(context);
			// Only the plain pre-14 ProgressDialog forces the inverse background; the themed one
			// keeps its theme's background.
			if (SDK_INT < 14) {
				dialog = (ProgressDialog) progressDialog;
				dialog.setInverseBackgroundForced(true);
			} else {
				dialog = (ProgressDialog) progressDialog;
			}
			dialog.setMessage(message);
			dialog.setIndeterminate(true);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.spinner));
			cancelable = true;
			dialog.setCancelable(cancelable);
		} else {
			progressDialog = LightAlertDialog.create(context);
			progressDialog.setInverseBackgroundForced(true);
			View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
			TextView tv = (TextView) view.findViewById(R.id.tv_loading);
			tv.setText(message);
			progressDialog.setView(view);
			cancelable = false;
			progressDialog.setCancelable(cancelable);
		}

		return progressDialog;
	}
}
