/*
 * Builds a PopupWindow from the shared menu layout, with the cancel row hidden and two rows mapped
 * to sort codes 1 and 2. tab1OnClick toggles it below an anchor view. A row tap reports its code
 * and then dismisses. Every close, whether by row or by an outside touch, ends in
 * popIsOrderDismiss. The listener must be set before the popup is shown.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * Drop-down to choose the order of a supply list: 1 by update time, 2 by price.
 */
public class SgOrderSelectPop {
    private PopupWindow popupWindow;
    private Context context;
    private SgOrderSelectListener sgOrderSelectListener;

    public SgOrderSelectPop(Context context) {
        this.context = context;
    }

    public void initPopup() {
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_menu, null);
        // The menu layout's cancel row has no use in this drop-down.
        view.findViewById(R.id.core_menu_cancel).setVisibility(View.GONE);
        LinearLayout items = (LinearLayout) view.findViewById(R.id.core_menu_items);
        addItem(items, "按更新时间", 1);
        addItem(items, "按价格", 2);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fires on every close. After a row tap it comes after commodityOnClick, because that call
        // precedes dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sgOrderSelectListener.popIsOrderDismiss();
            }
        });
    }

    /**
     * type is final, so each row's listener keeps its own code.
     */
    private void addItem(LinearLayout items, String text, final int type) {
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.core_menu_item, items, false);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgOrderSelectListener.commodityOnClick(type);
                popupWindow.dismiss();
            }
        });
        items.addView(item);
    }

    /**
     * Opens the drop-down below the view, or closes it. Does nothing before initPopup.
     */
    public void tab1OnClick(View view) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Opens the popup below the anchor view's bottom-left corner, at full width.
                popupWindow.showAsDropDown(view);
            }
        }
    }

    public void setSgOrderSelectListener(SgOrderSelectListener sgOrderSelectListener) {
        this.sgOrderSelectListener = sgOrderSelectListener;
    }

    public interface SgOrderSelectListener {
        /**
         * 1 by update time, 2 by price.
         */
        void commodityOnClick(int type);

        void popIsOrderDismiss();
    }
}
