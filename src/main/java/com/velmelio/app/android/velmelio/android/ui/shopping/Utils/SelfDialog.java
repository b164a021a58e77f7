/*
 * Builds its view in onCreate from fields the setters fill beforehand: setTitle, setMessage and
 * the two listener setters store texts and callbacks, and onCreate copies any non-null text into
 * the layout and wires both buttons to the stored callbacks. Neither button closes the dialog by
 * itself, so a callback has to call dismiss.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * A confirm dialog with a title, a message and two buttons. Title, message and button texts are
 * taken when the dialog is first shown.
 */
public class SelfDialog extends Dialog {
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public SelfDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.core_self_dialog);
        // Taps outside do not close it; the back key still cancels unless setCancelable(false) is
        // called.
        setCanceledOnTouchOutside(false);
        TextView title = (TextView) findViewById(R.id.core_dialog_title);
        TextView message = (TextView) findViewById(R.id.core_dialog_message);
        Button yes = (Button) findViewById(R.id.core_dialog_yes);
        Button no = (Button) findViewById(R.id.core_dialog_no);
        // The null checks keep the layout's own texts for anything not set.
        if (titleStr != null) {
            title.setText(titleStr);
        }
        if (messageStr != null) {
            message.setText(messageStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so replacing it after showing still
                // takes effect, though the new button text does not.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it; only a String argument
     * reaches this field.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesStr = text;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noStr = text;
        noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
