/*
 * Shows the shopping cart: it loads the cart on a worker thread, lists it grouped in a
 * RecyclerView, keeps a checked-items total, and either deletes the checked items or sends them to
 * checkout. Worker tasks hand their results to the handler as SHOPMART, DELETE or CONFIRMDATA
 * messages, and the handler updates shopMartData and the views on the thread that created it. The
 * click handler and the public count methods all edit the same shopMartData list and then call
 * countsPriceInit to recompute the total and the select-all icon. The inChange flag switches
 * between normal and edit mode and decides whether the pay button deletes or checks out.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.SMConfirmBuyActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.ConfirmBuyBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.ConfirmBuyJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.adapter.SMShopCartRecylerViewAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model.ShopMartBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model.ShopMartJson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SMShopCartActivity extends SGUHBaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_cart_change)
    TextView shopCartChange;
    @Bind(R.id.shop_cart_all_select_iv)
    ImageView shopCartAllSelectIv;
    @Bind(R.id.shop_cart_all_select_tv)
    TextView shopCartAllSelectTv;
    @Bind(R.id.shop_cart_all_select)
    LinearLayout shopCartAllSelect;
    @Bind(R.id.shop_cart_all_counts)
    TextView shopCartAllCounts;
    @Bind(R.id.shop_cart_go_pay)
    TextView shopCartGoPay;
    @Bind(R.id.shop_cart_recycler_view)
    RecyclerView shopCartRecyclerView;
    @Bind(R.id.no_goods)
    LinearLayout noGoods;
    @Bind(R.id.no_goods_go_pay)
    TextView noGoodsGoPay;
    /**
     * Created again on every non-empty load, so the count methods that use it without a null check
     * need a load with items to have finished first.
     */
    private SMShopCartRecylerViewAdapter smShopCartRecylerViewAdapter;
    /**
     * Groups of cart items; every click and count method reads and edits this list in place, and
     * each reload replaces its contents.
     */
    List<ShopMartBean.DataBeanX> shopMartData = new ArrayList<>();
    /**
     * Reused for each delete batch: cleared first, then filled with the items that were checked
     * when the button was pressed.
     */
    List<ShopMartBean.DataBeanX.DataBean> shopDeleteData = new ArrayList<>();
    /**
     * Message codes for the handler, one for each kind of worker result.
     */
    private final int SHOPMART = 0x01;
    private final int DELETE = 0x02;
    private final int CONFIRMDATA = 0x03;
    private Dialog dialog;
    /**
     * Created on the activity's thread, so worker tasks can post results here and views are
     * touched only in handleMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOPMART:
                    // A null list shows the empty view; a list that has no items left after
                    // delectNull hides the list and shows the empty view too.
                    List<ShopMartBean.DataBeanX> dataBeanXes = (List<ShopMartBean.DataBeanX>) msg.obj;
                    if (dataBeanXes != null) {
                        try {
                            List<ShopMartBean.DataBeanX> beanXes = delectNull(dataBeanXes);
                            shopMartData.clear();
                            shopMartData.addAll(beanXes);
                            if (shopMartData.size() > 0) {
                                shopCartRecyclerView.setVisibility(View.VISIBLE);
                                shopCartChange.setVisibility(View.VISIBLE);
                                noGoods.setVisibility(View.GONE);
                                double counts = 0;
                                for (int i = 0; i < shopMartData.size(); i++) {
                                    for (int j = 0; j < shopMartData.get(i).getData().size(); j++) {
                                        ShopMartBean.DataBeanX.DataBean dataBean = shopMartData.get(i).getData().get(j);
                                        // In edit mode a reload clears every check, so nothing
                                        // stays selected for deletion after a batch completes.
                                        if (inChange) {
                                            dataBean.setCheck(false);
                                        }
                                        if (dataBean.isCheck()) {
                                            // Example: discountPrice 1250 and buyCount 2 add 2500,
                                            // which displays as "￥25.0" after the division by 100
                                            // below.
                                            counts += dataBean.getDiscountPrice() * dataBean.getBuyCount();
                                        }
                                    }
                                }
                                shopCartAllCounts.setText("￥" + (counts / 100));
                                // A new adapter is built over shopMartData on each load, and the
                                // count methods refresh this same instance.
                                smShopCartRecylerViewAdapter = new SMShopCartRecylerViewAdapter(SMShopCartActivity.this, shopMartData);
                                shopCartRecyclerView.setAdapter(smShopCartRecylerViewAdapter);
                            } else {
                                shopCartRecyclerView.setVisibility(View.GONE);
                                shopCartChange.setVisibility(View.GONE);
                                noGoods.setVisibility(View.VISIBLE);
                            }
                        } catch (NullPointerException e) {
                            e.getMessage();
                        }
                    } else {
                        shopCartRecyclerView.setVisibility(View.GONE);
                        noGoods.setVisibility(View.VISIBLE);
                    }
                    break;
                case DELETE:
                    // A reload happens once every pending deletion task has reported back. Tasks
                    // finish in any order, so no single task decides when it starts.
                    pendingDeletes--;
                    if (pendingDeletes == 0) {
                        shopMartThread();
                    }
                    break;
                case CONFIRMDATA:
                    ConfirmBuyBean dataBean = (ConfirmBuyBean) msg.obj;
                    // Status 1 opens the confirm screen with the returned cart data and type 1;
                    // any other status shows the server's message in a toast.
                    if (dataBean.getStatus() == 1) {
                        ConfirmBuyBean.DataBeanXX dataBeanXX = dataBean.getData();
                        Intent intent = new Intent(SMShopCartActivity.this, SMConfirmBuyActivity.class);
                        intent.putExtra("setCart", dataBeanXX);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SMShopCartActivity.this, dataBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Removes groups whose item list is empty and returns the same list after changing it. After
     * each removal it recurses to scan again from the start, so a group that shifts into the freed
     * index is not skipped. Example: group sizes [0, 0, 2] lose index 0, the recursive pass
     * removes the new index 0, and [2] is left.
     */
    private List<ShopMartBean.DataBeanX> delectNull(List<ShopMartBean.DataBeanX> dataBeanXes) {
        for (int i = 0; i < dataBeanXes.size(); i++) {
            if (dataBeanXes.get(i).getData().size() == 0) {
                dataBeanXes.remove(i);
                delectNull(dataBeanXes);
            }
        }
        return dataBeanXes;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks the views up in the layout
        // that was just set, and the listeners below rely on the bound fields.
        setContentView(R.layout.sm_activity_shop_cart);
        ButterKnife.bind(this);
        shopCartRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        back.setOnClickListener(this);
        shopCartChange.setOnClickListener(this);
        shopCartGoPay.setOnClickListener(this);
        shopCartAllSelect.setOnClickListener(this);
        noGoodsGoPay.setOnClickListener(this);
        dialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        // The first load runs once here; afterwards a load happens only when a delete batch
        // completes.
        shopMartThread();
    }

    /**
     * Fetches the cart off the main thread and posts the list, or null, to the handler as
     * SHOPMART.
     */
    private void shopMartThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<ShopMartBean.DataBeanX> shopMart = ShopMartJson.shopMart(SMShopCartActivity.this);
                Message message = handler.obtainMessage();
                message.obj = shopMart;
                message.what = SHOPMART;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.no_goods_go_pay:
                Intent intent = new Intent(this, MainTabActivity.class);
                startActivity(intent);
                break;
            case R.id.shop_cart_change:
                // Both directions check every item and set the item's inChange flag to match the
                // mode, then countsPriceInit updates the total and the icon to show all selected.
                if (inChange) {
                    shopCartChange.setText("编辑");
                    inChange = false;
                    shopCartGoPay.setText("马上结算");
                    if (shopMartData.size() > 0 && smShopCartRecylerViewAdapter != null) {
                        for (int i = 0; i < shopMartData.size(); i++) {
                            for (int j = 0; j < shopMartData.get(i).getData().size(); j++) {
                                shopMartData.get(i).getData().get(j).setInChange(false);
                                shopMartData.get(i).getData().get(j).setCheck(true);
                            }
                        }
                        smShopCartRecylerViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    inChange = true;
                    shopCartChange.setText("完成");
                    shopCartGoPay.setText("删除所选");
                    if (shopMartData.size() > 0 && smShopCartRecylerViewAdapter != null) {
                        for (int i = 0; i < shopMartData.size(); i++) {
                            for (int j = 0; j < shopMartData.get(i).getData().size(); j++) {
                                shopMartData.get(i).getData().get(j).setInChange(true);
                                shopMartData.get(i).getData().get(j).setCheck(true);
                            }
                        }
                        smShopCartRecylerViewAdapter.notifyDataSetChanged();
                    }
                }
                countsPriceInit();
                break;
            case R.id.shop_cart_go_pay:
                // Edit mode deletes the checked items; normal mode sends their ids to checkout.
                if (shopMartData != null && shopMartData.size() > 0) {
                    if (inChange) {
                        if (dialog != null && !dialog.isShowing()) {
                        }
                        shopDeleteData.clear();
                        for (int i = 0; i < shopMartData.size(); i++) {
                            for (int j = 0; j < shopMartData.get(i).getData().size(); j++) {
                                if (shopMartData.get(i).getData().get(j).isCheck()) {
                                    shopDeleteData.add(shopMartData.get(i).getData().get(j));
                                }
                            }
                        }
                        // The counter is raised by the whole batch before any task is queued, so
                        // it reaches zero only after the last of them reports back. With nothing
                        // checked it stays the same and no reload happens.
                        pendingDeletes += shopDeleteData.size();
                        for (int i = 0; i < shopDeleteData.size(); i++) {
                            final ShopMartBean.DataBeanX.DataBean item = shopDeleteData.get(i);
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    FormBody formBody = new FormBody.Builder()
                                            .add("goodsId", item.getGoodsId())
                                            .add("specificasId", item.getSpecificasId())
                                            .build();
                                    // DELETE is sent after this call returns, whatever it
                                    // returned, so one reload follows the batch even when some
                                    // deletes fail.
                                    ShopMartJson.delGoodsJson(SMShopCartActivity.this, formBody);
                                    handler.sendEmptyMessage(DELETE);
                                }
                            });
                        }
                    } else {
                        // Joins the specificasId of each checked item with commas, for example
                        // "11,12" for two checked items; when nothing is checked the string stays
                        // empty and no request is made.
                        String specificasIds = "";
                        for (int i = 0; i < shopMartData.size(); i++) {
                            for (int j = 0; j < shopMartData.get(i).getData().size(); j++) {
                                if (shopMartData.get(i).getData().get(j).isCheck()) {
                                    if (specificasIds.equals("")) {
                                        specificasIds = shopMartData.get(i).getData().get(j).getSpecificasId();
                                    } else {
                                        specificasIds += "," + shopMartData.get(i).getData().get(j).getSpecificasId();
                                    }
                                }
                            }

                        }
                        if (!specificasIds.equals("")) {
                            final FormBody formBody = new FormBody.Builder()
                                    .add("specificasIds", specificasIds)
                                    .build();

                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    ConfirmBuyBean confirmBuyBean = ConfirmBuyJson.setCartAccounts(SMShopCartActivity.this, formBody);
                                    Message message = handler.obtainMessage();
                                    message.obj = confirmBuyBean;
                                    message.what = CONFIRMDATA;
                                    handler.sendMessage(message);
                                }
                            });

                        }
                    }
                }
                break;
            case R.id.shop_cart_all_select:
                // allCheck starts true and is only lowered by the scan. break leaves just the inner
                // loop, and the outer loop keeps scanning.
                allCheck = true;
                for (int i = 0; i < shopMartData.size(); i++) {
                    for (int j = 0; j < shopMartData.get(i).getData().size(); j++) {
                        if (!shopMartData.get(i).getData().get(j).isCheck()) {
                            allCheck = false;
                            break;
                        }
                    }
                }
                // Every item is set to the opposite of the scan result: a fully checked cart
                // becomes all unchecked, and any unchecked item makes the whole cart checked.
                for (int i = 0; i < shopMartData.size(); i++) {
                    for (int j = 0; j < shopMartData.get(i).getData().size(); j++) {
                        shopMartData.get(i).getData().get(j).setCheck(!allCheck);
                    }
                }
                if (allCheck) {
                    shopCartAllSelectIv.setImageResource(R.mipmap.icon_choose);
                } else {
                    shopCartAllSelectIv.setImageResource(R.mipmap.icon_choose_active);
                }
                // The stored flag is inverted to match the new state; countsPriceInit then sets
                // the icon again from the actual checks.
                allCheck = !allCheck;
                countsPriceInit();
                if (smShopCartRecylerViewAdapter != null) {
                    smShopCartRecylerViewAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * True while the cart is in edit mode, where the pay button deletes and a reload clears all
     * checks.
     */
    boolean inChange = false;
    boolean allCheck = true;
    /**
     * Counts the delete tasks whose DELETE message has not yet arrived.
     */
    private int pendingDeletes = 0;

    /**
     * Updates one item's check, then the total and the list; parentPosition picks the group and
     * position the item inside it.
     */
    public void countsAllPriceItem(int parentPosition, int position, Boolean isCheck) {
        shopMartData.get(parentPosition).getData().get(position).setCheck(isCheck);
        countsPriceInit();
        smShopCartRecylerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Sets a group's own check and the check of every item in it to the same value.
     */
    public void countsAllPrice(int parentPosition, Boolean isCheck) {
        shopMartData.get(parentPosition).setCheck(isCheck);
        for (int i = 0; i < shopMartData.get(parentPosition).getData().size(); i++) {
            shopMartData.get(parentPosition).getData().get(i).setCheck(isCheck);
        }
        countsPriceInit();
        smShopCartRecylerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The count never drops below 1: at 1 the test 0 > 0 fails and the count stays the same,
     * though the total is still recomputed.
     */
    public void countMinus(int parentPosition, int position) {
        ShopMartBean.DataBeanX.DataBean dataBean = shopMartData.get(parentPosition).getData().get(position);
        if (dataBean.getBuyCount() - 1 > 0) {
            dataBean.setBuyCount(dataBean.getBuyCount() - 1);
        }
        countsPriceInit();
        smShopCartRecylerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Raises the count by one with no upper limit; unlike the other count methods it checks for a
     * null adapter.
     */
    public void countPlus(int parentPosition, int position) {
        ShopMartBean.DataBeanX.DataBean dataBean = shopMartData.get(parentPosition).getData().get(position);
        dataBean.setBuyCount(dataBean.getBuyCount() + 1);
        countsPriceInit();
        if (smShopCartRecylerViewAdapter != null) {
            smShopCartRecylerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the item from the local list only. A group left empty is removed as well, so groups
     * after it move down one position. An empty cart then swaps the list for the empty view.
     */
    public void countsDelete(int parentPosition, int position) {
        shopMartData.get(parentPosition).getData().remove(position);
        if (shopMartData.get(parentPosition).getData().size() == 0) {
            shopMartData.remove(parentPosition);
        }
        countsPriceInit();
        smShopCartRecylerViewAdapter.notifyDataSetChanged();
        if (shopMartData.size() == 0) {
            shopCartRecyclerView.setVisibility(View.GONE);
            noGoods.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums buyCount times discountPrice over the checked items and divides by 100 for display; any
     * unchecked item turns allSelect off. An empty cart leaves allSelect true and a total of 0.0.
     */
    private void countsPriceInit() {
        double counts = 0;
        boolean allSelect = true;
        for (int i = 0; i < shopMartData.size(); i++) {
            for (int j = 0; j < shopMartData.get(i).getData().size(); j++) {
                ShopMartBean.DataBeanX.DataBean bean = shopMartData.get(i).getData().get(j);
                if (bean.isCheck()) {
                    counts += bean.getBuyCount() * bean.getDiscountPrice();
                } else {
                    allSelect = false;
                }
            }
        }
        if (allSelect) {
            shopCartAllSelectIv.setImageResource(R.mipmap.icon_choose_active);
        } else {
            shopCartAllSelectIv.setImageResource(R.mipmap.icon_choose);
        }
        shopCartAllCounts.setText("" + counts / 100);
    }
}
