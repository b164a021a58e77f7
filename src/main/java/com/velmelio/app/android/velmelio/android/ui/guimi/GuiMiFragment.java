/*
 * Shows a home screen under a collapsing app bar: a banner carousel, a horizontal list of hot
 * circles, a horizontal list of active users, and a pager of three post-list tabs. onCreateView
 * inflates and binds the layout, asks GuiMiController for the three data sections, then builds the
 * tabs and wires the listeners. Every server reply comes back through onData, which picks the
 * section by its flag value and updates that section's view. The fields isTop and haveMsg are
 * shared between the app-bar scroll listener and the unread-message reply, so whichever of them
 * runs last picks the message icon for both states. onDestroyView unbinds the views and drops the
 * stored root, so the next view creation starts fresh.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMSignActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMHotCirCleAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMLivenessAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.fragment.GMHPTieZiFragment;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMHPCircleHotsBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMLivenessUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.GetIndexFocusImgsBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleMyListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.BanviewUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 鬼米的首页
 */
public class GuiMiFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.main3_toolbar)
    Toolbar main3Toolbar;
    @Bind(com.base.view.R.id.top)
    LinearLayout top;
    @Bind(R.id.mBannerView)
    BannerView mBannerView;
    @Bind(R.id.qiandao_layout)
    LinearLayout qiandaoLayout;
    @Bind(R.id.guimiquan_layout)
    LinearLayout guimiquanLayout;
    @Bind(R.id.wike_layout)
    LinearLayout wikeLayout;
    @Bind(R.id.xianxia_layout)
    LinearLayout xianxiaLayout;
    @Bind(R.id.hot_more)
    LinearLayout hotMore;
    @Bind(R.id.gm_hot_quan_recyler_view)
    RecyclerView gmHotQuanRecylerView;
    @Bind(R.id.hot_rl)
    LinearLayout hotRl;
    @Bind(R.id.huoyue_more)
    LinearLayout huoyueMore;
    @Bind(R.id.gm_huoyue_recyler_view)
    RecyclerView gmHuoyueRecylerView;
    @Bind(R.id.huoyue_rl)
    LinearLayout huoyueRl;
    @Bind(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @Bind(R.id.gm_hp_t1)
    TextView gmHpT1;
    @Bind(R.id.gm_hp_v1)
    View gmHpV1;
    @Bind(R.id.gm_hp_t2)
    TextView gmHpT2;
    @Bind(R.id.gm_hp_v2)
    View gmHpV2;
    @Bind(R.id.gm_hp_t3)
    TextView gmHpT3;
    @Bind(R.id.gm_hp_v3)
    View gmHpV3;
    @Bind(R.id.appbatlayout)
    AppBarLayout appbatlayout;
    @Bind(R.id.gm_hp_view_pager)
    ViewPager gmHpViewPager;
    @Bind(R.id.searche_img)
    ImageView searcheImg;
    @Bind(R.id.keyWord)
    TextView keyWord;
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    @Bind(R.id.header_new)
    ImageView headerNew;
    @Bind(R.id.header_msg)
    LinearLayout headerMsg;
    @Bind(R.id.hp_homepage_header)
    Toolbar hpHomepageHeader;
    @Bind(R.id.announce)
    ImageView announce;
    @Bind(R.id.swipe_Refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.yanggui_layout)
    LinearLayout yangguiLayout;


    private Dialog dialog;
    /**
     * Root view kept between onCreateView calls. A non-null value means the layout is already
     * inflated and bound; onDestroyView clears it.
     */
    View view;
    private GMHotCirCleAdapter gmHotCirCleAdapter;
    /**
     * Banner entries from the latest successful focus-image reply. The banner click uses the
     * position it reports as an index into this list. The field is null until the first reply
     * arrives.
     */
    List<GetIndexFocusImgsBean.DataBean> carouselFigureData;
    /**
     * The three tab pages in pager order, with tab arguments 0, 1 and 2. They are created once per
     * fragment instance and kept across view recreation. instantiateItem replaces each entry with
     * the instance that the child FragmentManager actually attaches.
     */
    private List<GMHPTieZiFragment> fragments = new ArrayList<>();

    private TextView putPhotoTv, putCancle, putVideoTv;
    /**
     * True while the app bar sits at offset 0 (fully expanded); it starts true to match the
     * initial layout.
     */
    private boolean isTop = true;
    /**
     * True when the last unread-count reply was above zero.
     */
    private boolean haveMsg = false;
    /**
     * Main-thread handler for the delayed refresh; onDestroyView drops its pending callbacks.
     */
    Handler handler = new Handler();

    /**
     * Loading dialog shown while the turtle list request runs; the chooseList branch of onData
     * dismisses it.
     */
    private Dialog runDialog;

    public static GuiMiFragment newInstance() {
        GuiMiFragment fragment = new GuiMiFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and bind only when no view is stored yet. onDestroyView clears the stored view,
        // so a recreated view is inflated and bound again.
        if (view == null) {
            view = inflater.inflate(R.layout.gm_activity_homepager, container, false);
            ButterKnife.bind(this, view);
        }
        // The three section requests go out on every view creation, not only the first. Their
        // replies arrive in onData, which writes to the bound views.
        GuiMiController.getInstance().getFocusImgsBean(this);
        GuiMiController.getInstance().getHotCircle(this);
        GuiMiController.getInstance().gmFindLivenessUserView(this);
        // A new loading dialog is made for each view, tied to the current context.
        runDialog = DialogFacory.getInstance().createRunDialog(getContext(), "正在加载。。。");
        // Both calls touch bound fields, so they must come after ButterKnife.bind.
        tabInit();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        // Refreshes the unread-message count each time the fragment resumes, but only for a
        // logged-in user. Otherwise the icon keeps its previous state.
        super.onResume();
        if (StaticControll.isLogin()) {
            MainController.getInstance().getMessageUnRead(this);

        }
    }

    //控件的点击事件监听
    private void initView() {
        // These views share the fragment's own onClick, which switches on the view id.
        announce.setOnClickListener(this);
        gmHpT1.setOnClickListener(this);
        gmHpT2.setOnClickListener(this);
        gmHpT3.setOnClickListener(this);
        hotMore.setOnClickListener(this);
        huoyueMore.setOnClickListener(this);
        headerMsg.setOnClickListener(this);
        // Fades the toolbar background in as the app bar collapses. The fraction is |offset| /
        // totalScrollRange: 0 when fully expanded, 1 when fully collapsed. For example, with a
        // range of 300 px and an offset of -150 the fraction is 0.5, so an opaque colorPrimary
        // (alpha 255) gets alpha 127.
        appbatlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                hpHomepageHeader.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
        // Switches the header between its expanded look and its scrolled look. Any negative offset
        // counts as scrolled, so pull-to-refresh is disabled as soon as the bar moves. It is
        // enabled again only at offset 0, so a pull-down refreshes only when the bar is fully
        // expanded.
        appbatlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < 0) {
                    swipeRefresh.setEnabled(false);
                    searcheImg.setBackgroundResource(R.mipmap.icon_search_white);
                    keyWord.setTextColor(getResources().getColor(com.base.view.R.color.white));
                    headerSearch.setBackground(getResources().getDrawable(R.drawable.sm_header_scroll));
                    isTop = false;
                    // The icon depends on both haveMsg and the scroll state. onData makes the same
                    // four-way choice, so the icon agrees whichever of the two runs last.
                    if (haveMsg) {
                        headerNew.setImageResource(R.mipmap.icon_news_has_black);
                    } else {
                        headerNew.setImageResource(R.mipmap.icon_shopping_news_black);
                    }

                } else {
                    swipeRefresh.setEnabled(true);
                    keyWord.setTextColor(getResources().getColor(R.color.keyword));
                    headerSearch.setBackground(getResources().getDrawable(R.drawable.sm_header));
                    searcheImg.setBackgroundResource(R.mipmap.icon_search);
                    isTop = true;
                    if (haveMsg) {
                        headerNew.setImageResource(R.mipmap.icon_news_has_white);
                    } else {
                        headerNew.setImageResource(R.mipmap.icon_shopping_news_white);
                    }


                }
            }
        });
        // After a fixed 1500 ms delay, the runnable reloads every tab page, re-requests the three
        // sections and stops the spinner. The spinner stops at that moment, not when the replies
        // arrive.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < fragments.size(); i++) {
                            fragments.get(i).reflash();
                        }
                        GuiMiController.getInstance().getFocusImgsBean(GuiMiFragment.this);
                        GuiMiController.getInstance().getHotCircle(GuiMiFragment.this);
                        GuiMiController.getInstance().gmFindLivenessUserView(GuiMiFragment.this);

                        swipeRefresh.setRefreshing(false);

                    }
                }, 1500);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both section lists scroll horizontally. Each gets its own LinearLayoutManager, because a
        // layout manager can be attached to only one RecyclerView.
        gmHotQuanRecylerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        gmHuoyueRecylerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


        // The banner reports the clicked position, which indexes carouselFigureData. The null
        // check skips clicks made before any reply has stored data.
        mBannerView.setBannerOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClick(int position) {
                if (carouselFigureData != null) {
                    BanviewUtil.go(getContext(), carouselFigureData.get(position).getHost(), carouselFigureData.get(position).getType(), carouselFigureData.get(position).getMemo());
                }
            }

        });

        headerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                IntentTools.startSearch(getActivity(), 2);
            }
        });
        //签到事件的监听
        qiandaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign page needs a logged-in user; without one, the login screen opens
                // instead.
                if (StaticControll.isLogin()) {
                    startActivity(new Intent(getContext(), GMSignActivity.class));
                } else {
                    IntentTools.startLogin(getActivity());
                }
            }
        });
        //鬼米圈
        guimiquanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startLuckDrawList(getActivity());
            }
        });
        //线下活动
        xianxiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startDownLine(getActivity());
            }
        });
        //鬼米百科
        wikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //鬼米wike
                IntentTools.startWiki(getActivity());

            }
        });
        // The turtle entry first asks the server for the user's list. The chooseList branch of
        // onData then decides which screen to open and dismisses the dialog shown here.
        yangguiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 乌龟养殖
                if (StaticControll.isLogin()) {
                    if (runDialog != null) {
                        runDialog.show();
                    }
                    TurtleController.getInstance().chooseList(GuiMiFragment.this, 1);
                } else {
                    IntentTools.startLogin(getContext());
                }


            }
        });
    }


    /**
     * Builds the three tab pages once, but attaches a new pager adapter on every view creation.
     * FragmentPagerAdapter looks up fragments by tag in the child FragmentManager, so after the
     * view is recreated it may return an existing instance without calling getItem.
     * instantiateItem writes that instance back into fragments, so refresh reaches the pages
     * actually on screen.
     */
    private void tabInit() {
        if (fragments.isEmpty()) {
        GMHPTieZiFragment gmhpTieZiNewFragment = new GMHPTieZiFragment();

        Bundle bundleNew = new Bundle();
        bundleNew.putInt("tab",0);
        gmhpTieZiNewFragment.setArguments(bundleNew);

        fragments.add(gmhpTieZiNewFragment);
        GMHPTieZiFragment gmhpTieZiHotFragment = new GMHPTieZiFragment();

        Bundle bundleHot = new Bundle();
        bundleHot.putInt("tab",1);
        gmhpTieZiHotFragment.setArguments(bundleHot);
        fragments.add(gmhpTieZiHotFragment);
        GMHPTieZiFragment gmhpTieZiConcernFragment = new GMHPTieZiFragment();
        Bundle bundleConcern = new Bundle();
        bundleConcern.putInt("tab",2);
        gmhpTieZiConcernFragment.setArguments(bundleConcern);

        fragments.add(gmhpTieZiConcernFragment);
        }
        // With three pages, a limit of 2 keeps all of them created whichever page is selected.
        gmHpViewPager.setOffscreenPageLimit(2);
        gmHpViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {


                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                GMHPTieZiFragment fragment = (GMHPTieZiFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        gmHpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights title 2 and page 1 highlights title 1. This matches onClick,
                // where gmHpT1 selects page 1 and gmHpT2 selects page 0.
                if (position == 0) {
                    gmHpT1.setTextColor(getResources().getColor(R.color.title_color));
                    gmHpT2.setTextColor(getResources().getColor(R.color.main_color));
                    gmHpT3.setTextColor(getResources().getColor(R.color.title_color));
                    gmHpV1.setVisibility(View.GONE);
                    gmHpV2.setVisibility(View.VISIBLE);
                    gmHpV3.setVisibility(View.GONE);
                } else if (position == 1) {
                    gmHpT1.setTextColor(getResources().getColor(R.color.main_color));
                    gmHpT2.setTextColor(getResources().getColor(R.color.title_color));
                    gmHpT3.setTextColor(getResources().getColor(R.color.title_color));
                    gmHpV1.setVisibility(View.VISIBLE);
                    gmHpV2.setVisibility(View.GONE);
                    gmHpV3.setVisibility(View.GONE);
                } else {
                    gmHpT1.setTextColor(getResources().getColor(R.color.title_color));
                    gmHpT2.setTextColor(getResources().getColor(R.color.title_color));
                    gmHpT3.setTextColor(getResources().getColor(R.color.main_color));
                    gmHpV1.setVisibility(View.GONE);
                    gmHpV2.setVisibility(View.GONE);
                    gmHpV3.setVisibility(View.VISIBLE);
                    // Selecting the third page, by swiping or by tapping gmHpT3, opens the login
                    // screen when no user is logged in. The page itself stays selected.
                    if (!StaticControll.isLogin()) {
                        IntentTools.startLogin(getContext());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JCVideoPlayer.releaseAllVideos();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        view = null;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.gmGetFocusImgs.getType()) {//轮播图
            GetIndexFocusImgsBean getIndexFocusImgsBean = (GetIndexFocusImgsBean) result;
            if (getIndexFocusImgsBean.getStatus() == 1) {

                List<GetIndexFocusImgsBean.DataBean> data = getIndexFocusImgsBean.getData();

                // Stored before the null check, so the banner click and the banner read the same
                // list. With null data the banner is left as it was.
                carouselFigureData = data;
                ArrayList<String> imageList = new ArrayList<>();

                if (data != null) {

                    for (int i = 0; i < data.size(); i++) {
                        // Each image URL is the picture base URL, then the item's path, then a
                        // width parameter: a path p becomes base + p + "?w=640".
                        imageList.add(UrlRes.getInstance().getPictureUrl() + data.get(i).getPath() + "?w=640");
                    }
                    mBannerView.init(imageList, R.drawable.default_pictures, true, R.mipmap.page_indicator_focused, R.mipmap.page_indicator_unfocused, true);

                    mBannerView.setAutoLoop(2000);
                }
            } else {
                Toast.makeText(getContext(), getIndexFocusImgsBean.getMessage(), Toast.LENGTH_SHORT).show();

            }


        } else if (flag == HttpConfig.gmGetIndexCircleHots.getType()) {
            //获得鬼米圈列表
            GMHPCircleHotsBean circleHotsBean = (GMHPCircleHotsBean) result;
            if (circleHotsBean.getStatus() == 1) {
                List<GMHPCircleHotsBean.DataBean> circleHotsBeanData = circleHotsBean.getData();

                // Each reply builds a new adapter that replaces the old one, so a refresh redraws
                // the whole list.
                gmHotCirCleAdapter = new GMHotCirCleAdapter(getContext(), circleHotsBeanData);
                gmHotQuanRecylerView.setAdapter(gmHotCirCleAdapter);
            } else {
                Toast.makeText(getContext(), circleHotsBean.getMessage(), Toast.LENGTH_SHORT).show();

            }


        } else if (flag == HttpConfig.gmFindLivenessUserView.getType()) {
            //获取活跃用户的信息，列表页等
            GMLivenessUserBean livenessUserBean = (GMLivenessUserBean) result;
            if (livenessUserBean.getStatus() == 1) {
                List<GMLivenessUserBean.DataBean> livenessUserBeanData = livenessUserBean.getData();
                List<GMLivenessUserBean.DataBean> data = new ArrayList<>();
                data.addAll(livenessUserBeanData);
                // Appends ten placeholder entries after the real users, so a reply with 3 users
                // shows 13 items. Each placeholder carries only its display text, with null for
                // the other three constructor arguments.
                for (int i = 0; i < 10; i++) {
                    data.add(new GMLivenessUserBean.DataBean(null, "虚位以待", null, null));
                }
                GMLivenessAdapter gmLivenessAdapter = new GMLivenessAdapter(getContext(), data);
                gmHuoyueRecylerView.setAdapter(gmLivenessAdapter);
            } else {
                Toast.makeText(getContext(), livenessUserBean.getMessage(), Toast.LENGTH_SHORT).show();

            }

        } else if (flag == HttpConfig.getMessageUnRead.getType()) {

            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                String data = resultBean.getData();
                // data must be a decimal integer string; otherwise Integer.valueOf throws
                // NumberFormatException, and a null value throws it too.
                Integer integer = Integer.valueOf(data);
                if (integer > 0) {
                    haveMsg = true;
                    if (isTop) {
                        headerNew.setImageResource(R.mipmap.icon_news_has_white);
                    } else {
                        headerNew.setImageResource(R.mipmap.icon_news_has_black);
                    }
                } else {
                    haveMsg = false;
                    if (isTop) {
                        headerNew.setImageResource(R.mipmap.icon_shopping_news_white);
                    } else {
                        headerNew.setImageResource(R.mipmap.icon_shopping_news_black);
                    }
                }
            } else {
                Toast.makeText(getActivity(), resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }


        } else if (flag == HttpConfig.chooseList.getType()) {
            // The dialog is dismissed before the status check, so it also closes when the reply
            // reports failure.
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            TurtleMyListBean myListBean = (TurtleMyListBean) result;
            if (myListBean.getStatus() == 1) {
                List<TurtleItemBean> data = myListBean.getData();
                // An empty list opens the type-selection screen; a non-empty list opens the list
                // screen with argument 0.
                if (data.size() == 0) {
                    //跳转到选款
                    IntentTools.startTurtleType(getActivity());
                } else {
                    //跳转到列表
                    IntentTools.startTurtleList(getActivity(), 0);
                }

            } else {
                Toast.makeText(getContext(), myListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.gm_hp_t1:
                gmHpT1.setTextColor(getResources().getColor(R.color.main_color));
                gmHpT2.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmHpT3.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmHpV1.setVisibility(View.VISIBLE);
                gmHpV2.setVisibility(View.GONE);
                gmHpV3.setVisibility(View.GONE);
                gmHpViewPager.setCurrentItem(1);
                break;
            case R.id.gm_hp_t2:
                gmHpT1.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmHpT2.setTextColor(getResources().getColor(R.color.main_color));
                gmHpT3.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmHpV1.setVisibility(View.GONE);
                gmHpV2.setVisibility(View.VISIBLE);
                gmHpV3.setVisibility(View.GONE);
                gmHpViewPager.setCurrentItem(0);
                break;
            case R.id.gm_hp_t3:
                gmHpT1.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmHpT2.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmHpT3.setTextColor(getResources().getColor(R.color.main_color));
                gmHpV1.setVisibility(View.GONE);
                gmHpV2.setVisibility(View.GONE);
                gmHpV3.setVisibility(View.VISIBLE);
                gmHpViewPager.setCurrentItem(2);

                break;
            case R.id.header_msg:
                // The message center needs a logged-in user; otherwise the login screen opens.
                if (StaticControll.isLogin())

                {
                    //跳转到我的消息中心
                    IntentTools.startMsgCenter(getActivity());
                } else

                {
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.hot_more:
                IntentTools.startCircleList(getActivity());
                break;
            case R.id.huoyue_more:
                IntentTools.startActive(getActivity());
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Keeps the colour's red, green and blue and scales its alpha by fraction, truncating toward
     * zero. For example, alpha 255 with fraction 0.5 gives (int) 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onPause() {
        // Videos are released on pause as well as in onDestroyView and onDestroy, so playback
        // stops whenever the fragment leaves the foreground.
        super.onPause();
        JCVideoPlayer.releaseAllVideos();;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();;
    }
}
