/*
 * Shows a small centred popup holding the text passed to initPopup and closes it two seconds after
 * it appears. initPopup must run first, because it creates the window and inflates the view that
 * talkPop uses as its anchor; until then talkPop does nothing.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * 币汇变化
 */

public class SgMoneyPop {
    private PopupWindow popupWindow;
    View popupView;

    Context context;
    View view;

    public SgMoneyPop(Context context) {
        this.context = context;
    }

    /**
     * Toggles the popup. A call while it is showing closes it early. Otherwise it shows the popup
     * and schedules a dismiss 2000 ms later on the calling thread's looper.
     */
    public void talkPop() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(view,
                        Gravity.CENTER, 0, 0);
                popupWindow.setAnimationStyle(-1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 2000);
            }
        }
    }

    public void initPopup(String add) {
        // Each call replaces the window and view, so the newest text is shown.
        popupWindow = new PopupWindow(
                context);
        view = LayoutInflater.from(context).inflate(R.layout.hp_pop_money, null);
        TextView moneyAdd = view.findViewById(R.id.money_add);
        moneyAdd.setText(add);
        popupWindow.setContentView(view);
        // Alpha 0 gives a fully transparent background behind the content.
        ColorDrawable dw = new ColorDrawable(Color.argb(0,0,0,0));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
    }

}
