/*
 * Shows a bottom-anchored numeric keypad popup that collects a wallet password, checks it with the
 * server, and then hands it to a listener. initPopup builds the PopupWindow, and the inner
 * MyAdapter fills the GridView with twelve key cells that feed digits into passwordLayout. When
 * passwordLayout reports a complete entry, a progress dialog is shown and
 * MainController.checkAccountPassword is called with this object as callback. The reply arrives in
 * onData, which closes the progress dialog and either passes the password on and dismisses, or
 * offers retry or recovery. The context is cast to Activity throughout, so it must be one.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseUtilCallBack;
import com.velmelio.app.android.velmelio.android.ui.mine.model.CheckAccountPasswordBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.android.ItemPasswordLayout;

import java.io.Serializable;
import java.util.Map;

public class SgWalletPassWordInitPop extends BaseUtilCallBack {
    private PopupWindow popupWindow;
    private View viewPay;
    private MyAdapter mAdapter;
    ItemPasswordLayout passwordLayout;
    private GridView passwordLayoutGridview;
    SgWalletPassWordListener sgWalletPassWordListener;
    /**
     * Progress dialog shown between input completion and the server reply; onData closes it.
     */
    private Dialog runDialog;

    //GridView中显示的布局
    private String[] numbers = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", null, "0", null};

    /**
     * Builds the whole popup at once, so tab1OnClick works right after construction; context is
     * assigned first because initPopup reads it.
     */
    public SgWalletPassWordInitPop(Context context) {
        this.context = context;
        initPopup();
    }

    Context context;

    /**
     * 底部弹出对话框
     */
    public void initPopup() {
        popupWindow = new PopupWindow(context);
        viewPay = LayoutInflater.from(context).inflate(R.layout.sm_pop_wallet, null);
        TextView cancel = (TextView) viewPay.findViewById(R.id.cancelTextView);
        passwordLayout = (ItemPasswordLayout) viewPay.findViewById(R.id.password_layout);
        passwordLayoutGridview = (GridView) viewPay.findViewById(R.id.password_layout_gridview);
        runDialog = DialogFacory.getInstance().createRunDialog(context, "正在提交。。");

        mAdapter = new MyAdapter(context);
        passwordLayoutGridview.setAdapter(mAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordLayout.onAllDelete();
                popupWindow.dismiss();
            }
        });
        // Fired by passwordLayout once its entry is complete; the progress dialog is shown only
        // when it is not already visible.
        passwordLayout.setInputCompleteListener(new ItemPasswordLayout.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (null != runDialog && !runDialog.isShowing()) {
                    runDialog.show();
                }
                // Passing this object as callback routes the server reply into onData below.
                MainController.getInstance().checkAccountPassword(SgWalletPassWordInitPop.this, passwordLayout.getStrPassword());
            }
        });
        popupWindow.setContentView(viewPay);
        popupWindow.setFocusable(true);

        // ARGB 0xb0000000 is black at alpha 0xb0 (176 of 255), giving the popup a semi-transparent
        // dark background.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // With focus and outside touch enabled, tapping outside or pressing back dismisses the
        // popup, which runs the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        // Full screen width; the cast throws ClassCastException if context is not an Activity.
        popupWindow.setWidth(ScreenUtils.getScreenW((Activity) context));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Every dismissal path (cancel, outside touch, success, the tab1OnClick toggle) restores
        // window alpha and wipes the typed digits, so the next show starts empty.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                passwordLayout.onAllDelete();
            }
        });
    }

    /**
     * Sets the host Activity window alpha (0.0 to 1.0) and toggles FLAG_DIM_BEHIND: tab1OnClick
     * passes 0.7 to dim on show, and the dismiss listener passes 1 to undo it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Exact float comparison; only 1f clears the dim flag, any other value adds it.
        if (bgAlpha == 1) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object errorObj, Map<String, Object> exts) {
        // Replies for other request types are ignored, so only the checkAccountPassword response
        // drives this popup.
        if (flag == HttpConfig.checkAccountPassword.getType()) {
            if (null != runDialog && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            CheckAccountPasswordBean resultBean = (CheckAccountPasswordBean) result;
            // Status 1 means the request succeeded; isData then tells whether the password
            // matched.
            if (resultBean.getStatus() == 1) {
                if (resultBean.isData()) {
                    // The listener is called before dismiss because the dismiss listener clears
                    // passwordLayout; reversing the order would pass an empty password. The
                    // listener is used without a null check, so setSgWalletPassWordListener must
                    // have been called first.
                    sgWalletPassWordListener.passwordResultOnClick(passwordLayout.getStrPassword());
                    popupWindow.dismiss();
                } else {
                    // Wrong password: the retry button clears the entry, and the forgot-password
                    // button calls IntentTools.startWalletPassWordPhone with 2 and also clears it.
                    com.base.view.view.dialog.factory.DialogFacory.getInstance().createAlertDialog(context, "提示", "密码错误",
                            "重新输入", "忘记密码",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    passwordLayout.onAllDelete();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    IntentTools.startWalletPassWordPhone((Activity) context,2);
                                    passwordLayout.onAllDelete();
                                }
                            })
                            .show();
                    // Clears the entry while the alert is still showing, so the keypad is empty
                    // whichever button is chosen.
                    passwordLayout.onAllDelete();
                }
            } else {
                // A status other than 1 shows the server message; the popup stays open and the
                // typed digits remain.
                Toast.makeText(context, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setSgWalletPassWordListener(SgWalletPassWordListener sgWalletPassWordListener) {
        this.sgWalletPassWordListener = sgWalletPassWordListener;
    }

    public interface SgWalletPassWordListener {
        public void passwordResultOnClick(String password);
    }


    /**
     * Toggles the popup: if it is showing, it is dismissed; otherwise it is shown at the bottom of
     * the screen and the Activity is dimmed to 0.7 alpha.
     */
    public void tab1OnClick() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(viewPay, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);
            }
        }
    }

    /**
     * Adapter for the 12-cell keypad: positions 0 to 8 hold digits 1 to 9, position 9 is a blank
     * cell, position 10 is 0, and position 11 is the delete key.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;


        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return numbers.length;
        }

        @Override
        public String getItem(int position) {
            // Positions 9 and 11 have no text; returning null there matches the null entries in
            // numbers.
            return (position == 9 || position == 11) ? null : numbers[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public int getViewTypeCount() {
            // 三种View
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Maps position 9 to type 1 (blank), 11 to type 2 (delete) and all others to type 0
            // (digit); getViewTypeCount must stay at 3 to cover these values.
            return (position == 9 || position == 11) ? (position == 9 ? 1 : 2) : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    // 普通Item
                    view = LayoutInflater.from(context).inflate(R.layout.item_gride, parent, false);
                    TextView tv = ((TextView) view.findViewById(R.id.btn_keys));
                    final View vR = view.findViewById(R.id.view_right);
                    final View vB = view.findViewById(R.id.view_bottom);
                    // Hides the right divider on positions 2, 5 and 8, and the bottom divider on
                    // position 10; for example, position 5 gives (5+1)%3 == 0, so its right
                    // divider is hidden.
                    if ((position + 1) % 3 == 0 && position != 10) {
                        vR.setVisibility(View.INVISIBLE);
                    } else if (position == 10) {
                        vB.setVisibility(View.INVISIBLE);
                    }
                    tv.setText(getItem(position));
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap hands this cell's digit to passwordLayout.setContent.
                            passwordLayout.setContent(getItem(position));
                        }
                    });
                    break;
                case 1:
                    // 不显示
                    view = LayoutInflater.from(context).inflate(R.layout.item_gride, parent, false);
                    final View vR1 = view.findViewById(R.id.view_right);
                    final View vB1 = view.findViewById(R.id.view_bottom);
                    // Blank cell: only its background is recoloured and it gets no click handler,
                    // so tapping it does nothing.
                    view.setBackgroundColor(context.getResources().getColor(R.color.bottom_main));
                    break;
                case 2:
                    // 删除item
                    view = LayoutInflater.from(context).inflate(R.layout.item_gride_imge, parent, false);
                    // Delete cell: each tap calls onKeyDelete on passwordLayout.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            passwordLayout.onKeyDelete();
                        }
                    });
                    break;
            }
            return view;
        }

    }
}
