/*
 * Shows a dialog without a title bar and with one text field. OK passes the trimmed, non-empty
 * name to the listener and closes; cancel only closes. dialogControl must run before showInit,
 * which clears the field before each showing so an earlier entry is not shown again.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.telbevio.gui.R;

/**
 * Asks for the real name of the holder of the account being bound to the wallet.
 */
public class SgWalletNameIntoPop {
    private Context context;
    private Dialog dialog;
    private EditText edit;
    private SgWalletNameListener sgWalletNameListener;

    public SgWalletNameIntoPop(Context context) {
        this.context = context;
    }

    public void dialogControl() {
        dialog = new Dialog(context);
        // Must come before setContentView, since window features can only be requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_name, null);
        edit = (EditText) view.findViewById(R.id.core_name_edit);
        view.findViewById(R.id.core_name_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edit.getText().toString().trim();
                // A name of only spaces trims to empty: a toast shows and the dialog stays open.
                if (name.length() == 0) {
                    Toast.makeText(context, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener gets the trimmed text, so an input of "  ab  " arrives as "ab".
                dialog.dismiss();
                sgWalletNameListener.nameClick(name);
            }
        });
        view.findViewById(R.id.core_name_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }

    public void showInit() {
        // A call while the dialog is showing neither clears the field nor reopens it.
        if (dialog != null && !dialog.isShowing()) {
            edit.setText("");
            dialog.show();
        }
    }

    public void setSgWalletNameListener(SgWalletNameListener sgWalletNameListener) {
        this.sgWalletNameListener = sgWalletNameListener;
    }

    public interface SgWalletNameListener {
        void nameClick(String name);
    }
}
