/*
 * Shows a drop-down menu of nine search categories; each row sends a fixed id, a label and a hint
 * text to the listener and then closes the menu. initPopup builds the window and wires every row
 * once. tab1OnClick then opens or closes it under an anchor view and sets the activity alpha to
 * 0.7 when it opens. Closing the menu by any path sets the alpha back to 1 and calls popIsDismiss.
 * The listener must be set before any row is tapped or the menu is closed, since these paths call
 * it directly.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.ActionBar;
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

public class SgSearchMenuPop {

    Context context;
    View viewSearch;
    TextView priceTv;
    SgSearchListener sgSearchListener;
    private PopupWindow popupWindow;
    private int type=1;
    public SgSearchMenuPop(Context context) {
        this.context = context;
    }

    /**
     * Must run before tab1OnClick. Each row gets its own id, from 1 for menu_gongqiu up to 9 for
     * menu_news, and listeners tell the categories apart by that number.
     */
    public void initPopup() {
        popupWindow = new PopupWindow(context);
        viewSearch = LayoutInflater.from(context).inflate(R.layout.hp_popup_search_menu, null);
        LinearLayout gongqiu = viewSearch.findViewById(R.id.menu_gongqiu);
        LinearLayout tiezi = viewSearch.findViewById(R.id.menu_tiezi);
        LinearLayout video = viewSearch.findViewById(R.id.menu_video);
        LinearLayout hospt = viewSearch.findViewById(R.id.menu_hospt);
        LinearLayout goods = viewSearch.findViewById(R.id.menu_goods);
        LinearLayout shop = viewSearch.findViewById(R.id.menu_shop);
        LinearLayout serviceShop = viewSearch.findViewById(R.id.menu_service);
        LinearLayout user = viewSearch.findViewById(R.id.menu_user);
        LinearLayout news = viewSearch.findViewById(R.id.menu_news);
        gongqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice goes to the listener before dismiss, so commodityOnClick always
                // arrives ahead of popIsDismiss.
                sgSearchListener.commodityOnClick(1,"供求", "搜索供求信息");
                popupWindow.dismiss();
            }
        });
        tiezi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgSearchListener.commodityOnClick(2,"帖子", "搜索帖子信息");
                popupWindow.dismiss();
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgSearchListener.commodityOnClick(3,"视频", "搜索视频信息");
                popupWindow.dismiss();
            }
        });
        hospt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgSearchListener.commodityOnClick(4,"病例", "搜索病例消息");
                popupWindow.dismiss();
            }
        });
        goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgSearchListener.commodityOnClick(5,"商品", "搜索商品消息");
                popupWindow.dismiss();
            }
        });
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgSearchListener.commodityOnClick(6,"商城店铺", "搜索商城店铺");
                popupWindow.dismiss();
            }
        });
        serviceShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgSearchListener.commodityOnClick(7,"附近商家", "搜索附近商家");
                popupWindow.dismiss();
            }
        });
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgSearchListener.commodityOnClick(8,"龟友", "搜索龟友");
                popupWindow.dismiss();
            }
        });
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgSearchListener.commodityOnClick(9,"新闻资讯", "搜索新闻资讯");
                popupWindow.dismiss();
            }
        });


        popupWindow.setContentView(viewSearch);
        popupWindow.setFocusable(true);
        // The background is fully transparent. Setting a background drawable at all is what lets
        // outside taps close the menu on older platform versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Both sizes wrap the content, so the menu is only as large as its row layout.
        popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                sgSearchListener.popIsDismiss();
            }
        });
    }


    /**
     * Opens the menu below the anchor view or closes it. The tap is ignored while popupWindow is
     * still null because initPopup has not been called.
     */
    public void tab1OnClick(View view) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {

                popupWindow.showAsDropDown(view);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);

            }
        }
    }

    /**
     * Unlike the other popups, this only changes alpha and never touches FLAG_DIM_BEHIND.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setSgSearchListener(SgSearchListener sgSearchListener) {
        this.sgSearchListener = sgSearchListener;
    }

    public interface SgSearchListener {

        void popIsDismiss();

        void commodityOnClick(int id, String value, String text);
    }
}
