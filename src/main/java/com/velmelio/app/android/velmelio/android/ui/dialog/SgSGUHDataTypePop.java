/*
 * Shows a wheel picker at the bottom of the screen, built from a list of standard entries plus a
 * leading "全部" entry with id "0". It reports the chosen id, the name and the caller's type code to
 * a listener. initPopupStandard must run before tabStandardOnClick, which shows the picker and
 * dims the activity window to 0.7. Turning the wheel only records the chosen name; the matching id
 * is looked up by name when the confirm button is tapped. However the popup is closed, full window
 * opacity is restored, and popIsStandardDismiss is called if a listener is set.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SgSGUHDataTypePop {

    Context context;
    View view;
    SgTurtleStandardListener sgTurtleStandardListener;
    private PopupWindow popupWindow;
    /**
     * itemType and name start as the first entry's id and name, so confirming without turning the
     * wheel reports that entry.
     */
    String itemType;
    private View outerViewOne;
    private String name;
    private int type;

    public SgSGUHDataTypePop(Context context) {
        this.context = context;
    }

    public void initPopupStandard(List<TurtleStandardListBean.DataBean> data, String title, final int type) {

        popupWindow = new PopupWindow(context);
        outerViewOne = LayoutInflater.from(context).inflate(R.layout.sm_dialog_customer_service,
                null);

        TextView quxiao = (TextView) outerViewOne.findViewById(R.id.quxiao);
        TextView wanchen = (TextView) outerViewOne.findViewById(R.id.wanchen);

        WheelView wv = (WheelView) outerViewOne.findViewById(R.id.wheelView);
        TextView titile = outerViewOne.findViewById(com.base.view.R.id.title);
        titile.setText(title);
        this.type = type;
        List<String> stringList = new ArrayList<>();
        // The leading entry is inserted into the list that was passed in, so the caller's list
        // holds it too, and the confirm handler searches that same list.
        data.add(0, new TurtleStandardListBean.DataBean("0", "全部"));
        for (int i = 0; i < data.size(); i++) {
            stringList.add(data.get(i).getName());
            if (i == 0) {//默认选中第一项，未滑动滚轮直接点完成时使用
                itemType = data.get(i).getId();
                name = data.get(i).getName();
            }
        }
        wv.setOffset(1);
        wv.setItems(stringList);
        // Starting the wheel at index 0 matches the defaults stored in the loop above.
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Only the displayed text is kept here; the id is resolved later by matching this
                // text.
                name = item;
            }
        });

        wanchen.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The first entry whose name equals the chosen text decides the id sent to the
                // listener. If none matches, nothing is reported, but the popup still closes.
                if (popupWindow.isShowing()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getName().equals(name)) {
                            itemType = data.get(i).getId();
                            sgTurtleStandardListener.commodityStandardClick(itemType, name, type);
                            break;
                        }
                    }
                    popupWindow.dismiss();
                }
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();

                }
            }
        });


        // 设置弹窗的View
        popupWindow.setContentView(outerViewOne);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.popup));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // The height is two fifths of the screen height, so an 800 px screen gives 320 px; the
        // width is the full screen width.
        popupWindow.setHeight(ScreenUtils.getScreenH((Activity) context) * 2 / 5);
        popupWindow.setWidth(ScreenUtils.getScreenW((Activity) context));
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // 恢复窗口透明度
                        backgroundAlpha(1f);
                        if (sgTurtleStandardListener != null) {
                            sgTurtleStandardListener.popIsStandardDismiss();
                        }
                    }
                });


    }

    /**
     * Shows the popup at the bottom of the screen or hides it. The tap is ignored until
     * initPopupStandard has created the window.
     */
    public void tabStandardOnClick(View view) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);
            }
        }
    }

    /**
     * A value of exactly 1 clears FLAG_DIM_BEHIND and any other value, such as the 0.7f used when
     * showing, adds it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        if (bgAlpha == 1) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setSgTurtleStandardListener(SgTurtleStandardListener sgTurtleStandardListener) {
        this.sgTurtleStandardListener = sgTurtleStandardListener;
    }

    public interface SgTurtleStandardListener {

        void popIsStandardDismiss();//规则弹出框消失

        /**
         * type is the value given to initPopupStandard, returned unchanged so that one listener
         * can tell several pickers apart.
         */
        void commodityStandardClick(String id, String value, final int type);
    }


}
