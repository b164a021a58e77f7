/*
 * Shows a full-height popup below an anchor view with three rows (ll0, ll1, ll2) and reports the
 * chosen one to a listener. A click on a row repaints all three so that only that row has its
 * indicator, main_color text and view_color background. It then calls commoditySXOnClick with null
 * for ll0, "1" for ll1 or "2" for ll2, and dismisses. The setup, toggle and dismiss handling
 * follow the same steps as the order popup, so the context must be an Activity and initPopup must
 * run before tab1OnClick.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;

public class SgGoodsShangXiaSelectPop {

    Context context;
    View view;
    /**
     * Stays null until initPopup runs, and tab1OnClick does nothing while it is null.
     */
    private PopupWindow popupWindow;

    public SgGoodsShangXiaSelectPop(Context context) {
        this.context = context;
    }

    /**
     * The rows are inflated and looked up once, and the listeners hold them, so the last marked
     * row stays marked the next time the popup is shown.
     */
    public void initPopup()
    {
        popupWindow = new PopupWindow(context);

        view = LayoutInflater.from(context).inflate(R.layout.sm_pop_shangxia, null);

        final View view1 = view.findViewById(R.id.view1);
        final View view2 =  view.findViewById(R.id.view2);
        final View view0 = view.findViewById(R.id.view0);


        final LinearLayout ll1 =  (LinearLayout) view.findViewById(R.id.ll1);
        final LinearLayout ll2 =  (LinearLayout) view.findViewById(R.id.ll2);
        final LinearLayout ll0 =  (LinearLayout) view.findViewById(R.id.ll0);


        final TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        final TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        final TextView tv0 = (TextView) view.findViewById(R.id.tv0);


        // The popup opens with row 0 marked, which matches the null value that row 0 reports.
        first(view0, tv0, view1, tv1, view2, tv2, ll0, ll1, ll2);

        ll0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                first(view0, tv0, view1, tv1, view2, tv2, ll0, ll1, ll2);
                // Row 0 sends null rather than a code. The receiver must treat null as the first
                // row's value, and the listener itself is called without a null check.
                sgShangXiaSelectListener.commoditySXOnClick(null);
                popupWindow.dismiss();
            }
        });

        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 1 is marked here and rows 0 and 2 go back to shop_title_color text and a
                // white background before "1" is sent.
                view0.setVisibility(View.INVISIBLE);
                tv0.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view1.setVisibility(View.VISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.main_color));

                view2.setVisibility(View.INVISIBLE);
                tv2.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                ll0.setBackgroundResource(com.base.view.R.color.white);
                ll1.setBackgroundResource(R.color.view_color);
                ll2.setBackgroundResource(com.base.view.R.color.white);
                sgShangXiaSelectListener.commoditySXOnClick("1");
                popupWindow.dismiss();
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 2 is marked here and rows 0 and 1 are reset before "2" is sent.
                view0.setVisibility(View.INVISIBLE);
                tv0.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view2.setVisibility(View.VISIBLE);
                tv2.setTextColor(context.getResources().getColor(R.color.main_color));

                view1.setVisibility(View.INVISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.shop_title_color));


                ll0.setBackgroundResource(com.base.view.R.color.white);
                ll1.setBackgroundResource(com.base.view.R.color.white);
                ll2.setBackgroundResource(R.color.view_color);
                sgShangXiaSelectListener.commoditySXOnClick("2");
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // The ARGB value 0xB0000000 is black at alpha 176 of 255, so the area below the rows is
        // dimmed to about 69%.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setOutsideTouchable(true);

        // The width is the screen width of the Activity. A height of -1 is MATCH_PARENT.
        popupWindow.setWidth(ScreenUtils.getScreenW((Activity)context));
        popupWindow.setHeight(-1);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This returns the host window to full opacity whenever the popup closes.
                backgroundAlpha(1f);
            }
        });

    }



    /**
     * Marks row 0 and unmarks rows 1 and 2. It serves both the initial state and the row 0 click.
     */
    private void first(View view0, TextView tv0, View view1, TextView tv1, View view2, TextView tv2, LinearLayout ll0, LinearLayout ll1, LinearLayout ll2) {
        view0.setVisibility(View.VISIBLE);
        tv0.setTextColor(context.getResources().getColor(R.color.main_color));

        view1.setVisibility(View.INVISIBLE);
        tv1.setTextColor(context.getResources().getColor(R.color.shop_title_color));

        view2.setVisibility(View.INVISIBLE);
        tv2.setTextColor(context.getResources().getColor(R.color.shop_title_color));

        ll0.setBackgroundResource(R.color.view_color);
        ll1.setBackgroundResource(com.base.view.R.color.white);
        ll2.setBackgroundResource(com.base.view.R.color.white);

    }


    /**
     * Dismisses the popup if it is showing, and otherwise shows it under the anchor. The animation
     * style of -1 applies from a later show.
     */
    public void tab1OnClick(View view) {

        if(popupWindow!=null)
        {
            if(popupWindow.isShowing())
            {
                popupWindow.dismiss();
            }else {
                popupWindow.showAsDropDown(view);
                popupWindow.setAnimationStyle(-1);
            }

        }

    }

    /**
     * Writes the alpha, from 0.0 to 1.0, into the Activity window through setAttributes so that
     * the change is applied.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
    }
    /**
     * Receives the chosen value. It is set through setSgShangXiaSelectListener.
     */
    SgGoodsShangXiaSelectListener sgShangXiaSelectListener;
    public interface SgGoodsShangXiaSelectListener{
        void commoditySXOnClick(String name);
    }

    public void setSgShangXiaSelectListener(SgGoodsShangXiaSelectListener sgShangXiaSelectListener) {
        this.sgShangXiaSelectListener = sgShangXiaSelectListener;
    }
}
