/*
 * Bottom action sheet with photo, video, select-video and cancel buttons. Callers call
 * showPutDialog first to inflate the layout and wire the buttons, then diaLogShow to build and
 * show the dialog, which does nothing while the layout is still missing. Every choice except
 * cancel sends a code of 1, 2 or 3 to the PutDialogListener given through the PutDialogListener
 * method, then dismisses.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telbevio.gui.R;

public class PutDialog implements View.OnClickListener {

    Context context;
    private TextView putPhotoTv;
    private TextView putVideoTv;
    private TextView putCancle;
    private Dialog dialog;
    private View inflate;
    private TextView selectVideo;

    public PutDialog(Context context) {
        this.context = context;

    }

    public void showPutDialog() {
        inflate = LayoutInflater.from(context).inflate(R.layout.sgh_dialog_put_phote_video, null, false);
        putPhotoTv = (TextView) inflate.findViewById(R.id.btn_put_photo);
        putVideoTv = (TextView) inflate.findViewById(R.id.btn_put_video);
        putCancle = (TextView) inflate.findViewById(R.id.btn_put_cancel);
        putPhotoTv.setOnClickListener(this);
        putVideoTv.setOnClickListener(this);
        putCancle.setOnClickListener(this);

        selectVideo = (TextView) inflate.findViewById(R.id.select_put_video);
        selectVideo.setOnClickListener(this);

    }

    public void diaLogShow() {
        if (inflate != null) {
            // Each call builds a new Dialog around the same inflated view and replaces the dialog
            // field that onClick dismisses.
            dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
            dialog.setContentView(inflate);

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialog.setCanceledOnTouchOutside(true);
            dialogWindow.setAttributes(lp);
            /*设置dialog横向充满*/
            dialog.show();
            // The context must be an Activity here, or this cast throws ClassCastException.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // The width is applied after show, so the sheet spans the full display width.
            p.width = display.getWidth(); // 宽度设置为屏幕
            dialog.getWindow().setAttributes(p); // 设置生效

        }

    }


    @Override
    public void onClick(View v) {
        // Only diaLogShow sets the dialog field, so these clicks rely on that call having run; any
        // id outside these four is ignored.
        switch (v.getId()) {
            case R.id.btn_put_photo:
                putDialogListener.putDialogListener(1);
                dialog.dismiss();
                break;
            case R.id.btn_put_video:
                putDialogListener.putDialogListener(2);
                dialog.dismiss();
                break;
            case R.id.select_put_video:
                putDialogListener.putDialogListener(3);
                dialog.dismiss();
                break;

            case R.id.btn_put_cancel:
                dialog.dismiss();

                break;
            default:
                break;
        }

    }



    PutDialogListener putDialogListener;

    /**
     * Setter for the callback; despite its name it is a method, not the interface declared below.
     */
    public void PutDialogListener(PutDialogListener putDialogListener) {
        this.putDialogListener = putDialogListener;

    }

    public interface PutDialogListener {
        void putDialogListener(int type);

        void putDialogDismiss();

    }
}
