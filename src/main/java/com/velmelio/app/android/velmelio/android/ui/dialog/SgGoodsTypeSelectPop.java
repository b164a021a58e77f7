/*
 * Runs a two-level category picker in a full-screen popup: a left list of top-level types and a
 * right list of sub-types, both filled from network replies. initPopup builds the window and
 * requests the top-level list through ShopController, and onData then fills the left list with a
 * leading "全部" entry followed by the server's types. Tapping a left entry other than the first
 * requests its sub-types, whose reply refills the right list. Tapping the first left entry or any
 * right entry reports an id and name to the listener and closes the popup. firstBean and
 * secondBean are shared by the click handlers and onData and must stay in step with the adapters
 * that show them.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.base.framwork.net.lisener.ViewNetCallBack;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.GoodsTypeFirstAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.GoodsTypeSecondAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ShopController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SgGoodsTypeSelectPop implements ViewNetCallBack {

    Context context;
    View view;
    /**
     * Public, and null until initPopup runs; tab1OnClick does nothing while it is null.
     */
    public PopupWindow popupWindow;
    private ListView leftLV;
    private ListView rightLV;
    /**
     * Created only in onData after a successful top-level reply. The right list's click handler
     * reads its selected position.
     */
    private GoodsTypeFirstAdapter goodsTypeFirstAdapter;
    private GoodsTypeSecondAdapter goodsTypeSecondAdapter;
    /**
     * Holds the left list's data, with index 0 always being the entry that onData prepends and the
     * server's types after it.
     */
    private List<GoodsTypeBean.DataBean> firstBean = new ArrayList<>();
    /**
     * Holds the sub-types of the selected top-level entry. The right adapter is built on this same
     * list, so the list is cleared and refilled in place.
     */
    private List<GoodsTypeBean.DataBean> secondBean = new ArrayList<>();

    public SgGoodsTypeSelectPop(Context context) {
        this.context = context;
    }

    /**
     * businessId is captured by the left-list listener, which passes it again with each sub-type
     * request.
     */
    public void initPopup(final String businessId) {
        popupWindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.sm_shop_manage_popup_layout, null, false);
        rightLV = (ListView) view.findViewById(R.id.pop_listview_right);
        leftLV = (ListView) view.findViewById(R.id.pop_listview_left);

        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        firstBean.clear();

        // The reply arrives in onData, which builds the left adapter. The left list stays empty
        // until then.
        ShopController.getInstance().goodsType(this, null, businessId);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is called without a null check on every dismissal, so
                // setSgGoodsTypeListener must run before the popup is shown.
                sgGoodsTypeListener.popIsGoodsTypeDismiss();
            }
        });


        secondBean.clear();
        goodsTypeSecondAdapter = new GoodsTypeSecondAdapter(context, secondBean);
        // -1 means no sub-type is marked.
        goodsTypeSecondAdapter.setSelectedPosition(-1);
        rightLV.setAdapter(goodsTypeSecondAdapter);


        leftLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                String proviceId = firstBean.get(position).getId();
                String selectedName = firstBean.get(position).getName();

                GoodsTypeFirstAdapter adapter = null;
                adapter = (GoodsTypeFirstAdapter) parent.getAdapter();
                // A tap on the entry that is already selected is ignored, except for index 0,
                // which always reports. For example, with server types at indices 1 to 3, tapping
                // 2 twice sends only one sub-type request.
                if (adapter.getSelectedPosition() != position || position == 0) {
                    if (position == 0) {
                        // Index 0 has no sub-types: its id and name go straight to the listener
                        // and the popup closes.
                        sgGoodsTypeListener.commodityOnClick(proviceId, selectedName);
                        secondBean.clear();
                        popupWindow.dismiss();
                    } else {
                        secondBean.clear();
                    }
                    goodsTypeSecondAdapter.notifyDataSetChanged();


                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    // Only non-zero entries trigger a sub-type request, and its reply reaches
                    // onData under a flag that differs from goodsType.
                    if (position != 0)
                        ShopController.getInstance().goodsTypeSecond(SgGoodsTypeSelectPop.this, proviceId, businessId);
                }
            }
        });

        rightLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();

                // The top-level position is read before the sub-type position is stored. The
                // reported id and name come only from the right list.
                int firstPosition = goodsTypeFirstAdapter.getSelectedPosition();
                String firstId = firstBean.get(firstPosition).getId();
                String selectId = secondBean.get(position).getId();
                goodsTypeSecondAdapter.setSelectedPosition(position);
                sgGoodsTypeListener.commodityOnClick(selectId, secondBean.get(position).getName());
            }
        });

    }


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

    @Override
    public void onConnectStart() {

    }

    /**
     * The flag separates the two requests: the goodsType flag means a top-level reply, and any
     * other flag is handled as a sub-type reply. A status of 1 marks success, and any other status
     * shows the server message as a toast.
     */
    @Override
    public void onData(Serializable result, int flag, boolean isCache, Object o, Map<String, Object> param) {
        Log.e("test", "onData: " + flag);
        if (flag == HttpConfig.goodsType.getType()) {
            GoodsTypeBean goodsTypeBean = (GoodsTypeBean) result;
            if (goodsTypeBean.getStatus() == 1) {
                List<GoodsTypeBean.DataBean> dataBeen = goodsTypeBean.getData();
                firstBean.clear();
                // This entry is always placed at index 0, so a top-level reply with N types gives
                // N+1 rows. The left click handler treats index 0 as a direct choice.
                firstBean.add(new GoodsTypeBean.DataBean(null, "全部", "0"));
                firstBean.addAll(dataBeen);
                Log.e("test", "onData: " + firstBean.size());
                goodsTypeFirstAdapter = new GoodsTypeFirstAdapter(context, firstBean);
                if (goodsTypeFirstAdapter != null) {

                    goodsTypeFirstAdapter.setSelectedPosition(0);
                    goodsTypeFirstAdapter.notifyDataSetChanged();
                }
                // A new adapter replaces the previous one on each top-level reply, with index 0
                // marked.
                leftLV.setAdapter(goodsTypeFirstAdapter);
            } else
                Toast.makeText(context, goodsTypeBean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {

            GoodsTypeBean second = (GoodsTypeBean) result;
            if (second.getStatus() == 1) {
                secondBean.clear();
                List<GoodsTypeBean.DataBean> data = second.getData();
                // The right list is refilled and its marking is cleared to -1, so no sub-type is
                // marked for a newly chosen top-level entry.
                secondBean.addAll(data);
                goodsTypeSecondAdapter.setSelectedPosition(-1);
                goodsTypeSecondAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(context, second.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onConnectEnd() {

    }

    /**
     * Receives the chosen id and name, and the dismissal notice.
     */
    public SgGoodsTypeListener sgGoodsTypeListener;

    public interface SgGoodsTypeListener {
        void commodityOnClick(String id, String name);

        void popIsGoodsTypeDismiss();

    }

    public void setSgGoodsTypeListener(SgGoodsTypeListener sgGoodsTypeListener) {

        this.sgGoodsTypeListener = sgGoodsTypeListener;
    }
}
