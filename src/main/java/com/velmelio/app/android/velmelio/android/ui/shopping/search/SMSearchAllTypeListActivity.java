/*
 * Shows a two-level goods category browser, with top-level types in a list on the left and the
 * chosen type's subtypes in a three-column grid on the right. initData asks ShopController for the
 * top-level types, and onData tells each reply apart by its flag. When the top-level reply
 * arrives, onData fills the list, marks row 0 selected and requests that row's subtypes; tapping a
 * different row sends the same subtype request for that row. firstBean and secondBean are the
 * lists shared between onData, the adapters and the click listener. initEvent needs the views that
 * initView binds, so it must run after it.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.GoodsAllTypeSecondAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.GoodsTypeFirstAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ShopController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SMSearchAllTypeListActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.search_init)
    TextView searchInit;
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    @Bind(R.id.sm_header_shopping_cart)
    ImageView smHeaderShoppingCart;
    @Bind(R.id.header_my)
    LinearLayout headerMy;
    @Bind(R.id.left_recyler_view)
    ListView leftRecylerView;
    @Bind(R.id.right_recyler_view)
    RecyclerView rightRecylerView;
    private GoodsTypeFirstAdapter goodsTypeFirstAdapter;
    /**
     * Left list data. Click positions index into it directly, so it has to hold exactly what the
     * left adapter shows; onData refills it in place and never reassigns it.
     */
    private List<GoodsTypeBean.DataBean> firstBean = new ArrayList<>();

    /**
     * Subtype data for the grid. It is replaced on each successful subtype reply and passed to a
     * new grid adapter.
     */
    private List<GoodsTypeBean.DataBean> secondBean = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // Three columns for the subtype grid. This is set before any adapter arrives, because
        // onData only sets adapters.
        rightRecylerView.setLayoutManager(new GridLayoutManager(this, 3));
        headerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startSearch(SMSearchAllTypeListActivity.this,5);
            }
        });
        smHeaderShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart needs a logged-in user; without one, the login screen opens instead.
                if (User.Login) {
                    startActivity(new Intent(SMSearchAllTypeListActivity.this, SMShopCartActivity.class));
                } else {
                    IntentTools.startLogin(SMSearchAllTypeListActivity.this);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        leftRecylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading by position is valid because the left adapter is built over this same
                // firstBean list.
                String itemId = firstBean.get(position).getId();
                String itemName = firstBean.get(position).getName();
                GoodsTypeFirstAdapter adapter = (GoodsTypeFirstAdapter) parent.getAdapter();
                // Tapping the row that is already selected does nothing, so no duplicate subtype
                // request is sent. Example: with row 0 selected, tapping row 2 clears secondBean,
                // highlights row 2 and requests subtypes for firstBean[2]'s id.
                if (adapter.getSelectedPosition() != position) {
                    if (position == 0) {
                        secondBean.clear();
                    } else {
                        secondBean.clear();
                    }
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    // The result is handled in onData under the goodsTypeSecond flag.
                    ShopController.getInstance().goodsTypeSecond(SMSearchAllTypeListActivity.this, itemId, null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The result is handled in onData under the goodsType flag.
        ShopController.getInstance().goodsType(this, null, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_search_all_type_list;
    }

    /**
     * Handles replies by flag, and both kinds are cast to GoodsTypeBean. A status of 1 counts as
     * success; any other status shows the server's message in a toast and leaves the lists
     * unchanged.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.goodsType.getType()) {
            GoodsTypeBean goodsTypeBean = (GoodsTypeBean) result;
            if (goodsTypeBean.getStatus() == 1) {
                List<GoodsTypeBean.DataBean> dataBeen = goodsTypeBean.getData();
                firstBean.clear();
                firstBean.addAll(dataBeen);
                Log.e("test", "onData: " + firstBean.size());
                goodsTypeFirstAdapter = new GoodsTypeFirstAdapter(this, firstBean);
                if (goodsTypeFirstAdapter != null) {
                    // Row 0 starts highlighted, which matches the subtype request sent below for
                    // firstBean[0].
                    goodsTypeFirstAdapter.setSelectedPosition(0);
                    goodsTypeFirstAdapter.notifyDataSetChanged();
                }
                leftRecylerView.setAdapter(goodsTypeFirstAdapter);
                // If the type list is empty, no subtype request is sent and the grid keeps
                // whatever it showed before.
                if (firstBean.size() > 0) {
                    ShopController.getInstance().goodsTypeSecond(this, firstBean.get(0).getId(), null);
                }
            } else {
                Toast.makeText(this, goodsTypeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.goodsTypeSecond.getType()) {
            GoodsTypeBean second = (GoodsTypeBean) result;
            if (second.getStatus() == 1) {
                // Each successful reply replaces the grid's contents and gets a fresh adapter, so
                // the grid shows only the latest reply's subtypes.
                secondBean.clear();
                List<GoodsTypeBean.DataBean> data = second.getData();
                secondBean.addAll(data);
                GoodsAllTypeSecondAdapter goodsAllTypeSecondAdapter = new GoodsAllTypeSecondAdapter(this,secondBean);
                rightRecylerView.setAdapter(goodsAllTypeSecondAdapter);
            } else {
                Toast.makeText(this, second.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
