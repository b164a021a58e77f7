/*
 * Shows a bottom sheet with a title and two option buttons, whose texts are supplied each time it
 * opens, and reports which option was picked. initPopup builds the sheet once. tab1OnClick fills
 * in the title and button texts, stores key, shows the sheet at the bottom of the screen and dims
 * the window to 0.7. The first button reports type 1 and the second type 2, each with the stored
 * key. Cancel and outside taps only close the sheet, and every way of closing it restores full
 * opacity.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;

public class SgShopManageSelectPop {

    private PopupWindow popupWindow;
    private Button cancel;
    Context context;
    View view;
    private TextView title;
    private Button shop;
    private Button privider;
    /**
     * Must be set before either option button is tapped; cancel and dismissal never call it.
     */
    SgShopManageSelectListener sgShopManageSelectListener;
    /**
     * The key is not interpreted here; it is echoed back in shopManageSelectOnClick so the caller knows which
     * request opened the sheet.
     */
    int key;
    public SgShopManageSelectPop(Context context) {
        this.context = context;
    }

    /**
     * Must run before tab1OnClick, which does nothing while popupWindow is null.
     */
    public void initPopup() {
        popupWindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.mine_pop_bond_draw, null);
        title = view.findViewById(com.base.view.R.id.title);
        shop = view.findViewById(R.id.btn_put_wx);
        privider = view.findViewById(R.id.btn_put_alipay);
        cancel = view.findViewById(R.id.btn_put_cancel);
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type number follows the button, not its text: whatever label was set, the
                // first button sends 1 and the second sends 2.
                sgShopManageSelectListener.shopManageSelectOnClick(1,key);
                popupWindow.dismiss();
            }
        });
        privider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgShopManageSelectListener.shopManageSelectOnClick(2,key);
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
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 恢复窗口透明度
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * If the sheet is already showing, this call only closes it. The new texts and key are not
     * applied, so a call with key 5 while the sheet is open leaves the previous key in place.
     */
    public void tab1OnClick(String tit, String one, String two,int key) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                title.setText(tit);
                shop.setText(one);
                privider.setText(two);
                // The key is stored before the sheet opens, so a later button tap reports the key
                // from the most recent opening.
                this.key=key;
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);

            }
        }
    }
    /**
     * A value of exactly 1 clears FLAG_DIM_BEHIND and any other value adds it; the dismiss
     * listener passes 1f to undo the 0.7f set when the sheet opens.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        if (bgAlpha == 1)
        {
            ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else
        {
            ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public void setSgShopManageSelectListener(SgShopManageSelectListener sgShopManageSelectListener) {
        this.sgShopManageSelectListener = sgShopManageSelectListener;
    }

    public interface SgShopManageSelectListener {

        void shopManageSelectOnClick(int type,int key);
    }
}
