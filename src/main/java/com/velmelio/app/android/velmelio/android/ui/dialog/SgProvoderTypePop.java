/*
 * Loads the provider types over the network and, once they arrive, builds a full-screen drop-down
 * popup that lists them under an extra leading "全部" entry. initPopup only starts the request
 * through ServiceController, with this object as the callback. onData fills the shared dataBeen
 * list and only then calls init1 to build the window, so tab1OnClick does nothing until a
 * successful response has come back. A tap in the list comes back through setSelect, which marks
 * one row, reports it and closes the popup; closing restores the window alpha and calls
 * popIsProviderDismiss. A listener must be set before any row is tapped or the popup is closed,
 * because both paths call it directly.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderPopItemAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderTypeBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SgProvoderTypePop implements ViewNetCallBack{

    View view;
    private PopupWindow popupWindow;
    private RecyclerView recylerView;
    private ProviderPopItemAdapter providerPopItemAdapter;
    SgProvoderTypeListener sgProvoderTypeListener;
    /**
     * This list is handed to the adapter in init1, so edits made here and in setSelect are what
     * the RecyclerView draws after notifyDataSetChanged.
     */
    List<ProviderTypeBean.DataBean> dataBeen = new ArrayList<>();
    Context context;
    public SgProvoderTypePop(Context context) {
        this.context = context;
    }
    /**
     * Only sends the request; the window is built later, in onData, and only when the response has
     * the provider-type flag and status 1.
     */
    public void  initPopup(){
            ServiceController.getInstance().getProviderType(this);
    }

    /**
     * Wraps the already-filled dataBeen list; passing this to the adapter is what lets a row tap
     * reach setSelect.
     */
    private void init1() {
        popupWindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.service_pop_provider_type, null);
        recylerView = view.findViewById(R.id.recycler_view);
        recylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        providerPopItemAdapter = new ProviderPopItemAdapter(context,dataBeen,this);
        recylerView.setAdapter(providerPopItemAdapter);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // ARGB 0xB0000000 is black at alpha 176 of 255, which gives the full-screen popup its
        // translucent backdrop.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 恢复窗口透明度
                backgroundAlpha(1f);
                sgProvoderTypeListener.popIsProviderDismiss();
            }
        });
    }


    /**
     * Shows or hides the popup below the anchor view. Until the popup has been built it ignores
     * the tap, and unlike the other popups it never dims the activity when it opens.
     */
    public void tab1OnClick(View view) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(view);
                popupWindow.setAnimationStyle(-1);
            }
        }
    }
    /**
     * A value of exactly 1 clears FLAG_DIM_BEHIND and any other value adds it. For example, 0.7f
     * dims the window and 1f restores it.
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

    public void setSgProvoderTypeListener(SgProvoderTypeListener sgProvoderTypeListener) {
        this.sgProvoderTypeListener = sgProvoderTypeListener;
    }

    @Override
    public void onConnectStart() {

    }

    @Override
    public void onConnectEnd() {

    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onData(Serializable result, int flag, boolean isFromCache, Object tag, Map<String, Object> params) {
        // Only the provider-type response is handled here; results with any other flag are
        // ignored.
        if (flag==HttpConfig.getProviderType.getType()){
            ProviderTypeBean bean = (ProviderTypeBean) result;
            if (bean.getStatus()==1){
                List<ProviderTypeBean.DataBean> data = bean.getData();
                // Every server row starts unselected, so the prepended entry, created with select
                // true, is the only highlighted row.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                dataBeen.add(new ProviderTypeBean.DataBean(null,"全部",true));
                dataBeen.addAll(data);
                init1();
            }else {
                Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only the row at position ends up selected. The id and value are passed to the listener as
     * they are, and dismiss then also triggers popIsProviderDismiss.
     */
    public void setSelect(String id, String value,int position) {
        for (int i = 0; i < dataBeen.size(); i++) {
            if (i==position){
                dataBeen.get(i).setSelect(true);
            }else {
                dataBeen.get(i).setSelect(false);
            }
        }
        providerPopItemAdapter.notifyDataSetChanged();
        sgProvoderTypeListener.commodityProviderOnClick(id,value);
        popupWindow.dismiss();
    }

    public interface SgProvoderTypeListener {

        void commodityProviderOnClick(String id,String value);

        void popIsProviderDismiss();

    }
}
