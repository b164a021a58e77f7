/*
 * Bottom popup with reply and cancel buttons. Reply calls the listener's commodityOnClick and then
 * closes; cancel only closes. initPopup must run before tab1OnClick, which toggles the popup at
 * the bottom of the anchor's window and dims the host activity. On dismiss the listener restores
 * full alpha and calls popIsDismiss. The context must be an Activity because backgroundAlpha casts
 * it, and a listener must be set before a button is pressed or the popup closes.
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
import android.widget.Button;
import android.widget.PopupWindow;

import com.telbevio.gui.R;

/**
 * 新闻 评论
 */

public class SgNewsCommentPop {
    private PopupWindow popupWindow;

    Context context;
    private int type = 1;
    View view;
    SgNewsListener sgNewsListener;

    public SgNewsCommentPop(Context context) {
        this.context = context;
    }

    /**
     * Builds a new window on each call and replaces the previous reference.
     */
    public void initPopup() {
        popupWindow =
                new PopupWindow(
                context);
        view = LayoutInflater.from(context).inflate(R.layout.news_pop_tie_comment, null);
        Button reply = view.findViewById(R.id.reply);
        Button cancel = view.findViewById(R.id.cancel);
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss, so popIsDismiss always follows
                // commodityOnClick.
                sgNewsListener.commodityOnClick();
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        //设置popup透明部分可聚集
        popupWindow.setFocusable(true);
        //设置popup透明部分可点击
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        // With a background set and outside touch enabled, a tap outside closes the popup, which
        // runs the same dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置popup消失的监听事件，用于修改背景透明度
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                        sgNewsListener.popIsDismiss();
                    }
                });
    }

    /**
     * Shows the popup at the bottom when it is hidden and closes it when it is showing; nothing
     * happens before initPopup.
     */
    public void tab1OnClick(View v) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(v,
                        Gravity.BOTTOM, 0, 0);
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
        WindowManager.LayoutParams lp = ((Activity) context)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears FLAG_DIM_BEHIND. Any other value, such as 0.7, adds the flag along
        // with the lower alpha.
        if (bgAlpha == 1) {
            ((Activity) context).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setSgNewsCommentListener(SgNewsListener sgNewsListener) {
        this.sgNewsListener = sgNewsListener;
    }

    /**
     * popIsDismiss fires on every close, including after reply and cancel.
     */
    public interface SgNewsListener {
        void commodityOnClick();

        void popIsDismiss();
    }
}
