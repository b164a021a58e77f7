/*
 * Shows one shop item's detail screen and lets the user add it to the cart, buy it, share it,
 * collect it or contact the seller. onCreate reads the goods id and starts the detail, review and
 * cart-count loads. Each load runs on ThreadUtil and posts its result to the handler, whose switch
 * on message.what updates the views on the main thread. The detail result is stored in the data
 * field, starts the seller, service-type and similar-item loads, and builds the specification
 * popup. Later clicks read data and the popup's selection fields, and the scroll listener maps the
 * scroll offset to three header tabs using section heights measured after the reviews arrive.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.ToastTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMessageCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.ListIndexImageBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.SMConfirmBuyActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ImgToBitmap;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.MySMScrollView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.CommodityDetailAssessListAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.CommodityDetailImageAdatper;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.SMCommdityLikeGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.SMCommodityParamsAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter.ShopServiceAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.BusinessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.CommodityDetailJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SetAccountsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SpecificasViewBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.SMGoodsSpecificasBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ServiceTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShopMessageChangeJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.getTypeParamDetail;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.AssessListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsDetailsBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits onData from BaseCallBack, which receives the collect result. Also handles its own view
 * clicks, the scroll callback from MySMScrollView and the share dialog's OnClick callback.
 */
public class SMCommodityDetailActivity extends BaseCallBack implements View.OnClickListener, MySMScrollView.ScrollViewListener, ShareShopPopUpDialog.OnClickLintener {

    /**
     * The three header tabs. Their click listeners are attached only in initListeners, after the
     * review list has loaded.
     */
    @Bind(R.id.top_rl_1)
    RelativeLayout topRl1;
    @Bind(R.id.top_rl_2)
    RelativeLayout topRl2;
    @Bind(R.id.top_rl_3)
    RelativeLayout topRl3;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.shopping_banner_view)
    BannerView shoppingBannerView;
    @Bind(R.id.shop_commodity_title)
    TextView shopCommodityTitle;
    @Bind(R.id.shop_commodity_memo)
    TextView shopCommodityMemo;
    @Bind(R.id.shop_new_price)
    TextView shopNewPrice;
    @Bind(R.id.shop_older_price)
    TextView shopOlderPrice;
    @Bind(R.id.shop_goods_counts)
    TextView shopGoodsCounts;
    @Bind(R.id.shop_pay_counts)
    TextView shopPayCounts;
    @Bind(R.id.shop_comment_counts)
    TextView shopCommentCounts;
    @Bind(R.id.shop_commodity_velmelio)
    RelativeLayout shopCommodityVelmelio;
    /**
     * Outer scroll view. Its vertical offset drives onScrollChanged, and the header tabs scroll it
     * to the measured section offsets.
     */
    @Bind(R.id.myScrollView)
    MySMScrollView myScrollView;
    /**
     * Top section. Its measured height is the offset where the review section starts.
     */
    @Bind(R.id.shop)
    LinearLayout shop;
    @Bind(R.id.shop_face)
    ImageView shopFace;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_zy)
    ImageView shopZy;
    @Bind(R.id.shop_v)
    ImageView shopV;
    @Bind(R.id.shop_memo)
    TextView shopMemo;
    @Bind(R.id.shop_go_shop)
    TextView shopGoShop;
    /**
     * Tab labels and underline views that onScrollChanged recolours: 1 marks the top section, 3
     * the review section and 2 everything below it.
     */
    @Bind(R.id.shop_commodity_top_tv1)
    TextView shopCommodityTopTv1;
    @Bind(R.id.shop_commodity_top_tv2)
    TextView shopCommodityTopTv2;
    @Bind(R.id.shop_commodity_top_tv3)
    TextView shopCommodityTopTv3;
    @Bind(R.id.shop_commodity_top_v1)
    View shopCommodityTopV1;
    @Bind(R.id.shop_commodity_top_v2)
    View shopCommodityTopV2;
    @Bind(R.id.shop_commodity_top_v3)
    View shopCommodityTopV3;
    @Bind(R.id.header)
    LinearLayout header;
    @Bind(R.id.shop_commodity_see_all_assess)
    LinearLayout shopCommoditySeeAllAssess;
    @Bind(R.id.shop_commodity_see_all_assess_tv)
    TextView shopCommoditySeeAllAssessTv;
    @Bind(R.id.shop_commodity_detail_recycler_view)
    RecyclerView shopCommodityDetailRecyclerView;
    @Bind(R.id.shop_commodity_like_recycler_view)
    RecyclerView shopCommodityLikeRecyclerView;
    @Bind(R.id.shop_commodity_go_mart)
    TextView shopCommodityGoMart;
    @Bind(R.id.shop_commodity_go_buy)
    TextView shopCommodityGoBuy;
    @Bind(R.id.mart)
    ImageView mart;
    /**
     * Cart badge. GETCARDSUM shows it with the count or hides it.
     */
    @Bind(R.id.mart_count)
    TextView martCount;
    @Bind(R.id.shop_commodity_shopping)
    ImageView shopCommodityShopping;
    @Bind(R.id.shop_commodity_talk)
    ImageView shopCommodityTalk;
    LinearLayout shopCommodityAssure3;
    @Bind(R.id.shop_commodity_assess_recyler_view)
    RecyclerView shopCommodityAssessRecylerView;
    /**
     * Holds one chip per service type; the SERVICEDATA case clears it and fills it again.
     */
    @Bind(R.id.service_type)
    WordWrapView serviceType;
    @Bind(R.id.sm_commodity_goods_detail)
    RecyclerView smCommodityGoodsDetail;
    /**
     * Review and detail containers. initListeners measures assess; the tab offsets use shopHeight
     * and assessHeight.
     */
    @Bind(R.id.assess)
    LinearLayout assess;
    @Bind(R.id.detail)
    LinearLayout detail;
    @Bind(R.id.go_top)
    ImageView goTop;
    @Bind(R.id.assess_ll)
    LinearLayout assessLl;
    @Bind(R.id.guest_like)
    LinearLayout guestLike;
    @Bind(com.base.view.R.id.image)
    ImageView image;
    /**
     * Enabled only while the scroll view is at the top, so a pull-to-refresh gesture doesn't
     * compete with scrolling the content.
     */
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    /**
     * Section heights in pixels. They stay 0 until the one-shot global-layout listeners in
     * initListeners run, and onScrollChanged and the tab clicks use them as scroll offsets.
     */
    private int shopHeight;
    private int assessHeight;
    private int detailHeight;
    private int scrollHeight;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutlIKE;
    private GridLayoutManager layout1;
    /**
     * Specification popup. It stays null until the first successful initPopup, so the cart and buy
     * buttons do nothing before the detail loads.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindowUserMenu;
    /**
     * Service-type popup. It stays null until a SERVICEDATA result arrives, and servicePopop
     * checks for that.
     */
    private PopupWindow popupWindowService;
    /**
     * Item id from the launching intent. It is sent with the detail, review, similar-item, cart
     * and buy requests and used in the share link.
     */
    private String goodsId;
    /**
     * When 1, leaving this screen by the back button or key first starts the main screen.
     */
    private int whereGo;
    private CommodityDetailAssessListAdapter commodityDetailAssessListAdapter;
    private ShopServiceAdapter shopServiceAdapter;
    private SMCommodityParamsAdapter smParamsAdapter;
    LinearLayoutManager layout;
    private SMCommdityLikeGrid smCommdityLikeGrid;
    /**
     * Message.what codes. Each background task uses one to route its result to the matching
     * handler case, so a sender and its case must use the same constant.
     */
    private final int ISPOSTINQUIRY = 1;
    private final int LISTINDEXIMAGE = 2;
    private final int GOODSDETIAL = 3;
    private final int BUSINESS = 4;
    private final int ADDGOODS = 5;
    private final int GOODSASSESS = 6;
    private final int GOODSLIKE = 7;
    private final int CONTACT = 8;
    private final int SETACCOUNTS = 9;
    private final int GETCARDSUM = 10;
    private final int SERVICEDATA = 11;
    private final int SHARE = 12;
    private final int SETACCOUNT = 13;
    /**
     * Full-size banner URLs. Each detail load rebuilds the list, and the banner click passes it to
     * the image viewer with the tapped position.
     */
    ArrayList<String> imageList = new ArrayList<>();
    List<ListIndexImageBean.DataBean> imageData;
    /**
     * The last loaded item. It stays null until the first GOODSDETIAL result; the contact, shop,
     * share and collect paths read it.
     */
    GoodsDetailsBean.DataBean data;
    private View view;
    //微信重要成员
    private IWXAPI api;
    /**
     * App id passed to the WeChat API factory and to registerApp in regToWx.
     */
    private final String W_APPID="YOUR_WECHAT_APP_ID";
    int numb=1;
    /**
     * Thumbnail URL for sharing. It stays empty until an item with a cover has loaded; weiChat
     * downloads it.
     */
    String shareImage="";
    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * it uses that thread's (main) looper. Background tasks send their results here, and only
     * handleMessage touches the views.
     */
    Handler  handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // This case stores the loaded item in the data field, which the
                // contact, share, collect and buy paths later read.
                case GOODSDETIAL:
                    try {
                        // The background load may post null. In that case the whole block is
                        // skipped and the screen keeps its previous content.
                        GoodsDetailsBean.DataBean goodsDetailsBean= (GoodsDetailsBean.DataBean) msg.obj;
                        if (goodsDetailsBean!=null){
                            data=goodsDetailsBean;
                            //商品image
                            String[] goodsUrls=null;
                            if (goodsDetailsBean.getGoodsCover()!= null) {
                                // Covers are comma-separated paths. For example, "a.jpg,b.jpg"
                                // gives two banner URLs ending in ?w=640, and the first path also
                                // gives the 80-wide share thumbnail.
                                goodsUrls = goodsDetailsBean.getGoodsCover().split(",");
                                // Cleared first so that a pull-to-refresh replaces the banner list
                                // instead of appending to it.
                                imageList.clear();
                                for (int i = 0; i < goodsUrls.length; i++) {
                                    imageList.add(Api.imageServer+goodsUrls[i]+"?w=640");
                                }
                                shareImage=Api.imageServer+goodsUrls[0]+"?w=80";
                                    shoppingBannerView.init(imageList, R.drawable.default_pictures, true, R.mipmap.page_indicator_focused, R.mipmap.page_indicator_unfocused, true);
                                    shoppingBannerView.setAutoLoop(2000);

                            }
                            //商品介绍image
                            ArrayList<String>  goodDetailList=new ArrayList<>();
                            if (goodsDetailsBean.getGoodsUrl()!=null) {
                                // Detail images use the same comma-separated format, but the URLs
                                // get no width suffix. A new adapter replaces the old one on each
                                // load.
                                String[] getGoodsUrls = goodsDetailsBean.getGoodsUrl().split(",");
                                for (int i = 0; i < getGoodsUrls.length; i++) {
                                    goodDetailList.add(Api.imageServer + getGoodsUrls[i]);
                                }
                                CommodityDetailImageAdatper commodityDetailImageAdatper = new CommodityDetailImageAdatper(SMCommodityDetailActivity.this, goodDetailList);
                                shopCommodityDetailRecyclerView.setAdapter(commodityDetailImageAdatper);
                                commodityDetailImageAdatper.notifyDataSetChanged();
                            }
                            //商品标题和介绍
                            if (goodsDetailsBean.getGoodsTitle()!=null && !goodsDetailsBean.getGoodsTitle().equals("")){
                                SpannableStringBuilder spannableString=new SpannableStringBuilder();
                                // Three trailing spaces give the icon a character to cover. For
                                // example, a 5-character title gives s a length of 8, and the span
                                // covers index 7 only.
                                String s=goodsDetailsBean.getGoodsTitle()+"   ";
                                spannableString.append(s);
                                int len=goodsDetailsBean.getGoodsTitle().length();
                                Drawable dd = getResources().getDrawable(R.mipmap.icon_baoyou);
                                dd.setBounds(0, 0, dd.getIntrinsicWidth(), dd.getIntrinsicHeight());//设置边界
                                ImageSpan imageSpan = new ImageSpan(dd,ImageSpan.ALIGN_BOTTOM);
                                // The icon is attached only when a shipping entry has type 1 and
                                // price 0. The loop stops at the first match, so the single
                                // ImageSpan is set at most once.
                                for (int i=0;i<data.getShipId().size();i++){
                                    if (data.getShipId().get(i).getType()==1 && data.getShipId().get(i).getPrice()==0){
                                        spannableString.setSpan(imageSpan, s.length()-1,s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        break;
                                    }
                                }


                                shopCommodityTitle.setText(spannableString);
                            }else {
                                // With no title, the item name is used, with a different drawable
                                // but the same rule for when the icon shows.
                                SpannableStringBuilder spannableString=new SpannableStringBuilder();
                                String s=goodsDetailsBean.getName()+"   ";
                                spannableString.append(s);
                                Drawable dd = getResources().getDrawable(R.mipmap.icon_shop_freepostage);
                                dd.setBounds(0, 0, dd.getIntrinsicWidth(), dd.getIntrinsicHeight());//设置边界
                                ImageSpan imageSpan = new ImageSpan(dd,ImageSpan.ALIGN_BOTTOM);
                                for (int i=0;i<data.getShipId().size();i++){
                                    if (data.getShipId().get(i).getType()==1 && data.getShipId().get(i).getPrice()==0){
                                        spannableString.setSpan(imageSpan, s.length()-1,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                                        break;
                                    }
                                }
                                shopCommodityTitle.setText(spannableString);
                            }

                            //商品  附加memo
                            if (goodsDetailsBean.getMemo()!=null && !goodsDetailsBean.getMemo().equals("")){
                                // An empty or null memo hides the memo line instead of showing a
                                // blank one.
                                shopCommodityMemo.setText(goodsDetailsBean.getMemo());
                            }else {
                                shopCommodityMemo.setVisibility(View.GONE);
                            }
                            //商品 specifications
                            if (goodsDetailsBean.getGoodsDetail()!=null && !goodsDetailsBean.getGoodsDetail().equals("")){
                                List<getTypeParamDetail> detailParamsData=new ArrayList<>();
                                try {
                                    // Expects a JSON array of objects with "param" and "value"
                                    // strings; for example, [{"param":"Weight","value":"500g"}]
                                    // gives one row in the two-column grid.
                                    JSONArray arr = new JSONArray(goodsDetailsBean.getGoodsDetail());
                                    for (int i = 0; i < arr.length(); i++) {
                                        JSONObject temp = (JSONObject) arr.get(i);
                                        String param = temp.getString("param");
                                        String value = temp.getString("value");
                                        detailParamsData.add(new getTypeParamDetail(param,value));
                                    }
                                } catch (JSONException e) {
                                    // Rows are added one at a time, so a parse error keeps the
                                    // rows read before it, and those rows still reach the adapter
                                    // below.
                                    e.printStackTrace();
                                }
                                smParamsAdapter = new SMCommodityParamsAdapter(SMCommodityDetailActivity.this,detailParamsData);
                                smCommodityGoodsDetail.setAdapter(smParamsAdapter);
                            }else {
                                smCommodityGoodsDetail.setVisibility(View.GONE);
                            }
                            // 商品价格
                            shopNewPrice.setText("¥"+(goodsDetailsBean.getDiscountPrice()/100.0d));
                            // Prices come in hundredths. For example, 1999 shows as ¥19.99, and
                            // 2000 shows as ¥20.0 because concatenating a double keeps at least
                            // one decimal.
                            double dfun=goodsDetailsBean.getOriginalPrice()/100.0d;
                            shopOlderPrice.setText("¥"+dfun);
                            // Paint.setFlags replaces the paint's whole flag set, so the
                            // strike-through flag is combined with the flags already set.
                            shopOlderPrice.getPaint().setFlags(shopOlderPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG ); //中划线
                            //商品 库存 已售 商品评价
                            shopGoodsCounts.setText(""+goodsDetailsBean.getGoodsCount());
                            // Sold count and review count go straight into the labels; stock above
                            // shows as a bare number.
                            shopPayCounts.setText("已售："+goodsDetailsBean.getQuantityCount());
                            shopCommentCounts.setText("商品评价("+goodsDetailsBean.getAssessCount()+"条)");
                            //商品保障
                           serviceData(goodsDetailsBean.getAssure());
                            //获取商铺信息
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on a worker thread. The seller record goes back through
                                    // the handler as BUSINESS and is shown in the shop section.
                                    final BusinessBean.DataBean businessBean = StaticJson.BusinessJson(SMCommodityDetailActivity.this, goodsDetailsBean.getBusinessId());
                                    Message message=handler.obtainMessage();
                                    message.what=BUSINESS;
                                    message.obj=businessBean;
                                    handler.sendMessage(message);
                                }
                            });
                            //猜你喜欢
                            goodsLikeListData(goodsDetailsBean.getTypeId().get(0).getId());
                            // Runs last in the block, so an exception in any earlier step skips it
                            // and leaves popupWindow as it was (null on the first load).
                            initPopup(goodsDetailsBean);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case BUSINESS:
                    try {
                        final BusinessBean.DataBean businessBean= (BusinessBean.DataBean) msg.obj;
                        if (businessBean!=null){
                            shopName.setText(businessBean.getName());
                            shopMemo.setText(businessBean.getDescription());
                            // A self-run shop shows shopZy and leaves shopV untouched. Otherwise
                            // shopZy is hidden, and shopV shows only for an authenticated seller.
                            if (businessBean.getIsSelf()!=null && businessBean.getIsSelf()==1 ){
                                shopZy.setVisibility(View.VISIBLE);
                            }else {
                                shopZy.setVisibility(View.GONE);
                                if (businessBean.isIsAuth()){
                                    shopV.setVisibility(View.VISIBLE);
                                }else {
                                    shopV.setVisibility(View.GONE);
                                }
                            }
                            // Handler messages run on the main thread, so this check passes there
                            // before Glide loads the 320-wide logo.
                            if(Util.isOnMainThread()) {
                                Glide.with(getApplicationContext())
                                        .load(Api.imageServer + businessBean.getLogo()+"?w=320")
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(shopFace);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case ADDGOODS:
                    try {
                        ShowSuccessBean b= (ShowSuccessBean) msg.obj;
                        // The popup closes on both success and failure. A failure shows the
                        // server's message.
                        if (b.getStatus()==1){
                            popupWindow.dismiss();
                            // After a successful add, cartNumbInit reloads the badge count from
                            // the server instead of adding to it locally.
                            Toast.makeText(SMCommodityDetailActivity.this, "加入购物车成功", Toast.LENGTH_SHORT).show();
                            //加入购物车刷新标题栏上面的数量
                            cartNumbInit();
                        }else {
                            popupWindow.dismiss();
                            Toast.makeText(SMCommodityDetailActivity.this, b.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case GOODSASSESS:
                    // The listeners and section heights are set up here, not in onCreate, because
                    // the review list changes the layout's height. initListeners is reached
                    // whatever the status, but only if no step above throws.
                    try{
                        AssessListBean assessListBean= (AssessListBean) msg.obj;
                        //goodsAssess
                        if (assessListBean.getStatus()==1){
                            List<AssessListBean.DataBeanX> dataAssess=assessListBean.getData();
                            if (dataAssess.size()>0){
                                // More than three reviews shows the see-all row. For example, 4
                                // reviews show it and 3 hide it; the adapter gets the full list
                                // either way.
                                if (dataAssess.size()>3){
                                    shopCommoditySeeAllAssess.setVisibility(View.VISIBLE);
                                }else {
                                    shopCommoditySeeAllAssess.setVisibility(View.GONE);
                                }
                                commodityDetailAssessListAdapter = new CommodityDetailAssessListAdapter(SMCommodityDetailActivity.this, dataAssess,2);
                                shopCommodityAssessRecylerView.setAdapter(commodityDetailAssessListAdapter);
                            }else {
                                // With no reviews, assessLl is made visible and the see-all row is
                                // hidden, and no adapter is set.
                                assessLl.setVisibility(View.VISIBLE);
                                shopCommoditySeeAllAssess.setVisibility(View.GONE);
                            }



                        }else {
                            Toast.makeText(SMCommodityDetailActivity.this, assessListBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        //请求回第二列数据之后初始化
                        initListeners();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case GOODSLIKE:
                    try {
                        List<GoodsListBean.DataBean> goodsLikeBean= (List<GoodsListBean.DataBean>) msg.obj;
                        // A null or empty list hides the whole similar-items section.
                        if (goodsLikeBean!=null ){
                            if (goodsLikeBean.size()>0) {
                                guestLike.setVisibility(View.VISIBLE);
                                smCommdityLikeGrid = new SMCommdityLikeGrid(SMCommodityDetailActivity.this, goodsLikeBean);
                                shopCommodityLikeRecyclerView.setAdapter(smCommdityLikeGrid);
                            }else {
                                guestLike.setVisibility(View.GONE);
                            }
                        }else {
                            guestLike.setVisibility(View.GONE);
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case CONTACT:
                    try {
                        ContactBean contactBean= (ContactBean) msg.obj;
                        // Opens the customer-service chat only when the server returns status 1;
                        // otherwise its message is shown. data is read here and was checked for
                        // null before the request was sent.
                        if (contactBean.getStatus()==1){
                            ContactBean.DataBean contactBeanData=contactBean.getData();
                            Intent intent=new Intent(SMCommodityDetailActivity.this,SMContactCSActivity.class);
                            intent.putExtra("goodsId",goodsId);
                            if (data.getGoodsCover()!=null) {
                                // Passes only the first cover path, without the image-server
                                // prefix, and the price still in hundredths.
                                intent.putExtra("goodsCover", data.getGoodsCover().split(",")[0]);
                            }
                            intent.putExtra("goodsName",data.getName());
                            intent.putExtra("goodsPrice",data.getDiscountPrice());
                            intent.putExtra("userGroupInfoId",contactBeanData.getId());
                            intent.putExtra("intoType",1);
                            startActivity(intent);
                        }else {
                            Toast.makeText(SMCommodityDetailActivity.this, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case GETCARDSUM:
                    try {
                        ShowSuccessBean getNumb= (ShowSuccessBean) msg.obj;
                        // A null result leaves the badge as it was. A failed status, a null count
                        // or a count of 0 hides it.
                        if (getNumb!=null){
                            if (getNumb.getStatus()==1){
                                if (getNumb.getData()!=null && getNumb.getData()>0){
                                    martCount.setVisibility(View.VISIBLE);
                                    martCount.setText(""+getNumb.getData());
                                }else {
                                    martCount.setVisibility(View.GONE);
                                }

                            }else {
                                martCount.setVisibility(View.GONE);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case SERVICEDATA:
                    try {
                        ServiceTypeBean typeBean= (ServiceTypeBean) msg.obj;
                        if (typeBean.getStatus()==1){
                            List<ServiceTypeBean.DataBean> typeBeanData=typeBean.getData();
                            shopServiceAdapter=new ShopServiceAdapter(SMCommodityDetailActivity.this,typeBeanData);
                            // The service popup is rebuilt with the new adapter on each result, so
                            // servicePopop always shows the latest list.
                            initSerVicePopup(shopServiceAdapter);
                            // Cleared before adding so a refresh doesn't stack duplicate chips.
                            serviceType.removeAllViews();
                            for (int i=0;i<typeBeanData.size();i++) {
                                // Each chip is inflated with a null parent and gets its layout
                                // params when added to the WordWrapView.
                                View view = getLayoutInflater().inflate(R.layout.sm_item_service_goods_cm, null);
                                LinearLayout layout = view.findViewById(R.id.shop_commodity_assure);
                                ImageView iv = view.findViewById(R.id.shop_commodity_assure_iv);
                                TextView tv = view.findViewById(R.id.shop_commodity_assure_tv);
                                iv.setImageResource(R.mipmap.icon_detail_trick);
                                tv.setText(typeBeanData.get(i).getName());
                                serviceType.addView(view);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case SHARE:
                    ShareImageBean shareImageBean= (ShareImageBean) msg.obj;
                    Log.e("shopping", "handleMessage: "+(shareImageBean.getBitmap()!=null?shareImageBean.getBitmap().getByteCount():0) );
                    //初始化wxmediaobject
                    WXWebpageObject webpage = new WXWebpageObject();
                    // The shared link is the goods-detail URL with this item's id appended. The
                    // title and description come from the stored item.
                    webpage.webpageUrl = Constant.GoodsDetailUrl+goodsId;
                    WXMediaMessage wxmsg = new WXMediaMessage(webpage);
                    wxmsg.title=data.getName();
                    wxmsg.description=data.getGoodsTitle();

                    Log.e("shopping", "handleMessage: "+ shareImageBean.getBitmap());
                    // Without a downloaded bitmap, the message is sent with no thumbnail instead
                    // of being dropped.
                    if (shareImageBean.getBitmap()!=null) {
                        wxmsg.setThumbImage(shareImageBean.getBitmap());
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds gives each request its own transaction
                    // string, which identifies it in the WeChat response.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wxmsg;
                    // Flag 1 shares to a chat session; any other flag posts to the timeline.
                    req.scene =shareImageBean.getFlag()==1?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);

                    break;
                case SETACCOUNT:
                    try {
                        SetAccountsBean setAccountsBean= (SetAccountsBean) msg.obj;
                        if (setAccountsBean.getStatus()==1){
                            // This local shadows the data field; only the checkout payload is
                            // passed on, with type 2.
                            SetAccountsBean.DataBeanXX data=setAccountsBean.getData();
                            Intent intent=new Intent(SMCommodityDetailActivity.this,SMConfirmBuyActivity.class);
                            intent.putExtra("setCount",data);
                            intent.putExtra("type",2);
                            startActivity(intent);
                        }else {
                            Toast.makeText(SMCommodityDetailActivity.this, setAccountsBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    break;
            }
        }
    };
    /**
     * Fetches the service types for the item's assure value on a worker thread and posts them as
     * SERVICEDATA. The handler then fills the chip row and the service popup.
     */
    private void serviceData(String assure) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ServiceTypeBean serviceTypeBean=  ShopMessageChangeJson.serviceGoodsTypeJson(SMCommodityDetailActivity.this,assure);
                Message message=handler.obtainMessage();
                message.what=SERVICEDATA;
                message.obj=serviceTypeBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Reloads the cart item count on a worker thread and posts it as GETCARDSUM. It is called on
     * start, on refresh and after a successful add.
     */
    private void cartNumbInit() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShowSuccessBean carditemSum= StaticJson.getCarditemSum(SMCommodityDetailActivity.this);
                Message message=handler.obtainMessage();
                message.obj=carditemSum;
                message.what=GETCARDSUM;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Loads items similar to the given type, passing this item's goodsId as well, and posts the
     * list as GOODSLIKE. It is only called once the detail has loaded.
     */
    private void goodsLikeListData(final String typeId) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<GoodsListBean.DataBean> dataBeen=  CommodityDetailJson.GoodsLikeListJson(SMCommodityDetailActivity.this,typeId,goodsId);
                Message message=handler.obtainMessage();
                message.obj=dataBeen;
                message.what=GOODSLIKE;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Requests the review list for goodsId and posts it as GOODSASSESS. That handler case also
     * registers the scroll and tab listeners.
     */
    private void goodsAssessData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AssessListBean assessListBean=  CommodityDetailJson.goodsAssessList(SMCommodityDetailActivity.this,goodsId,1,null);
                Message message=handler.obtainMessage();
                message.obj=assessListBean;
                message.what=GOODSASSESS;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Loads the item itself and posts it, possibly null, as GOODSDETIAL. This is the step every
     * other item-dependent view waits on.
     */
    private void goodsDetailsData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GoodsDetailsBean.DataBean dataBean=  CommodityDetailJson.GoodsDetailJson(SMCommodityDetailActivity.this,goodsId);
                Message message=handler.obtainMessage();
                message.obj=dataBean;
                message.what=GOODSDETIAL;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Confirm-button label inside the specification popup. tab1OnClick sets it from popType each
     * time the popup opens.
     */
    private TextView showBuyText;

    /**
     * These selections are activity fields. -1 means nothing chosen yet, and the quantity starts
     * at 1. initPopup resets selSpecificas, so a rebuilt popup starts with no specification chosen;
     * the quantity keeps its value when the popup is rebuilt.
     */
    int selected=-1;//配送方式
    /**
     * Kept across popup rebuilds and never reset after an order. The minus button keeps it at 1 or
     * above.
     */
    int selCounts=1;//个数
    int selSpecificas=-1;//规格
    /**
     * Builds the cart/buy popup from the given item. It sets up the default delivery type, one
     * chip per specification, the quantity buttons and the confirm button, which sends the order
     * as add-to-cart or checkout depending on popType.
     */
    private void initPopup(GoodsDetailsBean.DataBean data) {
        popupWindow = new PopupWindow(this);
        selSpecificas=-1;
        view = LayoutInflater.from(this).inflate(R.layout.sm_commodity_detail_popup_layout, null);
   ImageView smCdPopFace=    view.findViewById(R.id.sm_cd_pop_face);
   TextView shopAllPrice= (TextView) view.findViewById(R.id.shop_all_price);
   TextView shopKucun=view.findViewById(R.id.shop_kucun);
   ImageView shopPopDelect=view.findViewById(R.id.shop_pop_delect);
   WordWrapView wordWrap=view.findViewById(R.id.wordWrap);
  RadioGroup shopRg=  view.findViewById(R.id.shop_rg);
  RadioButton shopRbOne= (RadioButton) view.findViewById(R.id.shop_rb_one);
  RadioButton shopRbTwo=view.findViewById(R.id.shop_rb_two);
  RadioButton shopRbThree=view.findViewById(R.id.shop_rb_three);
  ImageView shopIvMinus=view.findViewById(R.id.shop_iv_minus);
  ImageView shopIvPlus=view.findViewById(R.id.shop_iv_plus);
  TextView shopTvNumb=view.findViewById(R.id.shop_tv_numb);
        LinearLayout layout = view.findViewById(R.id.shop_show_buy);//确认购买或加入购物车
        showBuyText = view.findViewById(R.id.show_buy_text);
        String[] cover=null;
        //回显图片,库存...
        if (data.getGoodsCover()!=null){
           cover = data.getGoodsCover().split(",");
        }
        // With no cover, the popup image keeps its layout default.
        if (cover!=null && Util.isOnMainThread()) {
            Glide.with(getApplicationContext())
                    .load(Api.imageServer + cover[0] + "?w=320")
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(smCdPopFace);
        }
        shopAllPrice.setText("¥"+data.getDiscountPrice()/100.0d);
        shopKucun.setText("库存:"+data.getGoodsCount());
        // Shows the current selCounts, which may be left over from an earlier popup.
        shopTvNumb.setText(""+selCounts);
        //配送方式
        List<GoodsDetailsBean.DataBean.ShipIdBean> shipId=data.getShipId();
        //规格
        List<SMGoodsSpecificasBean> specificas=data.getSpecificas();
        HashMap<Integer, SMGoodsSpecificasBean> selectProMap = new HashMap<>();//规格选择
        for (int i=0;i<specificas.size();i++){
            selectProMap.put(i,specificas.get(i));
        }
        //配送方式显示
        if (shipId.get(0).getType()==1){
            // The first shipping entry picks the default. Type 1 or 2 maps to itself and any other
            // type to 3; for example, a first entry of type 3 checks the third button.
            selected=1;
            shopRbOne.setChecked(true);
        }else if (shipId.get(0).getType()==2){
            selected=2;
            shopRbTwo.setChecked(true);
        }else {
            selected=3;
            shopRbThree.setChecked(true);
        }
        // Each shipping type present makes its button visible and labels it with its price in
        // hundredths (e.g. 800 shows ¥8.0). Types outside 1 to 3 are ignored.
        for (int i=0;i<shipId.size();i++){
            switch (shipId.get(i).getType()){
                case 1:
                    shopRbOne.setVisibility(View.VISIBLE);
                    shopRbOne.setText("快递配送\n¥"+(shipId.get(i).getPrice())/100.0d);
                    break;
                case 2:
                    shopRbTwo.setVisibility(View.VISIBLE);
                    shopRbTwo.setText("商家送货\n¥"+(shipId.get(i).getPrice())/100.0d);
                    break;
                case 3:
                    shopRbThree.setVisibility(View.VISIBLE);
                    shopRbThree.setText("自提\n¥"+(shipId.get(i).getPrice())/100.0d);
                    break;
            }
        }

        // Keeps each specification with its chip view and label, in list order, so an index into
        // this array is also an index into specificas.
        SpecificasViewBean[] viewBeanList=new SpecificasViewBean[specificas.size()];
        for (int i=0;i<specificas.size();i++){
            View view= LinearLayout.inflate(SMCommodityDetailActivity.this,R.layout.hp_item_search_every,null);
            TextView tv=view.findViewById(R.id.search_history_tv);
            tv.setText(specificas.get(i).getName());
            SpecificasViewBean specificasViewBean=new SpecificasViewBean(specificas.get(i),view,tv);
            viewBeanList[i]=specificasViewBean;
            wordWrap.addView(view);
        }
        for (int j=0;j<viewBeanList.length;j++){
            final SpecificasViewBean specificasViewBean=viewBeanList[j];
            final int finalJ = j;
            // Every chip carries the whole array as its tag, so a click can restyle all of its
            // siblings without a field.
            viewBeanList[j].getTextView().setTag(viewBeanList);
            viewBeanList[j].getTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecificasViewBean[] specificasViewBeen= (SpecificasViewBean[]) v.getTag();
                    TextView textView = (TextView) v;
                    // Records the chip's index, which the confirm button uses to look up the
                    // chosen specification.
                    selSpecificas= finalJ;
                    for(int i=0; i<specificasViewBeen.length; i++) {
                        if(textView.equals(specificasViewBeen[i].getTextView())){
                            specificasViewBeen[i].getTextView().setBackgroundResource(R.drawable.sm_specificas_sel);
                            specificasViewBeen[i].getTextView().setTextColor(Color.parseColor("#FFFFFF"));
                        }else{
                            specificasViewBeen[i].getTextView().setBackgroundResource(R.drawable.sm_specificas_nar);
                            specificasViewBeen[i].getTextView().setTextColor(Color.parseColor("#000000"));
                        }
                    }
                    // The chosen specification's image, price and stock replace the item-level
                    // values shown when the popup was built.
                    SMGoodsSpecificasBean smGoodsSpecificasBean=specificasViewBean.getSmGoodsSpecificasBean();
                    //图片
                    if (Util.isOnMainThread()) {
                        Glide.with(getApplicationContext())
                                .load(Api.imageServer + smGoodsSpecificasBean.getPic() + "?w=320")
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(smCdPopFace);
                    }
                    shopAllPrice.setText("¥"+smGoodsSpecificasBean.getDprice()/100.0d);
                    shopKucun.setText("库存:"+smGoodsSpecificasBean.getCount());
                }
            });
        }//specificas选中 end




        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // A translucent dark background fills the full-screen popup around its content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        //设置popupwindow对话框的高度和宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shopIvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1.
                if (selCounts>1){
                    selCounts=selCounts-1;
                    shopTvNumb.setText(""+selCounts);
                }
            }
        });
        shopIvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper limit is the item's total stock, not the chosen specification's. For
                // example, with stock 5 and a count of 5, pressing plus shows a toast and keeps 5;
                // the specification's own stock is checked at confirm.
                if (selCounts>=data.getGoodsCount()){
                    Toast.makeText(SMCommodityDetailActivity.this, "库存不足...", Toast.LENGTH_SHORT).show();
                }else {
                    selCounts=selCounts+1;
                    shopTvNumb.setText(""+selCounts);
                }
            }
        });
        shopPopDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Keeps selected in step with the checked delivery button.
        shopRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.shop_rb_one:
                        selected=1;
                        break;
                    case R.id.shop_rb_three:
                        selected=3;
                        break;
                    case R.id.shop_rb_two:
                        selected=2;
                        break;
                }
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A specification must be chosen first; selSpecificas is -1 until a chip is
                // clicked after the popup is built.
                if (selSpecificas==-1){
                    Toast.makeText(SMCommodityDetailActivity.this, "请选择规格！", Toast.LENGTH_SHORT).show();
                    return;
                }
                SMGoodsSpecificasBean smGoodsSpecificasBean=viewBeanList[selSpecificas].getSmGoodsSpecificasBean();
                // For example, a specification with count 2 and selCounts 3 shows a toast and
                // sends nothing.
                if (selCounts>smGoodsSpecificasBean.getCount()){
                    Toast.makeText(SMCommodityDetailActivity.this, "此规格库存不足...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(selected>0) {
                    // The form carries the item id, quantity, delivery type and specification id.
                    // Both requests use the same body.
                    FormBody formBody=new FormBody.Builder()
                            .add("goodsId", goodsId)
                            .add("num",""+selCounts)
                            .add("deliveryType",""+selected)
                            .add("specificasId",smGoodsSpecificasBean.getId())
                            .build();
                    // popType 1 adds to the cart and the reply comes back as ADDGOODS. Any other
                    // value requests checkout, and the reply comes back as SETACCOUNT.
                    if (popType==1){
                        //执行加入购物车方法
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                ShowSuccessBean b=CommodityDetailJson.addGoods(SMCommodityDetailActivity.this,formBody);
                                Message message=handler.obtainMessage();
                                message.what=ADDGOODS;
                                message.obj=b;
                                handler.sendMessage(message);
                            }
                        });
                    }else {
                        //直接购买
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                SetAccountsBean setAccountsBean=CommodityDetailJson.setAccounts(SMCommodityDetailActivity.this,formBody);
                                Message message=handler.obtainMessage();
                                message.what=SETACCOUNT;
                                message.obj=setAccountsBean;
                                handler.sendMessage(message);
                            }
                        });
                    }

                }else {
                    Toast.makeText(SMCommodityDetailActivity.this, "请选择快递方式...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
    }
    /**
     * Set by the two bottom buttons just before tab1OnClick; it picks the confirm label and the
     * request the confirm button sends.
     */
    int popType=0;//加入购物车1，或者直接购买2
    /**
     * Toggles the specification popup. It does nothing while popupWindow is null, which is the
     * case until the item detail has loaded.
     */
    private void tab1OnClick() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                //更改text
                if (popType==1){
                    // Only popType 1 or 2 changes the label; any other value keeps the previous
                    // text.
                    showBuyText.setText("确认加入");
                }else if (popType==2){
                    showBuyText.setText("确认购买");
                }
                // Opens the popup at the bottom, using the popup's content view as the parent
                // argument.
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(-1);
            }
        }
    }

    /**
     * Rebuilt on every click of the more button, so the collect label shows the current
     * data.getIsCollect(). The search entry is shown, and the cart entry and its divider are
     * hidden.
     */
    private void initUserMenuPopup() {
        popupWindowUserMenu = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.sm_popup_user_menu, null);
        LinearLayout home = (LinearLayout) view.findViewById(R.id.shop_menu_home);
        LinearLayout msg = (LinearLayout) view.findViewById(R.id.shop_menu_msg);
        LinearLayout share = (LinearLayout) view.findViewById(R.id.shop_menu_share);
        LinearLayout search = (LinearLayout) view.findViewById(R.id.shop_menu_search);
        LinearLayout collect = (LinearLayout) view.findViewById(R.id.shop_menu_collect);
       TextView collectTv = (TextView) view.findViewById(R.id.shop_menu_collect_tv);
        LinearLayout mart = (LinearLayout) view.findViewById(R.id.shop_menu_mart);
        View view1=view.findViewById(R.id.view1);
        View viewMart=view.findViewById(R.id.view_mart);
            search.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            mart.setVisibility(View.GONE);
            viewMart.setVisibility(View.GONE);
        popupWindowUserMenu.setContentView(view);
        // A fully transparent background, unlike the dimmed backgrounds of the other two popups.
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindowUserMenu.setBackgroundDrawable(dw);
        popupWindowUserMenu.setFocusable(true);
        //设置popupwindow对话框的高度和宽度
        popupWindowUserMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowUserMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //选择返回主页
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SMCommodityDetailActivity.this, MainTabActivity.class);
                startActivity(intent);
            }
        });
        //选择跳转到系统信息
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message center, share, collect and cart entries all require a login; without
                // one they open the login screen.
                if (User.Login) {
                    Intent intent = new Intent(SMCommodityDetailActivity.this, MineMessageCenterActivity.class);
                    startActivity(intent);
                }else{
                    IntentTools.startLogin(SMCommodityDetailActivity.this);
                }
            }
        });
//选择跳转到搜索页面
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SMCommodityDetailActivity.this, SMSearchActivity.class);
                startActivity(intent);
            }
        });
//选择分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    popupWindowUserMenu.dismiss();
                    // Closes the menu first; the share dialog then returns with nothing if the
                    // item hasn't loaded yet.
                    ShareShopPopUpDialog();
                }else{
                    IntentTools.startLogin(SMCommodityDetailActivity.this);
                }
            }
        });
        //选项收藏
        if (data!=null && data.getIsCollect()==1){
            // The label follows data's collect flag and shows the uncollected text while data is
            // null.
            collectTv.setText("已收藏");
        }else {
            collectTv.setText("收藏");
        }
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(User.Login) {
                    popupWindowUserMenu.dismiss();
                    // The result arrives later in onData, which flips the local collect flag.
                    ServiceController.getInstance().providerCollect(SMCommodityDetailActivity.this, 3,goodsId);
                }else {
                    IntentTools.startLogin(SMCommodityDetailActivity.this);
                }
            }
        });
        //选择跳转到购物车
        mart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu before leaving so it isn't still open when the user comes back.
                if (popupWindowUserMenu!=null && popupWindowUserMenu.isShowing()){
                    popupWindowUserMenu.dismiss();
                }
                if (User.Login) {
                    Intent intent = new Intent(SMCommodityDetailActivity.this, SMShopCartActivity.class);
                    startActivity(intent);
                }else{
                    IntentTools.startLogin(SMCommodityDetailActivity.this);
                }
            }
        });
        //添加pop窗口关闭事件
        popupWindowUserMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Toggles the user menu below the more icon. When called right after initUserMenuPopup, the
     * new popup is not showing yet, so it opens.
     */
    private void userMenuPop() {
        if (popupWindowUserMenu.isShowing()) {
            popupWindowUserMenu.dismiss();
        } else {
            popupWindowUserMenu.showAsDropDown(findViewById(R.id.more));
            popupWindowUserMenu.setAnimationStyle(-1);
        }
    }
    /**
     * Builds the bottom service-type popup around the given adapter. It is rebuilt for each
     * SERVICEDATA result.
     */
    private void initSerVicePopup(ShopServiceAdapter shopServiceAdapter) {
        popupWindowService = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.sm_popu_goods_service, null);
        LinearLayout confirm = (LinearLayout) view.findViewById(R.id.service_confirm);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.service_recyler_view);
        popupWindowService.setContentView(view);
        popupWindowService.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindowService.setBackgroundDrawable(dw);
        popupWindowService.setOutsideTouchable(true);
        //设置popupwindow对话框的高度和宽度
        popupWindowService.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowService.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowService.dismiss();
            }
        });
        recyclerView.setAdapter(shopServiceAdapter);
        popupWindowService.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window alpha that servicePopop lowered, however the popup was
                // closed.
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * Toggles the service popup and dims the window to 0.7 while it shows. It does nothing before
     * the first SERVICEDATA result.
     */
    private void servicePopop() {
        if (popupWindowService != null) {
            if (popupWindowService.isShowing()) {
                popupWindowService.dismiss();
            } else {
                // Uses the specification popup's content view as the parent argument, so it
                // depends on initPopup having set view.
                popupWindowService.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                popupWindowService.setAnimationStyle(-1);
                backgroundAlpha(0.7f);
            }
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_commodity_detail);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // goodsId drives every request below; whereInto defaults to 0, which means the back action
        // only finishes.
        goodsId=intent.getStringExtra("goodsId");
        whereGo=intent.getIntExtra("whereInto",0);

        shopCommodityShopping.setOnClickListener(this);
        shopGoShop.setOnClickListener(this);
        shopCommodityGoMart.setOnClickListener(this);
        shopCommodityGoBuy.setOnClickListener(this);
        mart.setOnClickListener(this);
        shopCommodityTalk.setOnClickListener(this);
        more.setOnClickListener(this);
        back.setOnClickListener(this);
        goTop.setOnClickListener(this);


        // Vertical scrolling is turned off for the inner lists so that the outer scroll view
        // handles all vertical movement and each list lays out at full height.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        shopCommodityAssessRecylerView.setLayoutManager(layoutManager);
        layout1= new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        smCommodityGoodsDetail.setLayoutManager(layout1);
        layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        shopCommodityDetailRecyclerView.setLayoutManager(layout);
        //猜你喜欢横向
        layoutlIKE = new LinearLayoutManager(this);
        // The similar-items list scrolls sideways.
        layoutlIKE.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopCommodityLikeRecyclerView.setLayoutManager(layoutlIKE);
        // WeChat registration happens before any share can start.
        regToWx();
        //三个主要的请求
        goodsDetailsData();
        // Together with goodsDetailsData and cartNumbInit above and below, these run in parallel
        // on ThreadUtil, and their results reach the handler in any order.
        goodsAssessData();
        cartNumbInit();
        shopCommoditySeeAllAssessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SMCommodityDetailActivity.this,SMCommodityDetailAssessActivity.class);
                intent.putExtra("goodsId",goodsId);
                startActivity(intent);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 1500 ms, the three loads start again and the spinner stops at once, before
                // their results arrive.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goodsDetailsData();
                        goodsAssessData();
                        cartNumbInit();
                        swipeRefresh.setRefreshing(false);
                    }
                },1500);
            }
        });
        // Opens the image viewer on the tapped banner image, with all banner URLs.
        shoppingBannerView.setBannerOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(SMCommodityDetailActivity.this, ScanImageActivity.class);
                intent.putStringArrayListExtra("images", imageList);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
        // Tapping the guarantee row opens the service-type popup.
        shopCommodityVelmelio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                servicePopop();
            }
        });
    }
    /**
     * Creates the WeChat API object with signature checking turned on and registers the app id.
     * api must be set before weiChat runs.
     */
    private void regToWx() {

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);

        //将应用的appId注册到微信
        api.registerApp(W_APPID);

    }
    /**
     * Opens the share dialog with the item's title, name, id and thumbnail URL. It returns without
     * doing anything until data has loaded, and the dialog reports the chosen target through
     * OnClick.
     */
    public void ShareShopPopUpDialog() {
        if (data==null) return;
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(this,data.getGoodsTitle(),1,goodsId,data.getName(),shareImage);
        PopUpDialogs.listener(this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareShopPopUpDialog");
    }

    /**
     * Receives the target chosen in the share dialog and passes it on as the WeChat scene flag.
     */
    @Override
    public void OnClick(int type) {
        weiChat(type);
    }
    /**
     * Shows a toast when WeChat isn't installed. Otherwise the thumbnail is downloaded on a worker
     * thread and the message is built in the SHARE case on the main thread.
     */
    private void weiChat(final int flag) {
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");

        } else {
            Log.e("shopping", "weiChat: "+shareImage );
            //线程中加载分享图片
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // May fetch over the network, which is why this runs on a worker thread. A
                    // null bitmap is passed on and the share goes out with no thumbnail.
                    Bitmap thumb=ImgToBitmap.GetLocalOrNetBitmap(shareImage);
                    Log.e("shopping", "weiChat: "+(thumb!=null?thumb.getByteCount():0));
                    ShareImageBean shareImageBean=new ShareImageBean(thumb,flag);
                    Message message=handler.obtainMessage();
                    message.obj=shareImageBean;
                    message.what=SHARE;
                    handler.sendMessage(message);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // whereGo 1 starts the main screen before finishing. The back key in onKeyDown
                // does the same.
                if (whereGo==1){
                    IntentTools.startMain(SMCommodityDetailActivity.this);
                }
                finish();
                break;
            case R.id.go_top:
                // Jumps to the top; onScrollChanged then hides this button again.
                myScrollView.fullScroll(ScrollView. FOCUS_UP );//滚动到最顶部
                break;
            case R.id.mart:
                if (User.Login) {
                    if (popupWindow!=null && popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                    Intent intent = new Intent(SMCommodityDetailActivity.this, SMShopCartActivity.class);
                    startActivity(intent);
                }else{
                    IntentTools.startLogin(SMCommodityDetailActivity.this);
                }
                break;
            case R.id.more:
                // The menu is rebuilt before it is shown so that its collect label is current.
                initUserMenuPopup();
                userMenuPop();
                break;
            case R.id.shop_commodity_go_buy:
                if (User.Login) {
                    // 2 means direct purchase; the shopping-cart button below sets 1. The popup
                    // reads this value when it opens and when its confirm button is pressed.
                    popType=2;
                    tab1OnClick();
                }else{
                    IntentTools.startLogin(SMCommodityDetailActivity.this);
                }
                break;
            case R.id.shop_commodity_go_mart:
                if (User.Login) {
                    popType=1;
                    tab1OnClick();
                }else{
                    IntentTools.startLogin(SMCommodityDetailActivity.this);
                }
                break;
            case R.id.shop_commodity_shopping:
                // Opens the shop only when the item and its seller id have loaded; the go-shop
                // button below does the same.
                if (data!=null && data.getBusinessId()!=null){
                    Intent intent=new Intent(SMCommodityDetailActivity.this,SMShopMessageActivity.class);
                    intent.putExtra("businessId",data.getBusinessId());
                    startActivity(intent);
                }
                break;
            case R.id.shop_commodity_talk:
                if (User.Login) {
                    // With no item loaded, the seller's user id isn't known, so nothing is sent.
                    if (data==null) break;
                    // The seller's user id and shop id form the contact request. The reply comes
                    // back as CONTACT, which opens the chat.
                    final FormBody formBody = new FormBody.Builder()
                            .add("toUserId", data.getUserId())
                            .add("businessId", data.getBusinessId())
                            .build();
                    Log.e("shopping", "contact: " + data.getUserId() + "  ");
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            final ContactBean contactBean = StaticJson.contactBusiness(SMCommodityDetailActivity.this, formBody);
                            Message message = handler.obtainMessage();
                            message.obj = contactBean;
                            message.what = CONTACT;
                            handler.sendMessage(message);
                        }
                    });
                }else{
                    IntentTools.startLogin(SMCommodityDetailActivity.this);
                }
                break;
            case R.id.shop_go_shop:
                //进入店铺
                if (data!=null && data.getBusinessId()!=null){
                    Intent intent=new Intent(SMCommodityDetailActivity.this,SMShopMessageActivity.class);
                    intent.putExtra("businessId",data.getBusinessId());
                    startActivity(intent);
                }
                break;

        }
    }
/**************************************************************************相关监听事件*/
    private void initListeners() {
        // Called after each review result, so a refresh adds new one-shot layout listeners and
        // measures the sections again.
        myScrollView.setScrollViewListener(this);


        ViewTreeObserver vtoShop = shop.getViewTreeObserver();
        vtoShop.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each listener removes itself on the first layout pass, so it reads the height
                // only once for each call to initListeners.
                shop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                shopHeight = shop.getHeight();
                Log.e("shopping", "onGlobalLayout: " + shopHeight);
            }
        });
        ViewTreeObserver assessVto = assess.getViewTreeObserver();
        assessVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                assess.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                assessHeight = assess.getHeight();
                Log.e("shopping", "onGlobalLayout: " + assessHeight);
            }
        });
        ViewTreeObserver detailVto = detail.getViewTreeObserver();
        detailVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                detailHeight = detail.getHeight();
                Log.e("shopping", "onGlobalLayout: " + detailHeight);
            }
        });
        ViewTreeObserver scrollVto = myScrollView.getViewTreeObserver();
        scrollVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                myScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                scrollHeight = myScrollView.getHeight();
                Log.e("shopping", "onGlobalLayout: " + scrollHeight);
            }
        });
        topRl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myScrollView.fullScroll(ScrollView.FOCUS_UP);

            }
        });
        topRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second tab jumps past the top and review sections, to the detail part.
                myScrollView.scrollTo(0, shopHeight + assessHeight);

            }
        });
        topRl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third tab jumps to the start of the review section.
                myScrollView.scrollTo(0, shopHeight);
            }
        });


    }


    /**
     * Updates the header tabs and the go-top button from the vertical offset. For example, with
     * shopHeight 800 and assessHeight 600, y=500 highlights tab 1, y=1000 highlights tab 3, and
     * y=1500 highlights tab 2.
     */
    @Override
    public void onScrollChanged(MySMScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Refresh is allowed only at the very top, so a downward drag mid-page scrolls the
        // content.
        if (y <= 0) {
            swipeRefresh.setEnabled(true);
        } else {
            swipeRefresh.setEnabled(false);
        }
        // While the heights are still 0, no offset is below them, so the first branch can't match.
        // Once the view reaches the bottom, tab 2 is highlighted even if the offset is still
        // inside the review range.
        if (y < (shopHeight)) {
            shopCommodityTopTv1.setTextColor(getResources().getColor(R.color.main_color));
            shopCommodityTopV1.setVisibility(View.VISIBLE);
            shopCommodityTopTv2.setTextColor(getResources().getColor(R.color.comment_color_2));
            shopCommodityTopV2.setVisibility(View.INVISIBLE);
            shopCommodityTopTv3.setTextColor(getResources().getColor(R.color.comment_color_2));
            shopCommodityTopV3.setVisibility(View.INVISIBLE);
            shopCommodityTopTv1.setTextSize(18);
            shopCommodityTopTv2.setTextSize(16);
            shopCommodityTopTv3.setTextSize(16);
            goTop.setVisibility(View.GONE);

        } else if (y < (shopHeight + assessHeight) && !myScrollView.isScrolledToBottom()) {
            shopCommodityTopTv1.setTextColor(getResources().getColor(R.color.comment_color_2));
            shopCommodityTopV1.setVisibility(View.INVISIBLE);
            shopCommodityTopTv2.setTextColor(getResources().getColor(R.color.comment_color_2));
            shopCommodityTopV2.setVisibility(View.INVISIBLE);
            shopCommodityTopTv3.setTextColor(getResources().getColor(R.color.main_color));
            shopCommodityTopV3.setVisibility(View.VISIBLE);
            shopCommodityTopTv1.setTextSize(16);
            shopCommodityTopTv2.setTextSize(16);
            shopCommodityTopTv3.setTextSize(18);
            goTop.setVisibility(View.VISIBLE);
        } else {
            shopCommodityTopTv1.setTextColor(getResources().getColor(R.color.comment_color_2));
            shopCommodityTopV1.setVisibility(View.INVISIBLE);
            shopCommodityTopTv2.setTextColor(getResources().getColor(R.color.main_color));
            shopCommodityTopV2.setVisibility(View.VISIBLE);
            shopCommodityTopTv3.setTextColor(getResources().getColor(R.color.comment_color_2));
            shopCommodityTopV3.setVisibility(View.INVISIBLE);
            shopCommodityTopTv1.setTextSize(16);
            shopCommodityTopTv2.setTextSize(18);
            shopCommodityTopTv3.setTextSize(16);
            goTop.setVisibility(View.VISIBLE);

        }
    }
    /**
     * 设置屏幕背景透明
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. servicePopop sets 0.7 and the service
        // popup's dismiss listener restores 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The specification popup is dismissed so it doesn't outlive the activity's window.
        if (popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        // Glide's memory cache is cleared only when called on the main thread.
        if (Util.isOnMainThread()) {
            Glide.get(this).clearMemory();
        }
    }
    /**
     * Handles the collect request's result. Any other flag is ignored.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object poster, Map<String, Object> choose) {
        if (flag == HttpConfig.providerCollect.getType()){
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus()==1){
                // The local flag is flipped based on its current value, for example 0 becomes 1
                // with the collected toast. The menu label picks this up when the menu is next
                // rebuilt.
                if (data.getIsCollect()==0){
                    data.setIsCollect(1);
                    Toast.makeText(this,"收藏成功",Toast.LENGTH_SHORT).show();
                }else {
                    data.setIsCollect(0);
                    Toast.makeText(this,"取消收藏",Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Handles only the back key, the same way as the back button; other keys go to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                if (whereGo==1){
                    IntentTools.startMain(SMCommodityDetailActivity.this);
                }
                finish();
                break;

            default:
                return super.onKeyDown(keyCode, event);
        }
        // Returning true marks the back key as consumed, so the system's own back handling doesn't
        // run as well.
        return true;
    }
}
