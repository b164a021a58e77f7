/*
 * Dropdown PopupWindow with three filter rows; tapping one highlights it, resets the other two,
 * reports its code and label to an SgGQSelectListener and closes the popup. The row views are
 * created once in initPopup, so the highlight stays on the last row chosen the next time the popup
 * opens. tab1OnClick shows or hides the popup below an anchor, and every dismissal, whether by a
 * row tap or otherwise, also calls popIsGQDismiss, so the listener must be set before the popup
 * first closes.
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

public class SgGQSelectPop {
    private PopupWindow popupWindow;
    Context context;
    View view;

    public SgGQSelectPop(Context context) {
        this.context = context;
    }

    public void initPopup() {
        popupWindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.hp_pop_gq, null);
        // Declared final so the click handlers below can read them; viewN is the indicator and tvN
        // the label of row N.
        final View view1 = view.findViewById(R.id.view1);
        final View view2 = view.findViewById(R.id.view2);
        final View view3 = view.findViewById(R.id.view3);
        final LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll1);
        final LinearLayout ll2 = (LinearLayout) view.findViewById(R.id.ll2);
        final LinearLayout ll3 = (LinearLayout) view.findViewById(R.id.ll3);
        final TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        final TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        final TextView tv3 = (TextView) view.findViewById(R.id.tv3);


        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking row 1 means a visible indicator, main_color text and a view_color
                // background; rows 2 and 3 get an invisible indicator, shop_title_color text and a
                // white background.
                view1.setVisibility(View.VISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.main_color));

                view2.setVisibility(View.INVISIBLE);
                tv2.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view3.setVisibility(View.INVISIBLE);
                tv3.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                ll1.setBackgroundResource(R.color.view_color);
                ll2.setBackgroundResource(com.base.view.R.color.white);
                ll3.setBackgroundResource(com.base.view.R.color.white);
                // Reports code 1 with 全部; rows 2 and 3 report 2 with 供应 and 3 with 求购.
                sgGQSelectListener.commodityGQOnClick(1, "全部");
                // Because the dismiss comes after the report, the listener sees commodityGQOnClick
                // before popIsGQDismiss.
                popupWindow.dismiss();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.INVISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view2.setVisibility(View.VISIBLE);
                tv2.setTextColor(context.getResources().getColor(R.color.main_color));

                view3.setVisibility(View.INVISIBLE);
                tv3.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                ll1.setBackgroundResource(com.base.view.R.color.white);
                ll2.setBackgroundResource(R.color.view_color);
                ll3.setBackgroundResource(com.base.view.R.color.white);
                sgGQSelectListener.commodityGQOnClick(2, "供应");
                popupWindow.dismiss();
            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.INVISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view2.setVisibility(View.INVISIBLE);
                tv2.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view3.setVisibility(View.VISIBLE);
                tv3.setTextColor(context.getResources().getColor(R.color.main_color));

                // Same pattern as row 1; the background calls here just run in reverse row order.
                ll3.setBackgroundResource(R.color.view_color);
                ll2.setBackgroundResource(com.base.view.R.color.white);
                ll1.setBackgroundResource(com.base.view.R.color.white);
                sgGQSelectListener.commodityGQOnClick(3, "求购");
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // Together with the background drawable, this lets a touch outside the content close the
        // popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sgGQSelectListener.popIsGQDismiss();
            }
        });

    }


    public void tab1OnClick(View view) {
        if (popupWindow != null) {
            // Calling again while it is showing closes it, which also fires the dismiss listener.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();

            } else {
                // Shown directly below the anchor view; the -1 set afterwards picks the default
                // animation for later shows.
                popupWindow.showAsDropDown(view);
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
        // Unlike SgFirstOpenPop, only the alpha changes here and the dim-behind flag is left as it
        // is; the context must be an Activity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public interface SgGQSelectListener {
        /**
         * 菜单点击事件
         */
        void commodityGQOnClick(int type, String typeName);

        void popIsGQDismiss();
    }


    /**
     * Stays null until setSgGQSelectListener is called.
     */
    SgGQSelectListener sgGQSelectListener;

    public void setSgGQSelectListener(SgGQSelectListener sgGQSelectListener) {
        this.sgGQSelectListener = sgGQSelectListener;
    }

}
