/*
 * Full-screen transparent popup, built once by initPopup and toggled by tab1OnClick; a tap on its
 * background layout or on the i_know image closes it. backgroundAlpha separately sets the hosting
 * activity window's alpha and turns the dim-behind flag off at exactly 1 and on for any other
 * value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telbevio.gui.R;

public class SgFirstOpenPop {
    Context context;
    private PopupWindow popupWindow;
    View view;

    public SgFirstOpenPop(Context context) {
        this.context = context;
    }

    public void initPopup() {
        popupWindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.hp_pop_first_open, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.background_layout);
        ImageView imageView = (ImageView) view.findViewById(R.id.i_know);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }


    public void tab1OnClick(View v) {
        // Does nothing until initPopup has created the window.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Placed at the bottom of the window that holds v, with no offset.
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(-1);
            }

        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The context must be an Activity for these window calls.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Example: 1 restores an undimmed window, while 0.5 sets the alpha to 0.5 and adds
        // dimming.
        if (bgAlpha == 1) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
