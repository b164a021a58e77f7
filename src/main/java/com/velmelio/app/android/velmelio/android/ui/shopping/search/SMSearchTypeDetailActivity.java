/*
 * Shows a two-column grid of goods for the goods type passed in the launching intent, with sales
 * and price sort tabs, a category drop-down and paged loading. Every list request is built from
 * nowKeyWord and run through goodsListInit, which fetches on a worker thread and posts the result
 * to the handle Handler, where it is appended to goodsData on the main thread. goodsQuery works as
 * a generation counter: each action that starts a fresh list increments it and clears goodsData,
 * and replies carrying an older value are ignored. The category list loads the same way through
 * menuData and fills the popup's left list.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter.SearcheGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.FirstClassAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.SecondClassAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopManageJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

public class SMSearchTypeDetailActivity extends SGUHBaseActivity {
    @Bind(R.id.search_init)
    TextView searchInit;
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    @Bind(R.id.sm_header_shopping_cart)
    ImageView smHeaderShoppingCart;
    @Bind(R.id.header_my)
    LinearLayout headerMy;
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
    @Bind(R.id.main_darkview)
    View mainDarkview;
    @Bind(R.id.shop_shop_goods_recycler_view)
    RecyclerView shopShopGoodsRecyclerView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.no_data)
    LinearLayout noData;

    /**
     * Values for Message.what, which let the single handle Handler tell a goods-list reply from a
     * goods-type reply.
     */
    private final int GOODSLIST = 2, GOODSTYPE = 3;
    private PopupWindow popupWindow;

    private Animation animIn;
    private Animation animOut;


    private ListView leftLV;
    private ListView rightLV;
    private InputMethodManager methodManager;
    /**
     * Filter prefix for every list query, either "?goodsType=<id>&" or "?" once the synthetic
     * first category is chosen. Sort parameters are appended after it.
     */
    String getStr;

    View view;
    private FirstClassAdapter firstAdapter;
    SecondClassAdapter secondAdapter;
    /**
     * Full query of the current list without the page number. loadMore appends "p=" to it, and
     * each sort or category change replaces it.
     */
    private String nowKeyWord = "";
    boolean flag = false;
    /**
     * Sales sort state: 0 means unsorted, 1 means the "2a" order with the up icon, and 2 means
     * "2d" with the down icon. Clicks cycle 0→1→2→1.
     */
    int xiaoliang = 0;
    /**
     * Price sort state, using the same 0/1/2 cycle with orders "1a" and "1d". It is reset to 0
     * whenever the sales tab is used, and the sales state is reset when this tab is used.
     */
    int jiage = 0;
    /**
     * Set when a page returns fewer than 10 items and cleared whenever a fresh list starts.
     */
    boolean noMore = false;
    /**
     * Current page number. It is reset to 1 for a fresh list, and the handler builds a new adapter
     * only while it is 1.
     */
    int p = 1;
    /**
     * Generation of the current list. goodsListInit copies it into the request, and the handler
     * compares it on reply so that late pages from an older sort or category are not appended.
     */
    private int goodsQuery = 0;

    /**
     * Accumulates all pages of the current list. The adapter is built on this same list object, so
     * it is cleared and appended in place rather than replaced.
     */
    private List<GoodsListBean.DataBean> goodsData = new ArrayList<>();
    private SearcheGrid goodsListAdapter;
    /**
     * Category entries for the popup. A synthetic entry is inserted at index 0 when the categories
     * arrive, so popup positions index this list directly.
     */
    private List<GoodsTypeBean.DataBean> goodsTypeOne = new ArrayList<>();
    private String goodsType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_search_type_detail);
        // Binding must happen before any listener below touches the bound views.
        ButterKnife.bind(this);

        goodsType = getIntent().getStringExtra("goodsType");
        // Example: an extra of "12" gives "?goodsType=12&" as both the base filter and the first
        // query. This query is sent with goodsQuery still 0.
        getStr = "?goodsType=" + goodsType + "&";
        nowKeyWord = getStr;
        goodsListInit(nowKeyWord);
        // initPopup must run before menuData's reply arrives, because that reply sets the adapter
        // on leftLV, which initPopup creates. Replies are handled on the main thread only after
        // onCreate returns.
        findView();
        initPopup();

        menuData(goodsType);

        final GridLayoutManager layout = new GridLayoutManager(this, 2);
        shopShopGoodsRecyclerView.setLayoutManager(layout);
        // The scroll listener calls onLoadMore as the grid nears its end, and each call fetches
        // the next page through loadMore.
        shopShopGoodsRecyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                SMSearchTypeDetailActivity.this.loadMore();
            }
        });
        //搜索
        headerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startSearch(SMSearchTypeDetailActivity.this, 5);
            }
        });
        //购物车
        smHeaderShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart opens only when User.Login is set; otherwise the login screen is
                // started instead.
                if (User.Login) {
                    startActivity(new Intent(SMSearchTypeDetailActivity.this, SMShopCartActivity.class));
                } else {
                    IntentTools.startLogin(SMSearchTypeDetailActivity.this);
                }

            }
        });
        //全部
        shopManageRl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1OnClick();
            }
        });
        //销量
        shopManageXiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a fresh list resets paging and bumps goodsQuery, so any page still in
                // flight from the previous order is dropped on arrival.
                p = 1;
                goodsQuery++;
                noMore = false;
                goodsData.clear();
                if (goodsListAdapter != null) {
                    goodsListAdapter.notifyDataSetChanged();
                }
                // Only one sort can be active, so the price state is cleared and its tab is
                // restyled as inactive.
                jiage = 0;
                shopManageTv2.setTextColor(getResources().getColor(R.color.main_color));
                shopManageTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopManageIv1.setImageResource(R.mipmap.icon_pull_normal);
                shopManageTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopManageIv3.setImageResource(R.mipmap.icon_sort_normal);

                String str = getStr + "order=";

                // Trace: from 0 the first click sends "2a", the next sends "2d", and the next "2a"
                // again. With goodsType 12 the query becomes "?goodsType=12&order=2a&".
                if (xiaoliang == 0) {
                    str += "2a";
                    xiaoliang = 1;
                    shopManageIv2.setImageResource(R.mipmap.icon_sort_up);
                } else if (xiaoliang == 1) {
                    str += "2d";
                    xiaoliang = 2;
                    shopManageIv2.setImageResource(R.mipmap.icon_sort_down);
                } else {
                    str += "2a";
                    xiaoliang = 1;
                    shopManageIv2.setImageResource(R.mipmap.icon_sort_up);
                }
                // The trailing "&" lets loadMore append "p=<n>" directly.
                nowKeyWord = str + "&";
                goodsListInit(nowKeyWord);

            }
        });
        //价格
        shopManageJiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 1;
                goodsQuery++;
                noMore = false;
                goodsData.clear();
                if (goodsListAdapter != null) {
                    goodsListAdapter.notifyDataSetChanged();
                }
                // Mirrors the sales handler, clearing the sales state so that the next sales click
                // starts again from "2a".
                xiaoliang = 0;
                shopManageTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopManageIv1.setImageResource(R.mipmap.icon_pull_normal);
                shopManageTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopManageTv3.setTextColor(getResources().getColor(R.color.main_color));
                shopManageIv2.setImageResource(R.mipmap.icon_sort_normal);

                String str = getStr + "order=";
                // Trace: jiage 0 sends "1a" and becomes 1, then 1 sends "1d" and becomes 2, and 2
                // sends "1a" again.
                if (jiage == 0) {
                    str += "1a";
                    jiage = 1;
                    shopManageIv3.setImageResource(R.mipmap.icon_sort_up);
                } else if (jiage == 1) {
                    str += "1d";
                    jiage = 2;
                    shopManageIv3.setImageResource(R.mipmap.icon_sort_down);
                } else {
                    str += "1a";
                    jiage = 1;
                    shopManageIv3.setImageResource(R.mipmap.icon_sort_up);
                }
                nowKeyWord = str + "&";
                goodsListInit(nowKeyWord);


            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The page is incremented before the request, so the first load-more asks for p=2.
        // Example: "?goodsType=12&order=2a&" becomes "?goodsType=12&order=2a&p=2".
        p++;
        String thisKeyWord;
        thisKeyWord = nowKeyWord + "p=" + p;
        Log.e("shopping", "loadMore: " + thisKeyWord);
        // goodsQuery is not changed here, so this page is accepted as long as no fresh list has
        // started meanwhile.
        goodsListInit(thisKeyWord);
    }

    /**
     * 加载商品列表
     */
    private void goodsListInit(final String getStr) {
        // Captured on the calling thread so the reply carries the generation that was current when
        // the request began.
        final int query = goodsQuery;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the ThreadUtil worker. The result is handed to the main thread through
                // handle rather than touching views here.
                List<GoodsListBean.DataBean> dataBeen = StaticJson.GoodsListJson(SMSearchTypeDetailActivity.this, getStr);
                Message message = handle.obtainMessage();
                message.obj = dataBeen;
                // arg1 carries the request generation back to handleMessage for the staleness
                // check.
                message.arg1 = query;
                message.what = GOODSLIST;
                handle.sendMessage(message);
            }
        });

    }

    private void menuData(final String pid) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Loads the sub-categories for the given type id, which onCreate passes as the
                // intent's goodsType.
                GoodsTypeBean goodsTypeBean = ShopManageJson.GoodsSearchTypeJson(SMSearchTypeDetailActivity.this, pid);
                Message message = handle.obtainMessage();
                message.obj = goodsTypeBean;
                message.what = GOODSTYPE;
                handle.sendMessage(message);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GOODSLIST:
                    // Drops a reply from an older list generation, such as a page requested before
                    // the user changed sort or category.
                    if (msg.arg1 != goodsQuery) {
                        break;
                    }

                    try {
                        List<GoodsListBean.DataBean> goodsListBean = (List<GoodsListBean.DataBean>) msg.obj;
                        if (goodsListBean != null) {
                            // A null result leaves the list and the views unchanged. An empty
                            // result adds nothing and, when goodsData is still empty, shows the
                            // no-data view.
                            goodsData.addAll(goodsListBean);
                            if (goodsData.size() == 0) {
                                shopShopGoodsRecyclerView.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                shopShopGoodsRecyclerView.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                // A page shorter than 10 items is taken as the last one.
                                if (goodsListBean.size() < 10) {
                                    noMore = true;
                                }
                                // On page 1 a new adapter is attached over goodsData. Later pages
                                // only notify the existing adapter, which works because it wraps
                                // the same list.
                                if (p == 1) {
                                    goodsListAdapter = new SearcheGrid(SMSearchTypeDetailActivity.this, goodsData);
                                    shopShopGoodsRecyclerView.setAdapter(goodsListAdapter);
                                } else {
                                    goodsListAdapter.notifyDataSetChanged();
                                }

                            }


                        }
                    } catch (Exception e) {
                        // A failed cast or view update hides the grid and shows the no-data view
                        // instead.
                        e.printStackTrace();
                        shopShopGoodsRecyclerView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }


                    break;

                case GOODSTYPE:
                    try {
                        GoodsTypeBean goodsTypeBean = (GoodsTypeBean) msg.obj;
                        // Categories are applied only when the status is 1. A null bean throws and
                        // is caught below, which leaves the popup list without an adapter.
                        if (goodsTypeBean.getStatus() == 1) {
                            List<GoodsTypeBean.DataBean> goodsTypeBeanData = goodsTypeBean.getData();
                            goodsTypeOne.addAll(goodsTypeBeanData);
                            // The synthetic first entry is built from goodsType, the label "全部"
                            // and "0". In handleResult an id of "0" drops the goodsType filter.
                            GoodsTypeBean.DataBean oneData = new GoodsTypeBean.DataBean(goodsType, "全部", "0");
                            goodsTypeOne.add(0, oneData);
                            firstAdapter = new FirstClassAdapter(SMSearchTypeDetailActivity.this, goodsTypeOne);
                            leftLV.setAdapter(firstAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };


    private void findView() {

        animIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_anim);
        animOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_anim);

    }

    private void tab1OnClick() {
        // Toggles the popup. It is shown full-width below the tab row.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(findViewById(R.id.tablayout));
            // Passing -1 asks PopupWindow for no window animation.
            popupWindow.setAnimationStyle(-1);
        }
    }


    private void initPopup() {

        popupWindow = new PopupWindow(this);
        view = LayoutInflater.from(this).inflate(R.layout.sm_shop_manage_popup_layout, null, false);
        rightLV = (ListView) view.findViewById(R.id.pop_listview_right);
        // Only the left list is used, and the right list of the shared popup layout stays hidden.
        rightLV.setVisibility(View.GONE);
        leftLV = (ListView) view.findViewById(R.id.pop_listview_left);
        popupWindow.setContentView(view);
        // A fully transparent background is set so the popup can be dismissed by touches outside
        // it while keeping focus.
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        // Sized to the whole screen, so the popup covers the content below the tab row.
        popupWindow.setHeight(ScreenUtils.getScreenH(this));
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        leftLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String firstId = goodsTypeOne.get(position).getId();
                String firstName = goodsTypeOne.get(position).getName();
                FirstClassAdapter adapter = (FirstClassAdapter) parent.getAdapter();
                // Re-selecting the current category does nothing, except position 0, which always
                // reloads.
                if (adapter.getSelectedPosition() != position || position == 0) {
                    handleResult(firstId);
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Starts a fresh list for the chosen category and clears any active sort. The tabs are
     * restyled only when a sort was active, in which case the first tab is marked current.
     */
    private void handleResult(String selectedId) {
        p = 1;
        goodsQuery++;
        goodsData.clear();
        if (goodsListAdapter != null) {
            goodsListAdapter.notifyDataSetChanged();
        }
        noMore = false;
        if (xiaoliang > 0||jiage>0) {
            xiaoliang = 0;
            jiage = 0;
            shopManageTv1.setTextColor(getResources().getColor(R.color.main_color));
            shopManageIv1.setImageResource(R.mipmap.icon_pull);
            shopManageTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
            shopManageTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
            shopManageIv2.setImageResource(R.mipmap.icon_sort_normal);
            shopManageIv3.setImageResource(R.mipmap.icon_sort_normal);

        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Id "0" comes from the synthetic first entry. It removes the type filter, so the query
        // becomes just "?" and then "?p=2" on load-more.
        if (selectedId.equals("0")) {

            getStr = "?";
            nowKeyWord=getStr;
            goodsListInit(nowKeyWord);
        } else {
            // Example: selecting id "7" gives "?goodsType=7&", which also becomes the base for
            // later sort clicks.
            getStr = "?goodsType=" + selectedId + "&";
            nowKeyWord=getStr;
            goodsListInit(nowKeyWord);
        }



    }




    private void hideInput() {
        // getCurrentFocus must return a view here, since its window token is passed to
        // hideSoftInputFromWindow.
        methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
