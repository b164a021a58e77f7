/*
 * Shows one special-sale page. The id from the launching intent is fetched on a worker thread, and
 * the result comes back as a message to handler, which builds one section view per entry and
 * appends it to zhuangChangLayout. Sections can show a live countdown, driven by self-reposting
 * runnables on the same handler that read the shared second counter time. Every such runnable is
 * kept in runnableArrayList so that a pull-to-refresh can cancel them before the page is rebuilt.
 * The cart badge is fetched the same way on resume and on refresh. A drop-down menu and a share
 * dialog lead to other screens and to WeChat sharing through api, which onCreate registers before
 * any share can run.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMessageCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.SGUHWebViewActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.DoctorDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.TeacherDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.GridSpacingItemDecoration;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.ZhangChangImageFourGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.ZhangChangThreeImageGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.ZhuangChangGoodsGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.ZhuangChangImageGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePageJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.ZhuangChangBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchTypeDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 此代码中包含 6种样式
 */
public class SMZhuanChang extends SGUHBaseActivity implements ShareShopPopUpDialog.OnClickLintener, View.OnClickListener {

    /**
     * These views are filled by the generated view binder when onCreate calls ButterKnife.bind,
     * and they stay null until then.
     */
    @Bind(R.id.imageView9)
    ImageView imageView9;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.zhuang_chang_layout)
    LinearLayout zhuangChangLayout;
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.mart)
    ImageView mart;
    @Bind(R.id.swipe_Refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.mart_count)
    TextView martCount;
    @Bind(R.id.title_img)
    ImageView titleImg;
    /**
     * Id of the page to load, read from the "specialId" intent extra; it is also sent to the share
     * dialog and appended to the shared link.
     */
    private String specialId;
    private TextView styleOneMin;//倒计时分
    private TextView styleOneSecond;//倒计时秒
    private TextView styleOneHours;//倒计时时
    /**
     * Value of the "whereGo" intent extra, 0 when absent; when it is 1, leaving by the back icon
     * or the back key first starts the main screen.
     */
    private int whereGo;
    /**
     * Built once in onCreate and only shown or dismissed afterwards by the more icon.
     */
    private PopupWindow popupWindowUserMenu;
    /**
     * WeChat API handle, created and registered in onCreate before any share can reach weiChat.
     */
    private IWXAPI api;
    /**
     * Holds the data of the last response with status 1 and stays null until one arrives; the
     * share dialog and the shared title read it.
     */
    ZhuangChangBean.DataBeanXX dataBean;


    private long mDay = 10;
    private long mHour = 10;
    private long mMin = 30;
    private long mSecond = 0;

    private boolean isRun = true;
    /**
     * App id passed to both createWXAPI and registerApp.
     */
    private final String W_APPID = "YOUR_WX_APP_ID";
    /**
     * Current time in epoch seconds, taken once at construction and then raised by one each second
     * by the ticker that handleMessage starts. Every countdown compares its end time with this
     * value and does not read the clock again.
     */
    private long time;
    /**
     * Every self-reposting runnable posted on handler, which is one per started countdown plus at
     * most one ticker per build, kept so a refresh can remove them all.
     */
    ArrayList<Runnable> runnableArrayList;

    public SMZhuanChang() {

        // Divided by 1000 because end times are compared as whole seconds; for example
        // 1500000000123 ms becomes 1500000000.
        this.time = (System.currentTimeMillis()) / 1000;
        this.runnableArrayList = new ArrayList<>();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the views must be bound before listeners are set on them, api and
        // the popup must exist before any click can use them, and specialId must be read before
        // dataInit hands it to the worker thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_zhuang_chang);
        ButterKnife.bind(this);
        mart.setOnClickListener(this);
        more.setOnClickListener(this);
        imageView9.setOnClickListener(this);
        regToWx();
        initUserMenuPopup();
        Intent intent = getIntent();
        specialId = intent.getStringExtra("specialId");
        whereGo = intent.getIntExtra("whereGo", 0);
        // First page load; the cart count is not requested here because onResume, which follows
        // onCreate, requests it for logged-in users.
        dataInit();


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 1500 ms, then clears the page and requests it again. dataInit
                // only queues work on a worker thread, and its result arrives later as a message
                // on this same handler, so the removeAllViews call and the callback cleanup below
                // finish before any new section is added.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dataInit();
                        cartNumbInit();
                        zhuangChangLayout.removeAllViews();
                        // Cancels every countdown loop and the ticker. Without this, the old loops
                        // would keep writing to views that are no longer on screen, and with two
                        // tickers running, time would advance by two each second.
                        for (int i = 0; i < runnableArrayList.size(); i++) {
                            handler.removeCallbacks(runnableArrayList.get(i));
                        }
                        // An empty list lets the next response decide again whether a ticker is
                        // needed.
                        runnableArrayList.clear();
                        // Stops the spinner once the new requests are queued, not when their
                        // results arrive.
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });

        // Pull-to-refresh is enabled only while the scroll view is at its top. Otherwise a
        // downward drag in the middle of the page would start a refresh instead of scrolling back
        // up.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <=0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed each time the page comes back to the front, for example after the
        // cart screen. When logged out, no request is made and the badge keeps its current state.
        if (StaticControll.isLogin()) {
            cartNumbInit();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops every runnable and message still queued on handler, including the countdown loops
        // and the ticker that would otherwise repost themselves each second, before the activity
        // goes away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /*
    获取 专场的首页数据
     */

    private final int ZCDATA = 0x01;

    /**
     * Fetches the page for specialId on a worker thread and passes the resulting bean to handler
     * as a ZCDATA message; all view work happens in handleMessage on the main thread.
     */
    private void dataInit() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ZhuangChangBean zhuangChangBean = HomePageJson.zhuangchangJson(SMZhuanChang.this, specialId);
                Message message = handler.obtainMessage();
                message.what = ZCDATA;
                message.obj = zhuangChangBean;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Message code for the cart item count result.
     */
    private final int GETCARDSUM = 0x02;


    /*
       获取 购物车的商品数量
       */
    private void cartNumbInit() {
        // Fetches the cart item count on a worker thread and hands it to handler as a GETCARDSUM
        // message.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShowSuccessBean getNumb = StaticJson.getCarditemSum(SMZhuanChang.this);
                Message message = handler.obtainMessage();
                message.obj = getNumb;
                message.what = GETCARDSUM;
                handler.sendMessage(message);
            }
        });


    }

    /**
     * Created while the activity is constructed on the main thread, so its messages and posted
     * runnables run on that thread, where views may be touched. The countdown loops, the ticker
     * and the refresh delay also run here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZCDATA:
                    // Any exception during the build, such as a null response or an end time that
                    // is not a number, stops the remaining sections of this build and is only
                    // printed.
                    try {
                        ZhuangChangBean zhuangChangBean = (ZhuangChangBean) msg.obj;
                        // A status of 1 means the page loaded; any other status shows the server
                        // message in a toast and draws nothing.
                        if (zhuangChangBean.getStatus() == 1) {
                            ZhuangChangBean.DataBeanXX data = zhuangChangBean.getData();
                            dataBean = data;
                            final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            textView3.setText(data.getTitle());
                            // The last argument, 3, is passed unchanged to GlideImage.glideInto.
                            GlideImage.glideInto(SMZhuanChang.this, data.getTitleImg(), titleImg, 3);
                            // Sections are appended in response order. A model value other than
                            // "1" to "6" adds nothing for that entry.
                            for (int i = 0; i < data.getData().size(); i++) {
                                ZhuangChangBean.DataBeanXX.DataBeanX dataBeanX = data.getData().get(i);

                                switch (dataBeanX.getModel()) {
                                    case "1":   //第一个样式
                                        // Each section is inflated without a parent, so it gets no
                                        // layout params from its XML root; full width and content
                                        // height are set here before it is added to the vertical
                                        // container.
                                        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        View view1 = inflater.inflate(R.layout.sm_home_pager_layout_style_one, null, false);
                                        RelativeLayout one_title = (RelativeLayout) view1.findViewById(R.id.style_one_title);
                                        View viewView1 = view1.findViewById(R.id.view2);
                                        // view2 is hidden in every style on this page.
                                        viewView1.setVisibility(View.GONE);
                                        ImageView styleOneFace = (ImageView) view1.findViewById(R.id.style_one_face);
                                        TextView styleOneName = (TextView) view1.findViewById(R.id.style_one_name);
                                        ImageView styleOneAd = (ImageView) view1.findViewById(R.id.style_one_ad);
                                        RecyclerView styleOneRecyclerView = (RecyclerView) view1.findViewById(R.id.style_one_recyler_view);
                                        LinearLayout countTimeLL = (LinearLayout) view1.findViewById(R.id.one_countTime);
                                        TextView styleOneMin = (TextView) view1.findViewById(R.id.style_one_min);
                                        TextView styleOneSecond = (TextView) view1.findViewById(R.id.style_one_second);
                                        TextView styleOneHours = (TextView) view1.findViewById(R.id.style_one_hours);
                                        // Either starts this section's countdown and registers its
                                        // runnable in runnableArrayList, or hides the countdown
                                        // row; that list decides below whether the ticker starts.
                                        countTime(dataBeanX, countTimeLL, styleOneMin, styleOneSecond, styleOneHours);
                                        //判断是否展示主题
                                        if (dataBeanX.getIsTitleimg() == 0) {
                                            one_title.setVisibility(View.GONE);
                                        }
                                        styleHeader(dataBeanX, styleOneFace, styleOneName, styleOneAd);
                                        // Vertical scrolling is switched off so the grid lays out
                                        // all its rows and the outer NestedScrollView does all the
                                        // scrolling; this style uses two columns.
                                        GridLayoutManager gridLayoutManagerOne = new GridLayoutManager(SMZhuanChang.this, 2) {
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        };
                                        // The image grid adapter receives the section's whole item
                                        // list.
                                        ZhuangChangImageGrid zhuangchangeImageGrid = new ZhuangChangImageGrid(SMZhuanChang.this, dataBeanX.getData());
                                        styleOneRecyclerView.setLayoutManager(gridLayoutManagerOne);
                                        styleOneRecyclerView.setAdapter(zhuangchangeImageGrid);
                                        view1.setLayoutParams(lp1);
                                        zhuangChangLayout.addView(view1);
                                        break;
                                    case "2":    //第二个样式
                                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        View view2 = LayoutInflater.from(SMZhuanChang.this).inflate(R.layout.sm_home_pager_layout_style_two, null, false);
                                        RelativeLayout two_title = (RelativeLayout) view2.findViewById(R.id.style_two_title);
                                        View viewView2 = view2.findViewById(R.id.view2);
                                        viewView2.setVisibility(View.GONE);
                                        ImageView styleTwoFace = (ImageView) view2.findViewById(R.id.style_two_face);
                                        TextView styleTwoName = (TextView) view2.findViewById(R.id.style_two_name);
                                        ImageView styleTwoAd = (ImageView) view2.findViewById(R.id.style_two_ad);
                                        RecyclerView styleTwoRecyclerView = (RecyclerView) view2.findViewById(R.id.style_two_recyler_view);
                                        //判断是否展示主题
                                        if (dataBeanX.getIsTitleimg() == 0) {
                                            two_title.setVisibility(View.GONE);
                                        }
                                        styleHeader(dataBeanX, styleTwoFace, styleTwoName, styleTwoAd);
                                        LinearLayout twoCountTime = (LinearLayout) view2.findViewById(R.id.two_count_time);
                                        TextView styleTwoMin = (TextView) view2.findViewById(R.id.style_two_min);
                                        TextView styleTwoSecond = (TextView) view2.findViewById(R.id.style_two_second);
                                        TextView styleTwoHours = (TextView) view2.findViewById(R.id.style_two_hours);
                                        countTime(dataBeanX, twoCountTime, styleTwoMin, styleTwoSecond, styleTwoHours);
                                        // Two columns, the same count passed to
                                        // GridSpacingItemDecoration below, so the spacing matches
                                        // the layout.
                                        GridLayoutManager gridLayoutManagerTwo = new GridLayoutManager(SMZhuanChang.this, 2) {
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        };
                                        final ZhuangChangGoodsGrid zhuangChangGoodsGrid = new ZhuangChangGoodsGrid(SMZhuanChang.this, dataBeanX.getData());
                                        styleTwoRecyclerView.setLayoutManager(gridLayoutManagerTwo);
                                        styleTwoRecyclerView.setAdapter(zhuangChangGoodsGrid);
                                        styleTwoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 4, true));
                                        view2.setLayoutParams(lp2);
                                        zhuangChangLayout.addView(view2);
                                        break;
                                    case "3"://第三个样式
                                        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        View view3 = LayoutInflater.from(SMZhuanChang.this).inflate(R.layout.sm_home_pager_layout_style_three, null, false);
                                        RelativeLayout three_title = (RelativeLayout) view3.findViewById(R.id.style_three_title);
                                        View viewView3 = view3.findViewById(R.id.view2);
                                        viewView3.setVisibility(View.GONE);
                                        ImageView styleThreeFace = (ImageView) view3.findViewById(R.id.style_three_face);
                                        TextView styleThreeName = (TextView) view3.findViewById(R.id.style_three_name);
                                        ImageView styleThreeAd = (ImageView) view3.findViewById(R.id.style_three_ad);
                                        RecyclerView styleThreeRecyclerView = (RecyclerView) view3.findViewById(R.id.style_three_recyler_view);
                                        //判断是否展示主题
                                        if (dataBeanX.getIsTitleimg() == 0) {
                                            three_title.setVisibility(View.GONE);
                                        }
                                        styleHeader(dataBeanX, styleThreeFace, styleThreeName, styleThreeAd);
                                        LinearLayout threeCountTime = (LinearLayout) view3.findViewById(R.id.three_count_time);
                                        TextView styleThreeMin = (TextView) view3.findViewById(R.id.style_three_min);
                                        TextView styleThreeSecond = (TextView) view3.findViewById(R.id.style_three_second);
                                        TextView styleThreeHours = (TextView) view3.findViewById(R.id.style_three_hours);
                                        countTime(dataBeanX, threeCountTime, styleThreeMin, styleThreeSecond, styleThreeHours);
                                        // A single column, so each item takes a full row.
                                        GridLayoutManager gridLayoutManagerThree = new GridLayoutManager(SMZhuanChang.this, 1) {
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        };
                                        ZhangChangThreeImageGrid homePagerStyleImageGridThree = new ZhangChangThreeImageGrid(SMZhuanChang.this, dataBeanX.getData());
                                        styleThreeRecyclerView.setLayoutManager(gridLayoutManagerThree);
                                        styleThreeRecyclerView.setAdapter(homePagerStyleImageGridThree);
                                        view3.setLayoutParams(lp3);
                                        zhuangChangLayout.addView(view3);
                                        break;
                                    case "4"://第四个样式
                                        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        View view4 = LayoutInflater.from(SMZhuanChang.this).inflate(R.layout.sm_home_pager_layout_style_four, null, false);
                                        RelativeLayout four_title = (RelativeLayout) view4.findViewById(R.id.style_four_title);
                                        View viewView4 = view4.findViewById(R.id.view2);
                                        viewView4.setVisibility(View.GONE);
                                        ImageView styleFourFace = (ImageView) view4.findViewById(R.id.style_four_face);
                                        TextView styleFourName = (TextView) view4.findViewById(R.id.style_four_name);
                                        ImageView styleFourAd = (ImageView) view4.findViewById(R.id.style_four_ad);
                                        RecyclerView styleFourRecyclerView = (RecyclerView) view4.findViewById(R.id.style_four_recyler_view);
                                        //判断是否展示主题
                                        if (dataBeanX.getIsTitleimg() == 0) {
                                            four_title.setVisibility(View.GONE);
                                        }
                                        styleHeader(dataBeanX, styleFourFace, styleFourName, styleFourAd);
                                        LinearLayout fourCountTime = (LinearLayout) view4.findViewById(R.id.four_count_time);
                                        TextView styleFourMin = (TextView) view4.findViewById(R.id.style_four_min);
                                        TextView styleFourSecond = (TextView) view4.findViewById(R.id.style_four_second);
                                        TextView styleFourHours = (TextView) view4.findViewById(R.id.style_four_hours);
                                        countTime(dataBeanX, fourCountTime, styleFourMin, styleFourSecond, styleFourHours);
                                        // Three columns, matching the 3 given to the spacing
                                        // decoration below.
                                        GridLayoutManager gridLayoutManagerFour = new GridLayoutManager(SMZhuanChang.this, 3) {
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        };
                                        ZhangChangImageFourGrid homePagerStyleImageGridFour = new ZhangChangImageFourGrid(SMZhuanChang.this, dataBeanX.getData());
                                        styleFourRecyclerView.setLayoutManager(gridLayoutManagerFour);
                                        styleFourRecyclerView.setAdapter(homePagerStyleImageGridFour);
                                        styleFourRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 2, true));
                                        view4.setLayoutParams(lp4);
                                        zhuangChangLayout.addView(view4);
                                        break;
                                    case "5"://第5个样式
                                        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        View view5 = LayoutInflater.from(SMZhuanChang.this).inflate(R.layout.sm_home_pager_layout_style_five, null, false);
                                        RelativeLayout five_title = (RelativeLayout) view5.findViewById(R.id.style_five_title);
                                        View viewView5 = view5.findViewById(R.id.view2);
                                        viewView5.setVisibility(View.GONE);
                                        ImageView styleFiveFace = (ImageView) view5.findViewById(R.id.style_five_face);
                                        TextView styleFiveName = (TextView) view5.findViewById(R.id.style_five_name);
                                        ImageView styleFiveAd = (ImageView) view5.findViewById(R.id.style_five_ad);
                                        // Style five uses no RecyclerView. It fills six fixed
                                        // ImageViews in two groups of three, so at most six items
                                        // are shown.
                                        View five_goods = view5.findViewById(R.id.style_five_goods);
                                        //判断是否展示主题
                                        if (dataBeanX.getIsTitleimg() == 0) {
                                            five_title.setVisibility(View.GONE);
                                        }
                                        styleHeader(dataBeanX, styleFiveFace, styleFiveName, styleFiveAd);
                                        LinearLayout fiveCountTime = (LinearLayout) view5.findViewById(R.id.five_count_time);
                                        TextView styleFiveMin = (TextView) view5.findViewById(R.id.style_five_min);
                                        TextView styleFiveSecond = (TextView) view5.findViewById(R.id.style_five_second);
                                        TextView styleFiveHours = (TextView) view5.findViewById(R.id.style_five_hours);
                                        countTime(dataBeanX, fiveCountTime, styleFiveMin, styleFiveSecond, styleFiveHours);


                                        ImageView fiveItem1Iv1 = (ImageView) view5.findViewById(R.id.style_five_item1_img1);
                                        ImageView fiveItem1Iv2 = (ImageView) view5.findViewById(R.id.style_five_item1_img2);
                                        ImageView fiveItem1Iv3 = (ImageView) view5.findViewById(R.id.style_five_item1_img3);
                                        ImageView fiveItem2Iv1 = (ImageView) view5.findViewById(R.id.style_five_item2_img1);
                                        ImageView fiveItem2Iv2 = (ImageView) view5.findViewById(R.id.style_five_item2_img2);
                                        ImageView fiveItem2Iv3 = (ImageView) view5.findViewById(R.id.style_five_item2_img3);

                                        List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> dataBeanXData = dataBeanX.getData();
                                        // An empty list hides the whole goods block, and each tile
                                        // is then left untouched.
                                        if (dataBeanXData.size() > 0) {
                                            five_goods.setVisibility(View.VISIBLE);
                                            switch (dataBeanXData.size()) {
                                                case 0:
                                                    fiveItem1Iv1.setVisibility(View.GONE);
                                                    fiveItem1Iv2.setVisibility(View.GONE);
                                                    fiveItem1Iv3.setVisibility(View.GONE);
                                                    fiveItem2Iv1.setVisibility(View.GONE);
                                                    fiveItem2Iv2.setVisibility(View.GONE);
                                                    fiveItem2Iv3.setVisibility(View.GONE);
                                                    break;
                                                // Unused tiles in a partly filled group are made
                                                // INVISIBLE so the filled ones keep their places.
                                                // For example, with 4 items the first group is full,
                                                // the second group shows its first tile, and its
                                                // other two tiles keep their space. With exactly 3
                                                // items the whole second group is GONE.
                                                case 1:
                                                    GildeImage(fiveItem1Iv1, dataBeanXData.get(0));
                                                    fiveItem1Iv2.setVisibility(View.INVISIBLE);
                                                    fiveItem1Iv3.setVisibility(View.INVISIBLE);
                                                    fiveItem2Iv1.setVisibility(View.INVISIBLE);
                                                    fiveItem2Iv2.setVisibility(View.INVISIBLE);
                                                    fiveItem2Iv3.setVisibility(View.INVISIBLE);
                                                    break;
                                                case 2:
                                                    GildeImage(fiveItem1Iv1, dataBeanXData.get(0));
                                                    GildeImage(fiveItem1Iv2, dataBeanXData.get(1));
                                                    fiveItem1Iv3.setVisibility(View.INVISIBLE);
                                                    fiveItem2Iv1.setVisibility(View.INVISIBLE);
                                                    fiveItem2Iv2.setVisibility(View.INVISIBLE);
                                                    fiveItem2Iv3.setVisibility(View.INVISIBLE);
                                                    break;
                                                case 3:
                                                    GildeImage(fiveItem1Iv1, dataBeanXData.get(0));
                                                    GildeImage(fiveItem1Iv2, dataBeanXData.get(1));
                                                    GildeImage(fiveItem1Iv3, dataBeanXData.get(2));
                                                    fiveItem2Iv1.setVisibility(View.GONE);
                                                    fiveItem2Iv2.setVisibility(View.GONE);
                                                    fiveItem2Iv3.setVisibility(View.GONE);
                                                    break;
                                                case 4:
                                                    GildeImage(fiveItem1Iv1, dataBeanXData.get(0));
                                                    GildeImage(fiveItem1Iv2, dataBeanXData.get(1));
                                                    GildeImage(fiveItem1Iv3, dataBeanXData.get(2));
                                                    GildeImage(fiveItem2Iv1, dataBeanXData.get(3));
                                                    fiveItem2Iv2.setVisibility(View.INVISIBLE);
                                                    fiveItem2Iv3.setVisibility(View.INVISIBLE);
                                                    break;
                                                case 5:
                                                    GildeImage(fiveItem1Iv1, dataBeanXData.get(0));
                                                    GildeImage(fiveItem1Iv2, dataBeanXData.get(1));
                                                    GildeImage(fiveItem1Iv3, dataBeanXData.get(2));
                                                    GildeImage(fiveItem2Iv1, dataBeanXData.get(3));
                                                    GildeImage(fiveItem2Iv2, dataBeanXData.get(4));
                                                    fiveItem2Iv3.setVisibility(View.INVISIBLE);
                                                    break;
                                                // Six or more items show only the first six.
                                                case 6:
                                                case 7:
                                                case 8:
                                                case 9:
                                                default:
                                                    GildeImage(fiveItem1Iv1, dataBeanXData.get(0));
                                                    GildeImage(fiveItem1Iv2, dataBeanXData.get(1));
                                                    GildeImage(fiveItem1Iv3, dataBeanXData.get(2));
                                                    GildeImage(fiveItem2Iv1, dataBeanXData.get(3));
                                                    GildeImage(fiveItem2Iv2, dataBeanXData.get(4));
                                                    GildeImage(fiveItem2Iv3, dataBeanXData.get(5));
                                                    break;
                                            }
                                        } else {
                                            five_goods.setVisibility(View.GONE);
                                        }

                                        view5.setLayoutParams(lp5);
                                        zhuangChangLayout.addView(view5);
                                        break;
                                    case "6":  //第6个样式
                                        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        View view6 = LayoutInflater.from(SMZhuanChang.this).inflate(R.layout.sm_home_pager_layout_style_six, null, false);
                                        RelativeLayout six_title = (RelativeLayout) view6.findViewById(R.id.style_six_title);
                                        View viewView6 = view6.findViewById(R.id.view2);
                                        viewView6.setVisibility(View.GONE);
                                        ImageView styleSixFace = (ImageView) view6.findViewById(R.id.style_six_face);
                                        TextView styleSixName = (TextView) view6.findViewById(R.id.style_six_name);
                                        ImageView styleSixAd = (ImageView) view6.findViewById(R.id.style_six_ad);
                                        LinearLayout six_goods = (LinearLayout) view6.findViewById(R.id.style_six_goods);
                                        //判断是否展示主题
                                        if (dataBeanX.getIsTitleimg() == 0) {
                                            six_title.setVisibility(View.GONE);
                                        }
                                        styleHeader(dataBeanX, styleSixFace, styleSixName, styleSixAd);
                                        LinearLayout sixCountTime = (LinearLayout) view6.findViewById(R.id.six_count_time);
                                        TextView styleSixMin = (TextView) view6.findViewById(R.id.style_six_min);
                                        TextView styleSixSecond = (TextView) view6.findViewById(R.id.style_six_second);
                                        TextView styleSixHours = (TextView) view6.findViewById(R.id.style_six_hours);
                                        countTime(dataBeanX, sixCountTime, styleSixMin, styleSixSecond, styleSixHours);
                                        ImageView sixItem1Iv1 = (ImageView) view6.findViewById(R.id.style_six_item1_img1);
                                        ImageView sixItem1Iv2 = (ImageView) view6.findViewById(R.id.style_six_item1_img2);
                                        ImageView sixItem2Iv1 = (ImageView) view6.findViewById(R.id.style_six_item2_img1);
                                        ImageView sixItem2Iv2 = (ImageView) view6.findViewById(R.id.style_six_item2_img2);
                                        List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> dataBeanta = dataBeanX.getData();
                                        // As in style five, an empty list hides the goods block.
                                        // Here, unused tiles are GONE rather than INVISIBLE.
                                        if (dataBeanta.size() > 0) {
                                            six_goods.setVisibility(View.VISIBLE);
                                            switch (dataBeanta.size()) {
                                                // With 1 to 3 items, the first items fill the tiles
                                                // in order item1_img1, item1_img2, item2_img1, and
                                                // the rest are removed from the layout.
                                                case 1:
                                                    GildeImage(sixItem1Iv1, dataBeanta.get(0));
                                                    sixItem1Iv2.setVisibility(View.GONE);
                                                    sixItem2Iv1.setVisibility(View.GONE);
                                                    sixItem2Iv2.setVisibility(View.GONE);
                                                    break;
                                                case 2:
                                                    GildeImage(sixItem1Iv1, dataBeanta.get(0));
                                                    GildeImage(sixItem1Iv2, dataBeanta.get(1));
                                                    sixItem2Iv1.setVisibility(View.GONE);
                                                    sixItem2Iv2.setVisibility(View.GONE);
                                                    break;
                                                case 3:
                                                    GildeImage(sixItem1Iv1, dataBeanta.get(0));
                                                    GildeImage(sixItem1Iv2, dataBeanta.get(1));
                                                    GildeImage(sixItem2Iv1, dataBeanta.get(2));
                                                    sixItem2Iv2.setVisibility(View.GONE);
                                                    break;
                                                // Four or more items show the first four.
                                                case 4:
                                                case 5:
                                                case 6:
                                                case 7:
                                                case 8:
                                                case 9:
                                                default:
                                                    GildeImage(sixItem1Iv1, dataBeanta.get(0));
                                                    GildeImage(sixItem1Iv2, dataBeanta.get(1));
                                                    GildeImage(sixItem2Iv1, dataBeanta.get(2));
                                                    GildeImage(sixItem2Iv2, dataBeanta.get(3));
                                                    break;
                                            }
                                        } else {
                                            six_goods.setVisibility(View.GONE);
                                        }

                                        view6.setLayoutParams(lp6);
                                        zhuangChangLayout.addView(view6);
                                        break;
                                }
                            }

                            // One ticker starts only if at least one section started a countdown
                            // in this build. It adds one to time every second, and each countdown
                            // loop reads time again on its own one-second cycle.
                            if (runnableArrayList.size() > 0) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        time++;
                                        handler.postDelayed(this, 1000);
                                    }
                                };
                                runnableArrayList.add(runnable);
                                // The first run happens at once, so time is raised by one as soon
                                // as the page is built and then once every 1000 ms until the
                                // ticker is removed.
                                runnable.run();
                            }
                        } else {
                            Toast.makeText(SMZhuanChang.this, zhuangChangBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case GETCARDSUM:
                    // A null result leaves the badge as it is. The count is shown only when the
                    // status is 1 and the count is above 0; for example 3 shows "3", and 0 or null
                    // hides the badge.
                    ShowSuccessBean getNumb = (ShowSuccessBean) msg.obj;
                    if (getNumb != null) {


                        if (getNumb.getStatus() == 1) {
                            if (getNumb.getData() != null && getNumb.getData() > 0) {
                                martCount.setVisibility(View.VISIBLE);
                                martCount.setText(getNumb.getData() + "");
                            } else {
                                martCount.setVisibility(View.GONE);
                            }
                        } else {
                            martCount.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    /*
    展示 倒计时
     */
    private void countdown(long time, final String dataBeanX, TextView styleOneMin, TextView styleOneSecond, TextView styleOneHours, LinearLayout countTimeLL) {
        // Shows the time left until the end time as hours, minutes and seconds, each padded to two
        // digits. Hours are not split into days, so 90000 s left shows 25, 00, 00. For 3725 s
        // left: mHour = 1, mMin = (3725 - 3600) / 60 = 2, mSecond = 3725 - 3600 - 120 = 5, shown
        // as "01", "02", "05". The end time string is parsed as epoch seconds, so a value that is
        // not a number throws NumberFormatException.
        long publish = Long.parseLong(dataBeanX);//结束时间

        // The time parameter hides the field; callers pass the field's value at the moment of the
        // call.
        if (time < publish) {
            long diff = publish - time;// 获得相差多少秒
            long months = diff / (30 * 24 * 60 * 60);   //获取相差月份(秒 *分 *时 *天)

            long days = diff / (24 * 60 * 60);// 获取相差天数

            long mHour = diff / (60 * 60);
            long mMin = (diff - (mHour * 3600)) / (60);
            long mSecond = diff - (mHour * 3600) - (mMin * 60);
            // Only one-digit values get a leading zero, so a three-digit hour count such as 120 is
            // shown as is.
            if ((mHour + "").length() == 1) {
                styleOneHours.setText("0" + mHour);//小时
            } else {
                styleOneHours.setText("" + mHour);
            }
            if ((mMin + "").length() == 1) {
                styleOneMin.setText("0" + mMin);//分钟
            } else {
                styleOneMin.setText("" + mMin);
            }
            if ((mSecond + "").length() == 1) {
                styleOneSecond.setText("0" + mSecond);//秒
            } else {
                styleOneSecond.setText("" + mSecond);
            }
        } else {
            // Once time reaches the end time, the whole countdown row is hidden. The calling loop
            // keeps reposting every second and hides it again on each run.
            countTimeLL.setVisibility(View.GONE);
        }
    }

    /*
    展示倒计时
     */
    private void countTime(ZhuangChangBean.DataBeanXX.DataBeanX dataBeanX, final LinearLayout countTimeLL, final TextView styleOneMin, final TextView styleOneSecond, final TextView styleOneHours) {
        // The end time is read once. Only a section with isCountdown 1 gets a countdown; its
        // runnable calls countdown and then reposts itself every 1000 ms until refresh or
        // onDestroy removes it. The first run is synchronous, so the digits appear as soon as the
        // section is built.
        final String endTime = dataBeanX.getEndTime();
        if (dataBeanX.getIsCountdown() == 1) {
            countTimeLL.setVisibility(View.VISIBLE);

            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    countdown(time, endTime, styleOneMin, styleOneSecond, styleOneHours, countTimeLL);
                    handler.postDelayed(this, 1000);
                }
            };
            // Registering here lets handleMessage see that a ticker is needed and lets a refresh
            // cancel the loop.
            runnableArrayList.add(runnable);
            runnable.run();
        } else {
            countTimeLL.setVisibility(View.GONE);
        }
    }

    /*
    图片加载
     */
    private void GildeImage(ImageView styleImg, final ZhuangChangBean.DataBeanXX.DataBeanX.DataBean dataBean) {
        // Loads the goods cover from Api.imageServer with the cover path appended, showing
        // default_error if the load fails, and caches it on disk and in memory. Tapping the tile
        // opens the goods detail with this item's id as "goodsId".
        Glide.with(this)
                .load(Api.imageServer + dataBean.getGoodsCover())
                .error(R.drawable.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(styleImg);
        styleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到商品详情
                Intent intent = new Intent(SMZhuanChang.this, SMCommodityDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getId());
                startActivity(intent);
            }
        });
    }

    /*
    样式中头部相同部分
     */
    private void styleHeader(final ZhuangChangBean.DataBeanXX.DataBeanX dataBeanX, ImageView styleFace, TextView styleName, ImageView styleAd) {
        // Loads the section title image, with "?w=640" appended to its URL, into the face view.
        // When isShowimg is 0 the ad view is hidden; otherwise the ad image is loaded the same
        // way.
        Glide.with(SMZhuanChang.this)
                .load(Api.imageServer + dataBeanX.getTitleImg() + "?w=640")
                .error(R.drawable.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(styleFace);
        if (dataBeanX.getIsShowimg() == 0) {
            styleAd.setVisibility(View.GONE);
        } else {
            Glide.with(SMZhuanChang.this)
                    .load(Api.imageServer + dataBeanX.getAdverceImg() + "?w=640")
                    .error(R.drawable.default_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(styleAd);
        }

        // Tapping the ad routes by indexType and passes hostVal under the extra name each target
        // screen reads. Nothing happens when hostVal is null or indexType is not a listed case,
        // such as 5.
        styleAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                if (dataBeanX.getHostVal() != null) {
                    switch (dataBeanX.getIndexType()) {
                        case 1://讲师详情   TeacherDetailActivity
                            Intent intent1 = new Intent(SMZhuanChang.this, TeacherDetailActivity.class);
                            intent1.putExtra("teacherId", dataBeanX.getHostVal());
                            startActivity(intent1);
                            break;
                        case 2://医生详情  DoctorDetailsActivity
                            Intent intent2 = new Intent(SMZhuanChang.this, DoctorDetailsActivity.class);
                            intent2.putExtra("doctorId", dataBeanX.getHostVal());
                            startActivity(intent2);
                            break;
                        case 3://问诊详情
                            Intent intent3 = new Intent(SMZhuanChang.this, CaseDetailsActivity.class);
                            intent3.putExtra("inquiryId", dataBeanX.getHostVal());
                            startActivity(intent3);
                            break;
                        case 4://课程详情   SGUVideoDetailActivity
                            Intent intent4 = new Intent(SMZhuanChang.this, SGUVideoDetailActivity.class);
                            intent4.putExtra("courseId", dataBeanX.getHostVal());
                            startActivity(intent4);
                            break;
                        case 6://商品详情
                            Intent intent6 = new Intent(SMZhuanChang.this, SMCommodityDetailActivity.class);
                            intent6.putExtra("goodsId", dataBeanX.getHostVal());
                            startActivity(intent6);
                            break;
                        case 7://商家详情   SMShopMessageActivity
                            Intent intent7 = new Intent(SMZhuanChang.this, SMShopMessageActivity.class);
                            intent7.putExtra("businessId", dataBeanX.getHostVal());
                            startActivity(intent7);
                            break;
                        case 8://专场
                            // Opens another instance of this page for the linked id. whereGo is
                            // not set, so the new page reads it as 0 and does not start the main
                            // screen when left.
                            Intent intent8 = new Intent(SMZhuanChang.this, SMZhuanChang.class);
                            intent8.putExtra("specialId", dataBeanX.getHostVal());
                            startActivity(intent8);
                            break;
                        case 9:  //外链转向
                            Intent intent9 = new Intent(SMZhuanChang.this, SGUHWebViewActivity.class);
                            // The link opens in the web view screen with the section title as its
                            // page title.
                            intent9.putExtra("URL", dataBeanX.getHostVal());
                            intent9.putExtra("title", dataBeanX.getTitle());
                            startActivity(intent9);
                            break;
                        case 10:   //商品列表
                            Intent intent10 = new Intent(SMZhuanChang.this, SMSearchTypeDetailActivity.class);
                            intent10.putExtra("goodsType", dataBeanX.getHostVal());
                            startActivity(intent10);
                            break;
                    }
                }
            }
        });
    }

    private void initUserMenuPopup() {
        // 获取自定义布局文件sm_popup_user_menu.xml的视图
        popupWindowUserMenu = new PopupWindow(this);
        final View customView = LayoutInflater.from(this).inflate(R.layout.sm_popup_user_menu, null);
        LinearLayout home = (LinearLayout) customView.findViewById(R.id.shop_menu_home);
        LinearLayout msg = (LinearLayout) customView.findViewById(R.id.shop_menu_msg);
        LinearLayout share = (LinearLayout) customView.findViewById(R.id.shop_menu_share);
        LinearLayout search = (LinearLayout) customView.findViewById(R.id.shop_menu_search);
        View view1 = customView.findViewById(R.id.view1);
        search.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        popupWindowUserMenu.setContentView(customView);
        // A fully transparent background, so only the custom view's own drawing shows around the
        // entries.
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindowUserMenu.setBackgroundDrawable(dw);
        popupWindowUserMenu.setFocusable(true);
        // Both sizes follow the content of the custom layout.
        popupWindowUserMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowUserMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置按钮监听
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SMZhuanChang.this, MainTabActivity.class));
            }
        });
        // The message center opens with "type" 1 for logged-in users; otherwise the login screen
        // opens.
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    Intent intent = new Intent(SMZhuanChang.this, MineMessageCenterActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    IntentTools.startLogin(SMZhuanChang.this);
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SMZhuanChang.this, SMSearchActivity.class));
            }
        });
        // The menu is dismissed before the share dialog opens; logged-out users are sent to login
        // instead.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    popupWindowUserMenu.dismiss();
                    ShareShopPopUpDialog();
                } else {
                    IntentTools.startLogin(SMZhuanChang.this);
                }
            }
        });
        popupWindowUserMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void userMenuPop() {
        // Toggles the menu: a second tap on the more icon closes it.
        if (popupWindowUserMenu.isShowing()) {
            popupWindowUserMenu.dismiss();
        } else {
            //在更多按钮下方弹出
            popupWindowUserMenu.showAsDropDown(findViewById(R.id.more));
            // -1 selects the default animation. Because it is set after showing, it applies from
            // the next time the menu is shown.
            popupWindowUserMenu.setAnimationStyle(-1);
        }
    }

    private void regToWx() {
        // Creates the WeChat handle and registers the app id with the WeChat client; weiChat
        // relies on api being set here.
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        api.registerApp(W_APPID);
    }

    /*
        弹出分享框
     */
    public void ShareShopPopUpDialog() {
        // Nothing is shown until dataBean holds a loaded page, because its title is read here.
        if (dataBean == null) {
            return;
        }
        // This activity registers itself as the dialog's listener, so the chosen share target
        // comes back through OnClick. The dialog is shown through a fragment transaction under a
        // fixed tag.
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(this, "示例商城专场分享", 3, specialId, dataBean.getTitle(), null);
        PopUpDialogs.listener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareShopPopUpDialog");
    }

    @Override
    public void OnClick(int type) {
        // The type chosen in the share dialog is passed on unchanged as the share target flag.
        weiChat(type);
    }

    private void weiChat(int flag) {

        // Without the WeChat app, only a toast is shown. Otherwise the page is sent as a web link
        // to Constant.SpecialTopicUrl plus specialId, titled with the loaded page title, with a
        // fixed description and the logo as thumbnail.
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = Constant.SpecialTopicUrl + specialId;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = dataBean.getTitle();
            msg.description = "示例商城专场分享";
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_true);
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current millisecond time serves as the request's transaction id, so requests
            // sent at different moments are told apart.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // A flag of 1 sends to a chat session; any other value posts to the timeline.
            req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView9:
                // When whereGo is 1, the main screen is started before this page closes, matching
                // the back-key handling in onKeyDown.
                if (whereGo == 1) {
                    IntentTools.startMain(SMZhuanChang.this);
                }
                finish();
                break;
            case R.id.mart:
                // The cart is guarded by User.Login, not by the StaticControll.isLogin check that
                // onResume uses.
                if (User.Login) {
                    startActivity(new Intent(this, SMShopCartActivity.class));
                } else {
                    IntentTools.startLogin(this);
                }

                break;
            case R.id.more:
                userMenuPop();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, returning true, after the same handling as the back icon; any
        // other key is left to the superclass.
        boolean keyEvent = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)//如果是返回键
        {
            if (whereGo == 1) {
                IntentTools.startMain(SMZhuanChang.this);
            }
            finish();
        } else {

            keyEvent = super.onKeyDown(keyCode, event);
        }


        return keyEvent;
    }
}
