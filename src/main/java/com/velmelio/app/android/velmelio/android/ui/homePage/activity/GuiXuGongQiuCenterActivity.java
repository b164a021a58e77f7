/*
 * Shows a user's supply-and-demand profile page: a header with the user's details, a five-tab
 * pager of listings, and rows to follow, chat, call or open the provider page. initData reads the
 * userId extra and sends requests through the controllers. Replies are handled in onData, which
 * branches on the request flag to fill the header, set the VIP badge, re-query after a follow,
 * open a chat, or build the tabs. Pull-to-refresh and some activity results make every tab
 * fragment reflash.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.HpGQCenterFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CantactUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.GongQiuCenterUserMsgBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TopAndExStatusBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListDataBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuiXuGongQiuCenterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.user_face)
    CircleImageView userFace;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.gongying_count)
    TextView gongyingCount;
    @Bind(R.id.qiugou_count)
    TextView qiugouCount;
    @Bind(R.id.user_memo)
    TextView userMemo;
    @Bind(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @Bind(R.id.gongqiu_tablayout)
    TabLayout gongqiuTablayout;
    @Bind(R.id.appbatlayout)
    AppBarLayout appbatlayout;
    @Bind(R.id.gongqiu_viewpager)
    ViewPager gongqiuViewpager;
    @Bind(R.id.gongqie_center_iv1)
    ImageView gongqieCenterIv1;
    @Bind(R.id.gongqie_center_ll1)
    LinearLayout gongqieCenterLl1;
    @Bind(R.id.gongqie_center_iv2)
    ImageView gongqieCenterIv2;
    @Bind(R.id.gongqie_center_tv2)
    TextView gongqieCenterTv2;
    @Bind(R.id.gongqie_center_ll2)
    LinearLayout gongqieCenterLl2;
    @Bind(R.id.gongqie_center_iv3)
    ImageView gongqieCenterIv3;
    @Bind(R.id.gongqie_center_tv3)
    TextView gongqieCenterTv3;
    @Bind(R.id.gongqie_center_ll3)
    LinearLayout gongqieCenterLl3;
    @Bind(R.id.center_bottom)
    LinearLayout centerBottom;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;

    /**
     * The five tab fragments, in tab order. The list stays null until tablayoutViewPageInit runs,
     * which is why the refresh callback checks for null. The adapter swaps entries for the
     * instances the pager actually attaches, so reflash reaches the live fragments.
     */
    private List<HpGQCenterFragment> fragments;
    @Bind(R.id.gongqie_center_iv_top)
    ImageView gongqieCenterIvTop;
    @Bind(R.id.gongqie_center_tv1)
    TextView gongqieCenterTv1;
    /**
     * The profile's user id, taken from the launching intent. It is sent with every profile
     * request and handed to each tab fragment.
     */
    private String userId;
    @Bind(R.id.view1)
    View view1;
    /**
     * Provider id from the latest successful header reply. A click on the provider row opens that
     * page only when this id is non-empty.
     */
    private String providerId;
    @Bind(R.id.is_vip_iv)
    ImageView isVipIv;
    @Bind(R.id.user_lv_img)
    ImageView userLvImg;

    @Override
    protected void initView() {
        // Binds all @Bind fields. The listeners added in initEvent dereference these fields, so
        // binding has to happen first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        userFace.setOnClickListener(this);
        gongqieCenterLl1.setOnClickListener(this);
        gongqieCenterLl2.setOnClickListener(this);
        gongqieCenterLl3.setOnClickListener(this);
        gongqieCenterIvTop.setOnClickListener(this);

        // Refresh is enabled only while verticalOffset is 0 or more, which means the app bar is
        // fully expanded. Once the bar collapses even slightly, the offset turns negative (for
        // example -1) and refresh is switched off.
        appbatlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms on the handler, then asks each tab to reflash and re-requests the
                // header. Only after those calls are issued does it hide the spinner.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fragments != null) {
                            for (int i = 0; i < fragments.size(); i++) {
                                fragments.get(i).reflash();
                            }
                        }
                        HomePagerController.getInstance().userSupplyMsg(GuiXuGongQiuCenterActivity.this, userId);
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        HomePagerController.getInstance().userSupplyMsg(this, userId);
        HomePagerController.getInstance().getUsersData(this, userId);

        // A logged-in viewer on their own page gets the tabs only once the pay-status reply is
        // handled in onData. Any other viewer gets the tabs built right away.
        if (StaticControll.isLogin() && UserPreference.getID().equals(userId)) {
            HomePagerController.getInstance().paySuccessStatus(this);
        } else {
            tablayoutViewPageInit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_gongqiu_center;
    }

    /**
     * Header data from the last successful profile reply. It stays null until that reply arrives,
     * so the avatar and call clicks do nothing before then.
     */
    GongQiuCenterUserMsgBean.DataBean dataBean;
    private Handler handler = new Handler();

    @Override
    public void onData(Serializable result, int flag, boolean isNetData, Object tag, Map<String, Object> formMap) {
        // Each branch casts result to the bean type its request returns, so a flag must match the
        // request that produced the result.
        if (flag == HttpConfig.hpUserSupplyMsg.getType()) {
            GongQiuCenterUserMsgBean userMsgBean = (GongQiuCenterUserMsgBean) result;
            // Status 1 marks success. Any other status shows the server's message as a short
            // toast.
            if (((GongQiuCenterUserMsgBean) result).getStatus() == 1) {
                final GongQiuCenterUserMsgBean.DataBean userMsgBeanData = userMsgBean.getData();
                dataBean = userMsgBeanData;
                userName.setText(userMsgBeanData.getName());
                GlideImage.glideInto(this, userMsgBeanData.getAvatar(), userFace, 1);

                // Prefixing an empty string turns each count into text. If the count is an int,
                // setText would otherwise look it up as a string resource id.
                gongyingCount.setText("" + userMsgBeanData.getGCount());
                qiugouCount.setText("" + userMsgBeanData.getQCount());
                providerId = userMsgBeanData.getProviderId();

                if (userMsgBeanData.getSignature() != null && !userMsgBeanData.getSignature().equals("")) {
                    userMemo.setText(userMsgBeanData.getSignature());
                } else {
                    // A fixed placeholder text is shown when the signature is null or empty.
                    userMemo.setText("暂无简介");
                }
                // Sex 1 shows the boy icon. Every other value, including 0, shows the girl icon.
                if (dataBean.getSex() == 1) {
                    userLvImg.setImageResource(R.mipmap.icon_sex_boy);
                } else {
                    userLvImg.setImageResource(R.mipmap.icon_sex_girl);
                }
                // The bottom action bar and the follow button are hidden only when three things
                // hold: a stored token exists, it is longer than one character, and the stored id
                // equals this profile's user id. In other words, the viewer is on their own page.
                if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1 && UserPreference.getID().equals(userMsgBeanData.getUserId())) {
                    centerBottom.setVisibility(View.GONE);
                    gongqieCenterIvTop.setVisibility(View.GONE);
                } else {
                    centerBottom.setVisibility(View.VISIBLE);
                    gongqieCenterIvTop.setVisibility(View.VISIBLE);
                }
                // isAttention 0 with a logged-in viewer picks the active follow icon. A logged-out
                // viewer always sees the normal icon.
                if (userMsgBeanData.getIsAttention() == 0 && StaticControll.isLogin()) {
                    gongqieCenterIvTop.setImageResource(R.mipmap.icon_circle_focus_active);
                } else {
                    gongqieCenterIvTop.setImageResource(R.mipmap.icon_circle_focus_normal);
                }

                // The provider row and its divider view1 are shown only when the reply carries a
                // non-empty provider id.
                if (!StringTools.isNullOrEmpty(userMsgBeanData.getProviderId())) {
                    gongqieCenterLl1.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                } else {
                    gongqieCenterLl1.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(this, userMsgBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.getUsersData.getType()) {
            UserListDataBean userListDataBean = (UserListDataBean) result;
            if (userListDataBean.getStatus() == 1) {
                List<UserListDataBean.DataBean> data = userListDataBean.getData();
                // Each entry sets the badge in turn, so with several entries the last one decides.
                // An empty list leaves the badge as the layout set it.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsVip() == 1) {
                        isVipIv.setVisibility(View.VISIBLE);
                    } else {
                        isVipIv.setVisibility(View.GONE);
                    }
                }
            }
        } else if (flag == HttpConfig.userAttention.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // After a successful follow request, the header is requested again, so the follow
                // icon reflects the server's new isAttention value.
                HomePagerController.getInstance().userSupplyMsg(this, userId);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.contactUser.getType()) {
            CantactUserBean resultBean = (CantactUserBean) result;
            if (resultBean.getStatus() == 1) {
                CantactUserBean.DataBean contactBeanData = resultBean.getData();
                // Opens the chat screen with the group id from the reply, passing intoType 3.
                Intent intent = new Intent(this, SMContactCSActivity.class);
                intent.putExtra("userGroupInfoId", contactBeanData.getId());
                intent.putExtra("intoType", 3);
                startActivity(intent);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.paySuccessStatus.getType()) {
            TopAndExStatusBean result1 = (TopAndExStatusBean) result;
            // The tabs are built before the status check, so they appear whatever the pay-status
            // result is. Only a successful reply updates the static top and extension flags on
            // User.
            tablayoutViewPageInit();
            if (result1.getStatus() == 1) {
                TopAndExStatusBean.DataBean data = result1.getData();
                User.isExtension = data.isIs_extension();
                User.isTop = data.isIs_top();
            }
        }else if (flag == HttpConfig.supplyRefresh.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // A data value of "0" opens the supply purchase screen. Any other value shows a
                // success toast.
                if (resultBean.getData().equals("0")) {
                    IntentTools.startGQSupplyBuy(this);
                } else {
                    Toast.makeText(this, "刷新成功！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates five tab fragments. Each one gets userId and the label at its own index in the
     * gq_center string array. That array must hold at least five entries, or indexing it throws.
     */
    private void tablayoutViewPageInit() {
        final String[] stringArray = getResources().getStringArray(R.array.gq_center);
        fragments = new ArrayList<>();

        HpGQCenterFragment fragment1 = new HpGQCenterFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("tab", stringArray[0]);
        bundle1.putString("userId", userId);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        HpGQCenterFragment fragment2 = new HpGQCenterFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("tab", stringArray[1]);
        bundle2.putString("userId", userId);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        HpGQCenterFragment fragment3 = new HpGQCenterFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("tab", stringArray[2]);
        bundle3.putString("userId", userId);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        HpGQCenterFragment fragment4 = new HpGQCenterFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("tab", stringArray[3]);
        bundle4.putString("userId", userId);
        fragment4.setArguments(bundle4);
        fragments.add(fragment4);

        HpGQCenterFragment fragment5 = new HpGQCenterFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("tab", stringArray[4]);
        bundle5.putString("userId", userId);
        fragment5.setArguments(bundle5);
        fragments.add(fragment5);

        // A limit equal to the list size keeps all five pages created off screen, so the reflash
        // loops always work on fragments that have views.
        gongqiuViewpager.setOffscreenPageLimit(fragments.size());
        gongqiuViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return stringArray[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The FragmentManager may already hold a fragment for this position, for example
                // one restored after the activity was recreated. The superclass then returns that
                // fragment instead of the one in the list. Writing it back keeps the list pointing
                // at the attached instance.
                HpGQCenterFragment fragment = (HpGQCenterFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        // Tab titles come from getPageTitle, which returns the same string-array labels the
        // fragments received.
        gongqiuTablayout.setupWithViewPager(gongqiuViewpager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.user_face:
                if (dataBean != null) {
                    ArrayList<String> strings = new ArrayList<>();
                    // The stored avatar path is joined to the picture base URL and opened as a
                    // one-image gallery starting at index 0.
                    strings.add(UrlRes.getInstance().getPictureUrl() + dataBean.getAvatar());
                    IntentTools.StartImageDetails(this, strings, 0);
                }
                break;
            case R.id.gongqie_center_iv_top:
                if (StaticControll.isLogin()) {
                    MainController.getInstance().userAttention(this, userId);
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.gongqie_center_ll1:
                // If the viewer is not logged in or providerId is empty, the click opens login
                // instead.
                if (StaticControll.isLogin() && !StringTools.isNullOrEmpty(providerId)) {
                    IntentTools.startProviderDetail(this, providerId);
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.gongqie_center_ll2:
                if (StaticControll.isLogin()) {
                    MainController.getInstance().contactUser(this, userId);
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.gongqie_center_ll3:
                if (dataBean != null) {
                    // Starts a direct ACTION_CALL to the profile's mobile number. On Android this
                    // requires the CALL_PHONE permission.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + dataBean.getMobile()));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results with request code 1001 or 1004 refresh the tabs. Every other
        // result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001 || requestCode == 1004) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).reflash();
                }
            }
        }
    }
}
