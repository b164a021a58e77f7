/*
 * Drop-down menu for a provider page whose rows depend on the type given to initPopup. Type 1
 * shows the warning row and collect_view; any other type shows the ex row and hides those two. The
 * top row is hidden in both cases. Each row reports a code to the listener: share 1, collect 2,
 * warning 3, ex 4, top 5. tab1OnClick toggles the menu below an anchor, dims the host activity to
 * 0.7 alpha and labels the collect row from its isCollect flag; closing restores alpha 1 and calls
 * popIsDismiss.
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
 * 供应商更多
 */

public class SgProviderMenuPop {
    private PopupWindow popupWindow;
    Context context;
    private int type = 1;
    View view;
    TextView collectTV;
    SgProviderListener sgProviderListener;

    public SgProviderMenuPop(Context context) {
        this.context = context;
    }

    /**
     * Builds a new window on each call and replaces the previous reference. It must run before
     * tab1OnClick, and the listener must be set before a row is tapped.
     */
    public void initPopup(int type) {
        this.type = type;
        popupWindow =
                new PopupWindow(
                        context);
          view = LayoutInflater.from(context).inflate(R.layout.servcie_popup_detail_menu, null);
        LinearLayout  share = view.findViewById(R.id.menu_share);
        LinearLayout  collect = view.findViewById(R.id.menu_collect);
        LinearLayout  warning = view.findViewById(R.id.menu_warning);
        LinearLayout  ex = view.findViewById(R.id.menu_ex);
        LinearLayout  top = view.findViewById(R.id.menu_top);
        collectTV  =  view.findViewById(R.id.collect_tv);
        view.findViewById(R.id.view1);
        View collectView = view.findViewById(R.id.collect_view);
        // Any type other than 1, including 0 or negative values, takes this branch.
        if (type != 1){
            warning.setVisibility(View.GONE);
            ex.setVisibility(View.VISIBLE);
            collectView.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
        }else {
            ex.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            collectView.setVisibility(View.VISIBLE);
            warning.setVisibility(View.VISIBLE);
        }

        // Only ex leaves the menu open after reporting 4; every other row closes the menu right
        // after notifying.
        ex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgProviderListener.commodityOnClick(4);
            }
        });
        // Both type branches above hide this row, so it stays hidden after initPopup.
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               sgProviderListener.commodityOnClick(5);
               popupWindow.dismiss();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgProviderListener.commodityOnClick(1);
                popupWindow.dismiss();
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgProviderListener.commodityOnClick(2);
                popupWindow.dismiss();
            }
        });
        warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgProviderListener.commodityOnClick(3);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        //设置popup透明部分可聚集
        popupWindow.setFocusable(true);
        //设置popup透明部分可点击
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        // A tap outside closes the menu and runs the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popup消失的监听事件，用于修改背景透明度
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                        sgProviderListener.popIsDismiss();
                    }
                });
    }

    /**
     * isCollect 0 labels the row as collect; any other value labels it as cancel collect. The
     * label is reset on each opening, after the menu is shown.
     */
    public void tab1OnClick(View v,int isCollect) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(v);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);
                if (isCollect == 0){
                    collectTV.setText("收藏");
                }else {
                    collectTV.setText("取消收藏");
                }
            }
        }
    }

    /**
     * 透明度值的设置（0-1）
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes only the window alpha; the context must be an Activity.
        WindowManager.LayoutParams lp = ((Activity) context)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setSgProviderListener(SgProviderListener sgProviderListener) {
        this.sgProviderListener = sgProviderListener;
    }

    /**
     * popIsDismiss runs on every close, including the ones that follow codes 1, 2, 3 and 5.
     */
    public interface  SgProviderListener{
        void commodityOnClick(int option);

        void popIsDismiss();
    }
}
