/*
 * Shows a shopping home page inside one scroll view: a banner carousel, a category grid, a run of
 * server-configured sections and a paged product list, under a header that restyles itself as the
 * page scrolls. Each loader method passes a fetch to ThreadUtil.execute and sends the result to
 * handler under its own what code, and handleMessage then fills the matching views. Shared fields
 * tie this together: p, isLoad and pgHaveMore drive paging from onScrollChanged, time feeds every
 * section countdown, and runnableArrayList holds the self-reposting tick tasks so refresh and
 * onDestroy can stop them. onCreateView binds the views before it starts any loader, which
 * handleMessage relies on when it writes to them.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.serviceui.SGUHWebViewActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.CaseDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.DoctorDetailsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.TeacherDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.GridSpacingItemDecoration;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.MySMScrollView;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.HomePagerGoodsTypeAdpter;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.HomePagerPGGoodsListAdpater;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.HomePagerStyleGoodsGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.HomePagerStyleImageFourGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.HomePagerStyleImageGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter.HomePagerStyleThreeImageGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.CarouselFigureBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePageGoodsTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePageJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePagerStyleDataBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.PGGoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.SpacesItemDecoration;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter.SMMineShopNoticeAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.MineShopNoticeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model.ShopCenterJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchTypeDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.BannerView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.BanviewUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class SMFragment extends Fragment implements MySMScrollView.ScrollViewListener {
    /**
     * The bound view fields are filled by the generated view binder in onCreateView and set to
     * null in onDestroyView, so they are usable only between those two calls.
     */
    @Bind(R.id.smBannerView)
    BannerView smBannerView;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.type_recyler_view)
    RecyclerView typeRecylerView;
    @Bind(R.id.sm_layout)
    LinearLayout smLayout;
    @Bind(R.id.sm_homepage_scroll_view)
    MySMScrollView smHomepageScrollView;
    @Bind(R.id.sm_header_shopping_new)
    ImageView smHeaderShoppingNew;
    @Bind(R.id.header_msg)
    LinearLayout headerMsg;
    @Bind(R.id.searche_img)
    ImageView searcheImg;
    @Bind(R.id.keyWord)
    TextView keyWord;
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    @Bind(R.id.mart_count)
    TextView martCount;
    @Bind(R.id.sm_header_shopping_cart)
    ImageView smHeaderShoppingCart;
    @Bind(R.id.header_my)
    RelativeLayout headerMy;
    @Bind(R.id.sm_homepage_header)
    LinearLayout smHomepageHeader;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    @Bind(R.id.home_pager_bottom_recyler_view)
    RecyclerView homePagerBottomRecylerView;

    /**
     * These are the what codes the loader methods put on their messages. handleMessage switches on
     * them, and each loader uses exactly one of them.
     */
    private final int CAROUSEFIGURE = 1;
    private final int COMPUTETIME = 0;
    private final int HOMEPAGESTYLE = 2;
    private final int GOODSTYPE = 3;
    private final int GETCARDSUM = 4;
    private final int MESSAGESUM = 5;
    private final int PGGOODSLIST = 6;
    @Bind(R.id.go_top)
    ImageView goTop;

    /**
     * A four-column grid manager for the category list. It is rebuilt on every onCreateView.
     */
    private GridLayoutManager layout;
    /**
     * Banner height in pixels, read once after the first layout pass. The scroll listener is
     * attached only after this value is set, so onScrollChanged always sees a measured height.
     */
    private int imageHeight;

    /**
     * Page number of the product list. It starts at 1, goes up by one in onScrollChanged before a
     * request, goes back down in pgLoadFailed when that request fails, and returns to 1 on
     * pull-to-refresh.
     */
    private int p = 1;
    /**
     * Cleared once a page comes back with fewer than 20 items, which stops further
     * scroll-triggered loads. Pull-to-refresh sets it back to true.
     */
    private boolean pgHaveMore = true;
    /**
     * True while a scroll-triggered page request is outstanding. It keeps onScrollChanged from
     * asking for another page, and it tells pgLoadFailed that p was advanced for this request.
     */
    private boolean isLoad = false;
    private HomePagerPGGoodsListAdpater homePagerPGGoodsListAdpater;
    private SMMineShopNoticeAdapter smMineShopNoticeAdapter;
    /**
     * Holds every product page loaded so far. The adapter is built over this same list instance,
     * so appending or clearing here followed by notifyDataSetChanged is how the bottom grid is
     * updated.
     */
    List<PGGoodsListBean.DataBean> pgDataList = new ArrayList<>();


    private long mDay = 10, mHour = 10, mMin = 30, mSecond = 0;
    private boolean isRun = true;
    /**
     * Current time in whole seconds; dividing milliseconds by 1000 drops the remainder. A style
     * response replaces it with the server's time, and a one-second ticker then advances it. Every
     * countdown compares its end time against this value.
     */
    private long time = System.currentTimeMillis()/1000;

    /**
     * Backs the banner. The banner click handler indexes this list by the clicked position, so it
     * must stay in step with the images passed to the banner.
     */
    List<CarouselFigureBean.DataBean> carouselFigureData = new ArrayList<>();

    /**
     * Every runnable that reposts itself on handler is kept here: the section countdowns and the
     * time ticker. Pull-to-refresh and onDestroy remove each one from handler and then empty the
     * list.
     */
    ArrayList<Runnable> runnableArrayList = new ArrayList<>();
    /**
     * Root view kept across onCreateView calls, so the layout is inflated only once.
     */
    View view;
    ArrayList<Long> timeList = new ArrayList<>();
    /**
     * Set while handling a message-count response. It is true when at least one notice has an
     * unread count above zero.
     */
    private boolean haveUnReaderMsg = false;

    public SMFragment() {
    }


    /**
     * Returns a fresh fragment with no arguments; all of its state comes from the field
     * initialisers.
     */
    public static SMFragment newInstance() {
        SMFragment squareFragmentV2 = new SMFragment();
        return squareFragmentV2;
    }

    // 倒计时
    private void countdown(long time, String endTime, TextView styleOneMin, TextView styleOneSecond, TextView styleOneHours, LinearLayout countTimeLL) {
        try {
            // endTime is parsed as a whole number of seconds, compared with the time passed in. A
            // null or non-numeric value throws here, the exception is caught below, and the three
            // text views keep whatever they last showed.
            long endTimeLong = Long.parseLong(endTime);
            if (time < endTimeLong) {
                // Example: diff = 3725 gives mHour = 1, mMin = (3725 - 3600) / 60 = 2 and mSecond
                // = 3725 - 3600 - 120 = 5, which are shown as 01, 02 and 05.
                long diff = endTimeLong - time;
                long month = diff / 30 / 24 / 60 / 60;
                long day = diff / 24 / 60 / 60;
                // Hours are the full count and do not wrap at 24. A difference of 90000 seconds
                // shows as 25 hours.
                long mHour = diff / 60 / 60;
                long mMin = (diff - mHour * 60 * 60) / 60;
                long mSecond = diff - mHour * 60 * 60 - mMin * 60;

                // Single-digit values are padded with a leading zero so each field shows at least
                // two digits. Values of 100 or more show all their digits.
                if ((mHour + "").length() == 1) {
                    styleOneHours.setText("0" + mHour);
                } else {
                    styleOneHours.setText(mHour + "");
                }
                if ((mMin + "").length() == 1) {
                    styleOneMin.setText("0" + mMin);
                } else {
                    styleOneMin.setText(mMin + "");
                }
                if ((mSecond + "").length() == 1) {
                    styleOneSecond.setText("0" + mSecond);
                } else {
                    styleOneSecond.setText(mSecond + "");
                }
            } else {
                // The countdown row is hidden once time reaches or passes endTime.
                countTimeLL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 倒计时判断及时间转字符串
    private void countTime(HomePagerStyleDataBean.DataBeanX dataBeanX, LinearLayout countTimeLL, TextView styleOneMin, TextView styleOneSecond, TextView styleOneHours) {
        // Decides whether a section shows a countdown. Only getIsCountdown() == 1 shows the row
        // and starts a tick task; any other value hides it.
        try {
            final String endTime = dataBeanX.getEndTime();
            if (dataBeanX.getIsCountdown() == 1) {
                countTimeLL.setVisibility(View.VISIBLE);
                // The task redraws from the shared time field and then schedules itself again one
                // second later. The shown value therefore follows whatever the time ticker has
                // advanced time to.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        countdown(time, endTime, styleOneMin, styleOneSecond, styleOneHours, countTimeLL);
                        handler.postDelayed(this, 1000);
                    }
                };
                // The task is registered before its first run so that refresh and onDestroy can
                // cancel it.
                runnableArrayList.add(runnable);
                // The first run happens right away, drawing the current value and queuing the next
                // tick.
                runnable.run();
            } else {
                countTimeLL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 加载首页flaout布局商品图片
    private void GildeImage(ImageView styleImg, final HomePagerStyleDataBean.DataBeanX.DataBean dataBean) {
        try {
            // The image URL is Api.imageServer, then the goods cover path, then a w=320 query. A
            // failed load shows default_error, and results are cached on disk and in memory.
            Glide.with(getContext())
                    .load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                    .error(R.drawable.default_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(styleImg);
            // Tapping the image opens the commodity detail screen with this item's goodsId.
            styleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SMCommodityDetailActivity.class);
                    intent.putExtra("goodsId", dataBean.getGoodsId());
                    getActivity().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 动态加载首页样式模版头部（标题图和跳转广告图）
    private void styleHeader(final HomePagerStyleDataBean.DataBeanX dataBeanX, ImageView styleFace, TextView styleName, ImageView styleAd) {
        // 标题图
        if (dataBeanX.getIsTitleimg() == 0) {
            Log.e("shoppingStyle", "styleHeader: " + dataBeanX.getIsTitleimg());
            styleFace.setVisibility(View.GONE);
        } else {
            // The title image is loaded only when getIsTitleimg() is non-zero. It uses the same
            // URL pattern as the goods images, with w=640.
            Glide.with(getContext())
                    .load(Api.imageServer + dataBeanX.getTitleImg() + "?w=640")
                    .error(R.drawable.default_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(styleFace);
        }
        // 跳转链接图
        if (dataBeanX.getIsShowimg() == 0) {
            // The ad image is hidden when getIsShowimg() is 0. Otherwise it is loaded at w=640.
            styleAd.setVisibility(View.GONE);
        } else {
            Glide.with(getContext())
                    .load(Api.imageServer + dataBeanX.getAdverceImg() + "?w=640")
                    .error(R.drawable.default_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(styleAd);
        }
        // The click listener is set in both cases. A tap does nothing when getHostVal() is null;
        // otherwise BanviewUtil.go receives the host value, the section's index type as a string
        // and its title.
        styleAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBeanX.getHostVal() != null){
                    // 跳转详情页
                    BanviewUtil.go(getActivity(),
                            dataBeanX.getHostVal(),
                            String.valueOf(dataBeanX.getIndexType()),
                            dataBeanX.getTitle());
                }
            }
        });
    }

    /**
     * Created when the fragment is constructed, so the no-argument Handler is tied to the Looper
     * of the constructing thread. handleMessage updates views directly and relies on that thread
     * being the UI thread. Each case catches its own exceptions, so a bad response leaves the
     * affected views as they were.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CAROUSEFIGURE:
                    try {
                        List<CarouselFigureBean.DataBean> carouselFigureBean = (List<CarouselFigureBean.DataBean>) msg.obj;
                        // The list is stored even when it is null. The banner click handler checks
                        // for null before indexing it.
                        carouselFigureData = carouselFigureBean;
                        ArrayList<String> imageList = new ArrayList<>();
                        // 添加轮播图
                        if (carouselFigureBean != null) {
                            for (int i = 0; i < carouselFigureBean.size(); i++) {
                                // Each banner URL is Api.imageServer, then the item path, then a
                                // w=640 query, kept in the same order as carouselFigureData.
                                imageList.add(Api.imageServer + carouselFigureBean.get(i).getPath() + "?w=640");
                            }
                            // 初始化图片的加载方式
                            smBannerView.init(imageList, R.drawable.default_pictures, true, R.mipmap.page_indicator_focused, R.mipmap.page_indicator_unfocused, true);
                            // 设置自动轮播时间
                            smBannerView.setAutoLoop(2000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case HOMEPAGESTYLE:
                    try {
                        HomePagerStyleDataBean homePagerStyle = (HomePagerStyleDataBean) msg.obj;
                        if (homePagerStyle != null) {
                            // The server's time replaces the device-derived start value before any
                            // countdown is built, so every countdown in this response starts from
                            // the server clock.
                            time = homePagerStyle.getTime();
                            List<HomePagerStyleDataBean.DataBeanX> homePagerStyleData = homePagerStyle.getData();
                            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            if (homePagerStyleData != null) {
                                // Sections are inflated and appended to smLayout in response
                                // order. A model string other than "1" through "6" matches no case
                                // and adds nothing.
                                for (int i = 0; i < homePagerStyleData.size(); i++) {
                                    HomePagerStyleDataBean.DataBeanX dataBeanX = homePagerStyleData.get(i);
                                    Log.e("shopping", "handleMessage: " + dataBeanX.getModel());

                                    switch (dataBeanX.getModel()) {
                                        // Model 1 is a two-column image grid built from
                                        // HomePagerStyleImageGrid.
                                        case "1":
                                            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            // Inflated with no parent and without attaching, so
                                            // the LinearLayout parameters are set by hand just
                                            // before the view is added.
                                            View view1 = inflater.inflate(R.layout.sm_home_pager_layout_style_one, null, false);

                                            RelativeLayout one_title = view1.findViewById(R.id.style_one_title);

                                            ImageView styleOneFace = view1.findViewById(R.id.style_one_face);
                                            TextView styleOneName = view1.findViewById(R.id.style_one_name);
                                            ImageView styleOneAd = view1.findViewById(R.id.style_one_ad);
                                            RecyclerView styleOneRecyclerView = view1.findViewById(R.id.style_one_recyler_view);
                                            LinearLayout countTimeLL = view1.findViewById(R.id.one_countTime);

                                            TextView styleOneMin = view1.findViewById(R.id.style_one_min);
                                            TextView styleOneSecond = view1.findViewById(R.id.style_one_second);
                                            TextView styleOneHours = view1.findViewById(R.id.style_one_hours);

                                            // 倒计时时间处理
                                            countTime(dataBeanX, countTimeLL, styleOneMin, styleOneSecond, styleOneHours);

                                            // 标题图隐藏处理
                                            if (dataBeanX.getIsTitleimg() == 0) {
                                                one_title.setVisibility(View.GONE);
                                            }
                                            // 模版头部动态加载
                                            styleHeader(dataBeanX, styleOneFace, styleOneName, styleOneAd);

                                            // Vertical scrolling is turned off so the grid does
                                            // not scroll on its own; scrolling is left to the
                                            // enclosing scroll view.
                                            GridLayoutManager gridLayoutManagerOne = new GridLayoutManager(getContext(), 2) {
                                                // 禁止滑动
                                                @Override
                                                public boolean canScrollVertically() {
                                                    return false;
                                                }
                                            };
                                            HomePagerStyleImageGrid homePagerStyleImageGrid = new HomePagerStyleImageGrid(getContext(), dataBeanX.getData());
                                            styleOneRecyclerView.setLayoutManager(gridLayoutManagerOne);
                                            styleOneRecyclerView.setAdapter(homePagerStyleImageGrid);
                                            view1.setLayoutParams(lp1);
                                            smLayout.addView(view1);

                                            break;
                                        // Model 2 is a two-column goods grid with spacing from
                                        // GridSpacingItemDecoration(2, 4, true).
                                        case "2":
                                            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            View view2 = LayoutInflater.from(getContext()).inflate(R.layout.sm_home_pager_layout_style_two, null, false);

                                            RelativeLayout two_title = view2.findViewById(R.id.style_two_title);
                                            ImageView styleTwoFace = view2.findViewById(R.id.style_two_face);
                                            TextView styleTwoName = view2.findViewById(R.id.style_two_name);
                                            ImageView styleTwoAd = view2.findViewById(R.id.style_two_ad);
                                            if (dataBeanX.getIsTitleimg() == 0) {
                                                two_title.setVisibility(View.GONE);
                                            }
                                            RecyclerView styleTwoRecyclerView = view2.findViewById(R.id.style_two_recyler_view);
                                            styleHeader(dataBeanX, styleTwoFace, styleTwoName, styleTwoAd);
                                            LinearLayout twoCountTime = view2.findViewById(R.id.two_count_time);
                                            TextView styleTwoMin = view2.findViewById(R.id.style_two_min);
                                            TextView styleTwoSecond = view2.findViewById(R.id.style_two_second);
                                            TextView styleTwoHours = view2.findViewById(R.id.style_two_hours);

                                            // 倒计时时间处理
                                            countTime(dataBeanX, twoCountTime, styleTwoMin, styleTwoSecond, styleTwoHours);

                                            GridLayoutManager gridLayoutManagerTwo = new GridLayoutManager(getContext(), 2) {
                                                // 禁止滑动
                                                @Override
                                                public boolean canScrollVertically() {
                                                    return false;
                                                }
                                            };
                                            HomePagerStyleGoodsGrid homePagerStyleGoodsGrid = new HomePagerStyleGoodsGrid(getContext(), dataBeanX.getData());
                                            styleTwoRecyclerView.setLayoutManager(gridLayoutManagerTwo);
                                            styleTwoRecyclerView.setAdapter(homePagerStyleGoodsGrid);
                                            styleTwoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 4, true));
                                            view2.setLayoutParams(lp2);
                                            smLayout.addView(view2);
                                            break;
                                        // Model 3 is a single-column list built from
                                        // HomePagerStyleThreeImageGrid.
                                        case "3":
                                            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            View view3 = LayoutInflater.from(getContext()).inflate(R.layout.sm_home_pager_layout_style_three, null, false);
                                            RelativeLayout three_title = view3.findViewById(R.id.style_three_title);
                                            ImageView styleThreeFace = view3.findViewById(R.id.style_three_face);
                                            TextView styleThreeName = view3.findViewById(R.id.style_three_name);
                                            ImageView styleThreeAd = view3.findViewById(R.id.style_three_ad);
                                            RecyclerView styleThreeRecyclerView = view3.findViewById(R.id.style_three_recyler_view);
                                            if (dataBeanX.getIsTitleimg() == 0) {
                                                three_title.setVisibility(View.GONE);
                                            }

                                            LinearLayout threeCountTime = view3.findViewById(R.id.three_count_time);
                                            TextView styleThreeMin = view3.findViewById(R.id.style_three_min);
                                            TextView styleThreeSecond = view3.findViewById(R.id.style_three_second);
                                            TextView styleThreeHours = view3.findViewById(R.id.style_three_hours);

                                            countTime(dataBeanX, threeCountTime, styleThreeMin, styleThreeSecond, styleThreeHours);
                                            styleHeader(dataBeanX, styleThreeFace, styleThreeName, styleThreeAd);
                                            GridLayoutManager gridLayoutManagerThree = new GridLayoutManager(getContext(), 1) {
                                                // 禁止滑动
                                                @Override
                                                public boolean canScrollVertically() {
                                                    return false;
                                                }
                                            };
                                            HomePagerStyleThreeImageGrid homePagerStyleImageGridThree = new HomePagerStyleThreeImageGrid(getContext(), dataBeanX.getData());
                                            styleThreeRecyclerView.setLayoutManager(gridLayoutManagerThree);
                                            styleThreeRecyclerView.setAdapter(homePagerStyleImageGridThree);
                                            view3.setLayoutParams(lp3);
                                            smLayout.addView(view3);
                                            break;
                                        // Model 4 is a three-column grid with
                                        // GridSpacingItemDecoration(3, 2, true).
                                        case "4":
                                            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            View view4 = LayoutInflater.from(getContext()).inflate(R.layout.sm_home_pager_layout_style_four, null, false);
                                            RelativeLayout four_title = view4.findViewById(R.id.style_four_title);

                                            ImageView styleFourFace = view4.findViewById(R.id.style_four_face);
                                            TextView styleFourName = view4.findViewById(R.id.style_four_name);
                                            ImageView styleFourAd = view4.findViewById(R.id.style_four_ad);
                                            RecyclerView styleFourRecyclerView = view4.findViewById(R.id.style_four_recyler_view);
                                            LinearLayout fourCountTime = view4.findViewById(R.id.four_count_time);
                                            // 倒计时View
                                            TextView styleFourMin = view4.findViewById(R.id.style_four_min);
                                            TextView styleFourSecond = view4.findViewById(R.id.style_four_second);
                                            TextView styleFourHours = view4.findViewById(R.id.style_four_hours);

                                            countTime(dataBeanX, fourCountTime, styleFourMin, styleFourSecond, styleFourHours);
                                            if (dataBeanX.getIsTitleimg() == 0) {
                                                four_title.setVisibility(View.GONE);
                                            }

                                            styleHeader(dataBeanX, styleFourFace, styleFourName, styleFourAd);
                                            GridLayoutManager gridLayoutManagerFour = new GridLayoutManager(getContext(), 3) {
                                                // 禁止滑动
                                                @Override
                                                public boolean canScrollVertically() {
                                                    return false;
                                                }
                                            };
                                            HomePagerStyleImageFourGrid homePagerStyleImageGridFour = new HomePagerStyleImageFourGrid(getContext(), dataBeanX.getData());
                                            styleFourRecyclerView.setLayoutManager(gridLayoutManagerFour);
                                            styleFourRecyclerView.setAdapter(homePagerStyleImageGridFour);
                                            styleFourRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 2, true));
                                            view4.setLayoutParams(lp4);
                                            smLayout.addView(view4);
                                            break;
                                        // Model 5 has six fixed image slots, two rows of three,
                                        // filled in order from the section's items.
                                        case "5":
                                            LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            View view5 = LayoutInflater.from(getContext()).inflate(R.layout.sm_home_pager_layout_style_five, null, false);
                                            RelativeLayout five_title = view5.findViewById(R.id.style_five_title);
                                            ImageView styleFiveFace = view5.findViewById(R.id.style_five_face);
                                            TextView styleFiveName = view5.findViewById(R.id.style_five_name);
                                            ImageView styleFiveAd = view5.findViewById(R.id.style_five_ad);
                                            View five_goods = view5.findViewById(R.id.style_five_goods);

                                            if (dataBeanX.getIsTitleimg() == 0) {
                                                five_title.setVisibility(View.GONE);
                                            }

                                            styleHeader(dataBeanX, styleFiveFace, styleFiveName, styleFiveAd);
                                            // 倒计时控件
                                            LinearLayout fiveCountTime = view5.findViewById(R.id.five_count_time);
                                            TextView styleFiveMin = view5.findViewById(R.id.style_five_min);
                                            TextView styleFiveSecond = view5.findViewById(R.id.style_five_second);
                                            TextView styleFiveHours = view5.findViewById(R.id.style_five_hours);

                                            // 倒计时判断
                                            countTime(dataBeanX, fiveCountTime, styleFiveMin, styleFiveSecond, styleFiveHours);

                                            ImageView fiveItem1Iv1 = view5.findViewById(R.id.style_five_item1_img1);
                                            ImageView fiveItem1Iv2 = view5.findViewById(R.id.style_five_item1_img2);
                                            ImageView fiveItem1Iv3 = view5.findViewById(R.id.style_five_item1_img3);
                                            ImageView fiveItem2Iv1 = view5.findViewById(R.id.style_five_item2_img1);
                                            ImageView fiveItem2Iv2 = view5.findViewById(R.id.style_five_item2_img2);
                                            ImageView fiveItem2Iv3 = view5.findViewById(R.id.style_five_item2_img3);

                                            // A null item list throws on the size check. The catch
                                            // at the end of this case swallows the exception, so
                                            // this section and every later one in the response are
                                            // not added.
                                            List<HomePagerStyleDataBean.DataBeanX.DataBean> dataBeanXData = dataBeanX.getData();
                                            if (dataBeanXData.size() > 0) {
                                                five_goods.setVisibility(View.VISIBLE);
                                                // The count is capped at 6. Example: 4 items fill
                                                // all of row one and the first slot of row two, and
                                                // the last two slots become INVISIBLE so the filled
                                                // slots keep their widths.
                                                switch (Math.min(dataBeanXData.size(), 6)) {
                                                    case 0:
                                                        fiveItem1Iv1.setVisibility(View.GONE);
                                                        fiveItem1Iv2.setVisibility(View.GONE);
                                                        fiveItem1Iv3.setVisibility(View.GONE);
                                                        fiveItem2Iv1.setVisibility(View.GONE);
                                                        fiveItem2Iv2.setVisibility(View.GONE);
                                                        fiveItem2Iv3.setVisibility(View.GONE);
                                                        break;
                                                    case 1:
                                                        GildeImage(fiveItem1Iv1, dataBeanXData.get(0));
                                                        // INVISIBLE keeps the empty slots' space, so a lone
                                                        // first image keeps its third of the row.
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
                                                        // With exactly three items the whole second row is
                                                        // GONE, so the section shrinks to one row.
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
                                                    // Only the first six items are shown. Counts of 6
                                                    // and above share this branch.
                                                    case 6:
                                                    case 7:
                                                    case 8:
                                                    case 9:
                                                        // Items past the sixth are ignored.
                                                        GildeImage(fiveItem1Iv1, dataBeanXData.get(0));
                                                        GildeImage(fiveItem1Iv2, dataBeanXData.get(1));
                                                        GildeImage(fiveItem1Iv3, dataBeanXData.get(2));
                                                        GildeImage(fiveItem2Iv1, dataBeanXData.get(3));
                                                        GildeImage(fiveItem2Iv2, dataBeanXData.get(4));
                                                        GildeImage(fiveItem2Iv3, dataBeanXData.get(5));
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            } else {
                                                five_goods.setVisibility(View.GONE);
                                            }
                                            view5.setLayoutParams(lp5);
                                            smLayout.addView(view5);
                                            break;
                                        // Model 6 has four fixed image slots in two rows of two,
                                        // and the count is capped at 4.
                                        case "6":
                                            LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            View view6 = LayoutInflater.from(getContext()).inflate(R.layout.sm_home_pager_layout_style_six, null, false);
                                            RelativeLayout six_title = view6.findViewById(R.id.style_six_title);
                                            ImageView styleSixFace = view6.findViewById(R.id.style_six_face);
                                            TextView styleSixName = view6.findViewById(R.id.style_six_name);
                                            ImageView styleSixAd = view6.findViewById(R.id.style_six_ad);
                                            LinearLayout six_goods = view6.findViewById(R.id.style_six_goods);

                                            if (dataBeanX.getIsTitleimg() == 0) {
                                                six_title.setVisibility(View.GONE);
                                            }

                                            styleHeader(dataBeanX, styleSixFace, styleSixName, styleSixAd);
                                            LinearLayout sixCountTime = view6.findViewById(R.id.six_count_time);
                                            TextView styleSixMin = view6.findViewById(R.id.style_six_min);
                                            TextView styleSixSecond = view6.findViewById(R.id.style_six_second);
                                            TextView styleSixHours = view6.findViewById(R.id.style_six_hours);

                                            countTime(dataBeanX, sixCountTime, styleSixMin, styleSixSecond, styleSixHours);

                                            ImageView sixItem1Iv1 = view6.findViewById(R.id.style_six_item1_img1);
                                            ImageView sixItem1Iv2 = view6.findViewById(R.id.style_six_item1_img2);
                                            ImageView sixItem2Iv1 = view6.findViewById(R.id.style_six_item2_img1);
                                            ImageView sixItem2Iv2 = view6.findViewById(R.id.style_six_item2_img2);
                                            List<HomePagerStyleDataBean.DataBeanX.DataBean> dataBeanta = dataBeanX.getData();
                                            if (dataBeanta.size() > 0) {
                                                six_goods.setVisibility(View.VISIBLE);
                                                switch (Math.min(dataBeanta.size(), 4)) {
                                                    case 1:
                                                        GildeImage(sixItem1Iv1, dataBeanta.get(0));
                                                        // Here unused slots are GONE rather than INVISIBLE.
                                                        // Example: 2 items fill the first row and remove the
                                                        // second row's slots.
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
                                                    case 4:
                                                    case 5:
                                                    case 6:
                                                    case 7:
                                                    case 8:
                                                    case 9:
                                                        // Items past the fourth are ignored.
                                                        GildeImage(sixItem1Iv1, dataBeanta.get(0));
                                                        GildeImage(sixItem1Iv2, dataBeanta.get(1));
                                                        GildeImage(sixItem2Iv1, dataBeanta.get(2));
                                                        GildeImage(sixItem2Iv2, dataBeanta.get(3));
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            } else {
                                                // An empty item list hides the whole goods block. A
                                                // null list throws on the size check, as in model 5.
                                                six_goods.setVisibility(View.GONE);
                                            }
                                            view6.setLayoutParams(lp6);
                                            smLayout.addView(view6);
                                            break;
                                    }
                                }
                                // The shared clock is advanced only when at least one countdown
                                // was registered. If no section has a countdown, time stays at the
                                // server value.
                                if (runnableArrayList.size() > 0) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Adds one second per tick, then reposts itself. Every
                                            // countdown reads this value on its own tick.
                                            time = time + 1L;
                                            handler.postDelayed(this, 1000);
                                        }
                                    };
                                    runnableArrayList.add(runnable);
                                    runnable.run();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception is caught here.
                        e.printStackTrace();
                    }
                    break;
                case GOODSTYPE:
                    try {
                        HomePageGoodsTypeBean homePageGoodsTypeBean = (HomePageGoodsTypeBean) msg.obj;
                        // Only status 1 replaces the category adapter; any other status leaves the
                        // current grid as it is. A null response throws and is caught below.
                        if (homePageGoodsTypeBean.getStatus() == 1) {
                            List<HomePageGoodsTypeBean.DataBean> data = homePageGoodsTypeBean.getData();
                            HomePagerGoodsTypeAdpter homePagerGoodsTypeAdpter = new HomePagerGoodsTypeAdpter(getContext(), data);
                            typeRecylerView.setAdapter(homePagerGoodsTypeAdpter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case GETCARDSUM:
                    try {
                        ShowSuccessBean getNumb = (ShowSuccessBean) msg.obj;
                        if (getNumb != null) {
                            if (getNumb.getStatus() == 1) {
                                // The badge shows the count only when it is above zero. Example: 3
                                // shows "3", while 0, a null count or a non-success status hide
                                // the badge. A null response changes nothing.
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MESSAGESUM:
                    try {
                        MineShopNoticeBean mineShopNoticeBean = (MineShopNoticeBean) msg.obj;
                        if (mineShopNoticeBean.getStatus() == 1) {
                            List<MineShopNoticeBean.DataBean> data = mineShopNoticeBean.getData();
                            // Reset before each scan, then set when the first notice with an
                            // unread count above zero is found; the loop stops at that notice.
                            haveUnReaderMsg = false;
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getUnReadCount() > 0) {
                                    haveUnReaderMsg = true;
                                    break;
                                }
                            }
                            // The icon follows inTop: the white variant while the page is at the
                            // top, the black one once scrolled.
                            if (haveUnReaderMsg) {
                                if (inTop) {
                                    smHeaderShoppingNew.setImageResource(R.mipmap.icon_shopping_more_white);
                                } else {
                                    smHeaderShoppingNew.setImageResource(R.mipmap.icon_shopping_more_black);
                                }
                            } else {
                                if (inTop) {
                                    smHeaderShoppingNew.setImageResource(R.mipmap.icon_shopping_more_white);
                                } else {
                                    smHeaderShoppingNew.setImageResource(R.mipmap.icon_shopping_more_black);
                                }
                            }
                        } else {
                            // A non-success status shows the server's message as a short toast.
                            Toast.makeText(getContext(), mineShopNoticeBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PGGOODSLIST:
                    try {
                        PGGoodsListBean pgGoodsListBean = (PGGoodsListBean) msg.obj;
                        if (pgGoodsListBean.getStatus() == 1) {
                            List<PGGoodsListBean.DataBean> data = pgGoodsListBean.getData();
                            // On success it is cleared before the page is appended.
                            isLoad = false;
                            // The new page is appended to the shared list, so earlier pages stay
                            // in place.
                            pgDataList.addAll(data);
                            // A page shorter than 20 items is treated as the last one. Example: 15
                            // items stop paging, while exactly 20 leave it open and the next
                            // scroll trigger asks for page p + 1.
                            if (data.size() < 20) {
                                pgHaveMore = false;
                            }
                            // Page 1 gets a new adapter over pgDataList, which is the case on
                            // first load and after refresh. Later pages only notify the existing
                            // adapter.
                            if (p == 1) {
                                homePagerPGGoodsListAdpater = new HomePagerPGGoodsListAdpater(getContext(), pgDataList);
                                homePagerBottomRecylerView.setAdapter(homePagerPGGoodsListAdpater);
                            } else {
                                homePagerPGGoodsListAdpater.notifyDataSetChanged();
                            }
                        } else {
                            // A non-success status or a thrown exception both call pgLoadFailed,
                            // so a page requested from scrolling can be asked for again.
                            pgLoadFailed();
                            Toast.makeText(getContext(), pgGoodsListBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        pgLoadFailed();
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only once. Binding, the loaders and the listeners below run on every
        // call.
        if (view == null) {
            // The root view is kept, so later calls reuse the same view tree. Sections added to
            // smLayout earlier remain in it.
            view = inflater.inflate(R.layout.sm_activity_home_pager, container, false);
        }
        // Binding comes first because the loaders started below deliver results that handleMessage
        // writes into these fields.
        ButterKnife.bind(this, view);
        CarouselFigureInit();
        WindowManager manager = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        // The first product request uses the current p, which is 1 on a fresh fragment.
        pgGoodsListInit();
        // The product list uses a two-column staggered grid with 8 passed to SpacesItemDecoration.
        // The decoration is added again on each onCreateView.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        homePagerBottomRecylerView.setLayoutManager(staggeredGridLayoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(8);
        homePagerBottomRecylerView.addItemDecoration(decoration);


        layout = new GridLayoutManager(getContext(), 4);
        typeRecylerView.setLayoutManager(layout);

        initListeners();
        typeData();
        styleData();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 1500 ms later on handler. The new style message is handled on
                // the same Looper, so it cannot run until this runnable has finished. That is why
                // removing the old sections and countdowns further down still happens before the
                // new ones are added.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 轮播
                        CarouselFigureInit();
                        // 商品分类
                        typeData();
                        // 首页样式
                        styleData();
                        // Paging is reset before the first page is requested, so its response
                        // takes the p == 1 path and builds a fresh adapter over the cleared list.
                        // Until then the shown adapter is notified of the emptied list.
                        p = 1;
                        pgDataList.clear();
                        if (homePagerPGGoodsListAdpater != null) {
                            homePagerPGGoodsListAdpater.notifyDataSetChanged();
                        }
                        pgHaveMore = true;
                        pgGoodsListInit();
                        // Cart and message counts are reloaded only for a logged-in user.
                        if (User.Login){
                            // 购物车数量
                            cartNumbInit();
                            //消息
                            msgNumbInit();
                        }
                        // Every countdown and the time ticker are taken off handler before the
                        // list is emptied. Otherwise the old tasks would keep reposting and
                        // writing to views of removed sections.
                        for (int i1 = 0; i1 < runnableArrayList.size(); i1++) {
                            handler.removeCallbacks(runnableArrayList.get(i1));
                        }
                        runnableArrayList.clear();
                        smLayout.removeAllViews();
                        // Stops the refresh spinner right after the reload is started, without
                        // waiting for any response.
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        // Opens the shopping cart for a logged-in user. Otherwise it goes to login.
        headerMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    startActivity(new Intent(getContext(), SMShopCartActivity.class));
                } else {
                    IntentTools.startLogin(getActivity());
                }
            }
        });
        // Calls IntentTools.startGoodsAllType for a logged-in user. Otherwise it goes to login.
        headerMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.Login) {
                    IntentTools.startGoodsAllType(getActivity());
                } else {
                    IntentTools.startLogin(getActivity());
                }
            }
        });
        goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the outer scroll view back to its top. That fires onScrollChanged, which
                // hides this button again.
                smHomepageScrollView.fullScroll(View.FOCUS_UP);
            }
        });
        smBannerView.setBannerOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClick(int position) {
                // position is used as an index into carouselFigureData, matching the order the
                // banner images were built in. The item's type string picks the destination, and
                // its host value is passed under a key that depends on that type.
                if (carouselFigureData != null) {
                    switch (carouselFigureData.get(position).getType()) {
                        case "1":
                            Intent intent1 = new Intent(getContext(), TeacherDetailActivity.class);
                            intent1.putExtra("teacherId", carouselFigureData.get(position).getHost());
                            startActivity(intent1);
                            break;
                        case "2":
                            Intent intent2 = new Intent(getContext(), DoctorDetailsActivity.class);
                            intent2.putExtra("doctorId", carouselFigureData.get(position).getHost());
                            startActivity(intent2);
                            break;
                        case "3":
                            Intent intent3 = new Intent(getContext(), CaseDetailsActivity.class);
                            intent3.putExtra("inquiryId", carouselFigureData.get(position).getHost());
                            startActivity(intent3);
                            break;
                        case "4":
                            Intent intent4 = new Intent(getContext(), SGUVideoDetailActivity.class);
                            intent4.putExtra("courseId", carouselFigureData.get(position).getHost());
                            startActivity(intent4);
                            break;
                        // Type "5" does nothing, and so does any type not listed here.
                        case "5":
                            break;
                        case "6":
                            Intent intent6 = new Intent(getContext(), SMCommodityDetailActivity.class);
                            intent6.putExtra("goodsId", carouselFigureData.get(position).getHost());
                            startActivity(intent6);
                            break;
                        case "7":
                            Intent intent7 = new Intent(getContext(), SMShopMessageActivity.class);
                            intent7.putExtra("businessId", carouselFigureData.get(position).getHost());
                            startActivity(intent7);
                            break;
                        case "8":
                            Intent intent8 = new Intent(getContext(), SMZhuanChang.class);
                            intent8.putExtra("specialId", carouselFigureData.get(position).getHost());
                            startActivity(intent8);
                            break;
                        case "9":
                            // Type "9" opens a web view with the host value as the URL and the
                            // memo as the title.
                            Intent intent9 = new Intent(getContext(), SGUHWebViewActivity.class);
                            intent9.putExtra("URL", carouselFigureData.get(position).getHost());
                            intent9.putExtra("title", carouselFigureData.get(position).getMemo());
                            startActivity(intent9);
                            break;
                        case "10":
                            Intent intent10 = new Intent(getContext(), SMSearchTypeDetailActivity.class);
                            intent10.putExtra("goodsType", carouselFigureData.get(position).getHost());
                            startActivity(intent10);
                            break;
                    }
                }
            }
        });
        return view;
    }

    // Gives back the page number taken by a page request that did not succeed.
    private void pgLoadFailed() {
        // p is only stepped back when the failed request came from scrolling, which is the only
        // place isLoad is set. Example: the request for page 3 fails, p returns to 2, and the next
        // trigger asks for page 3 again. A failed first-page load leaves p at 1.
        if (isLoad) {
            isLoad = false;
            if (p > 1) {
                p--;
            }
        }
    }

    // 普通商品列表
    private void pgGoodsListInit() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // p is read when the task runs, not when it is queued. onScrollChanged therefore
                // increments p before calling this method.
                PGGoodsListBean pgGoodsListBean = HomePageJson.pgGoodsList(getContext(), p);
                Message message = handler.obtainMessage();
                message.obj = pgGoodsListBean;
                message.what = PGGOODSLIST;
                handler.sendMessage(message);
            }
        });
    }

    // 购物车数量
    private void cartNumbInit() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Fetches the cart item count and sends it to handler as GETCARDSUM.
                ShowSuccessBean carditemSum = StaticJson.getCarditemSum(getContext());
                Message message = handler.obtainMessage();
                message.obj = carditemSum;
                message.what = GETCARDSUM;
                handler.sendMessage(message);
            }
        });
    }

    // 获取消息
    private void msgNumbInit() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Fetches the notice list and sends it to handler as MESSAGESUM, where it picks
                // the header icon.
                MineShopNoticeBean mineShopNoticeBean = ShopCenterJson.mineShopNoticeJson(getContext());
                Message message = handler.obtainMessage();
                message.what = MESSAGESUM;
                message.obj = mineShopNoticeBean;
                handler.sendMessage(message);
            }
        });
    }

    // 商品分类
    private void typeData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Fetches the category list and sends it to handler as GOODSTYPE.
                HomePageGoodsTypeBean homePageGoodsTypeBean = HomePageJson.goodsTypeJson(getContext());
                Message message = handler.obtainMessage();
                message.what = GOODSTYPE;
                message.obj = homePageGoodsTypeBean;
                handler.sendMessage(message);
            }
        });
    }

    // 动态模板首页
    private void styleData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Fetches the section layout and sends it to handler as HOMEPAGESTYLE, which
                // builds the sections and countdowns.
                HomePagerStyleDataBean dataBeanXes = HomePageJson.HomePagerStyle(getContext());
                Message message = handler.obtainMessage();
                message.obj = dataBeanXes;
                message.what = HOMEPAGESTYLE;
                handler.sendMessage(message);
            }
        });
    }

    // 轮播图
    private void CarouselFigureInit() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Fetches the banner items and sends them to handler as CAROUSEFIGURE. A null
                // result is passed on unchanged.
                List<CarouselFigureBean.DataBean> dataBeen = HomePageJson.CarouselFigure(getContext());
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.what = CAROUSEFIGURE;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are refreshed on every resume, so the badge and icon catch up after returning
        // from the cart or from login.
        if (User.Login) {
            cartNumbInit();
            msgNumbInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. The root view stays in the view field, so the next onCreateView
        // binds to the same tree again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every registered tick task from handler so none keeps reposting after the
        // fragment is destroyed.
        for (int i1 = 0; i1 < runnableArrayList.size(); i1++) {
            handler.removeCallbacks(runnableArrayList.get(i1));
        }
        runnableArrayList.clear();
    }

    // 添加监听事件-搜索
    private void initListeners() {
        ViewTreeObserver vto = smBannerView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the banner height is read only once, after
                // the first layout pass.
                smBannerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = smBannerView.getHeight();
                // The scroll listener is attached only now, which ensures imageHeight is set
                // before onScrollChanged uses it as a divisor.
                smHomepageScrollView.setScrollViewListener(SMFragment.this);
            }
        });
        headerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SMSearchActivity.class));
            }
        });
    }

    /**
     * True while the scroll position is at or above the top. The message-count handler reads it to
     * choose the header icon's colour.
     */
    Boolean inTop = true;

    // 标题栏颜色随滚动变化，接近底部时加载更多
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onScrollChanged(MySMScrollView scrollView, int x, int y, int oldx, int oldy) {
        try {
            // At the top the header is fully transparent, the icons are white and pull-to-refresh
            // is enabled.
            if (y <= 0) {   //设置标题的背景颜色
                smHomepageHeader.setBackgroundColor(Color.argb(0, 0, 0, 0));
                smHeaderShoppingCart.setImageResource(R.mipmap.icon_shopping_cart_white);
                smHeaderShoppingNew.setImageResource(R.mipmap.icon_shopping_more_white);
                keyWord.setTextColor(getResources().getColor(R.color.keyword));
                headerSearch.setBackground(getResources().getDrawable(R.drawable.sm_header));
                searcheImg.setBackgroundResource(R.mipmap.icon_search);
                swipeRefresh.setEnabled(true);
                goTop.setVisibility(View.GONE);
                inTop = true;
            } else if (y > 0 && y <= imageHeight) {  //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                // Float division gives a fade that grows with scroll distance. Example:
                // imageHeight = 400 and y = 100 give a scale of 0.25 and an alpha of 63.75, which
                // becomes 63 after the int cast.
                float scale = (float) y / imageHeight;
                float alpha = (255 * scale);
                searcheImg.setBackgroundResource(R.mipmap.icon_search_white);
                smHeaderShoppingCart.setImageResource(R.mipmap.icon_shopping_cart_black);
                smHeaderShoppingNew.setImageResource(R.mipmap.icon_shopping_more_black);
                keyWord.setTextColor(getResources().getColor(com.base.view.R.color.white));
                headerSearch.setBackground(getResources().getDrawable(R.drawable.sm_header_scroll));
                smHomepageHeader.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));


                inTop = false;
                // Pull-to-refresh is enabled only at the top, so pulling down mid-page scrolls
                // instead of refreshing.
                swipeRefresh.setEnabled(false);
            } else {    //滑动到banner下面设置普通颜色
                // Past the banner the header is opaque white and the go-top button is shown.
                smHomepageHeader.setBackgroundColor(Color.argb(255, 255, 255, 255));
                searcheImg.setBackgroundResource(R.mipmap.icon_search_white);
                smHeaderShoppingCart.setImageResource(R.mipmap.icon_shopping_cart_black);
                smHeaderShoppingNew.setImageResource(R.mipmap.icon_shopping_more_black);
                keyWord.setTextColor(getResources().getColor(com.base.view.R.color.white));
                headerSearch.setBackground(getResources().getDrawable(R.drawable.sm_header_scroll));
                inTop = false;
                goTop.setVisibility(View.VISIBLE);
                swipeRefresh.setEnabled(false);
            }

            View childView = scrollView.getChildAt(0);

            // More is loaded once y passes four fifths of the scrollable range. Example: content
            // 3000 tall in a 1000-tall view gives (2000 / 5) * 4 = 1600. The adapter check means
            // the first page must have loaded successfully.
            if (y > ((childView.getHeight() - scrollView.getHeight()) / 5 * 4) && pgHaveMore && !isLoad && (homePagerPGGoodsListAdpater != null)) {
                // p goes up and isLoad is set before the request starts, so the loader reads the
                // new page and no second trigger can fire until the response arrives.
                p++;
                isLoad = true;
                pgGoodsListInit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
