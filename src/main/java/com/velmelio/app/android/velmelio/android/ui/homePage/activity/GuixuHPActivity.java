/*
 * Runs a screen with three top tabs that share one announce button and two content areas. Tabs 1
 * and 2 show the coordinator layout. It holds a header pager of variety pages, built from the
 * varietyList reply in onData, and a lower pager of three GuiXuHpFragment tabs. Those tabs get the
 * tab type through setType and the city and variety filter through selectChange. Tab 3 hides that
 * layout and shows a provider RecyclerView, filled page by page from providerList replies that
 * onData appends to providerData. The filter popup exists only after a successful varietyList
 * reply; onActivityResult and the popup's grid feed cityId and varietyId, and confirm or refresh
 * pushes them to the fragments.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GuiXuPopSelectTypeAdaper;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.GuiXuHPTypeFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.GuiXuHpFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.android.ui.view.CustomViewPager;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuixuHPActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.guixu_top_tv1)
    TextView guixuTopTv1;
    @Bind(R.id.guixu_top_v1)
    View guixuTopV1;
    @Bind(R.id.top_rl_1)
    RelativeLayout topRl1;
    @Bind(R.id.guixu_top_tv2)
    TextView guixuTopTv2;
    @Bind(R.id.guixu_top_v2)
    View guixuTopV2;
    @Bind(R.id.top_rl_2)
    RelativeLayout topRl2;
    @Bind(R.id.guixu_publish)
    TextView guixuPublish;
    @Bind(R.id.guixu_search)
    LinearLayout guixuSearch;
    @Bind(R.id.header)
    LinearLayout header;
    @Bind(R.id.type_viewpager)
    CustomViewPager typeViewpager;
    @Bind(R.id.gx_top_rb1)
    RadioButton gxTopRb1;
    @Bind(R.id.gx_top_rb2)
    RadioButton gxTopRb2;
    @Bind(R.id.gx_top_rb3)
    RadioButton gxTopRb3;
    @Bind(R.id.gx_top_rb4)
    RadioButton gxTopRb4;
    @Bind(R.id.gx_top_rb5)
    RadioButton gxTopRb5;
    @Bind(R.id.gx_top_rb6)
    RadioButton gxTopRb6;
    @Bind(R.id.rgGX)
    RadioGroup rgGX;
    @Bind(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @Bind(R.id.guixu_gongqiu_type_t1)
    TextView guixuGongqiuTypeT1;
    @Bind(R.id.guixu_gongqiu_type_v1)
    View guixuGongqiuTypeV1;
    @Bind(R.id.guixu_gongqiu_type_l1)
    RelativeLayout guixuGongqiuTypeL1;
    @Bind(R.id.guixu_gongqiu_type_t2)
    TextView guixuGongqiuTypeT2;
    @Bind(R.id.guixu_gongqiu_type_v2)
    View guixuGongqiuTypeV2;
    @Bind(R.id.guixu_gongqiu_type_l2)
    RelativeLayout guixuGongqiuTypeL2;
    @Bind(R.id.guixu_gongqiu_type_t3)
    TextView guixuGongqiuTypeT3;
    @Bind(R.id.guixu_gongqiu_type_v3)
    View guixuGongqiuTypeV3;
    @Bind(R.id.guixu_gongqiu_type_l3)
    RelativeLayout guixuGongqiuTypeL3;
    @Bind(R.id.guixu_select)
    ImageView guixuSelect;
    @Bind(R.id.appbatlayout)
    AppBarLayout appbatlayout;
    @Bind(R.id.guixu_gongqiu_view_pager)
    ViewPager guixuGongqiuViewPager;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @Bind(R.id.announce)
    ImageView announce;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.guixu_top_tv3)
    TextView guixuTopTv3;
    @Bind(R.id.guixu_top_v3)
    View guixuTopV3;
    @Bind(R.id.top_rl_3)
    RelativeLayout topRl3;
    /**
     * The same view is the anchor passed to showAtLocation in tab1OnClick. It stays null until
     * initPopup runs.
     */
    private View view;//筛选弹窗的内容视图
    /**
     * Both are assigned only in initPopup. onActivityResult, typeSelect and the popup buttons
     * write to them, so they rely on a successful varietyList reply having built the popup.
     */
    TextView address, typeSel;//分别获取PopWindow   选择地址和选择类型控件
    ArrayList<HashMap<String, Object>> AL = new ArrayList<>();
    /**
     * Together with cityId, this is the pending filter. null means nothing is chosen, and the
     * popup's dismiss listener picks the normal or active filter icon from whether both are null.
     */
    String varietyId = null;  //选择的varietyId
    String cityId = null;
    /**
     * Request codes compared in onActivityResult. Only TypeCode is passed on in this class, to
     * startGetTypeList.
     */
    final int CityCode = 1001;
    final int TypeCode = 1002;
    /**
     * Pages of the header pager, one per eight varieties. Refresh clears the list and the next
     * varietyList reply appends new pages; the adapter reads it live in getItem and getCount.
     */
    private List<GuiXuHPTypeFragment> fragments = new ArrayList<>();
    /**
     * Holds three entries created in tabViewPageInit. instantiateItem overwrites each entry with
     * the instance the FragmentManager actually shows, so setType, selectChange and reflash reach
     * the fragments on screen.
     */
    private List<GuiXuHpFragment> supplyFragments = new ArrayList<>();
    /**
     * Created with the activity, so it posts to the thread the activity is built on, the main
     * thread. It is used only to delay the refresh work by 1000 ms.
     */
    private Handler handler = new Handler();
    private GuiXuPopSelectTypeAdaper guiXuPopSelectTypeAdaper;
    /**
     * Variety list shown in the popup grid. Its select flags are the grid's selection state;
     * typeSelect, onActivityResult and clearTypeSelect change them and then notify the adapter.
     */
    List<VarietyListBean.DataBean> typePopList = new ArrayList<>();
    /**
     * Replaced by each diaLogShow call. The put-dialog cases in onClick dismiss whichever dialog
     * was shown last.
     */
    private Dialog dialog;
    private TextView putPhotoTv;
    private TextView putVideoTv;
    private TextView putCancle;
    private TextView selectVideo;
    /**
     * Current top tab: 1, 2 or 3, starting at 1. It decides what announce does and is passed to
     * the photo and video publish screens.
     */
    private int type = 1;
    /**
     * Page number for providerList. The reply handler builds a new adapter when p is 1 and
     * otherwise only notifies the existing one.
     */
    private int p = 1;
    /**
     * Cleared when a providerList reply brings fewer than 10 items. onLoadMore asks for another
     * page only while this is true, and switching from tab 3 to tab 1 or 2 sets it again.
     */
    private boolean haveMore = true;
    private ProviderListAdapter providerListAdapter;
    private List<ProviderListBean.DataBean> providerData = new ArrayList<>();
    private PopupWindow popupWindow;  //筛选弹窗
    /**
     * Set only in onData and null before the first successful varietyList reply.
     */
    private ViewPager.OnPageChangeListener typePageListener;

    /**
     * Binds the views first, because every following line dereferences a bound field. It then
     * wires pull-to-refresh, the app bar offset, endless scrolling of the provider list and the
     * lower pager.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh body runs 1000 ms after the pull. It empties the header pages,
                // notifies their adapter of the empty list and re-requests varietyList, whose
                // reply appends fresh pages. It also clears both filters, passes the nulls to each
                // supply fragment and stops the spinner.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This must happen before the new request, because onData appends pages to
                        // the list; keeping the old ones would double them.
                        fragments.clear();
                        if (typeViewpager.getAdapter() != null) {
                            typeViewpager.getAdapter().notifyDataSetChanged();
                        }
                        HomePagerController.getInstance().varietyList(GuixuHPActivity.this);
                        cityId = null;
                        varietyId = null;
                        for (int i = 0; i < supplyFragments.size(); i++) {
                            supplyFragments.get(i).selectChange(cityId, varietyId);
                        }
                        // The spinner stops here, on the timer, not when the varietyList reply
                        // arrives.
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        appbatlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // i is the app bar's vertical offset: 0 when fully expanded and negative while
                // collapsing. Pull-to-refresh is therefore allowed only with the bar fully open;
                // an offset of -40, for example, disables it.
                if (i >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });

        // The same manager is set on the RecyclerView and handed to the endless scroll listener
        // below.
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {

            @Override
            public void onLoadMore(int currentPage) {
                // p is raised before the request, so its reply sees p > 1 and only notifies the
                // existing adapter. For example, after page 1 the next load asks for page 2, with
                // 30 items per page.
                if (haveMore) {
                    p++;
                    ServiceController.getInstance().providerList(GuixuHPActivity.this, p, 30, 3
                            , UserPreference.getCityID(), null, UserPreference.getLng(), UserPreference.getLat(), null);
                }
            }
        });

        tabViewPageInit();
    }

    /**
     * Builds the three lower tabs and keeps their headers and the filter icon in step with the
     * selected page.
     */
    private void tabViewPageInit() {
        // Lets the scroll view's content stretch to the visible height even when it is shorter.
        nestedScrollview.setFillViewport(true);
        for (int i = 0, len = 3; i < len; i++) {
            GuiXuHpFragment guiXuHpFragment = new GuiXuHpFragment();
            Bundle args = new Bundle();
            // Tabs are numbered 1 to 3 in their arguments, while pager positions run from 0 to 2.
            args.putInt("tab", i + 1);
            guiXuHpFragment.setArguments(args);
            supplyFragments.add(guiXuHpFragment);
        }
        guixuGongqiuViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return supplyFragments.get(position);
            }

            @Override
            public int getCount() {
                return supplyFragments.size();
            }

            // super.instantiateItem returns the fragment already held by the FragmentManager when
            // one exists, instead of calling getItem. Writing it back keeps supplyFragments
            // pointing at the instances actually displayed.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                GuiXuHpFragment fragment = (GuiXuHpFragment) super.instantiateItem(container, position);
                supplyFragments.set(position, fragment);
                return fragment;
            }
        });
        guixuGongqiuViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first header and shows the filter icon. Position 1,
                // and any other position, hides the icon with GONE, so the filter is reachable
                // only from the first tab.
                if (position == 0) {
                    guixuGongqiuTypeT1.setTextColor(getResources().getColor(R.color.main_color));
                    guixuGongqiuTypeV1.setVisibility(View.VISIBLE);
                    guixuGongqiuTypeT2.setTextColor(getResources().getColor(R.color.shop_title_color));
                    guixuGongqiuTypeV2.setVisibility(View.INVISIBLE);
                    guixuGongqiuTypeT3.setTextColor(getResources().getColor(R.color.shop_title_color));
                    guixuGongqiuTypeV3.setVisibility(View.INVISIBLE);
                    guixuSelect.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    guixuGongqiuTypeT1.setTextColor(getResources().getColor(R.color.shop_title_color));
                    guixuGongqiuTypeV1.setVisibility(View.INVISIBLE);
                    guixuGongqiuTypeT2.setTextColor(getResources().getColor(R.color.main_color));
                    guixuGongqiuTypeV2.setVisibility(View.VISIBLE);
                    guixuGongqiuTypeT3.setTextColor(getResources().getColor(R.color.shop_title_color));
                    guixuGongqiuTypeV3.setVisibility(View.INVISIBLE);
                    guixuSelect.setVisibility(View.GONE);
                } else {
                    guixuGongqiuTypeT1.setTextColor(getResources().getColor(R.color.shop_title_color));
                    guixuGongqiuTypeV1.setVisibility(View.INVISIBLE);
                    guixuGongqiuTypeT2.setTextColor(getResources().getColor(R.color.shop_title_color));
                    guixuGongqiuTypeV2.setVisibility(View.INVISIBLE);
                    guixuGongqiuTypeT3.setTextColor(getResources().getColor(R.color.main_color));
                    guixuGongqiuTypeV3.setVisibility(View.VISIBLE);
                    guixuSelect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Routes these views' clicks to onClick in this class. The put dialog's buttons are attached
     * later, in showPutDialog.
     */
    @Override
    protected void initEvent() {
        announce.setOnClickListener(this);
        guixuTopTv1.setOnClickListener(this);
        guixuTopTv2.setOnClickListener(this);
        guixuTopTv3.setOnClickListener(this);
        guixuGongqiuTypeL1.setOnClickListener(this);
        guixuGongqiuTypeL2.setOnClickListener(this);
        guixuGongqiuTypeL3.setOnClickListener(this);
        back.setOnClickListener(this);
        guixuSelect.setOnClickListener(this);
        guixuPublish.setOnClickListener(this);
        guixuSearch.setOnClickListener(this);
    }

    /**
     * Starts the first varietyList request. Its reply in onData builds the header pages and the
     * filter popup.
     */
    @Override
    protected void initData() {
        HomePagerController.getInstance().varietyList(this);
    }

    /**
     * Layout in which the binder looks up every bound id. Each of those ids must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_guixu_hp;
    }

    /**
     * A single dispatcher, keyed by view id, serves both the page's views and the put dialog's
     * buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Leaves through startMain, as onKeyDown does for the back key.
                IntentTools.startMain(GuixuHPActivity.this);
                break;
            case R.id.guixu_search:
                IntentTools.startSearch(this, 1);
                break;
            case R.id.guixu_gongqiu_type_l1:
                guixuGongqiuViewPager.setCurrentItem(0);
                break;
            case R.id.guixu_gongqiu_type_l2:
                guixuGongqiuViewPager.setCurrentItem(1);
                break;
            case R.id.guixu_gongqiu_type_l3:
                guixuGongqiuViewPager.setCurrentItem(2);
                break;
            case R.id.guixu_select:
                tab1OnClick();
                break;
            case R.id.announce:
                // Logged-out users are sent to login. Logged-in users get startProviderMemo while
                // type is 3, and the put dialog on tabs 1 and 2.
                if (StaticControll.isLogin()) {
                    if (type == 3) {
                        IntentTools.startProviderMemo(this);
                    } else {
                        showPutDialog();
                    }
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.guixu_top_tv1:
                type = 1;
                announce.setVisibility(View.VISIBLE);
                announce.setImageResource(R.mipmap.icon_home_announce);
                guixuTopTv1.setTextColor(getResources().getColor(R.color.main_color));
                guixuTopV1.setVisibility(View.VISIBLE);
                guixuTopTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                guixuTopV2.setVisibility(View.INVISIBLE);
                guixuTopTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                guixuTopV3.setVisibility(View.INVISIBLE);
                // A hidden coordinator layout means tab 3's list was showing. Provider paging is
                // then reset to p 1, haveMore true and empty data, so the next visit to tab 3
                // starts from page 1.
                if (coordinatorLayout.getVisibility() != View.VISIBLE) {
                    p = 1;
                    haveMore = true;
                    providerData.clear();
                    if (providerListAdapter != null) {
                        providerListAdapter.notifyDataSetChanged();
                    }
                    recyclerView.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
                // Every supply fragment gets the new type, not only the visible one.
                for (int i = 0; i < supplyFragments.size(); i++) {
                    supplyFragments.get(i).setType(1);
                }
                break;
            case R.id.guixu_top_tv2:
                // The same steps as the first tab, with type 2 and the second header highlighted.
                type = 2;
                announce.setVisibility(View.VISIBLE);
                announce.setImageResource(R.mipmap.icon_home_announce);
                guixuTopTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                guixuTopV1.setVisibility(View.INVISIBLE);
                guixuTopTv2.setTextColor(getResources().getColor(R.color.main_color));
                guixuTopV2.setVisibility(View.VISIBLE);
                guixuTopTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                guixuTopV3.setVisibility(View.INVISIBLE);
                if (coordinatorLayout.getVisibility() != View.VISIBLE) {
                    p = 1;
                    haveMore = true;
                    providerData.clear();
                    if (providerListAdapter != null) {
                        providerListAdapter.notifyDataSetChanged();
                    }
                    recyclerView.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < supplyFragments.size(); i++) {
                    supplyFragments.get(i).setType(2);
                }
                break;
            case R.id.guixu_top_tv3:
                type = 3;
                announce.setImageResource(R.mipmap.icon_service_openshop);
                guixuTopTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                guixuTopV1.setVisibility(View.INVISIBLE);
                guixuTopTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                guixuTopV2.setVisibility(View.INVISIBLE);
                guixuTopTv3.setTextColor(getResources().getColor(R.color.main_color));
                guixuTopV3.setVisibility(View.VISIBLE);
                // Read before the visibility switch below. True means tab 3's list was already the
                // visible area.
                boolean listShowing = coordinatorLayout.getVisibility() != View.VISIBLE;
                recyclerView.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.GONE);
                // Logged-out users always see announce here. For logged-in users it stays as it
                // was until the providerMyItem reply decides.
                if (!StaticControll.isLogin()) {
                    announce.setVisibility(View.VISIBLE);
                } else {
                    ServiceController.getInstance().providerMyItem(this);
                }
                // Unless the list already shows, requests page p as it stands; the reply is appended
                // to providerData.
                if (!listShowing) {
                    ServiceController.getInstance().providerList(this, p, 30, 3
                            , UserPreference.getCityID(), null, UserPreference.getLng(), UserPreference.getLat(), null);
                }
                break;
            // From here on the cases are the put dialog's buttons, which showPutDialog registered
            // with this listener. dialog is the one most recently shown.
            case R.id.btn_put_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_put_photo:
                // Camera permission is checked first, then storage. Each request branch only asks
                // and breaks; the gallery opens only on a tap made when both checks already pass.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {"android.permission.CAMERA"};
                    ActivityCompat.requestPermissions(this, perms, 10001);
                } else if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    ActivityCompat.requestPermissions(this, perms, 10002);
                } else {
                    // Allows up to nine images. The chosen list goes, with the current type, to
                    // the photo publish screen.
                    RxGalleryFinal.with(this).image().multiple().maxSize(9).imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            List<MediaBean> result = imageMultipleResultEvent.getResult();
                            IntentTools.startGQPhoto(GuixuHPActivity.this, result, type, 1);
                        }
                    }).openGallery();
                    // The dialog is dismissed as soon as the gallery opens, before any result
                    // comes back.
                    dialog.dismiss();
                }
                break;
            case R.id.btn_put_video:
                IntentTools.startGQVideo(GuixuHPActivity.this, type, 1);
                dialog.dismiss();
                break;
            case R.id.select_put_video:
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {"android.permission.CAMERA"};
                    ActivityCompat.requestPermissions(this, perms, 10001);
                } else if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    ActivityCompat.requestPermissions(this, perms, 10002);
                } else {
                    // Video picker; only the first result's original path is passed on.
                    RxGalleryFinal.with(this).video().multiple().imageLoader(ImageLoaderType.GLIDE).subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            List<MediaBean> result = imageMultipleResultEvent.getResult();
                            IntentTools.startSelectVideoGQRelease(GuixuHPActivity.this, result.get(0).getOriginalPath(), 1);
                        }
                    }).openGallery();
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Single callback for the requests made here, told apart by flag. Any exception while handling
     * a reply is printed and dropped, so a bad reply leaves the screen as it was at that point.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> params) {
        try {
            if (flag == HttpConfig.varietyList.getType()) {
                VarietyListBean varietyListBean = (VarietyListBean) result;
                if (varietyListBean.getStatus() == 1) {
                    List<VarietyListBean.DataBean> data = varietyListBean.getData();
                    // Each page holds eight varieties, rounded up. For example, 17 varieties give
                    // 17 / 8 = 2 with remainder 1, so 3 pages.
                    int tabNum = data.size() / 8;
                    if (data.size() % 8 != 0) {
                        tabNum++;
                    }
                    for (int i = 0; i < tabNum; i++) {
                        GuiXuHPTypeFragment guiXuHPTypeFragment = new GuiXuHPTypeFragment();
                        Bundle bundle = new Bundle();
                        // Each page receives the whole reply plus its own index i, starting at 0.
                        bundle.putSerializable("data", varietyListBean);
                        bundle.putInt("tab", i);
                        guiXuHPTypeFragment.setArguments(bundle);
                        fragments.add(guiXuHPTypeFragment);
                    }
                    // There is one radio button per page, up to six, and buttons past tabNum are
                    // hidden. With zero pages or more than six, the whole group is hidden and each
                    // button keeps its earlier visibility.
                    switch (tabNum) {
                        case 1:
                            gxTopRb1.setVisibility(View.VISIBLE);

                            gxTopRb2.setVisibility(View.GONE);
                            gxTopRb3.setVisibility(View.GONE);
                            gxTopRb4.setVisibility(View.GONE);
                            gxTopRb5.setVisibility(View.GONE);
                            gxTopRb6.setVisibility(View.GONE);
                            break;
                        case 2:
                            gxTopRb1.setVisibility(View.VISIBLE);
                            gxTopRb2.setVisibility(View.VISIBLE);

                            gxTopRb3.setVisibility(View.GONE);
                            gxTopRb4.setVisibility(View.GONE);
                            gxTopRb5.setVisibility(View.GONE);
                            gxTopRb6.setVisibility(View.GONE);
                            break;
                        case 3:
                            gxTopRb1.setVisibility(View.VISIBLE);
                            gxTopRb2.setVisibility(View.VISIBLE);
                            gxTopRb3.setVisibility(View.VISIBLE);

                            gxTopRb4.setVisibility(View.GONE);
                            gxTopRb5.setVisibility(View.GONE);
                            gxTopRb6.setVisibility(View.GONE);
                            break;
                        case 4:
                            gxTopRb1.setVisibility(View.VISIBLE);
                            gxTopRb2.setVisibility(View.VISIBLE);
                            gxTopRb3.setVisibility(View.VISIBLE);
                            gxTopRb4.setVisibility(View.VISIBLE);

                            gxTopRb5.setVisibility(View.GONE);
                            gxTopRb6.setVisibility(View.GONE);
                            break;
                        case 5:
                            gxTopRb1.setVisibility(View.VISIBLE);
                            gxTopRb2.setVisibility(View.VISIBLE);
                            gxTopRb3.setVisibility(View.VISIBLE);
                            gxTopRb4.setVisibility(View.VISIBLE);
                            gxTopRb5.setVisibility(View.VISIBLE);

                            gxTopRb6.setVisibility(View.GONE);
                            break;
                        case 6:
                            gxTopRb1.setVisibility(View.VISIBLE);
                            gxTopRb2.setVisibility(View.VISIBLE);
                            gxTopRb3.setVisibility(View.VISIBLE);
                            gxTopRb4.setVisibility(View.VISIBLE);
                            gxTopRb5.setVisibility(View.VISIBLE);
                            gxTopRb6.setVisibility(View.VISIBLE);
                            break;
                        default:
                            rgGX.setVisibility(View.GONE);
                            break;
                    }
                    // A new adapter is set on every successful reply. It reads fragments live, so
                    // getCount follows whatever the list holds.
                    typeViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            return fragments.get(position);
                        }

                        @Override
                        public int getCount() {
                            return fragments.size();

                        }
                    });
                    // The previous listener is removed first, so repeated refreshes still leave
                    // exactly one listener on typeViewpager.
                    if (typePageListener != null) {
                        typeViewpager.removeOnPageChangeListener(typePageListener);
                    }
                    typePageListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Checks the radio button matching the shown page. A position of 6 or
                            // more hides the group, as the count rule above does.
                            switch (position) {
                                case 0:
                                    gxTopRb1.setChecked(true);
                                    break;
                                case 1:
                                    gxTopRb2.setChecked(true);
                                    break;
                                case 2:
                                    gxTopRb3.setChecked(true);
                                    break;
                                case 3:
                                    gxTopRb4.setChecked(true);
                                    break;
                                case 4:
                                    gxTopRb5.setChecked(true);
                                    break;
                                case 5:
                                    gxTopRb6.setChecked(true);
                                    break;
                                default:
                                    rgGX.setVisibility(View.GONE);
                                    break;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    };
                    typeViewpager.addOnPageChangeListener(typePageListener);

                    // The popup is rebuilt on every successful reply with a fresh view. cityId and
                    // varietyId are left as they are.
                    initPopup(data);

                } else {
                    Toast.makeText(this, varietyListBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            if (flag == HttpConfig.providerList.getType()) {
                ProviderListBean providerList = (ProviderListBean) result;
                if (providerList.getStatus() == 1) {
                    List<ProviderListBean.DataBean> data = providerList.getData();
                    // Replies are appended, so page 1 must follow a cleared providerData. Fewer
                    // than 10 items marks the end: a reply of 7 stops onLoadMore, while 20 leaves
                    // haveMore true.
                    providerData.addAll(data);
                    if (data.size() < 10) {
                        haveMore = false;
                    }
                    // On page 1 a new adapter is built over providerData; later pages reuse it and
                    // only notify.
                    if (p == 1) {
                        providerListAdapter = new ProviderListAdapter(GuixuHPActivity.this, providerData);
                        recyclerView.setAdapter(providerListAdapter);
                    } else {
                        providerListAdapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(this, providerList.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else if (flag == HttpConfig.providerMyItem.getType()) {
                ProviderMyBean providerMy = (ProviderMyBean) result;
                // Status 1 with null data shows the button, and status 1 with data hides it. Any
                // other status shows it.
                if (providerMy.getStatus() == 1) {
                    if (providerMy.getData() == null) {
                        announce.setVisibility(View.VISIBLE);
                    } else {
                        announce.setVisibility(View.GONE);
                    }
                } else {
                    announce.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back key opens the main screen and returns true, so the event counts as handled. Other
     * keys go to the superclass.
     */
    @Override //拦截手机物理键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            IntentTools.startMain(this);
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    //自定义Dialog
    public void initDialog(String msg) {
        // Shows a yes/no dialog with msg. Yes starts startGQSupplyBuy, and both buttons dismiss
        // it.
        final SelfDialog selfDialog = new SelfDialog(GuixuHPActivity.this);
        selfDialog.setMessage(msg);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                IntentTools.startGQSupplyBuy(GuixuHPActivity.this);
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

    //显示或关闭筛选弹窗
    private void tab1OnClick() {
        // Does nothing before initPopup has created the popup, that is, before the first
        // successful varietyList reply. After that, it toggles the popup.
        if (null != popupWindow) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);

                popupWindow.setAnimationStyle(-1);
            }
        }

    }

    //初始化并设置PopupWindow
    private void initPopup(List<VarietyListBean.DataBean> data) {
        // Resets the icon to the no-filter state and refills typePopList in place. The same list
        // object is then given to the grid adapter below.
        guixuSelect.setImageResource(R.mipmap.icon_trade_select_normal);
        typePopList.clear();
        typePopList.addAll(data);
        // Each call builds a new PopupWindow and content view and replaces the popupWindow, view,
        // address and typeSel fields.
        popupWindow = new PopupWindow(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        view = inflater.inflate(R.layout.hp_pop_guixi_selete, null);
        RelativeLayout addressRl = (RelativeLayout) view.findViewById(R.id.address_rl);
        address = (TextView) view.findViewById(R.id.change_address);
        typeSel = (TextView) view.findViewById(R.id.change_type);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView reset = (TextView) view.findViewById(R.id.reset);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        RecyclerView typeList = (RecyclerView) view.findViewById(R.id.gui_type_recyler_view);
        LinearLayout left = (LinearLayout) view.findViewById(R.id.left_ll);
        // Tapping left_ll only dismisses; the chosen filter values stay.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View typeRl = view.findViewById(R.id.type_rl);
        typeList.setLayoutManager(new GridLayoutManager(this, 3));
        addressRl.setOnClickListener(new View.OnClickListener() {   //地址控件监听事件
            @Override
            public void onClick(View v) {
                IntentTools.startCitySel(GuixuHPActivity.this);
            }
        });
        typeRl.setOnClickListener(new View.OnClickListener() {   //类型控件监听事件
            @Override
            public void onClick(View v) {   //跳入第二个Activity选择类型
                IntentTools.startGetTypeList(GuixuHPActivity.this, TypeCode);
            }
        });
        // Cancel clears both filters and the grid selection, then closes. The fragments are not
        // told, so their last pushed filter stays until confirm or refresh.
        cancel.setOnClickListener(new View.OnClickListener() {   //取消选择
            @Override
            public void onClick(View v) {
                address.setText("切换城市");
                address.setTextColor(getResources().getColor(R.color.comment_color_2));
                cityId = null;
                typeSel.setText("全部龟种");
                typeSel.setTextColor(getResources().getColor(R.color.comment_color_2));
                varietyId = null;
                clearTypeSelect();
                popupWindow.dismiss();
            }
        });
        // Reset clears the same state as cancel but leaves the popup open.
        reset.setOnClickListener(new View.OnClickListener() {   //重置选择
            @Override
            public void onClick(View v) {
                address.setText("切换城市");
                address.setTextColor(getResources().getColor(R.color.comment_color_2));
                cityId = null;
                typeSel.setText("全部龟种");
                typeSel.setTextColor(getResources().getColor(R.color.comment_color_2));
                varietyId = null;
                varietyId = null;
                clearTypeSelect();
            }
        });
        // Only confirm and pull-to-refresh push cityId and varietyId to the supply fragments.
        // Values pass through as they stand, null included.
        confirm.setOnClickListener(new View.OnClickListener() {   //点击确定后 传值给Fragment刷新数据
            @Override
            public void onClick(View v) {
                for (int i = 0; i < supplyFragments.size(); i++) {
                    supplyFragments.get(i).selectChange(cityId, varietyId);
                }

                popupWindow.dismiss();
            }
        });
        // typeSelect, onActivityResult and clearTypeSelect change flags in typePopList and then
        // call notifyDataSetChanged on this adapter.
        guiXuPopSelectTypeAdaper = new GuiXuPopSelectTypeAdaper(this, typePopList);
        typeList.setAdapter(guiXuPopSelectTypeAdaper);
        popupWindow.setContentView(view);
        // Focusable and outside-touchable, so a tap outside closes the popup and runs the dismiss
        // listener below.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // The popup fills the whole window in both directions.
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //根据是否有筛选条件切换筛选图标
                if (cityId == null && varietyId == null) {
                    guixuSelect.setImageResource(R.mipmap.icon_trade_select_normal);
                } else {
                    guixuSelect.setImageResource(R.mipmap.icon_trade_select_active);

                }
            }
        });

    }

    /**
     * Acts only on RESULT_OK. City and type results update the popup labels and filter ids, and
     * requestCode 1999 makes every supply fragment call reflash.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("test", "onActivityResult: " + requestCode + "   " + resultCode);
        if (resultCode == RESULT_OK) {
            // address and typeSel come from initPopup, so these branches expect the popup to exist
            // already.
            if (requestCode == CityCode) {
                address.setText(data.getStringExtra("cityName"));
                address.setTextColor(getResources().getColor(R.color.main_color));
                cityId = data.getStringExtra("cityId");
            } else if (requestCode == TypeCode) {
                typeSel.setText(data.getStringExtra("type_name"));
                typeSel.setTextColor(getResources().getColor(R.color.main_color));
                varietyId = data.getStringExtra("type_id");
                // Selects in the grid the entry whose id equals the returned type id and clears
                // the rest. An id missing from the list leaves nothing selected.
                for (int i = 0; i < typePopList.size(); i++) {
                    if (typePopList.get(i).getVarietyId().equals(varietyId)) {
                        typePopList.get(i).setSelect(true);
                    } else {
                        typePopList.get(i).setSelect(false);
                    }
                }
                guiXuPopSelectTypeAdaper.notifyDataSetChanged();
            } else if (requestCode == 1999) {
                Log.e("test", "onActivityResult: " + requestCode);
                for (int i = 0; i < supplyFragments.size(); i++) {
                    supplyFragments.get(i).reflash();
                }
            }
        }
    }

    /**
     * Inflates the put sheet, attaches its four buttons to this activity's onClick, and shows it
     * through diaLogShow.
     */
    public void showPutDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.sgh_dialog_put_phote_video, null, false);
        putPhotoTv = (TextView) inflate.findViewById(R.id.btn_put_photo);
        putVideoTv = (TextView) inflate.findViewById(R.id.btn_put_video);
        putCancle = (TextView) inflate.findViewById(R.id.btn_put_cancel);
        putPhotoTv.setOnClickListener(this);
        putVideoTv.setOnClickListener(this);
        putCancle.setOnClickListener(this);
        selectVideo = (TextView) inflate.findViewById(R.id.select_put_video);
        selectVideo.setOnClickListener(this);
        diaLogShow(inflate);
    }

    /**
     * Builds the sheet as a dialog anchored to the bottom that closes on an outside tap. The width
     * is set to the full display width after show.
     */
    private void diaLogShow(View inflate) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        dialog.show();
        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Display.getWidth gives the screen width in pixels, so the sheet spans the screen.
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Selects only the entry at position and copies its id into varietyId and its name into the
     * popup label. For example, position 2 leaves flags false, false, true, false and so on, and
     * varietyId equal to entry 2's id.
     */
    public void typeSelect(int position) {
        for (int i = 0; i < typePopList.size(); i++) {
            if (i == position) {
                typePopList.get(i).setSelect(true);
                varietyId = typePopList.get(i).getVarietyId();
                typeSel.setText(typePopList.get(i).getVarietyName());
                typeSel.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                typePopList.get(i).setSelect(false);
            }
        }
        typePopList.get(position).setSelect(true);
        guiXuPopSelectTypeAdaper.notifyDataSetChanged();
    }

    /**
     * Clears every select flag. Cancel and reset call this together with nulling varietyId, so
     * grid and filter agree.
     */
    private void clearTypeSelect() {
        for (int i = 0; i < typePopList.size(); i++) {
            typePopList.get(i).setSelect(false);
        }
        guiXuPopSelectTypeAdaper.notifyDataSetChanged();
    }
}
