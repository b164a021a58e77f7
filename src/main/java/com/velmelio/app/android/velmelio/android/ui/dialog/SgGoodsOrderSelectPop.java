/*
 * Shows a full-height popup below an anchor view with four choice rows and reports the chosen row
 * to a listener as a short code. initPopup inflates the layout once and wires each row. A click
 * repaints all four rows so that only the chosen one shows its indicator view, main_color text and
 * the view_color background, then sends its code and dismisses. tab1OnClick toggles the popup
 * under the anchor, and each dismissal sets the host window's alpha back to 1. The context must be
 * an Activity, initPopup must run before tab1OnClick, and the listener must be set before a row is
 * tapped.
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

public class SgGoodsOrderSelectPop {

    /**
     * Used to inflate the layout and, through a cast, as the Activity whose screen width and
     * window alpha are read or changed, so it must be an Activity.
     */
    Context context;
    View view;
    /**
     * Stays null until initPopup runs, and tab1OnClick does nothing while it is null.
     */
    private PopupWindow popupWindow;

    public SgGoodsOrderSelectPop(Context context) {
        this.context = context;
    }

    /**
     * The row views are looked up once here and captured by the click listeners, so the
     * highlighted row carries over between shows. Calling initPopup again builds a new window with
     * row 1 highlighted.
     */
    public void initPopup()
    {
        popupWindow = new PopupWindow(context);

        view = LayoutInflater.from(context).inflate(R.layout.sm_pop_order, null);

       final View view1 = view.findViewById(R.id.view1);
       final View view2 =  view.findViewById(R.id.view2);
        final View view3 = view.findViewById(R.id.view3);
        final View view4 =  view.findViewById(R.id.view4);

       final LinearLayout ll1 =  (LinearLayout) view.findViewById(R.id.ll1);
       final LinearLayout ll2 =  (LinearLayout) view.findViewById(R.id.ll2);
       final LinearLayout ll3 =  (LinearLayout) view.findViewById(R.id.ll3);
       final LinearLayout ll4 =  (LinearLayout) view.findViewById(R.id.ll4);

       final TextView tv1 = (TextView) view.findViewById(R.id.tv1);
       final TextView tv2 = (TextView) view.findViewById(R.id.tv2);
       final TextView tv3 = (TextView) view.findViewById(R.id.tv3);
       final TextView tv4 = (TextView) view.findViewById(R.id.tv4);

        // The popup opens with row 1 marked, which matches the code "1a" that row 1 reports.
        first(view1, tv1, view2, tv2, view3, tv3, view4, tv4, ll1, ll2, ll3, ll4);

        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                first(view1, tv1, view2, tv2, view3, tv3, view4, tv4, ll1, ll2, ll3, ll4);
                // The codes by row are ll1 "1a", ll2 "1d", ll3 "2d" and ll4 "2a". The listener is
                // called here without a null check.
                sgOrderSelectListener.commodityOrderOnClick("1a");
                popupWindow.dismiss();
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same repaint as first(), applied to row 2: its indicator shows and
                // its text takes main_color, while rows 1, 3 and 4 are reset to shop_title_color
                // and white.
                view2.setVisibility(View.VISIBLE);
                tv2.setTextColor(context.getResources().getColor(R.color.main_color));

                view1.setVisibility(View.INVISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view3.setVisibility(View.INVISIBLE);
                tv3.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view4.setVisibility(View.INVISIBLE);
                tv4.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                ll1.setBackgroundResource(com.base.view.R.color.white);
                ll2.setBackgroundResource(R.color.view_color);
                ll3.setBackgroundResource(com.base.view.R.color.white);
                ll4.setBackgroundResource(com.base.view.R.color.white);

                sgOrderSelectListener.commodityOrderOnClick("1d");
                popupWindow.dismiss();
            }
        });

        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 3 is marked here and the other three are reset, then "2d" is sent.
                view2.setVisibility(View.INVISIBLE);
                tv2.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view1.setVisibility(View.INVISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view3.setVisibility(View.VISIBLE);
                tv3.setTextColor(context.getResources().getColor(R.color.main_color));

                view4.setVisibility(View.INVISIBLE);
                tv4.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                ll1.setBackgroundResource(com.base.view.R.color.white);
                ll2.setBackgroundResource(com.base.view.R.color.white);
                ll3.setBackgroundResource(R.color.view_color);
                ll4.setBackgroundResource(com.base.view.R.color.white);

                sgOrderSelectListener.commodityOrderOnClick("2d");
                popupWindow.dismiss();
            }
        });

        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 4 is marked here and the other three are reset, then "2a" is sent.
                view2.setVisibility(View.INVISIBLE);
                tv2.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view1.setVisibility(View.INVISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view3.setVisibility(View.INVISIBLE);
                tv3.setTextColor(context.getResources().getColor(R.color.shop_title_color));

                view4.setVisibility(View.VISIBLE);
                tv4.setTextColor(context.getResources().getColor(R.color.main_color));

                ll1.setBackgroundResource(com.base.view.R.color.white);
                ll2.setBackgroundResource(com.base.view.R.color.white);
                ll3.setBackgroundResource(com.base.view.R.color.white);
                ll4.setBackgroundResource(R.color.view_color);
                sgOrderSelectListener.commodityOrderOnClick("2a");
                popupWindow.dismiss();
            }
        });



        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // The ARGB value 0xB0000000 is black at alpha 176 of 255, about 69% opaque, and it fills
        // the popup area behind the rows.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

        // Together with the focus set above, this lets a touch outside the popup window dismiss
        // it, which also runs the dismiss listener below.
        popupWindow.setOutsideTouchable(true);

        // The width is the full screen width from ScreenUtils. A height of -1 equals
        // ViewGroup.LayoutParams.MATCH_PARENT.
        popupWindow.setWidth(ScreenUtils.getScreenW((Activity)context));
        popupWindow.setHeight(-1);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This returns the host Activity window to full opacity after any dismissal.
                backgroundAlpha(1f);
            }
        });

    }



    /**
     * This puts the rows into their default state, with row 1 marked and rows 2 to 4 unmarked.
     * Both initPopup and the row 1 click use it.
     */
    private void first(View view1, TextView tv1, View view2, TextView tv2, View view3, TextView tv3, View view4, TextView tv4, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4) {
        view1.setVisibility(View.VISIBLE);
        tv1.setTextColor(context.getResources().getColor(R.color.main_color));

        view2.setVisibility(View.INVISIBLE);
        tv2.setTextColor(context.getResources().getColor(R.color.shop_title_color));

        view3.setVisibility(View.INVISIBLE);
        tv3.setTextColor(context.getResources().getColor(R.color.shop_title_color));

        view4.setVisibility(View.INVISIBLE);
        tv4.setTextColor(context.getResources().getColor(R.color.shop_title_color));

        ll1.setBackgroundResource(R.color.view_color);
        ll2.setBackgroundResource(com.base.view.R.color.white);
        ll3.setBackgroundResource(com.base.view.R.color.white);
        ll4.setBackgroundResource(com.base.view.R.color.white);
    }


    /**
     * Dismisses the popup if it is showing, and otherwise shows it below the anchor view's
     * bottom-left corner.
     */
    public void tab1OnClick(View view) {

        if(popupWindow!=null)
        {
            if(popupWindow.isShowing())
            {
                popupWindow.dismiss();
            }else {
                popupWindow.showAsDropDown(view);
                // -1 selects the default animation style. Because it is set after the show call,
                // it takes effect on a later show or update.
                popupWindow.setAnimationStyle(-1);
            }

        }

    }

    /**
     * Expects a value from 0.0 (fully transparent) to 1.0 (opaque). The attributes are read,
     * changed and written back because the change only reaches the window through setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
    }
    /**
     * Receives the code of the chosen row. It is package-visible and is normally assigned through
     * setSgOrderSelectListener.
     */
    SgGoodsOrderSelectListener sgOrderSelectListener;
    public interface SgGoodsOrderSelectListener{
        void commodityOrderOnClick(String name);
    }

    public void setSgOrderSelectListener(SgGoodsOrderSelectListener sgOrderSelectListener) {
        this.sgOrderSelectListener = sgOrderSelectListener;
    }
}
