/*
 * Shows a shop's own goods as a paged, filterable list and lets the user take single items on or
 * off sale. Each load calls ShopController.businessGoodsList with the current type, order and
 * status filters and page number p. Results come back through onData, keyed by the HttpConfig
 * flag. Changing a filter, pulling to refresh or returning RESULT_OK from another screen goes
 * through reflashData, which restarts at page 1 with an empty list. A status change first stores
 * the row position in a field, asks for confirmation, sends goodsStatus, and then updates that row
 * when the reply arrives.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGoodsOrderSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGoodsShangXiaSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGoodsTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.BusinessGoodsManageAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ShopController;
import com.velmelio.app.android.velmelio.db.UserPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商家管理商品
 */
public class SMShopGoodsManageActivity extends BaseActivity implements View.OnClickListener, SgGoodsTypeSelectPop.SgGoodsTypeListener, SgGoodsOrderSelectPop.SgGoodsOrderSelectListener, SgGoodsShangXiaSelectPop.SgGoodsShangXiaSelectListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.goods_upload)
    TextView goodsUpload;
    @Bind(R.id.shop_manage_tv1)
    TextView shopManageTv1;
    @Bind(R.id.shop_manage_iv1)
    ImageView shopManageIv1;
    @Bind(R.id.shop_manage_view1)
    View shopManageView1;
    @Bind(R.id.shop_manage_rl1)
    RelativeLayout shopManageRl1;
    @Bind(R.id.shop_manage_tv2)
    TextView shopManageTv2;
    @Bind(R.id.shop_manage_iv2)
    ImageView shopManageIv2;
    @Bind(R.id.shop_manage_xiaoliang)
    LinearLayout shopManageXiaoliang;
    @Bind(R.id.shop_manage_view2)
    View shopManageView2;
    @Bind(R.id.shop_manage_rl2)
    RelativeLayout shopManageRl2;
    @Bind(R.id.shop_manage_tv3)
    TextView shopManageTv3;
    @Bind(R.id.shop_manage_iv3)
    ImageView shopManageIv3;
    @Bind(R.id.shop_manage_jiage)
    LinearLayout shopManageJiage;
    @Bind(R.id.shop_manage_view3)
    View shopManageView3;
    @Bind(R.id.shop_manage_rl3)
    RelativeLayout shopManageRl3;
    @Bind(R.id.tablayout)
    LinearLayout tablayout;
    @Bind(R.id.sm_shop_manage_line)
    View smShopManageLine;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_data)
    LinearLayout noData;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    private SgGoodsTypeSelectPop sgGoodsTypeSelectPop;
    private SgGoodsOrderSelectPop sgGoodsOrderSelectPop;
    private SgGoodsShangXiaSelectPop sgGoodsShangXiaSelectPop;
    private BusinessGoodsManageAdapter businessGoodsManageAdapter;
    /**
     * A request code that, like CodeGOODS, makes onActivityResult reload the list when the result
     * is RESULT_OK.
     */
    private static final int Code = 1020;
    /**
     * Request code for the goods upload screen opened from goods_upload.
     */
    public static final int CodeGOODS=1030;
    /**
     * The three filters are passed as they are to businessGoodsList, and null means no filter.
     * They are set by the popup callbacks and reset to null on pull-to-refresh.
     */
    String goodsType = null;
    String order = null;
    String goodStatus = null;
    /**
     * 1-based page number of the next or latest request. Load-more increments it and reflashData
     * resets it to 1, and onData reads it to tell a first page from a later one.
     */
    int p = 1;
    /**
     * Cleared when a page returns fewer than 10 items. While false, scrolling to the end sends no
     * further requests.
     */
    boolean haveMore = true;
    /**
     * Rows from every page loaded so far, in arrival order. The adapter is built from this list
     * and notified after each change.
     */
    List<GoodsListBean.DataBean> dataBeen = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * Index in dataBeen of the item whose status change is pending. setShangJia writes it and the
     * goodsStatus reply reads it.
     */
    int position;

    @Override
    protected void initView() {
        // Binding comes before the first request because onData touches the bound views.
        ButterKnife.bind(this);
        ShopController.getInstance().businessGoodsList(SMShopGoodsManageActivity.this, goodsType, null, order, goodStatus, p);
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number only advances when a request will be sent. This way p always
                // matches the last page asked for.
                if (haveMore) {
                    p = p + 1;
                    ShopController.getInstance().businessGoodsList(SMShopGoodsManageActivity.this, goodsType, null, order, goodStatus, p);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a fixed 1000 ms delay, clears all three filters and re-runs each popup's
                // init. It then reloads page 1 and stops the refresh spinner.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goodStatus = null;
                        goodsType = null;
                        order = null;
                        sgGoodsTypeSelectPop.initPopup(UserPreference.getBId());
                        sgGoodsOrderSelectPop.initPopup();
                        sgGoodsShangXiaSelectPop.initPopup();
                        reflashData();
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        back.setOnClickListener(this);
        goodsUpload.setOnClickListener(this);
        // The popups are created here, after the refresh listener that uses them. That listener
        // only runs once the user swipes.
        sgGoodsTypeSelectPop = new SgGoodsTypeSelectPop(this);
        sgGoodsTypeSelectPop.setSgGoodsTypeListener(this);
        sgGoodsTypeSelectPop.initPopup(UserPreference.getBId());
        sgGoodsOrderSelectPop = new SgGoodsOrderSelectPop(this);
        sgGoodsOrderSelectPop.setSgOrderSelectListener(this);
        sgGoodsOrderSelectPop.initPopup();
        sgGoodsShangXiaSelectPop = new SgGoodsShangXiaSelectPop(this);
        sgGoodsShangXiaSelectPop.setSgShangXiaSelectListener(this);
        sgGoodsShangXiaSelectPop.initPopup();
        shopManageRl1.setOnClickListener(this);
        shopManageRl2.setOnClickListener(this);
        shopManageRl3.setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_shop_manage_goods;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.GoodsMyList.getType()) {
            GoodsListBean goodsListBean = (GoodsListBean) result;
            if (goodsListBean.getStatus() == 1) {
                List<GoodsListBean.DataBean> data = goodsListBean.getData();
                // Pages hold up to 10 items, so a shorter page marks the end. For example, 7 items
                // on page 3 stop further load-more, and a page of 0 items does the same.
                if (data.size() < 10) {
                    haveMore = false;
                }
                dataBeen.addAll(data);
                if (dataBeen.size() > 0) {
                    noData.setVisibility(View.GONE);
                    // A new adapter is set for page 1 (a load or reload); later pages only notify it,
                    // so a load-more keeps the scroll position.
                    if (businessGoodsManageAdapter == null || p == 1) {
                        businessGoodsManageAdapter = new BusinessGoodsManageAdapter(SMShopGoodsManageActivity.this, dataBeen);
                        recyclerView.setAdapter(businessGoodsManageAdapter);
                    } else {
                        businessGoodsManageAdapter.notifyDataSetChanged();
                    }
                } else {
                    // When the list is still empty, only the empty view is shown. reflashData has
                    // already notified the adapter after clearing, so no stale rows remain.
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(SMShopGoodsManageActivity.this, goodsListBean.getMessage(), Toast.LENGTH_SHORT).show();
                noData.setVisibility(View.VISIBLE);
            }
        }
        // Reply to a status change. The item's status before the change decides which message to
        // show, and it is then flipped: 1 becomes 2 (taken off sale) and anything else becomes 1
        // (put on sale).
        if (flag == HttpConfig.goodsStatus.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                if (dataBeen.get(position).getGoodsStatus() == 1) {
                    Toast.makeText(SMShopGoodsManageActivity.this, "下架成功", Toast.LENGTH_SHORT).show();
                    dataBeen.get(position).setGoodsStatus(2);
                } else {
                    Toast.makeText(SMShopGoodsManageActivity.this, "上架成功", Toast.LENGTH_SHORT).show();
                    dataBeen.get(position).setGoodsStatus(1);
                }
                // Only the changed row is redrawn, so the rest of the list keeps its state.
                businessGoodsManageAdapter.notifyItemChanged(position);
            } else {
                Toast.makeText(SMShopGoodsManageActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Maps the item's current status to the requested one: 1 asks for 2 with an off-sale prompt,
     * and any other value asks for 1 with an on-sale prompt. The row position is saved here for
     * the reply handled in onData.
     */
    public void setShangJia(String id, int status, int position) {
        this.position = position;
        String message;
        int gstatus;
        if (status == 1) {
            message = "确定下架此商品？";
            gstatus = 2;
        } else {
            message = "确定上架此商品？";
            gstatus = 1;
        }
        initDialog(id, gstatus, 1, message);
    }

    /**
     * Shows a confirm dialog. Confirming sends the status request for id and closes the dialog,
     * while cancelling only closes it. The list changes only when the server reply reaches onData.
     */
    public void initDialog(String id, int status, final int type, String message) {
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage(message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                ShopController.getInstance().goodsStatus(SMShopGoodsManageActivity.this, id, status);
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload from page 1 with the filters kept. Results other than
        // RESULT_OK leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Code:
                    reflashData();
                    break;
                case CodeGOODS:
                    reflashData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The shop's business id from UserPreference goes to the upload screen. The request
            // code CodeGOODS brings a successful upload back here as a reload.
            case R.id.goods_upload:
                Intent intentGoods =new Intent(this, SMShopMsgSaveGoodsActivity.class);
                intentGoods.putExtra("businessId", UserPreference.getBId());
                startActivityForResult(intentGoods, CodeGOODS);
                break;
            // Each of the three tab rows passes smShopManageLine to its own popup's tab1OnClick.
            case R.id.shop_manage_rl1:
                sgGoodsTypeSelectPop.tab1OnClick(smShopManageLine);
                break;
            case R.id.shop_manage_rl2:
                sgGoodsOrderSelectPop.tab1OnClick(smShopManageLine);
                break;
            case R.id.shop_manage_rl3:
                sgGoodsShangXiaSelectPop.tab1OnClick(smShopManageLine);
                break;
        }
    }


    @Override
    public void commodityOnClick(String goodsType, String categoryName) {
        this.goodsType = goodsType;
        reflashData();
    }

    @Override
    public void popIsGoodsTypeDismiss() {
    }

    /**
     * Resets paging so the next onData treats its result as page 1 and sets a new adapter. The
     * adapter is notified right after clearing so the old rows disappear before the reply arrives.
     * haveMore is re-enabled for the new filter set.
     */
    private void reflashData() {
        p = 1;
        dataBeen.clear();
        if (businessGoodsManageAdapter != null) {
            businessGoodsManageAdapter.notifyDataSetChanged();
        }
        haveMore = true;
        ShopController.getInstance().businessGoodsList(SMShopGoodsManageActivity.this, goodsType, null, order, goodStatus, p);
    }

    @Override
    public void commodityOrderOnClick(String order) {
        this.order = order;
        reflashData();
    }

    @Override
    public void commoditySXOnClick(String status) {
        this.goodStatus = status;
        // Null means no status filter and restores the generic label. "1" and "2" set the on-sale
        // and off-sale labels, and any other value leaves the label unchanged but is still used as
        // the filter.
        if (status == null) {
            shopManageTv3.setText("上下架");
        } else {
            if (status.equals("1")) {
                shopManageTv3.setText("上架");
            } else if (status.equals("2")) {
                shopManageTv3.setText("下架");
            }
        }
        reflashData();
    }
}
