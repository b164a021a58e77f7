package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

/**
 * Shows a full-screen popup over the Activity with a login action. Tapping it opens the login
 * screen and closes the popup. The static isShow flag is set on construction and cleared on
 * dismissal, so callers can check whether such a popup is pending.
 */
public class SgLoginErrorPop {

    Context context;
    View view;
    PopupWindow popupWindow;
    /**
     * Static, so the flag is shared by all instances. Any new instance sets it to true, even
     * before it is shown.
     */
    public static boolean isShow = false;

    public  SgLoginErrorPop(Context context) {
        this.context=context;
        isShow = true;
    }

    public void initPopup()
    {
        popupWindow = new PopupWindow(context);

        view = LayoutInflater.from(context).inflate(R.layout.mine_pop_login_error, null);
        TextView login = (TextView) view.findViewById(R.id.loginTv);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startLogin(context);
                popupWindow.dismiss();
            }
        });


        popupWindow.setContentView(view);
        // Without focus or outside touch, a touch outside the content does not dismiss the popup,
        // and the login tap is the way it closes here.
        popupWindow.setFocusable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setOutsideTouchable(false);

        // -1 in both dimensions is MATCH_PARENT, so the dimmed background covers the whole window.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
            }
        });
    }


    public void showPop() {

        if(popupWindow!=null)
        {
            if(popupWindow.isShowing())
            {
                popupWindow.dismiss();
            }else {
                // Centred on the Activity's decor view, so the context must be an Activity.
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER,0,0);

            }

        }



    }
}
