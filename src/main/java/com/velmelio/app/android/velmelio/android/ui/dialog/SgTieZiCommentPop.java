/*
 * Builds a bottom menu whose rows come from addItem, each carrying a fixed type code that reaches
 * the listener when the row is tapped. The delete row is added only when userRole is above 0.
 * Opening dims the activity window to 0.7 alpha, and every dismissal restores it to 1 and tells
 * the listener. initPopup must run first, and the context must be an Activity, because dimming
 * casts it.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * Bottom menu for someone's comment under a post: reply (0), report (1) and, for a user whose
 * role in the circle is above 0 (an admin), delete (2).
 */
public class SgTieZiCommentPop {
    private PopupWindow popupWindow;
    private Context context;
    private SgTieZiListener sgTieZiListener;

    public SgTieZiCommentPop(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh window on each call, so the admin row follows the role passed now; a second
     * call replaces the earlier window.
     */
    public void initPopup(int userRole) {
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_menu, null);
        LinearLayout items = (LinearLayout) view.findViewById(R.id.core_menu_items);
        addItem(items, "回复", 0);
        addItem(items, "举报", 1);
        // With userRole 0 or below only reply and report are offered, so type 2 never reaches the
        // listener.
        if (userRole > 0) {
            addItem(items, "删除", 2);
        }
        view.findViewById(R.id.core_menu_cancel).setOnClickListener(new View.OnClickListener() {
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
                // Restores full opacity whichever way the menu closed: a row, cancel, back, or a
                // touch outside.
                backgroundAlpha(1f);
                sgTieZiListener.popIsDismiss();
            }
        });
    }

    private void addItem(LinearLayout items, String text, final int type) {
        // Inflated with the parent but not attached (false), so the row gets the LinearLayout's
        // layout params; addView attaches it below.
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.core_menu_item, items, false);
        item.setText(text);
        // type is captured per row, so each row reports its own code.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                sgTieZiListener.commodityOnClick(type);
            }
        });
        items.addView(item);
    }

    /**
     * Opens the menu at the bottom of the window holding v, or closes it. Does nothing before
     * initPopup.
     */
    public void tab1OnClick(TextView v) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // v only serves to find the window; the menu sits at that window's bottom edge,
                // not next to v.
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.7f);
            }
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // alpha applies to the whole activity window, so everything behind the menu fades to 70%.
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setSgTieZiCommentListener(SgTieZiListener sgTieZiListener) {
        this.sgTieZiListener = sgTieZiListener;
    }

    public interface SgTieZiListener {
        /**
         * 0 reply, 1 report, 2 delete as admin.
         */
        void commodityOnClick(int type);

        void popIsDismiss();
    }
}
