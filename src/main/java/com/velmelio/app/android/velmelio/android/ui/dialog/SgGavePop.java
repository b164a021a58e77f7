/*
 * dialogControl builds a new Dialog and showGave shows it; showGave does nothing before
 * dialogControl has run. The loop pairs each button in BUTTONS with PRICES at the same index, so
 * PRICES needs at least as many entries. Every close goes through dismiss and so reaches
 * gaveDismiss. After an amount tap the listener therefore gets both gaveClick and gaveDismiss. The
 * listener must be set before any tap or close.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;

/**
 * The reward (打赏) dialog: the teacher's face and name, and a button per amount in yuan. A tap
 * on an amount hands it to the listener, which goes on to payment.
 */
public class SgGavePop {
    /**
     * Amounts in yuan, matched by index to BUTTONS: the third button shows "10元" and reports "10".
     */
    private static final String[] PRICES = {"2", "5", "10", "20", "50", "100"};
    private static final int[] BUTTONS = {R.id.core_gave_1, R.id.core_gave_2, R.id.core_gave_3,
            R.id.core_gave_4, R.id.core_gave_5, R.id.core_gave_6};

    private Context context;
    private Dialog dialog;
    private SgGavePopListener sgGavePopListener;

    public SgGavePop(Context context) {
        this.context = context;
    }

    /**
     * Builds the dialog for the teacher with this name and face picture.
     */
    public void dialogControl(String name, String face) {
        // Each call replaces the previous dialog reference with a fresh dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_gave, null);
        ((TextView) view.findViewById(R.id.core_gave_name)).setText(name);
        GlideImage.glideInto(context, face, (ImageView) view.findViewById(R.id.core_gave_face), 1);
        for (int i = 0; i < BUTTONS.length; i++) {
            // A final copy, so each click listener keeps its own amount.
            final String price = PRICES[i];
            TextView button = (TextView) view.findViewById(BUTTONS[i]);
            button.setText(price + "元");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sgGavePopListener.gaveClick(price);
                }
            });
        }
        view.findViewById(R.id.core_gave_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                sgGavePopListener.gaveDismiss();
            }
        });
    }

    /**
     * Shows the dialog built by dialogControl.
     */
    public void showGave() {
        // Keeps a second call from showing the dialog again while it is open.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setSgGavePopListener(SgGavePopListener sgGavePopListener) {
        this.sgGavePopListener = sgGavePopListener;
    }

    public interface SgGavePopListener {
        /**
         * price: the amount in yuan, e.g. "10".
         */
        void gaveClick(String price);

        void gaveDismiss();
    }
}
