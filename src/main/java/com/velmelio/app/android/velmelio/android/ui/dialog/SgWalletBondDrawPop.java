/*
 * Builds a full-width bottom sheet with a fixed title and two account rows; each row closes the
 * sheet and passes its account type to the listener. Cancel only closes it. Opening dims the
 * activity window to 0.7, and any dismissal brings it back to 1. initPopup must run before
 * tab1OnClick, the context must be an Activity for the dimming, and the listener must be set
 * before a row is tapped.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * Bottom sheet to take the security deposit back to an account: 1 Alipay, 2 WeChat (the account
 * types of the wallet).
 */
public class SgWalletBondDrawPop {
    private PopupWindow popupWindow;
    private Context context;
    private View view;
    private SgWalletBondDrawListener sgWalletBondDrawListener;

    public SgWalletBondDrawPop(Context context) {
        this.context = context;
    }

    public void initPopup() {
        popupWindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.mine_pop_bond_draw, null);
        ((TextView) view.findViewById(com.base.view.R.id.title)).setText("保证金退回到");
        TextView alipay = (TextView) view.findViewById(R.id.btn_put_alipay);
        TextView wx = (TextView) view.findViewById(R.id.btn_put_wx);
        // Labels set in code override whatever the layout holds; codes 1 and 2 below follow this
        // same order.
        alipay.setText("支付宝");
        wx.setText("微信");
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                sgWalletBondDrawListener.bondOnClick(1);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                sgWalletBondDrawListener.bondOnClick(2);
            }
        });
        // Cancel reports nothing to the listener, but the dismiss callback still restores opacity.
        view.findViewById(R.id.btn_put_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only opacity is restored here; unlike SgTieZiCommentPop, the listener is told
                // nothing of a dismissal.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Opens the sheet at the bottom of the window holding v, or closes it.
     */
    public void tab1OnClick(View v) {
        // Before initPopup the call does nothing.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // v only selects the window; the sheet sits at its bottom edge with no offset.
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.7f);
            }
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // An alpha of 0.7 fades the whole activity behind the sheet, and it stays faded until a
        // dismissal sets 1.
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setSgWalletBondDrawListener(SgWalletBondDrawListener sgWalletBondDrawListener) {
        this.sgWalletBondDrawListener = sgWalletBondDrawListener;
    }

    public interface SgWalletBondDrawListener {
        /**
         * accountType 1 Alipay, 2 WeChat.
         */
        void bondOnClick(int accountType);
    }
}
