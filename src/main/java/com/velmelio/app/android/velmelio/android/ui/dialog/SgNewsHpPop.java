/*
 * Drop-down menu below an anchor view with three rows. Each row reports a number to the listener
 * and closes the menu: submit sends 1, search 2 and trend 3. tab1OnClick toggles the menu and
 * fades the host activity window to 0.7 alpha; the dismiss listener sets it back to 1. initPopup
 * must run first, the listener must be set before a row is tapped, and the context must be an
 * Activity.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * 新闻卡片
 */

public class SgNewsHpPop {
    private PopupWindow popupWindow;
    Context context;
    private int type = 1;
    View view;
    TextView collectTV;
    SgNewsHpListener sgNewsHpListener;

    public SgNewsHpPop(Context context) {
        this.context = context;
    }

    /**
     * Creates a fresh window and view on each call; the previous window reference is dropped.
     */
    public void initPopup() {
        popupWindow =
                new PopupWindow(
                        context);
        view = LayoutInflater.from(context).inflate(R.layout.news_popup_hp_detail_menu, null);
        LinearLayout submit = view.findViewById(R.id.menu_submit);
        LinearLayout search = view.findViewById(R.id.menu_search);
        LinearLayout trend = view.findViewById(R.id.menu_trend);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgNewsHpListener.commodityOnClick(1);
                popupWindow.dismiss();
            }
        });

        // Trend is wired before search, but its code is 3 and search's is 2.
        trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgNewsHpListener.commodityOnClick(3);
                popupWindow.dismiss();
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgNewsHpListener.commodityOnClick(2);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        //设置popup透明部分可聚集
        popupWindow.setFocusable(true);
        //设置popup透明部分可点击
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        // A tap outside closes the menu, and the dismiss listener then restores the window alpha.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置popup消失的监听事件，用于修改背景透明度
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
    }

    /**
     * Opens the menu under v or closes it if it is already open; does nothing before initPopup.
     */
    public void tab1OnClick(View v) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(v);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);
            }
        }
    }

    /**
     * 透明度值的设置（0-1）
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes only the window alpha; unlike the comment popup, this leaves FLAG_DIM_BEHIND
        // unchanged.
        WindowManager.LayoutParams lp = ((Activity) context)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setSgNewsHpListener(SgNewsHpListener sgNewsHpListener) {
        this.sgNewsHpListener = sgNewsHpListener;
    }

    public interface SgNewsHpListener {
        void commodityOnClick(int option);
    }
}
