/*
 * Shows the current user's profile page: name, signature, level label, VIP marks, avatar, several
 * counters and order badges, with tap targets that open the matching screens. onCreateView binds
 * the views and registers this fragment as the single click listener. Each onResume then either
 * resets the page to a logged-out state or starts a background order-count fetch plus four
 * controller requests. The fetch returns through handler instead of touching views from the worker
 * thread, while controller replies arrive in onData, which dispatches on the request flag. Login
 * state is read from the stored token every time, never cached in a field.
 */
package com.velmelio.app.android.velmelio.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.Logger;
import com.base.platform.utils.java.StringTools;
import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareUtils;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserMsgBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficialCustomerServiceActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.SMShopUserCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.UserOrderCountBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.controller.ShopController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.android.LevelGMTZDAsyncTask;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *我的页面
 */
public class MineHPFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.shop_drawback)
    LinearLayout shopDrawback;
    @Bind(R.id.header_face_layout)
    RelativeLayout headerFaceLayout;
    @Bind(R.id.setImg)
    ImageView setImg;
    @Bind(R.id.set_layout)
    LinearLayout setLayout;
    @Bind(R.id.one_count)
    TextView oneCount;
    @Bind(R.id.shop_unpay)
    LinearLayout shopUnpay;
    @Bind(R.id.two_count)
    TextView twoCount;
    @Bind(R.id.shop_waiting_delivery)
    LinearLayout shopWaitingDelivery;
    @Bind(R.id.three_count)
    TextView threeCount;
    @Bind(R.id.shop_sending)
    LinearLayout shopSending;
    @Bind(R.id.shop_image)
    ImageView shopImage;
    @Bind(R.id.shopview)
    ImageView shopview;
    @Bind(R.id.five_count)
    TextView fiveCount;
    @Bind(R.id.four_count)
    TextView fourCount;
    @Bind(R.id.shop_evaluate)
    LinearLayout shopEvaluate;
    @Bind(R.id.shopLayout)
    RelativeLayout shopLayout;
    @Bind(R.id.moneytext)
    TextView moneytext;
    @Bind(R.id.walletview)
    ImageView walletview;
    @Bind(R.id.moneyText)
    TextView moneyText;
    @Bind(R.id.walletLayout)
    RelativeLayout walletLayout;
    @Bind(R.id.moneyLayout)
    RelativeLayout moneyLayout;
    @Bind(R.id.mart_count)
    TextView martCount;
    @Bind(R.id.shoppingLayout)
    RelativeLayout shoppingLayout;
    @Bind(R.id.gongLayout)
    RelativeLayout gongLayout;
    @Bind(R.id.followtext)
    TextView followtext;
    @Bind(R.id.fanstext)
    TextView fanstext;
    @Bind(R.id.collecttext)
    TextView collecttext;
    @Bind(R.id.shop_count_img)
    ImageView shopCountImg;
    @Bind(R.id.view)
    ImageView view;
    @Bind(R.id.open_vip_img)
    ImageView openVipImg;
    @Bind(R.id.custorview)
    ImageView custorview;
    @Bind(R.id.stateview)
    ImageView stateview;
    @Bind(R.id.hyview)
    ImageView hyview;
    @Bind(R.id.sysview)
    ImageView sysview;
    @Bind(R.id.shareview)
    ImageView shareview;
    @Bind(R.id.noticeIv)
    ImageView noticeIv;
    @Bind(R.id.header_imageView)
    CircleImageView headerImageView;
    @Bind(R.id.isVip)
    ImageView isVip;
    @Bind(R.id.sex_img)
    ImageView sexImg;
    @Bind(R.id.lv_tv)
    TextView lvTv;
    @Bind(R.id.level_rule)
    ImageView levelRule;
    @Bind(R.id.user_memo)
    TextView userMemo;
    @Bind(R.id.mine_top)
    RelativeLayout mineTop;
    @Bind(R.id.followLayout)
    RelativeLayout followLayout;
    @Bind(R.id.followText)
    TextView followText;
    @Bind(R.id.fansLayout)
    RelativeLayout fansLayout;
    @Bind(R.id.fansText)
    TextView fansText;
    @Bind(R.id.collectLayout)
    RelativeLayout collectLayout;
    @Bind(R.id.collectText)
    TextView collectText;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.tieLayout)
    RelativeLayout tieLayout;
    @Bind(R.id.vipLayout)
    RelativeLayout vipLayout;
    @Bind(R.id.saoyisaoLayout)
    RelativeLayout saoyisaoLayout;
    @Bind(R.id.shareLayout)
    RelativeLayout shareLayout;
    @Bind(R.id.custorLayout)
    RelativeLayout custorLayout;
    @Bind(R.id.activity_main)
    ScrollView activityMain;
    /**
     * A new ShareUtils replaces this on every tap of shareLayout, and it is used only right after
     * creation.
     */
    private ShareUtils shareUtils;

    /**
     * Built once per fragment instance during field initialisation, so it keeps whatever picture
     * base URL UrlRes returned at that moment.
     */
    String shareImage = UrlRes.getInstance().getPictureUrl()+"file/logo.png";
    /**
     * These two texts and shareImage are passed unchanged to ShareUtils when the share entry is
     * tapped.
     */
    String shareTitle = "神龟网—关怀龟友每一天！";
    String shareDescription = "这里有在线解答的医龟专家；贴心易懂的养龟教程；好玩有趣的龟蜜社区；交易火爆的自由龟圩；放心保障的购物商城。一切尽在【神龟网APP】";


    /**
     * The what-code for the order-count message. As a final int with a constant initialiser it is
     * a compile-time constant, which the case label in handler requires.
     */
    private final int USERCOUNT = 0x01;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_activity_home_pager, container, false);
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    /**
     * Creates the fragment with no arguments bundle. Everything it shows is read from
     * UserPreference and the controllers at runtime.
     */
    public static MineHPFragment newInstance() {
        MineHPFragment fragment = new MineHPFragment();
        return fragment;
    }

    /**
     * Runs on every return to the page, so the display follows login changes made on other
     * screens. The login test matches isLogin(): a non-null token longer than one character. A
     * token of length zero or one takes the logged-out branch.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.e("ererere-----------");
        if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1) {
            // The order count is read through StaticJson on a worker thread. The result is handed
            // as it is to handler in a USERCOUNT message rather than applied here, so the badge
            // views are changed on handler's thread.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    UserOrderCountBean bean = StaticJson.userOrderCountBean(getContext());
                    Message message = handler.obtainMessage();
                    message.what = USERCOUNT;
                    message.obj = bean;
                    handler.sendMessage(message);
                }
            });

            // initNumber runs right after the worker starts, without waiting for it, so its
            // effects and the handler's badge update can land in either order.
            initNumber();
        } else {
            // The logged-out state: dashes in the four counters, the placeholder avatar, hidden
            // level, gender, VIP and badge views, and the open-VIP image shown. onData's -9 branch
            // applies nearly the same reset.
            userName.setText("点击头像登录或注册");
            sexImg.setVisibility(View.GONE);
            lvTv.setVisibility(View.GONE);
            isVip.setVisibility(View.GONE);
            userMemo.setText("您还未登录");
            Glide.with(getContext()).load(R.mipmap.headimg).error(R.mipmap.headimg).into(headerImageView);
            followText.setText("——");
            fansText.setText("——");
            collectText.setText("——");
            moneyText.setText("——");
            oneCount.setVisibility(View.GONE);
            twoCount.setVisibility(View.GONE);
            threeCount.setVisibility(View.GONE);
            fourCount.setVisibility(View.GONE);
            fiveCount.setVisibility(View.GONE);
            martCount.setVisibility(View.GONE);
            openVipImg.setVisibility(View.VISIBLE);
            shopCountImg.setVisibility(View.GONE);

        }
    }

    /**
     * Fills the header from cached UserPreference values at once and starts five asynchronous
     * loads: the level task and four controller requests, whose replies come back through onData
     * with this fragment as callback. Any exception during this setup is caught and printed, so a
     * failure skips the remaining steps of the block without crashing onResume.
     */
    private void initNumber() {
        try {
            userName.setText(UserPreference.getName());
            // When isNullOrEmpty reports no stored signature, a fixed placeholder text is shown
            // instead.
            if (!StringTools.isNullOrEmpty(UserPreference.getSIGNTURE())) {
                userMemo.setText(UserPreference.getSIGNTURE());
            } else {
                userMemo.setText("没有留下任何简介");
            }
            // lvTv becomes visible before the level task answers, so it keeps whatever text it
            // already had until the callback sets the new label.
            lvTv.setVisibility(View.VISIBLE);
            // The callback maps the "level" entry of result to a label. A missing entry, or any
            // value outside 0 to 10, keeps the Lv0 default. For example, level 3 selects the Lv3
            // text, while level 12 falls to default and leaves Lv0.
            new LevelGMTZDAsyncTask(new LevelGMTZDAsyncTask.CallBack() {
                @Override
                public void send(HashMap<String, Integer> result) {
                    Integer levelInt = result.get("level");
                    String leveImg = "Lv0 龟萌";
                    if (levelInt != null) {
                        switch (levelInt) {
                            case 0:
                                leveImg = "Lv0 龟萌";
                                break;
                            case 1:
                                leveImg = "Lv1 龟民";
                                break;
                            case 2:
                                leveImg = "Lv2 龟迷";
                                break;
                            case 3:
                                leveImg = "Lv3 龟奴";
                                break;
                            case 4:
                                leveImg = "Lv4 龟痴";
                                break;
                            case 5:
                                leveImg = "Lv5 龟狂";
                                break;
                            case 6:
                                leveImg = "Lv6 龟魔";
                                break;
                            case 7:
                                leveImg = "Lv7 龟佛";
                                break;
                            case 8:
                                leveImg = "Lv8 龟仙";
                                break;
                            case 9:
                                leveImg = "Lv9 龟圣";
                                break;
                            case 10:
                                leveImg = "Lv10 龟神";
                                break;
                            default:
                                break;
                        }
                    }
                    lvTv.setText(leveImg);
                }
            }, getContext(), UserPreference.getID()).execute();

            // Both VIP checks compare getIsVip() with "1". For "1" the isVip badge is shown and
            // openVipImg hidden, and any other value gives the reverse.
            if (!StringTools.isNullOrEmpty(UserPreference.getIsVip()) && UserPreference.getIsVip().equals("1")) {
                isVip.setVisibility(View.VISIBLE);
            } else {
                isVip.setVisibility(View.GONE);
            }
            if ("1".equals(UserPreference.getIsVip())) {
                openVipImg.setVisibility(View.GONE);
            } else {
                openVipImg.setVisibility(View.VISIBLE);
            }
            // The stored avatar path is appended to the picture base URL with a "?w=160" query. A
            // failed load shows the headimg placeholder.
            Glide.with(getContext()).load(UrlRes.getInstance().getPictureUrl() + UserPreference.getAvatar() + "?w=160").error(R.mipmap.headimg).into(headerImageView);
            // Each request below answers in onData under its own HttpConfig flag. fgcCount fills
            // the follow, fans and collect counters, myIntegral fills moneyText, getMessageUnRead
            // toggles martCount, and getBusinessOrderCount toggles shopCountImg.
            MainController.getInstance().fgcCount(this);
            OtherController.getInstance().myIntegral(this);
            MainController.getInstance().getMessageUnRead(this);
            ShopController.getInstance().getBusinessOrderCount(this);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Registers this fragment as click listener on the listed views. A view added here also needs
     * a case in onClick, or its taps fall through to the empty default.
     */
    private void initEvent() {
        mineTop.setOnClickListener(this);
        setLayout.setOnClickListener(this);
        noticeIv.setOnClickListener(this);
        headerImageView.setOnClickListener(this);
        lvTv.setOnClickListener(this);
        levelRule.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        moneyLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        shopUnpay.setOnClickListener(this);
        shopWaitingDelivery.setOnClickListener(this);
        shopEvaluate.setOnClickListener(this);
        shopDrawback.setOnClickListener(this);
        shopSending.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        shoppingLayout.setOnClickListener(this);
        gongLayout.setOnClickListener(this);

        tieLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        saoyisaoLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        custorLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The same token test as onResume: non-null and longer than one character.
     */
    public boolean isLogin() {
        return UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1;
    }

    /**
     * Dispatches on the clicked view's id. Most entries open their screen when logged in and the
     * login screen otherwise. set_layout, lv_tv, saoyisaoLayout, shareLayout and custorLayout act
     * without a login check, and mine_top acts only when logged out.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_top:
                if (!isLogin()) {
                    //前往登陆
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.header_imageView:
                //面板头像图片
                if (isLogin()) {
                    //前往个人信息
                    IntentTools.startUserMsg(getActivity());
                } else {
                    //前往登陆
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.set_layout:
                IntentTools.startSetting(getContext());
                break;
            case R.id.noticeIv:
                if (isLogin()) {
                    IntentTools.startMsgCenter(getActivity());
                } else {
                    IntentTools.startLogin(getActivity());
                }
                break;
            // Opens the level screen for the stored user id even when no one is logged in.
            case R.id.lv_tv:
                //等级
                IntentTools.startLevelMsg(getActivity(), UserPreference.getID());
                break;
            // Shares its destination with walletLayout further down.
            case R.id.level_rule:
                if (isLogin()) {
                    //前往钱包界面
                    IntentTools.startWallet(getActivity());
                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.followLayout:
                if (isLogin()) {
                    // Follow and fans open the same screen, and the second argument is the only
                    // difference: 0 here, 1 for fansLayout.
                    IntentTools.startMyFollowAndFans(getActivity(), 0);
                } else {
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.fansLayout:
                if (isLogin()) {
                    IntentTools.startMyFollowAndFans(getActivity(), 1);
                } else {
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.collectLayout:
                if (isLogin()) {
                    IntentTools.startMyCollect(getActivity());
                } else {
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.moneyLayout:
                if (isLogin()) {
                    //龟币记录
                    IntentTools.startGuiBiMemo(getActivity());
                } else {
                    //登录
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.shopLayout:
                if (isLogin()) {
                    // Opens the order center with no page extra, unlike the four status entries
                    // below.
                    startActivity(new Intent(getContext(), SMShopOrderCenterActivity.class));
                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.shop_drawback:
                if (isLogin()) {
                    //我的退款/售后
                    startActivity(new Intent(getContext(), SMShopUserCSActivity.class));
                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.shop_evaluate:
                if (isLogin()) {
                    // The page extra is all that differs among the four order-status entries:
                    // shop_unpay passes 1, shop_waiting_delivery 2, shop_sending 3 and
                    // shop_evaluate 4.
                    Intent intent = new Intent(getContext(), SMShopOrderCenterActivity.class);
                    intent.putExtra("page", 4);
                    startActivity(intent);
                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.shop_sending:
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), SMShopOrderCenterActivity.class);
                    intent.putExtra("page", 3);
                    startActivity(intent);
                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.shop_unpay:
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), SMShopOrderCenterActivity.class);
                    intent.putExtra("page", 1);
                    startActivity(intent);
                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.shop_waiting_delivery:
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), SMShopOrderCenterActivity.class);
                    intent.putExtra("page", 2);
                    startActivity(intent);
                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;

            case R.id.walletLayout:
                if (isLogin()) {
                    //钱包
                    IntentTools.startWallet(getActivity());
                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.shoppingLayout:
                // The tap itself opens nothing. The screen opens only if the providerMyItem reply
                // reaches onData, using flags computed from that reply.
                if (isLogin()) {
                    //查询我的服务，结果返回后前往店铺管理
                    ServiceController.getInstance().providerMyItem(this);

                } else {
                    //登录
                    IntentTools.startLogin(getContext());
                }
                break;
            case R.id.gongLayout:
                if (isLogin()) {
                    IntentTools.startMySupply(getActivity());
                } else {
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.tieLayout:
                if (isLogin()) {
                    IntentTools.startMyTieZi(getActivity());
                } else {
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.vipLayout:
                if (isLogin()) {
                    IntentTools.startVip(getActivity());
                } else {
                    IntentTools.startLogin(getActivity());
                }
                break;
            case R.id.saoyisaoLayout:
                IntentTools.startSaoYiSao(getActivity());
                break;
            case R.id.shareLayout:
                // A fresh ShareUtils is built per tap from the three share fields, with null as
                // the fourth argument and 11 as the last, and its popup is shown at once.
                shareUtils = new ShareUtils(this.getActivity(), shareDescription, null, shareImage,
                        shareTitle, 11);
                shareUtils.ShareShopPopUpDialog();
                break;
            case R.id.custorLayout:
                // Customer service opens directly through an explicit Intent, with no login check.
                startActivity(new Intent(getContext(), OfficialCustomerServiceActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The single callback for all controller requests. flag tells which request answered and picks
     * the cast of result, so each branch assumes its matching bean type. Flags not matched here
     * are ignored.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.providerMyItem.getType()) {
            boolean haveShop = false;
            boolean haveProvider = false;
            // haveShop becomes true only for user type "4" with a non-empty business id.
            // haveProvider becomes true only when the reply status is 1 and carries data. Shop
            // management opens whatever the two values are, for example false and false for a user
            // of another type whose reply has no data.
            if (UserPreference.getUserType().equals("4")) {
                if (!StringTools.isNullOrEmpty(UserPreference.getBId())) {
                    haveShop = true;
                }
            }
            ProviderMyBean bean = (ProviderMyBean) result;
            if (bean.getStatus() == 1) {
                if (bean.getData() != null) {
                    haveProvider = true;
                }
            }
            IntentTools.startShopManage(getActivity(), haveProvider, haveShop);
        } else if (flag == HttpConfig.fgcCount.getType()) {
            UserMsgBean bean = (UserMsgBean) result;
            if (bean.getStatus() == 1) {
                UserMsgBean.DataBean dataBean = bean.getData();
                // A count of 0 shows a dash rather than the digit, so follow 0 gives "——" while
                // follow 5 gives "5". The same rule holds for fans and collect below.
                if (dataBean.getFollow() == 0) {
                    followText.setText("——");
                } else {
                    followText.setText("" + dataBean.getFollow());
                }
                if (dataBean.getFans() == 0) {
                    fansText.setText("——");
                } else {
                    fansText.setText("" + dataBean.getFans());
                }
                if (dataBean.getCollect() == 0) {
                    collectText.setText("——");
                } else {
                    collectText.setText("" + dataBean.getCollect());
                }
            } else {
                // A status other than 1 leaves the three counters as they were and shows the
                // server message.
                Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.myIntegral.getType()) {
            SuccessResultBean bean = (SuccessResultBean) result;
            if (bean.getStatus() == 1) {
                // The data arrives as a string. Exactly "0" shows a dash, and any other string is
                // shown as it is.
                if (bean.getData().equals("0")) {
                    moneyText.setText("——");
                } else {
                    moneyText.setText(bean.getData());
                }
            } else {
                Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.getMessageUnRead.getType()) {
            SuccessResultBean bean = (SuccessResultBean) result;
            if (bean.getStatus() == 1) {
                String count = bean.getData();
                // The unread count is parsed from the string data. Any positive value shows
                // martCount but not the number, so "3" only makes the view visible.
                Integer countInt = Integer.valueOf(count);
                if (countInt > 0) {
                    martCount.setVisibility(View.VISIBLE);
                } else {
                    martCount.setVisibility(View.GONE);
                }
            } else if (bean.getStatus() == -9) {
                UserPreference.cleanUser();
                userName.setText("点击头像登录或注册");
                sexImg.setVisibility(View.GONE);
                lvTv.setVisibility(View.GONE);
                isVip.setVisibility(View.GONE);
                userMemo.setText("您还未登录");
                Glide.with(getContext()).load(R.mipmap.headimg).error(R.mipmap.headimg).into(headerImageView);
                followText.setText("——");
                fansText.setText("——");
                collectText.setText("——");
                moneyText.setText("——");
                oneCount.setVisibility(View.GONE);
                twoCount.setVisibility(View.GONE);
                threeCount.setVisibility(View.GONE);
                fourCount.setVisibility(View.GONE);
                fiveCount.setVisibility(View.GONE);
                martCount.setVisibility(View.GONE);
            } else {
                Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.getBusinessOrderCount.getType()) {
            UserOrderCountBean bean = (UserOrderCountBean) result;
            if (bean.getStatus() == 1) {
                // Only get_$2() of the reply decides shopCountImg: above 0 shows it, otherwise it
                // is hidden. A status other than 1 leaves it unchanged and shows no toast.
                if (bean.getData().get_$2() > 0) {
                    shopCountImg.setVisibility(View.VISIBLE);
                } else {
                    shopCountImg.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Handler() with no Looper argument binds to the looper of the thread running the field
     * initialisers, and handleMessage runs there. Messages sent from the worker in onResume are
     * handled one at a time in arrival order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case USERCOUNT:
                    UserOrderCountBean orderCountBean = (UserOrderCountBean) msg.obj;
                    Log.e("shopping", "handleMessage: sssss" + orderCountBean);
                    // A null bean leaves all five badges as they were. A status other than 1 shows
                    // the server message instead.
                    // Bound views are null once onDestroyView has unbound them, so skip the update.
                    if (orderCountBean != null && oneCount != null) {
                        if (orderCountBean.getStatus() == 1) {
                            UserOrderCountBean.DataBean countTop = orderCountBean.getData();

                            // Each of the five counts follows the same rule: null or 0 hides its
                            // badge, and any other value shows it as text. For example, get_$1()
                            // of 3 shows oneCount with "3", and get_$4() of null hides fourCount.
                            if (countTop.get_$1() != null && countTop.get_$1() != 0) {
                                oneCount.setVisibility(View.VISIBLE);
                                oneCount.setText("" + countTop.get_$1());
                            } else {
                                oneCount.setVisibility(View.GONE);
                            }
                            if (countTop.get_$2() != null && countTop.get_$2() != 0) {
                                twoCount.setVisibility(View.VISIBLE);
                                twoCount.setText("" + countTop.get_$2());
                            } else {
                                twoCount.setVisibility(View.GONE);
                            }
                            if (countTop.get_$3() != null && countTop.get_$3() != 0) {
                                threeCount.setVisibility(View.VISIBLE);
                                threeCount.setText("" + countTop.get_$3());
                            } else {
                                threeCount.setVisibility(View.GONE);
                            }
                            if (countTop.get_$4() != null && countTop.get_$4() != 0) {
                                fourCount.setVisibility(View.VISIBLE);
                                fourCount.setText("" + countTop.get_$4());
                            } else {
                                fourCount.setVisibility(View.GONE);
                            }
                            if (countTop.get_$5() != null && countTop.get_$5() != 0) {
                                fiveCount.setVisibility(View.VISIBLE);
                                fiveCount.setText("" + countTop.get_$5());
                            } else {
                                fiveCount.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getContext(), orderCountBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    break;
            }
        }
    };
}
