/*
 * Shows one shop's header and a two-column goods grid, with sorting, category filtering, paging,
 * contacting the shop, collecting it, WeChat sharing and links to other screens. onCreate builds
 * the base query getStr from businessId and starts background loads through ThreadUtil. Each
 * worker posts a Message with a code from BUSINESS to SHARE to handler, which updates views and
 * state on the main thread. Paging shares nowKeyWord (the current query), page, noMore, loading
 * and goodsData; sort taps, category picks and returning activities reset them and request a first
 * page. Reaching the bottom of MySMScrollView requests the next page.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.ToastTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMessageCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ImgToBitmap;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.MySMScrollView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.BusinessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.FirstClassAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.GoodsListAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.SecondClassAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeItemBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopManageJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShopMessageChangeJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShareImageBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * SMShopMessageActivity
 * 店铺信息Activity
 */

public class SMShopMessageActivity extends BaseCallBack implements View.OnClickListener, MySMScrollView.ScrollViewListener , ShareShopPopUpDialog.OnClickLintener {

    /**
     * Created only when the category reply arrives in the GOODSTYPE branch. The right-column click
     * handler reads its selected position, so it is expected to exist before any subcategory can
     * be tapped.
     */
    private FirstClassAdapter firstAdapter;

    /**
     * Both lists live in the category popup inflated by initPopup. The left one shows goodsTypeOne
     * and the right one shows goodsTypeTwo.
     */
    private ListView leftLV, rightLV;

    //弹出层
    private PopupWindow popupWindowMenu;

    /**
     * Loaded in findView and played on mainDarkview: animIn when the category popup opens, animOut
     * from its dismiss listener.
     */
    private Animation animIn, animOut;
    //头部滚动层
    @Bind(R.id.myScrollView)
    MySMScrollView myScrollView;
    //无商品时显示的布局
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    //头部图片控件
    @Bind(R.id.store_cover)
    ImageView storeCover;
    //返回按钮控件
    @Bind(R.id.back)
    ImageView back;
    //搜索控件
    @Bind(R.id.search_init)
    TextView searchInit;
    //购物车控件
    @Bind(R.id.sm_header_shopping_cart)
    ImageView smHeaderShoppingCart;
    //更多按钮控件
    @Bind(R.id.sm_header_shopping_more)
    ImageView smHeaderShoppingMore;
    //滚动消息中心layout
    @Bind(R.id.header_my)
    LinearLayout headerMy;
    //滚动更多按钮layout
    @Bind(R.id.header_more)
    LinearLayout headerMore;
    //滚动搜索按钮layout
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    //头部布局控件
    @Bind(R.id.shop_manage_other_shop_header)
    LinearLayout shopManageOtherShopHeader;
    //店铺logo
    @Bind(R.id.store_logo)
    ImageView storeLogo;
    //店铺名
    @Bind(R.id.store_name)
    TextView storeName;
    //店铺联系客服
    @Bind(R.id.store_img)
    ImageView storeImg;
    //描述布局
    @Bind(R.id.ll)
    LinearLayout ll;
    //描述
    @Bind(R.id.store_description)
    TextView storeDescription;
    //描述箭头
    @Bind(R.id.show_description)
    ImageView showDescription;
    //头部产品相关布局
    @Bind(R.id.shop_manage_my_shop_header)
    LinearLayout shopManageMyShopHeader;
    //tab1控件集合
    @Bind(R.id.shop_manage_tv1)
    TextView shopManageTv1;
    /**
     * The icon for the first tab. It switches between icon_pull_normal, when a sort is active, and
     * icon_pull, when a category pick clears the sort.
     */
    @Bind(R.id.shop_manage_iv1)
    ImageView shopManageIv1;
    @Bind(R.id.shop_manage_view1)
    View shopManageView1;
    @Bind(R.id.shop_manage_rl1)
    RelativeLayout shopManageRl1;
    //tab2控件集合
    @Bind(R.id.shop_manage_tv2)
    TextView shopManageTv2;
    @Bind(R.id.shop_manage_iv2)
    ImageView shopManageIv2;
    @Bind(R.id.shop_manage_view2)
    View shopManageView2;
    @Bind(R.id.shop_manage_rl2)
    RelativeLayout shopManageRl2;
    //tab3控件集合
    @Bind(R.id.shop_manage_tv3)
    TextView shopManageTv3;
    @Bind(R.id.shop_manage_iv3)
    ImageView shopManageIv3;
    @Bind(R.id.shop_manage_view3)
    View shopManageView3;
    @Bind(R.id.shop_manage_rl3)
    RelativeLayout shopManageRl3;
    //头部分界线
    @Bind(R.id.sm_shop_manage_line)
    View smShopManageLine;
    //Tab选项卡弹出显示背景
    @Bind(R.id.main_darkview)
    View mainDarkview;
    //商品列表控件
    @Bind(R.id.shop_shop_goods_recycler_view)
    RecyclerView shopShopGoodsRecyclerView;
    //销量Layout2
    @Bind(R.id.shop_manage_xiaoliang)
    LinearLayout shopManageXiaoliang;
    //价格Layout3
    @Bind(R.id.shop_manage_jiage)
    LinearLayout shopManageJiage;
    //Tab选项卡layout
    @Bind(R.id.tablayout)
    LinearLayout tablayout;
    //查看订单layout
    @Bind(R.id.order_center)
    LinearLayout orderCenter;
    /**
     * Tapping this opens the goods upload screen with request code CodeGOODS; onActivityResult
     * then reloads the list.
     */
    @Bind(R.id.shangchuan_goods)
    LinearLayout shangchuanGoods;
    /**
     * Hidden each time shop details arrive in the BUSINESS branch.
     */
    @Bind(R.id.business_set_layout)
    LinearLayout businessSetLayout;
    /**
     * Shown only when the shop is not flagged isSelf and isIsAuth is true. When isSelf is 1,
     * isSelf is shown and this icon is left as it was.
     */
    @Bind(R.id.is_auth)
    ImageView isAuth;
    @Bind(R.id.is_self)
    ImageView isSelf;
    /**
     * Null until the first BUSINESS reply. The more-menu, contact, share and collect paths read
     * it, and header_more ignores taps while it is still null.
     */
    BusinessBean.DataBean businessData;
    /**
     * Taken from the launching intent's "businessId" extra. It is passed to every request and to
     * the screens that manage this shop.
     */
    private String businessId;
    /**
     * A value of 1 makes both back paths start the main screen before finishing; any other value,
     * including the default 0, just finishes.
     */
    private int whereGo;
    private GoodsListAdapter goodsListAdapter;
    SecondClassAdapter secondAdapter;
    View view;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowUserMenu;
    /**
     * The top-level categories with a synthetic entry of id "0" at index 0. List positions here
     * match the left ListView rows, and position 0 routes to handleResult("0").
     */
    private List<GoodsTypeBean.DataBean> goodsTypeOne = new ArrayList<GoodsTypeBean.DataBean>();
    /**
     * This same list object is handed to secondAdapter in initPopup. It is therefore cleared and
     * refilled in place, never replaced, so the adapter sees every change after
     * notifyDataSetChanged.
     */
    private List<GoodsTypeBean.DataBean> goodsTypeTwo = new ArrayList<GoodsTypeBean.DataBean>();

    /**
     * Request code handled in onActivityResult; its result reloads the shop details and restarts
     * the list from scratch.
     */
    private static final int Code = 1020;
    /**
     * Public request codes. CodeGOODS is used for the upload screen here, and a matching result
     * reloads the goods list.
     */
    public static final int CodeCHANGEGOODS = 1040;
    public static final int CodeGOODS = 1030;

    /**
     * Values for Message.what that connect each background worker to its branch in handler. They
     * must stay distinct, because one switch dispatches on all of them.
     */
    private final int BUSINESS = 1;
    private final int GOODSLIST = 2;
    private final int GOODSTYPE = 3;
    private final int GOODSTYPESECOND = 4;
    private final int CONTACT = 5;
    private final int XIAJIA = 6;
    private final int SHARE = 7;

    /**
     * Chooses the goods endpoint (GoodsMyListJson or GoodsListJson), the more-menu variant and the
     * adapter mode. The BUSINESS branch sets it to false.
     */
    private boolean isBusiness = false;
    /**
     * The query of the active list, without the page part; loadMore appends "p=" to it. An empty
     * value tells the BUSINESS branch that no list has been started yet.
     */
    private String nowKeyWord = "";
    /**
     * Collects every page that has loaded. The adapter made on page 1 holds this same list, so
     * later pages only need notifyDataSetChanged, and every fresh query clears it first.
     */
    private List<GoodsListBean.DataBean> goodsData = new ArrayList<>();

    /**
     * Full URLs of cover images, passed to ScanImageActivity when the cover is tapped. It stays
     * empty until the shop reports a cover.
     */
    private ArrayList<String> faceImg = new ArrayList<>();

    /**
     * Height of storeCover, measured once after layout. It is the scroll distance over which the
     * header fades from transparent to opaque.
     */
    private int imageHeight;

    /**
     * Requires API level M, as annotated. Views are bound first, then the listeners, the WeChat
     * registration, the grid and the query base are set up, and last the background requests for
     * shop details and categories are started.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_message);
        // Must come after setContentView, because the binder looks up every @Bind field in the
        // inflated layout; any field used before this call is still null.
        ButterKnife.bind(this);
        shopManageRl1.setOnClickListener(this);
        showDescription.setOnClickListener(this);
        // Read before the back handlers are created, which check it when the user leaves.
        whereGo = getIntent().getIntExtra("whereGo", 0);

        // Registers the layout listener that measures storeCover and only afterwards attaches the
        // scroll listener.
        initListeners();
        regToWx();
        // The grid refuses vertical scrolling, so the enclosing MySMScrollView does all the
        // scrolling and its bottom check drives paging; the RecyclerView lays out all loaded rows
        // at full height.
        GridLayoutManager layout = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {  //禁止滚动
                return false;
            }
        };
        shopShopGoodsRecyclerView.setLayoutManager(layout);
        // Needed before getStr is built on the next line and before businessData and menuData run,
        // because every request includes it.
        businessId = getIntent().getStringExtra("businessId");
        // Base query for all list requests, e.g. businessId "42" gives "?businessId=42&". Sort and
        // category queries are all built on getStr; the shop's reply starts the first goods page.
        getStr = "?businessId=" + businessId + "&";
        // The shop-details reply starts the first goods page. Replies arrive through handler on
        // the main thread, so they cannot be handled before onCreate returns, and by then
        // initPopup has set leftLV for the category reply.
        businessData();
        findView();
        initPopup();
        // Asks for the category list with pid "-1"; the GOODSTYPE branch fills the left column of
        // the category popup from the reply.
        menuData("-1");
        storeImg.setOnClickListener(this);
        headerMore.setOnClickListener(this);
        orderCenter.setOnClickListener(this);
        shangchuanGoods.setOnClickListener(this);
        smHeaderShoppingCart.setOnClickListener(this);
        // Same exit logic as the back key in onKeyDown. When whereGo is 1 the main screen is
        // started before this activity finishes.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (whereGo == 1) {
                    IntentTools.startMain(SMShopMessageActivity.this);
                }
                finish();
            }
        });

        // Sort by the second tab. It resets paging and clears the price sort state, then moves
        // xiaoliang 0→1, 1→2, 2→1, sending "2a" with the up icon for state 1 and "2d" with the
        // down icon for state 2.
        shopManageXiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                noMore = false;
                goodsData.clear();
                jiage = 0;
                shopManageTv2.setTextColor(getResources().getColor(R.color.main_color));
                shopManageTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopManageIv1.setImageResource(R.mipmap.icon_pull_normal);
                shopManageTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopManageIv3.setImageResource(R.mipmap.icon_sort_normal);
                String str = getStr + "order=";
                // Example: with getStr "?businessId=42&", a first tap builds
                // "?businessId=42&order=2a&" and a second tap builds "?businessId=42&order=2d&".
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
                // Storing the query with a trailing "&" lets loadMore append "p=N" directly.
                nowKeyWord = str + "&";
                goodsListInit(nowKeyWord);

            }
        });

        // Does nothing until the BUSINESS reply has added a cover URL. After that it opens the
        // image viewer at index 0.
        storeCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (faceImg.size() > 0) {
                    Intent intent = new Intent(SMShopMessageActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", faceImg);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });
        // Mirror of the second-tab handler for the third tab: jiage cycles 0→1→2→1 with "1a" and
        // "1d", and xiaoliang is reset to 0, so only one sort is active at a time.
        shopManageJiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                noMore = false;
                goodsData.clear();
                xiaoliang = 0;
                shopManageTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopManageIv1.setImageResource(R.mipmap.icon_pull_normal);
                shopManageTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                shopManageTv3.setTextColor(getResources().getColor(R.color.main_color));
                shopManageIv2.setImageResource(R.mipmap.icon_sort_normal);
                String str = getStr + "order=";

                // Example: from jiage 0 the query becomes "?businessId=42&order=1a&" and jiage
                // becomes 1; the next tap gives "1d" and jiage 2.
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
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Set before the request so onScrollChanged does not start a second load while this one
        // runs; the GOODSLIST branch clears it.
        loading = true;
        page++;
        // Example: with nowKeyWord "?businessId=42&order=2a&" and page going from 1 to 2, the
        // request is "?businessId=42&order=2a&p=2". No page parameter is sent for the first page.
        String thisKeyWord = nowKeyWord + "p=" + page;
        goodsListInit(thisKeyWord);
    }


    /**
     * Runs the category request off the main thread and hands the GoodsTypeBean to the GOODSTYPE
     * branch.
     */
    private void menuData(final String pid) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GoodsTypeBean goodsTypeBean = ShopManageJson.GoodsTypeJson(SMShopMessageActivity.this, pid, businessId);
                Message message = handler.obtainMessage();
                message.obj = goodsTypeBean;
                message.what = GOODSTYPE;
                handler.sendMessage(message);
            }
        });
    }

    //网络请求获取商家基本信息
    public void businessData() {
        // Loads the shop details off the main thread. A null reply is ignored by the BUSINESS
        // branch, so the header then stays empty and no goods list is started from it.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                BusinessBean.DataBean dataBean = StaticJson.BusinessJson(SMShopMessageActivity.this, businessId);
                Message message = handler.obtainMessage();
                message.obj = dataBean;
                message.what = BUSINESS;
                handler.sendMessage(message);
            }
        });
    }

    //各种条件的商品列表展示
    private void goodsListInit(final String getStr) {

        // The parameter getStr hides the field of the same name, so the query that is sent is the
        // argument, for example nowKeyWord or a paged form of it. The result always goes to the
        // GOODSLIST branch, which appends it to goodsData.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<GoodsListBean.DataBean> dataBeen;
                // isBusiness picks between the two list endpoints, so the same query string can be
                // sent to either.
                if (isBusiness) {
                    dataBeen = StaticJson.GoodsMyListJson(SMShopMessageActivity.this, getStr);
                } else {
                    dataBeen = StaticJson.GoodsListJson(SMShopMessageActivity.this, getStr);
                }
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.what = GOODSLIST;
                handler.sendMessage(message);

            }
        });
    }

    //重新获取商品列表
    public void reflashGoodList() {
        // Resets paging and clears the rows, then reloads with the field getStr, the base query
        // without sort or category. This runs after a goods status change succeeds in the XIAJIA
        // branch.
        page = 1;
        noMore = false;
        goodsData.clear();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<GoodsListBean.DataBean> dataBeen;
                if (isBusiness) {
                    dataBeen = StaticJson.GoodsMyListJson(SMShopMessageActivity.this, getStr);
                } else {
                    dataBeen = StaticJson.GoodsListJson(SMShopMessageActivity.this, getStr);
                }
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.what = GOODSLIST;
                handler.sendMessage(message);
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Handles the views registered with this activity as their listener; every other view has
        // its own anonymous listener.
        switch (v.getId()) {
            case R.id.shop_manage_rl1://第一个tab
                tab1OnClick();
                break;
            case R.id.header_more://更多按钮
                // Ignored until shop details have loaded. The menu is rebuilt on each tap, so its
                // collect label reflects the current isCollect value.
                if (businessData != null) {
                    if (isBusiness) {
                        initBusinessMenuPopup();
                        menuPop();
                    } else {
                        initUserMenuPopup();
                        userMenuPop();
                    }
                }
                break;
            case R.id.order_center://查看订单
                Intent intent = new Intent(SMShopMessageActivity.this, SMBusinessOrderCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.shangchuan_goods://上传商品
                Intent intentGoods = new Intent(SMShopMessageActivity.this, SMShopMsgSaveGoodsActivity.class);
                intentGoods.putExtra("businessId", businessId);
                startActivityForResult(intentGoods, CodeGOODS);
                break;
            case R.id.show_description:
                // flag tracks whether the description is expanded: expanding removes the ellipsis
                // and allows 10 lines, and collapsing goes back to 2 lines with an end ellipsis.
                if (!flag) {
                    showDescription.setImageResource(R.mipmap.icon_store_up);
                    storeDescription.setEllipsize(null);
                    storeDescription.setMaxLines(10);
                    flag = true;
                } else {
                    showDescription.setImageResource(R.mipmap.icon_store_down);
                    storeDescription.setEllipsize(TextUtils.TruncateAt.END);
                    storeDescription.setMaxLines(2);
                    flag = false;
                }
                break;
            case R.id.store_img://联系客服
                try {
                    // When logged in, posts the shop's user id and shop id to create a
                    // conversation; the CONTACT branch then opens the chat with the returned id.
                    // When logged out, the login screen opens instead.
                    if (User.Login) {
                        final FormBody formBody = new FormBody.Builder()
                                .add("toUserId", businessData.getUserId())
                                .add("businessId", businessData.getId())
                                .build();
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                ContactBean contactBean = StaticJson.contactBusiness(SMShopMessageActivity.this, formBody);
                                Message message = handler.obtainMessage();
                                message.obj = contactBean;
                                message.what = CONTACT;
                                handler.sendMessage(message);
                            }
                        });
                    } else {
                        IntentTools.startLogin(this);
                    }
                } catch (Exception e) {
                    // Any exception raised while building the request is caught and its message
                    // discarded, so the tap then has no visible effect.
                    e.getMessage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The expanded or collapsed state of the description, toggled by the show_description tap.
     */
    boolean flag = false;

    private void findView() {
        // Both animations are needed before the category popup first opens or closes, because
        // tab1OnClick and the dismiss listener play them.
        animIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_anim);
        animOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_anim);

    }

    private void initPopup() {
        // Built once in onCreate and reused. Focusable, full screen width and two thirds of the
        // screen height; a 1920-pixel-tall screen gives a height of 1280.
        popupWindow = new PopupWindow(this);

        view = LayoutInflater.from(this).inflate(R.layout.sm_shop_manage_popup_layout, null, false);

        rightLV = (ListView) view.findViewById(R.id.pop_listview_right);
        leftLV = (ListView) view.findViewById(R.id.pop_listview_left);

        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ScreenUtils.getScreenH(this) * 2 / 3);
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
        // However the popup closes, by an item tap, an outside tap or a second tab tap, the dark
        // overlay fades out and is hidden here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mainDarkview.startAnimation(animOut);
                mainDarkview.setVisibility(View.GONE);
            }
        });
        // The adapter is bound to goodsTypeTwo itself, so the GOODSTYPESECOND branch only changes
        // that list's contents.
        secondAdapter = new SecondClassAdapter(this, goodsTypeTwo);
        rightLV.setAdapter(secondAdapter);

        //左侧一级分类点击
        leftLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                String firstId = goodsTypeOne.get(position).getId();
                String selectedName = goodsTypeOne.get(position).getName();
                FirstClassAdapter adapter = (FirstClassAdapter) parent.getAdapter();
                // A tap on the row that is already selected is ignored, except at position 0,
                // which always reapplies the unfiltered list.
                if (adapter.getSelectedPosition() != position || position == 0) {
                    goodsTypeTwo.clear();
                    secondAdapter.notifyDataSetChanged();
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    // Position 0 is the synthetic entry with id "0": it filters nothing. Any other
                    // row fetches its subcategories through handleSecond.
                    if (position == 0) {
                        handleResult("0");
                    } else {
                        handleSecond(firstId, selectedName);
                    }
                }
            }
        });

        rightLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                popupWindow.dismiss();
                // The selected first-level position is read, but the filter uses only the
                // second-level id. The first entry of goodsTypeTwo carries the parent id, so
                // choosing it filters by the whole parent category.
                int firstPosition = firstAdapter.getSelectedPosition();
                goodsTypeOne.get(firstPosition).getId();
                String selectId = goodsTypeTwo.get(position).getId();
                secondAdapter.setSelectedPosition(position);
                handleResult(selectId);
            }
        });

    }

    private void initBusinessMenuPopup() {
        // A new popup is inflated on every header_more tap while isBusiness is true, with entries
        // for assessments, shop data, messages, sharing, the cart and collecting.
        popupWindowMenu = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.sm_popup_menu, null);

        LinearLayout evaluate = (LinearLayout) view.findViewById(R.id.shop_menu_evaluate);
        LinearLayout manege = (LinearLayout) view.findViewById(R.id.shop_menu_manage);
        LinearLayout msg = (LinearLayout) view.findViewById(R.id.shop_menu_msg);
        LinearLayout share = (LinearLayout) view.findViewById(R.id.shop_menu_share);
        LinearLayout mart = (LinearLayout) view.findViewById(R.id.shop_menu_mart);
        LinearLayout collect = (LinearLayout) view.findViewById(R.id.shop_menu_collect);
        ImageView view1 = (ImageView) view.findViewById(R.id.shop_menu_msg_iv);
        TextView collectTv = (TextView) view.findViewById(R.id.shop_menu_collect_tv);

        rightLV = (ListView) view.findViewById(R.id.pop_listview_right);
        // The label depends on businessData.getIsCollect(): 0 shows one label and any other value,
        // or a null businessData, shows the other.
        if (businessData != null && businessData.getIsCollect() == 0) {
            collectTv.setText("收藏");
        } else {
            collectTv.setText("已收藏");

        }
        popupWindowMenu.setContentView(view);
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindowMenu.setBackgroundDrawable(dw);

        popupWindowMenu.setFocusable(true);
        popupWindowMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
                startActivity(new Intent(SMShopMessageActivity.this, SMShopManageGoodsAssessActivity.class));
            }
        });
        manege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
                Intent intent = new Intent(SMShopMessageActivity.this, SMShopManageDataActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("logo", businessData.getLogo());
                intent.putExtra("name", businessData.getName());
                startActivity(intent);
            }
        });
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
                if (User.Login) {
                    Intent intent = new Intent(SMShopMessageActivity.this, MineMessageCenterActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    IntentTools.startLogin(SMShopMessageActivity.this);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
                if (User.Login) {
                    ShareShopPopUpDialog();

                } else {
                    IntentTools.startLogin(SMShopMessageActivity.this);
                }
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
                // Sends the collect request through ServiceController; its reply arrives in
                // onData, which flips isCollect.
                ServiceController.getInstance().providerCollect(SMShopMessageActivity.this, 7, businessId);
            }
        });
        mart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
                if (User.Login) {
                    startActivity(new Intent(SMShopMessageActivity.this, SMShopCartActivity.class));
                } else {
                    IntentTools.startLogin(SMShopMessageActivity.this);
                }
            }
        });
        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

    private void initUserMenuPopup() {
        // The visitor version of the more-menu, rebuilt on each tap. Messages, share, cart and
        // collect each require login and otherwise open the login screen.
        popupWindowUserMenu = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.sm_popup_user_menu, null);

        LinearLayout home = (LinearLayout) view.findViewById(R.id.shop_menu_home);
        LinearLayout msg = (LinearLayout) view.findViewById(R.id.shop_menu_msg);
        LinearLayout collect = (LinearLayout) view.findViewById(R.id.shop_menu_collect);
        LinearLayout share = (LinearLayout) view.findViewById(R.id.shop_menu_share);
        LinearLayout mart = (LinearLayout) view.findViewById(R.id.shop_menu_mart);
        TextView collectTv = (TextView) view.findViewById(R.id.shop_menu_collect_tv);
        popupWindowUserMenu.setContentView(view);
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindowUserMenu.setBackgroundDrawable(dw);

        popupWindowUserMenu.setFocusable(true);
        popupWindowUserMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowUserMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Opens MainTabActivity without dismissing the popup or finishing this screen.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SMShopMessageActivity.this, MainTabActivity.class));
            }
        });


        if (businessData != null && businessData.getIsCollect() == 0) {
            collectTv.setText("收藏");
        } else {
            collectTv.setText("已收藏");

        }
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    Intent intent = new Intent(SMShopMessageActivity.this, MineMessageCenterActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    IntentTools.startLogin(SMShopMessageActivity.this);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    popupWindowUserMenu.dismiss();
                    ShareShopPopUpDialog();
                } else {
                    IntentTools.startLogin(SMShopMessageActivity.this);
                }
            }
        });
        mart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    startActivity(new Intent(SMShopMessageActivity.this, SMShopCartActivity.class));
                } else {
                    IntentTools.startLogin(SMShopMessageActivity.this);
                }
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    ServiceController.getInstance().providerCollect(SMShopMessageActivity.this, 7, businessId);
                } else {
                    IntentTools.startLogin(SMShopMessageActivity.this);
                }
            }
        });
        popupWindowUserMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * Created during field initialisation on the main thread, so every handleMessage runs there
     * and may touch views. Worker results reach the UI only through this switch on msg.what.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case BUSINESS:
                    try {
                        // Failures anywhere in this branch are caught and their message discarded,
                        // so a partly filled header can stay on screen.
                        BusinessBean.DataBean businessBean = (BusinessBean.DataBean) msg.obj;
                        if (businessBean != null) {
                            businessData = businessBean;
                            // Loading shop details puts the screen into visitor mode: the more and
                            // search headers are shown, the business settings are hidden and the
                            // contact icon is set.
                            isBusiness = false;
                            headerMore.setVisibility(View.VISIBLE);
                            headerSearch.setVisibility(View.VISIBLE);
                            businessSetLayout.setVisibility(View.GONE);
                            storeImg.setImageResource(R.mipmap.icon_store_contract);

                            if (businessBean.getIsSelf() != null && businessBean.getIsSelf() == 1) {
                                isSelf.setVisibility(View.VISIBLE);
                            } else {
                                isSelf.setVisibility(View.GONE);
                                if (businessBean.isIsAuth()) {
                                    isAuth.setVisibility(View.VISIBLE);
                                } else {
                                    isAuth.setVisibility(View.GONE);
                                }
                            }

                            // The first goods page is started here, unless a sort or category
                            // tapped before this reply has already started its own list.
                            if (nowKeyWord.equals("")) {
                                nowKeyWord = getStr;
                                goodsListInit(getStr);
                            }
                            // Each successful BUSINESS reply with a cover appends another URL, and
                            // the cover viewer opens at index 0.
                            if (businessBean.getFaceImg() != null) {
                                faceImg.add(Api.imageServer + businessBean.getFaceImg());
                            }
                            Glide.with(SMShopMessageActivity.this)
                                    .load(Api.imageServer + businessBean.getFaceImg())
                                    .error(R.drawable.default_pictures)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(storeCover);
                            // The "?w=320" suffix is part of the requested logo URL; the share
                            // paths ask for "?w=160" instead.
                            Glide.with(SMShopMessageActivity.this)
                                    .load(Api.imageServer + businessBean.getLogo() + "?w=320")
                                    .error(R.drawable.default_error)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(storeLogo);
                            Log.e("shopping", "handleMessage: " + Api.imageServer + businessBean.getLogo() + "?w=320");
                            // The text size shrinks as the name gets longer: fewer than 8
                            // characters gives 17, 8 to 9 gives 15, and 10 or more gives 13. A
                            // 9-character name is shown at 15.
                            if (businessBean.getName().length() < 8) {
                                storeName.setText(businessBean.getName());
                                storeName.setTextSize(17);
                            } else if (businessBean.getName().length() < 10) {
                                storeName.setText(businessBean.getName());
                                storeName.setTextSize(15);
                            } else {
                                storeName.setText(businessBean.getName());
                                storeName.setTextSize(13);
                            }
                            storeDescription.setText(businessBean.getDescription());
                            // getLayout returns null until the TextView has been laid out, and in
                            // that case the visibility of the expand arrow is left as it is.
                            Layout layout = storeDescription.getLayout();
                            if (layout != null) {
                                int lines = layout.getLineCount();
                                //如果包含省略的行数，就显示控件
                                if (lines > 0) {
                                    // The arrow is shown only when the last visible line was cut
                                    // with an ellipsis, meaning the collapsed description hides
                                    // some text.
                                    if (layout.getEllipsisCount(lines - 1) > 0) {
                                        showDescription.setVisibility(View.VISIBLE);
                                    } else {
                                        showDescription.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    break;
                case GOODSLIST:
                    // Cleared before parsing, so a failed page does not block later loadMore
                    // calls.
                    loading = false;
                    try {

                        List<GoodsListBean.DataBean> goodsListBean = (List<GoodsListBean.DataBean>) msg.obj;
                        if (goodsListBean != null) {

                            // Rows are appended, so callers that start a new query must clear
                            // goodsData and reset page first, as every reset path here does.
                            goodsData.addAll(goodsListBean);
                            if (goodsListBean.size() == 0) {
                                linearLayout.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout.setVisibility(View.GONE);
                            }
                            // A page smaller than 10 rows is taken as the last one. With 10 rows,
                            // loading continues at the bottom; with 7, noMore stops further
                            // requests. A page of exactly 10 at the end costs one extra empty
                            // request.
                            if (goodsListBean.size() < 10) {
                                noMore = true;
                            }
                            // Page 1 gets a new adapter, which also applies the current
                            // isBusiness; later pages only refresh the existing adapter, which
                            // holds the same goodsData list.
                            if (page == 1) {
                                goodsListAdapter = new GoodsListAdapter(SMShopMessageActivity.this, goodsData, isBusiness);
                                shopShopGoodsRecyclerView.setAdapter(goodsListAdapter);
                            } else {
                                goodsListAdapter.notifyDataSetChanged();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case GOODSTYPE:
                    try {
                        GoodsTypeBean goodsTypeBean = (GoodsTypeBean) msg.obj;
                        // Only a status of 1 fills the list. The entries are appended to
                        // goodsTypeOne and then an entry with id "0" is inserted at index 0, so
                        // server rows start at position 1.
                        if (goodsTypeBean.getStatus() == 1) {
                            List<GoodsTypeBean.DataBean> goodsTypeBeanData = goodsTypeBean.getData();
                            goodsTypeOne.addAll(goodsTypeBeanData);
                            GoodsTypeBean.DataBean oneData = new GoodsTypeBean.DataBean("0", "全部", "0");
                            goodsTypeOne.add(0, oneData);
                            firstAdapter = new FirstClassAdapter(SMShopMessageActivity.this, goodsTypeOne);
                            leftLV.setAdapter(firstAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case GOODSTYPESECOND:
                    GoodsTypeItemBean goodsTypeSecondBean = (GoodsTypeItemBean) msg.obj;

                    // This branch has no try block, so a null reply or data list throws on the
                    // main thread.
                    if (goodsTypeSecondBean.getGoodsTypeBean().getStatus() == 1) {
                        GoodsTypeBean goodsTypeBean = goodsTypeSecondBean.getGoodsTypeBean();
                        String id = goodsTypeSecondBean.getId();
                        List<GoodsTypeBean.DataBean> goodsTypeBeanData = goodsTypeBean.getData();
                        if (goodsTypeBeanData.size() > 0) {
                            // The inserted first row carries the parent id, so picking it filters
                            // by the parent. When there are no subcategories, the parent filter is
                            // applied at once through handleResult.
                            goodsTypeBeanData.add(0, new GoodsTypeBean.DataBean(id, "全部", "0"));
                            goodsTypeTwo.clear();
                            goodsTypeTwo.addAll(goodsTypeBeanData);
                            secondAdapter.notifyDataSetChanged();
                        } else {
                            handleResult(id);
                        }

                    }
                    break;
                case CONTACT:
                    ContactBean contactBean = (ContactBean) msg.obj;
                    // Status 1 opens the chat for the returned group id with intoType 1; any other
                    // status shows the server's message.
                    if (contactBean.getStatus() == 1) {
                        ContactBean.DataBean contactBeanData = contactBean.getData();
                        Intent intent = new Intent(SMShopMessageActivity.this, SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId", contactBeanData.getId());
                        intent.putExtra("intoType", 1);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SMShopMessageActivity.this, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case XIAJIA:
                    try {
                        ShowSuccessBean xiajia = (ShowSuccessBean) msg.obj;
                        // On success the whole list reloads from page 1 with the base query;
                        // otherwise, or on an exception, a toast explains the failure.
                        if (xiajia.getStatus() == 1) {
                            reflashGoodList();
                        } else {
                            Toast.makeText(SMShopMessageActivity.this, xiajia.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SMShopMessageActivity.this, "操作失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                case SHARE:
                    ShareImageBean shareImageBean = (ShareImageBean) msg.obj;
                    //初始化一个WXWebpageObject对象
                    WXWebpageObject webpage = new WXWebpageObject();
                    // The shared link is Constant.ShopDetailUrl followed by businessId, with the
                    // shop name and description as title and text.
                    webpage.webpageUrl = Constant.ShopDetailUrl + businessId;

                    //初始化一个WXMediaMessage对象，填写标题、描述
                    WXMediaMessage wxmsg = new WXMediaMessage(webpage);
                    wxmsg.title = businessData.getName();
                    wxmsg.description = businessData.getDescription();
                    Log.e("shopping", "handleMessage: " + shareImageBean.getBitmap());
                    if (shareImageBean.getBitmap() != null) {
                        wxmsg.setThumbImage(shareImageBean.getBitmap());
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    //transaction字段用于唯一标识一个请求
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wxmsg;
                    // A flag of 1 from the share dialog sends to a chat session; any other value
                    // sends to the timeline.
                    req.scene = shareImageBean.getFlag() == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Opens the category popup below the tab bar and fades in the overlay, or closes it when it is
     * already showing; the dismiss listener handles the overlay on close.
     */
    private void tab1OnClick() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(findViewById(R.id.tablayout));
                popupWindow.setAnimationStyle(-1);
                mainDarkview.startAnimation(animIn);
                mainDarkview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Paging state shared by the sort handlers, handleResult, reflashGoodList, onActivityResult,
     * loadMore and the GOODSLIST branch; page counts from 1.
     */
    boolean noMore = false;
    int page = 1;
    boolean loading = false;

    /**
     * Starts a fresh first page for a category. It resets paging, clears any active sort and
     * restores the first tab's highlight, then closes the popup.
     */
    private void handleResult(String selectedId) {
        page = 1;
        goodsData.clear();
        noMore = false;
        if (xiaoliang > 0 || jiage > 0) {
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

        String str;
        String getSTR;
        // Example: id "0" keeps "?businessId=42&"; id "15" gives "?businessId=42&goodsType=15&".
        // Category and sort are never combined, because sorting builds from getStr too.
        if (selectedId.equals("0")) {
            getSTR = getStr;
            nowKeyWord = getSTR;
            goodsListInit(nowKeyWord);
        } else {
            str = getStr + "goodsType=";
            str += selectedId + "&";
            getSTR = str;
            nowKeyWord = getSTR;
            goodsListInit(nowKeyWord);
        }


    }

    /**
     * Fetches the subcategories of firstId off the main thread and wraps them with the parent id,
     * so the GOODSTYPESECOND branch knows which parent to fall back to.
     */
    private void handleSecond(final String firstId, final String selectedName) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GoodsTypeBean goodsTypeBean = ShopManageJson.GoodsTypeJson(SMShopMessageActivity.this, firstId, businessId);
                Message message = handler.obtainMessage();
                GoodsTypeItemBean goodsTypeItemBean = new GoodsTypeItemBean(goodsTypeBean, firstId);
                message.obj = goodsTypeItemBean;
                message.what = GOODSTYPESECOND;
                handler.sendMessage(message);

            }
        });
    }

    /**
     * Set from businessId in onCreate; all list queries are built from it.
     */
    String getStr;
    /**
     * Sort states of the second and third tabs: 0 means inactive, 1 and 2 are the two directions.
     * Only one of them is non-zero at a time.
     */
    int xiaoliang = 0;
    int jiage = 0;

    /**
     * Dialog type used by setShangJia; it is the only case initDialog acts on when confirmed.
     */
    private final int SXJ = 1000;


    /**
     * Only RESULT_OK results are handled; cancelled or failed returns leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("shopping", "onActivityResult: " + requestCode + "  " + resultCode);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Code:
                    // data must carry an "ok" extra equal to "ok"; a missing extra throws here.
                    if ((data.getStringExtra("ok")).equals("ok")) {
                        page = 1;
                        goodsData.clear();
                        noMore = false;
                        // Emptying nowKeyWord makes the BUSINESS branch start the first goods page
                        // again once the details reload.
                        nowKeyWord = "";
                        businessData();
                    }
                    break;
                case CodeGOODS:
                    page = 1;
                    goodsData.clear();
                    noMore = false;
                    // Reloads with the base query without storing it in nowKeyWord, so a later
                    // loadMore continues from whatever query was active before.
                    goodsListInit(getStr);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Waits for the first layout pass so storeCover has a real height, then attaches the scroll
     * listener; onScrollChanged therefore never runs with imageHeight unset.
     */
    private void initListeners() {
        //获取头部图片高度
        ViewTreeObserver vto = storeCover.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the measurement runs on one layout pass only and the listener
                // is not registered more than once.
                storeCover.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = storeCover.getHeight();
                //监听srollView 滑动
                myScrollView.setScrollViewListener(SMShopMessageActivity.this);
            }
        });
        //search按钮点击监听事件
        headerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SMShopMessageActivity.this, SMSearchActivity.class));
            }
        });
    }

    /**
     * Fades the header background from transparent at y ≤ 0 to opaque white at y > imageHeight,
     * switching the cart, more and back icons to the variants for a light header once y > 0. It
     * also starts the next page at the bottom.
     */
    @Override
    public void onScrollChanged(MySMScrollView scrollView,
                                int x, int y, int oldx, int oldy) {
        //滑动距离小于等于0时 头部背景透明
        if (y <= 0) {   //设置标题的背景颜色
            shopManageOtherShopHeader.setBackgroundColor(Color.argb(0, 0, 0, 0));
            smHeaderShoppingCart.setImageResource(R.mipmap.icon_store_cart);
            smHeaderShoppingMore.setImageResource(R.mipmap.icon_shop_morebtn);
            back.setImageResource(R.mipmap.icon_store_back_black);
        } else if (y > 0 && y <= imageHeight) { //滑动距离在0与图片高度之间，背景透明度按比例渐变
            // Example: with imageHeight 400 and y 100, scale is 0.25 and alpha is 63.75, which
            // becomes 63 when cast.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            smHeaderShoppingCart.setImageResource(R.mipmap.icon_shop_mart);
            smHeaderShoppingMore.setImageResource(R.mipmap.icon_morebtn);
            back.setImageResource(R.mipmap.btn_back);
            shopManageOtherShopHeader.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the cover height the icons are left as they were set in the middle range.
            shopManageOtherShopHeader.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
        //scrollview滑到底部加载  更多
        if (y == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
            //处理scrollview滑动到底部的代码
            if (!noMore && !loading) {
                // Runs only when y equals the content height minus the viewport height, for
                // example 2000 − 800 = 1200, and only if neither noMore nor loading is set.
                loadMore();
            }
        }
    }

    /**
     * 商品上下架提示弹出
     */
    public void setShangJia(FormBody formBody, String msg) {
        // Public entry for changing a goods item's status. The caller supplies the form and the
        // prompt text, and confirming sends the form.
        initDialog(formBody, SXJ, msg);
    }

    /**
     * 提示弹出对话框
     */
    public void initDialog(final FormBody formBody, final int type, String message) {
        // The confirm button runs the request for the given type and then closes the dialog;
        // cancel only closes it.
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage(message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Only SXJ is handled; any other type just closes the dialog when confirmed.
                switch (type) {
                    case SXJ:
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                ShowSuccessBean showSuccessBean = ShopMessageChangeJson.goodsXiaJia(SMShopMessageActivity.this, formBody);
                                Message message = handler.obtainMessage();
                                message.what = XIAJIA;
                                message.obj = showSuccessBean;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                }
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

    /**
     * Receives the collect reply. On status 1, isCollect is flipped between 0 and 1 with a
     * matching toast, and the next menu build shows the new label.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.providerCollect.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // Reads businessData, which must have loaded; the collect entries are only
                // reachable through a menu that needs it.
                if (businessData.getIsCollect() == 0) {
                    businessData.setIsCollect(1);
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    businessData.setIsCollect(0);
                    Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Created by regToWx in onCreate and used by weiChat and the SHARE branch.
     */
    private IWXAPI api;
    private final String W_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * 注册到微信
     */
    private void regToWx() {
        // Must run before any share, because weiChat calls api.isWXAppInstalled and the SHARE
        // branch calls api.sendReq.
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        api.registerApp(W_APPID);
    }

    /**
     * 分享店铺弹窗
     */
    public void ShareShopPopUpDialog() {
        // Opens the share dialog with the shop's description, name, id and a 160-wide logo URL;
        // this activity is its listener and receives the chosen target in OnClick.
        String imageUrl = Api.imageServer + businessData.getLogo() + "?w=160";
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog
                (SMShopMessageActivity.this, businessData.getDescription(), 2, businessId
                        , businessData.getName(), imageUrl);
        PopUpDialogs.listener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareShopPopUpDialog");
    }

    /**
     * Called by the share dialog with the chosen target type, which weiChat passes on as flag.
     */
    @Override
    public void OnClick(int type) {
        weiChat(type);
    }

    /**
     * Shows a toast when WeChat is not installed. Otherwise it downloads the thumbnail off the
     * main thread and posts it with flag to the SHARE branch.
     */
    private void weiChat(final int flag) {
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        } else {

            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // May return null; the SHARE branch then sends the message without a
                    // thumbnail.
                    Bitmap thumb = ImgToBitmap.GetLocalOrNetBitmap(Api.imageServer + businessData.getLogo() + "?w=160");


                    ShareImageBean shareImageBean = new ShareImageBean(thumb, flag);
                    Message message = handler.obtainMessage();
                    message.obj = shareImageBean;
                    message.what = SHARE;
                    handler.sendMessage(message);
                }
            });
        }

    }

    /**
     * Shows the freshly built business menu below headerMore, or closes it when it is already
     * showing.
     */
    private void menuPop() {
        if (popupWindowMenu != null) {
            if (popupWindowMenu.isShowing()) {
                popupWindowMenu.dismiss();
            } else {
                popupWindowMenu.showAsDropDown(headerMore);
                popupWindowMenu.setAnimationStyle(-1);
            }
        }
    }

    /**
     * Same toggle as menuPop, for the visitor menu.
     */
    private void userMenuPop() {
        if (popupWindowUserMenu != null) {
            if (popupWindowUserMenu.isShowing()) {
                popupWindowUserMenu.dismiss();
            } else {
                popupWindowUserMenu.showAsDropDown(headerMore);
                popupWindowUserMenu.setAnimationStyle(-1);
            }
        }
    }

    /**
     * Consumes the back key itself, starting the main screen first when whereGo is 1. Every other
     * key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ifHasCome = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (whereGo == 1) {
                IntentTools.startMain(this);
            }
            finish();
            ifHasCome = true;
        } else {
            ifHasCome = super.onKeyDown(keyCode, event);
        }
        return ifHasCome;
    }
}
