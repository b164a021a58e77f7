/*
 * Builds a small drop-down menu with two rows whose type codes reach the listener when tapped. The
 * favourite row's label is chosen once, from fav, when initPopup runs. There is no cancel row and
 * no dimming: the menu closes on a row tap, back, a touch outside, or a second tab1OnClick.
 * initPopup must run before tab1OnClick, and the listener must be set before a row is tapped.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * The "more" menu of a course: share (1) and add to or remove from favourites (2); fav above 0
 * means the course is a favourite already.
 */
public class SgVideoDetailMenuPop {
    private PopupWindow popupWindow;
    private Context context;
    private SgVideoMenuListener sgVideoMenuListener;

    public SgVideoDetailMenuPop(Context context) {
        this.context = context;
    }

    public void initPopup(int fav) {
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_menu, null);
        // The shared menu layout has a cancel button, and it is hidden here.
        view.findViewById(R.id.core_menu_cancel).setVisibility(View.GONE);
        LinearLayout items = (LinearLayout) view.findViewById(R.id.core_menu_items);
        addItem(items, "分享", 1);
        // Example: fav 3 gives the remove label, while fav 0 or -1 gives the add label. Both
        // report type 2, so the listener has to know the current state itself. After the state
        // changes, initPopup must run again for the label to follow.
        addItem(items, fav > 0 ? "取消收藏" : "收藏", 2);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // WRAP_CONTENT width suits a drop-down beside its anchor, unlike the full-width bottom
        // sheets.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void addItem(LinearLayout items, String text, final int type) {
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.core_menu_item, items, false);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                sgVideoMenuListener.videoMenuClick(type);
            }
        });
        items.addView(item);
    }

    /**
     * Opens the menu below the anchor, or closes it. Does nothing before initPopup.
     */
    public void tab1OnClick(ImageView anchor) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Shown below the anchor's bottom-left corner, with no offset.
                popupWindow.showAsDropDown(anchor);
            }
        }
    }

    public void setSgVideoMenuListener(SgVideoMenuListener sgVideoMenuListener) {
        this.sgVideoMenuListener = sgVideoMenuListener;
    }

    public interface SgVideoMenuListener {
        /**
         * 1 share, 2 favourite or not.
         */
        void videoMenuClick(int type);
    }
}
