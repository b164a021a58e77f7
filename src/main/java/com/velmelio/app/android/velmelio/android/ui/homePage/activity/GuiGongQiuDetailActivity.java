/*
 * Shows one supply or purchase listing and the actions the viewer or owner can take on it.
 * initData reads the listing id and the whereInto flag from the intent and sends three requests.
 * Every reply returns through onData, which picks its branch by the request flag. The listing
 * reply stores the bean in supplyDetailsData and fills the banner or video player, the title with
 * its hot/top icons, the price, the seller block and the badges. It then asks for the seller's VIP
 * flag and rebuilds the overflow menu popup. Menu and bottom-bar actions send further requests
 * whose replies also land in onData, and most of those reload the listing. Handlers that read
 * supplyDetailsData check it for null first.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareUtils;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuDetailQueryUserAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CantactUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.QueryBrowerUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyDetailsBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListDataBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SetAccountsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.ShopOrderController;
import com.velmelio.app.android.velmelio.controller.StaticController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the views registered in initEvent. onClick routes each tap by
 * view id. The header back button and the banner keep their own anonymous listeners set in
 * initView.
 */
public class GuiGongQiuDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.gongqie_center_iv2)
    ImageView gongqieCenterIv2;
    @Bind(R.id.gongqie_center_tv2)
    TextView gongqieCenterTv2;
    @Bind(R.id.gongqie_center_iv3)
    ImageView gongqieCenterIv3;
    @Bind(R.id.gongqie_center_tv3)
    TextView gongqieCenterTv3;

    @Bind(R.id.gongqiu_detail_banner_view)
    BannerView gongqiuDetailBannerView;
    @Bind(R.id.gongqiu_detail_video_play)
    JCVideoPlayerStandard gongqiuDetailVideoPlay;
    @Bind(R.id.gongqiu_title)
    TextView gongqiuTitle;
    @Bind(R.id.ex_time)
    TextView exTime;
    @Bind(R.id.top_time)
    TextView topTime;
    @Bind(R.id.gongqiu_detail_time)
    TextView gongqiuDetailTime;
    @Bind(R.id.gongqiu_view)
    TextView gongqiuView;
    @Bind(R.id.gongqiu_address_tab)
    TextView gongqiuAddressTab;
    @Bind(R.id.gongqiu_address)
    TextView gongqiuAddress;
    @Bind(R.id.gongqiu_type)
    TextView gongqiuType;
    @Bind(R.id.user_face)
    CircleImageView userFace;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_phone)
    TextView userPhone;
    @Bind(R.id.gongqiu_detail_go_center)
    LinearLayout gongqiuDetailGoCenter;
    @Bind(R.id.gongqie_center_ll2)
    LinearLayout gongqieCenterLl2;
    @Bind(R.id.gongqie_center_ll3)
    LinearLayout gongqieCenterLl3;
    @Bind(R.id.gongqie_center_bottom)
    LinearLayout gongqieCenterBottom;
    @Bind(R.id.gq_header_shopping_more)
    ImageView gqHeaderShoppingMore;
    @Bind(R.id.header_more)
    LinearLayout headerMore;
    @Bind(R.id.gq_manage_other_shop_header)
    LinearLayout gqManageOtherShopHeader;
    @Bind(R.id.header_back)
    LinearLayout headerBack;
    @Bind(R.id.varietyMemo)
    TextView varietyMemoTv;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.queryBrowerUserRecylerView)
    RecyclerView queryBrowerUserRecylerView;
    @Bind(R.id.query_brower_user_layout)
    LinearLayout queryBrowerUserLayout;
    @Bind(R.id.gongqie_center_bottom_msg)
    LinearLayout gongqieCenterBottomMsg;
    @Bind(R.id.gongqie_center_bottom_phone)
    LinearLayout gongqieCenterBottomPhone;
    @Bind(R.id.gongqie_center_bottom_buy)
    LinearLayout gongqieCenterBottomBuy;
    @Bind(R.id.gongqie_center_bottom_isbuy)
    LinearLayout gongqieCenterBottomIsbuy;
    @Bind(R.id.user_numb)
    TextView userNumb;
    @Bind(R.id.query_user_more)
    LinearLayout queryUserMore;
    @Bind(R.id.layout_bootom)
    LinearLayout layoutBootom;
    @Bind(R.id.isRealName)
    TextView isRealName;
    @Bind(R.id.isBond)
    TextView isBond;
    @Bind(R.id.is_vip_iv)
    ImageView isVipIv;
    /**
     * The listing id from the "id" intent extra. It is sent with every request on this screen and
     * passed to every screen launched from it, so it must be set before any click can send a
     * request.
     */
    private String id;
    /**
     * Taken from the "whereInto" extra, defaulting to 0. When it is 1, each way of leaving the
     * screen (header back, the back case in onClick, and the hardware back key) starts the main
     * screen before finishing.
     */
    private int whereInto;
    /**
     * Banner URLs requested at width 640. imageBigList holds the same files in the same order with
     * the "?w=750&s=1" query for the full-screen viewer. Because the two lists share indexes, a
     * tap at banner position 2 opens the large version of that same third image.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<String> imageBigList = new ArrayList<>();
    /**
     * Holds a bare file name from the listing's file list, not a full URL: the first image for
     * picture listings, or the second entry for videos that have a cover. It stays "" when there
     * is no such file. Both share and purchase read it.
     */
    String shareImage = "";
    String shareTitle = "";
    /**
     * Set to true when the logged-in user id equals the listing owner's id. onData recomputes it
     * before calling initMenuPopup, which uses it to show the owner-only menu section.
     */
    private boolean isSelf = false;
    private ShareUtils shareUtils;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        gongqiuDetailBannerView.setBannerOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClick(int position) {
                // Until the listing reply fills imageList, taps on the banner are ignored.
                // imageBigList is filled in the same loop, so the position passed here is a valid
                // index into it.
                if (imageList.size() > 0) {
                    IntentTools.StartImageDetails(GuiGongQiuDetailActivity.this, imageBigList, position);
                }
            }
        });
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exit rule as the back case in onClick and onKeyDown: a value of 1 first
                // opens the main screen, then the activity always finishes.
                if (whereInto == 1) {
                    IntentTools.startMain(GuiGongQiuDetailActivity.this);
                }
                finish();
            }
        });

    }

    /**
     * Registers this activity as the click listener for nine views. Each of these ids has a case
     * in onClick, so adding a view here needs a matching case there.
     */
    @Override
    protected void initEvent() {
        gqHeaderShoppingMore.setOnClickListener(this);
        gongqiuDetailGoCenter.setOnClickListener(this);
        gongqieCenterLl2.setOnClickListener(this);
        gongqieCenterLl3.setOnClickListener(this);
        gongqieCenterBottomMsg.setOnClickListener(this);
        gongqieCenterBottomBuy.setOnClickListener(this);
        gongqieCenterBottomPhone.setOnClickListener(this);
        queryBrowerUserLayout.setOnClickListener(this);
        gongqiuType.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing "id" extra leaves id null, and null is then sent with every request below and
        // with later actions.
        id = getIntent().getStringExtra("id");
        whereInto = getIntent().getIntExtra("whereInto", 0);
        // Sends three requests without waiting between them. Each reply is handled by its own flag
        // branch in onData: the listing details, the interested-user count, and the list of
        // browsing users shown in the horizontal RecyclerView.
        HomePagerController.getInstance().supplyDetail(this, id);
        StaticController.getInstance().objInterested(this, 1, id);
        StaticController.getInstance().queryBrowerUser(this, 1, id, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_gongqiu_detail;
    }

    /**
     * Null until the first successful listing reply, and replaced on every reload. Click handlers
     * that read it check for null, except the menu actions, whose popup only exists after it has
     * been set.
     */
    SupplyDetailsBean.DataBean supplyDetailsData;

    /**
     * Routes every view registered in initEvent by its id. Actions that need the server send a
     * request and finish their work later in onData under that request's flag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaves the screen under the same rule as the header back listener and onKeyDown.
            case R.id.back:
                if (whereInto == 1) {
                    IntentTools.startMain(this);
                }
                finish();
                break;
            // The setAccounts reply is handled in onData. On success that branch opens the
            // purchase screen using supplyDetailsData, the stored shareImage and the returned
            // data.
            case R.id.gongqie_center_bottom_buy:
                //发起购买
                ShopOrderController.getInstance().setAccounts(this, id, "1", "1", "1");
                break;
            // Online contact needs a login. Logged-out users are sent to the login screen instead.
            // The contactUser reply opens the chat screen with the listing's cover, name and
            // price.
            case R.id.gongqie_center_bottom_msg://在线联系
                if (supplyDetailsData != null) {
                    if (StaticControll.isLogin()) {
                        MainController.getInstance().contactUser(this, supplyDetailsData.getUserId());
                    } else {
                        IntentTools.startLogin(this);
                    }
                }
                break;
            // ACTION_CALL dials the stored contact number directly instead of opening the dialer,
            // and it needs the CALL_PHONE permission. It is skipped while the listing has not
            // loaded.
            case R.id.gongqie_center_bottom_phone:
                //拨打电话
                if (supplyDetailsData != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + supplyDetailsData.getContactMobile());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            // Does the same as the bottom message button: it contacts the owner when logged in, or
            // opens login otherwise.
            case R.id.gongqie_center_ll2:
                if (supplyDetailsData != null) {
                    if (StaticControll.isLogin()) {
                        MainController.getInstance().contactUser(this, supplyDetailsData.getUserId());
                    } else {
                        IntentTools.startLogin(this);
                    }
                }
                break;
            // Does the same as the bottom phone button: it calls the listing's contact mobile.
            case R.id.gongqie_center_ll3:
                if (supplyDetailsData != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + supplyDetailsData.getContactMobile());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            // Opens the owner's page only when the owner id is neither null nor empty. Otherwise
            // the tap does nothing.
            case R.id.gongqiu_detail_go_center:
                if (supplyDetailsData != null) {
                    String userId = supplyDetailsData.getUserId();
                    if (userId != null && !userId.equals("")) {
                        IntentTools.startGQCenter(this, userId);
                    }
                }
                break;
            // Opens the list of listings of the same variety, passing both its id and its display
            // name from the loaded listing.
            case R.id.gongqiu_type:
                if (supplyDetailsData != null) {
                    IntentTools.startTypeSupply(this, supplyDetailsData.getVarietyId(), supplyDetailsData.getVarietyName());
                }
                break;
            case R.id.gq_header_shopping_more:
                menuPop();
                break;
            // Only a logged-in VIP, whose stored flag equals "1", opens the browsing-user list. A
            // logged-in non-VIP gets a confirm dialog whose yes button leads to the VIP screen.
            // Both dialog buttons dismiss it.
            case R.id.query_brower_user_layout:
                if (StaticControll.isLogin()) {
                    if ("1".equals(UserPreference.getIsVip())) {
                        IntentTools.startQueryBrower(this, id);
                    } else {
                        final SelfDialog selfDialog = new SelfDialog(this);
                        selfDialog.setTitle("会员开通");
                        selfDialog.setMessage("此功能仅限于VIP会员查看，请前往开通？");
                        selfDialog.setYesOnclickListener("确认", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                IntentTools.startVip(GuiGongQiuDetailActivity.this);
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
                } else {
                    IntentTools.startLogin(this);
                }
                break;
        }
    }

    /**
     * Receives every reply on this screen and branches on flag. The whole body runs inside one try
     * block, so a failed cast or a null field in any reply prints a stack trace and leaves the
     * screen as it was. Every branch checks status 1 before using the data.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        try {
            if (flag == HttpConfig.hpSupplyDetail.getType()) {
                // The cast assumes the reply for this flag is always a SupplyDetailsBean. Any
                // other type throws and is caught below.
                SupplyDetailsBean supplyDetailsBean = (SupplyDetailsBean) result;
                if (supplyDetailsBean.getStatus() == 1) {
                    supplyDetailsData = supplyDetailsBean.getData();
                    // files is a comma-separated list. When it is null or empty, neither the
                    // banner nor the video player is touched, so both keep their layout
                    // visibility.
                    if (supplyDetailsData.getFiles() != null && !supplyDetailsData.getFiles().equals("")) {
                        String[] gqUrls = supplyDetailsData.getFiles().split(",");
                        // contentType "2" means images. For example, files "a.jpg,b.jpg" give two
                        // banner entries, the picture base URL plus "a.jpg?w=640" and
                        // "b.jpg?w=640", and shareImage becomes "a.jpg". Any type other than "2"
                        // or "3" leaves the media area unchanged.
                        if (supplyDetailsData.getContentType().equals("2")) {
                            gongqiuDetailBannerView.setVisibility(View.VISIBLE);
                            gongqiuDetailVideoPlay.setVisibility(View.GONE);
                            // Clearing the lists keeps reloads after refresh, favorite or sold
                            // changes from appending the same images a second time.
                            imageList.clear();
                            imageBigList.clear();
                            for (int i = 0; i < gqUrls.length; i++) {
                                imageList.add(UrlRes.getInstance().getPictureUrl() + gqUrls[i] + "?w=640");
                                imageBigList.add(UrlRes.getInstance().getPictureUrl() + gqUrls[i] + "?w=750&s=1");
                            }
                            shareImage = gqUrls[0];
                            gongqiuDetailBannerView.init(imageList, R.drawable.default_pictures,
                                    true, R.mipmap.page_indicator_focused, R.mipmap.page_indicator_unfocused, true);
                            gongqiuDetailBannerView.setAutoLoop(2000);
                        } else if (supplyDetailsData.getContentType().equals("3")) {
                            gongqiuDetailBannerView.setVisibility(View.GONE);
                            gongqiuDetailVideoPlay.setVisibility(View.VISIBLE);
                            // For video listings, the first file is the video and an optional
                            // second file is its cover. With "v.mp4,c.jpg", the player plays
                            // v.mp4, Glide loads c.jpg at width 640 into the thumbnail, and
                            // shareImage becomes "c.jpg". With only "v.mp4", videoCovers pulls a
                            // frame from the video instead, and shareImage is left as it was.
                            gongqiuDetailVideoPlay.setUp(Api.imageServer + gqUrls[0], 0, "");
                            if (gqUrls.length > 1) {
                                Glide.with(this).load(Uri.parse(Api.imageServer + gqUrls[1]) + "?w=640")
                                        .skipMemoryCache(false)
                                        .error(R.mipmap.defaultimg).diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(gongqiuDetailVideoPlay.thumbImageView);
                                shareImage = gqUrls[1];
                            } else {
                                videoCovers(Api.imageServer + gqUrls[0]);
                            }
                        }
                    }
                    // b is true only when a user id is stored and it matches the listing owner. It
                    // limits the remaining-time hints below to the owner.
                    boolean b;
                    if (UserPreference.getID() != null && UserPreference.getID().equals(supplyDetailsData.getUserId())) {
                        b = true;
                    } else {
                        b = false;
                    }
                    String title = supplyDetailsData.getContents();
                    // isTopOrExtension is a comma list of active boosts. Two or more entries get
                    // both icons. A single "1" gets the hot icon, and any other single value gets
                    // the top icon.
                    if (supplyDetailsData.getIsTopOrExtension() != null && supplyDetailsData.getIsTopOrExtension().length() > 0) {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        String topOrEx = supplyDetailsData.getIsTopOrExtension();
                        String[] strings = topOrEx.split(",");
                        if (strings.length > 1) {
                            // The six leading spaces are placeholders. One icon replaces
                            // characters 0–2 and the other replaces characters 3–5. Because the
                            // spaces are always prepended, the span ranges stay inside the text
                            // even when the contents are empty.
                            title = "      " + title;
                            spannableString.append(title);
                            Drawable drawable0 = getResources().getDrawable(R.mipmap.icon_center_hot);
                            drawable0.setBounds(0, 0, drawable0.getIntrinsicWidth(), drawable0.getIntrinsicHeight());
                            ImageSpan imageSpan = new ImageSpan(drawable0, ImageSpan.ALIGN_BOTTOM);
                            spannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_center_top);
                            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                            ImageSpan imageSpan1 = new ImageSpan(drawable2, ImageSpan.ALIGN_BOTTOM);
                            spannableString.setSpan(imageSpan1, 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (b) {
                                exTime.setVisibility(View.VISIBLE);
                                topTime.setVisibility(View.VISIBLE);
                                // The end time is treated as a count of seconds remaining. For
                                // example, 200000 gives day = 2 (172800 seconds) and hour = 27200
                                // / 3600 = 7, shown as 2 days 7 hours. Leftover minutes are
                                // dropped.
                                int day = supplyDetailsData.getEndExtensionTime() / 86400;
                                int hour = (supplyDetailsData.getEndExtensionTime() - (86400 * day)) / 3600;
                                exTime.setText("提示：推广权限还剩余" + day + "天" + hour + "小时");

                                topTime.setVisibility(View.VISIBLE);
                                int day1 = supplyDetailsData.getEndTopTime() / 86400;
                                int hour1 = (supplyDetailsData.getEndTopTime() - (86400 * day1)) / 3600;
                                topTime.setText("提示：置顶权限还剩余" + day1 + "天" + hour1 + "小时");
                            }
                        } else {
                            // With one boost, three spaces are enough room for a single icon over
                            // characters 0–2.
                            title = "   " + title;
                            spannableString.append(title);
                            Drawable drawable0;
                            // The value "1" selects the hot icon and the promotion-time hint.
                            // Every other single value is treated as the top boost.
                            if (topOrEx.equals("1")) {
                                //热门
                                drawable0 = getResources().getDrawable(R.mipmap.icon_center_hot);
                                if (b) {
                                    exTime.setVisibility(View.VISIBLE);
                                    int day = supplyDetailsData.getEndExtensionTime() / 86400;
                                    int hour = (supplyDetailsData.getEndExtensionTime() - (86400 * day)) / 3600;
                                    exTime.setText("提示：推广权限还剩余" + day + "天" + hour + "小时");
                                }
                            } else {
                                //置顶
                                drawable0 = getResources().getDrawable(R.mipmap.icon_center_top);
                                if (b) {
                                    topTime.setVisibility(View.VISIBLE);
                                    int day1 = supplyDetailsData.getEndTopTime() / 86400;
                                    int hour1 = (supplyDetailsData.getEndTopTime() - (86400 * day1)) / 3600;
                                    topTime.setText("提示：置顶权限还剩余" + day1 + "天" + hour1 + "小时");
                                }
                            }
                            drawable0.setBounds(0, 0, drawable0.getIntrinsicWidth(), drawable0.getIntrinsicHeight());
                            ImageSpan imageSpan1 = new ImageSpan(drawable0, ImageSpan.ALIGN_BOTTOM);
                            spannableString.setSpan(imageSpan1, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        gongqiuTitle.setText(spannableString);
                    } else {
                        gongqiuTitle.setText(supplyDetailsData.getContents());
                    }
                    // The city and its label appear only when isLocation is 1. Any other value
                    // hides both of them.
                    if (supplyDetailsData.getIsLocation() == 1) {
                        gongqiuAddress.setVisibility(View.VISIBLE);
                        gongqiuAddressTab.setVisibility(View.VISIBLE);
                        gongqiuAddress.setText(supplyDetailsData.getCityName());
                    } else {
                        gongqiuAddress.setVisibility(View.GONE);
                        gongqiuAddressTab.setVisibility(View.GONE);
                    }

                    gongqiuType.setText(supplyDetailsData.getVarietyName());
                    // Adding "" turns the view count into text. A numeric setText argument would
                    // otherwise be taken as a resource id.
                    gongqiuView.setText(supplyDetailsData.getViewNum() + "");
                    String time = CreateTimeUtil.time(supplyDetailsData.getUpdateTime(), 2);
                    gongqiuDetailTime.setText(time);
                    userPhone.setText(supplyDetailsData.getSignature());
                    GlideImage.glideInto(this, supplyDetailsData.getAvatar(), userFace, 1);
                    userName.setText(supplyDetailsData.getContactUser());
                    // This is recomputed on each reload, before initMenuPopup below reads it.
                    isSelf = supplyDetailsData.getUserId().equals(UserPreference.getID());

                    if (!StringTools.isNullOrEmpty(supplyDetailsData.getVarietyMemo())) {
                        varietyMemoTv.setVisibility(View.VISIBLE);
                        varietyMemoTv.setText(supplyDetailsData.getVarietyMemo());
                    } else {
                        varietyMemoTv.setVisibility(View.GONE);
                    }

                    // The price is stored in cents. A price of 1250 shows as "¥12.5". A null, zero
                    // or negative price shows the negotiable label instead.
                    if (supplyDetailsData.getPrice() != null && supplyDetailsData.getPrice() > 0) {
                        priceTv.setText("¥" + (supplyDetailsData.getPrice() / 100.0));
                    } else {
                        priceTv.setText("面议");
                    }
                    /**
                     * 是否已购买
                     */
                    if (supplyDetailsData.getIsBuy() != null && supplyDetailsData.getIsBuy() == 1) {
                        gongqieCenterBottomIsbuy.setVisibility(View.VISIBLE);
                        gongqieCenterBottom.setVisibility(View.GONE);
                    } else {
                        gongqieCenterBottomIsbuy.setVisibility(View.GONE);
                        gongqieCenterBottom.setVisibility(View.VISIBLE);
                    }

                    // The real-name and bond badges are only ever made visible here. No code on
                    // this screen hides them again on a reload.
                    if (supplyDetailsData.getIsRealname() != null && supplyDetailsData.getIsRealname() == 1) {
                        isRealName.setVisibility(View.VISIBLE);
                    }

                    if (supplyDetailsData.getIsBond() != null && supplyDetailsData.getIsBond() == 1) {
                        isBond.setVisibility(View.VISIBLE);
                    }
                    // When neither badge applies, the badge row is hidden and the signature text
                    // takes its place.
                    if ((supplyDetailsData.getIsRealname() == null || supplyDetailsData.getIsRealname() != 1)
                            && (supplyDetailsData.getIsBond() == null || supplyDetailsData.getIsBond() != 1)) {
                        layoutBootom.setVisibility(View.GONE);
                        userPhone.setVisibility(View.VISIBLE);
                        userPhone.setText(supplyDetailsData.getSignature());
                    }

                    // Asks for the owner's user data. The getUsersData branch sets the VIP icon
                    // from that reply.
                    HomePagerController.getInstance().getUsersData(this, supplyDetailsData.getUserId());
                    // Builds a new PopupWindow from the fresh bean on every successful load,
                    // replacing the previous one. The menu labels and visibility therefore follow
                    // the latest reply.
                    initMenuPopup(supplyDetailsData);
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, supplyDetailsBean.getMessage()
                            , Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.getUsersData.getType()) {
                UserListDataBean userListDataBean = (UserListDataBean) result;
                if (userListDataBean.getStatus() == 1) {
                    List<UserListDataBean.DataBean> data = userListDataBean.getData();
                    // Each entry overwrites the icon's visibility, so the last entry in the list
                    // decides whether the VIP icon shows. An empty list leaves it as it was.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getIsVip() == 1) {
                            isVipIv.setVisibility(View.VISIBLE);
                        } else {
                            isVipIv.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (flag == HttpConfig.supplyRefresh.getType()) {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    popupWindowMenu.dismiss();
                    if (resultBean.getData().equals("0")) {
                        IntentTools.startGQSupplyBuy(this);
                    } else {
                        HomePagerController.getInstance().supplyDetail(this, id);
                        Toast.makeText(GuiGongQiuDetailActivity.this, "刷新成功！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.supplyFavorite.getType()) {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    popupWindowMenu.dismiss();
                    // Reads isCollect from before the reload. A null or "0" value means the toggle
                    // just added the listing to favorites; anything else means it removed it. The
                    // reload that follows updates the menu label.
                    if (supplyDetailsData.getIsCollect() == null || supplyDetailsData.getIsCollect().equals("0")) {
                        Toast.makeText(GuiGongQiuDetailActivity.this, "收藏成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GuiGongQiuDetailActivity.this, "取消收藏成功！", Toast.LENGTH_SHORT).show();
                    }
                    HomePagerController.getInstance().supplyDetail(GuiGongQiuDetailActivity.this, id);
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else if (flag == HttpConfig.supplyDel.getType()) {
                // A successful delete returns RESULT_OK to the caller and closes the screen.
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.supplySoldOrPur.getType()) {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    // After a sold/purchased state change, the reload rebuilds the menu so its
                    // label shows the next state.
                    HomePagerController.getInstance().supplyDetail(GuiGongQiuDetailActivity.this, id);
                    popupWindowMenu.dismiss();
                    Toast.makeText(GuiGongQiuDetailActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.contactUser.getType()) {
                CantactUserBean resultBean = (CantactUserBean) result;
                if (resultBean.getStatus() == 1) {
                    CantactUserBean.DataBean contactBeanData = resultBean.getData();
                    // Picks the cover to send to the chat screen: the second file for videos (or
                    // "" when missing), otherwise the first file.
                    String[] gqUrls = supplyDetailsData.getFiles().split(",");
                    Intent intent = new Intent(this, SMContactCSActivity.class);
                    intent.putExtra("goodsId", id);
                    if (supplyDetailsData.getContentType().equals("3")) {
                        intent.putExtra("goodsCover", gqUrls.length > 1 ? gqUrls[1] : "");
                    } else {
                        intent.putExtra("goodsCover", gqUrls[0]);
                    }
                    intent.putExtra("goodsName", supplyDetailsData.getContents());
                    // The price is passed as the raw value from the bean, in cents.
                    intent.putExtra("goodsPrice", supplyDetailsData.getPrice());
                    intent.putExtra("userGroupInfoId", contactBeanData.getId());
                    intent.putExtra("intoType", 4);
                    startActivity(intent);
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.objInterested.getType()) {//判断显不显示可能感兴趣
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    // data holds a count as text. For "5", the layout shows "5" followed by the
                    // interested-users label. null or "0" hides the layout.
                    if (successResultBean.getData() != null && !successResultBean.getData().equals("0")) {
                        queryBrowerUserLayout.setVisibility(View.VISIBLE);
                        userNumb.setText(successResultBean.getData() + "人可能感兴趣");
                    } else {
                        queryBrowerUserLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.queryBrowerUser.getType()) {
                QueryBrowerUserBean browerUserBean = (QueryBrowerUserBean) result;
                if (browerUserBean.getStatus() == 1) {
                    List<QueryBrowerUserBean.DataBean> data = browerUserBean.getData();
                    // Each reply replaces both the layout manager and the adapter, so the list
                    // shows only the latest data and scrolls horizontally.
                    queryBrowerUserRecylerView.setLayoutManager(new LinearLayoutManager(this,
                            LinearLayoutManager.HORIZONTAL, false));
                    GongQiuDetailQueryUserAdapter gongQiuDetailQueryUserAdapter = new GongQiuDetailQueryUserAdapter(this, data);
                    queryBrowerUserRecylerView.setAdapter(gongQiuDetailQueryUserAdapter);
                }
            } else if (flag == HttpConfig.setAccounts.getType()) {
                SetAccountsBean accountsBean = (SetAccountsBean) result;
                if (accountsBean.getStatus() == 1) {
                    // Starts the purchase screen with the listing id, the owner's contact name,
                    // the cover file name, the price in cents and the data returned by
                    // setAccounts.
                    IntentTools.startSupplyBuy(this, id, supplyDetailsData.getContactUser(), shareImage,
                            supplyDetailsData.getPrice(), accountsBean.getData());
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, accountsBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null until the first listing reply, so menuPop does nothing before then. Each reload
     * replaces it.
     */
    PopupWindow popupWindowMenu;

    /**
     * Toggles the overflow menu. It hides the menu when it is showing, and otherwise drops it
     * below headerMore.
     */
    private void menuPop() {
        if (popupWindowMenu != null) {
            if (popupWindowMenu.isShowing()) {
                popupWindowMenu.dismiss();
            } else {
                popupWindowMenu.showAsDropDown(headerMore);
                // -1 selects the platform default animation. Since the popup is already showing,
                // the new style only takes effect from the next time it is shown.
                popupWindowMenu.setAnimationStyle(-1);

            }
        }
    }

    /**
     * Builds the overflow menu from beanData. It reads supplyDetailsData for the boost state and
     * isSelf for the owner section, so onData must set both first. Each item's listener dismisses
     * the popup after it acts.
     */
    private void initMenuPopup(final SupplyDetailsBean.DataBean beanData) {
        popupWindowMenu = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.hp_popup_detail_menu, null);
        LinearLayout self = (LinearLayout) view.findViewById(R.id.menu_self);
        LinearLayout promote = (LinearLayout) view.findViewById(R.id.gq_menu_promote);
        LinearLayout top = (LinearLayout) view.findViewById(R.id.gq_menu_top);
        LinearLayout sale = (LinearLayout) view.findViewById(R.id.gq_menu_sale);
        ImageView saleImg = (ImageView) view.findViewById(R.id.sale_img);
        TextView saleTv = (TextView) view.findViewById(R.id.sale_tv);
        LinearLayout reflash = (LinearLayout) view.findViewById(R.id.gq_menu_reflash);
        LinearLayout delete = (LinearLayout) view.findViewById(R.id.gq_menu_delete);
        LinearLayout share = (LinearLayout) view.findViewById(R.id.gq_menu_share);
        LinearLayout collect = (LinearLayout) view.findViewById(R.id.gq_menu_collect);
        TextView collectTv = (TextView) view.findViewById(R.id.collect_tv);
        View collectView = view.findViewById(R.id.collect_view);
        LinearLayout warning = (LinearLayout) view.findViewById(R.id.gq_menu_warning);

        // Compares the string length, not the entry count. "1,2" or any value longer than one
        // character hides both promote and top. "1" hides only promote, and any other single
        // character hides only top.
        if (supplyDetailsData.getIsTopOrExtension() != null && supplyDetailsData.getIsTopOrExtension().length() > 0) {
            if (supplyDetailsData.getIsTopOrExtension().length() > 1) {
                promote.setVisibility(View.GONE);
                top.setVisibility(View.GONE);
            } else {
                if (supplyDetailsData.getIsTopOrExtension().equals("1")) {
                    promote.setVisibility(View.GONE);
                } else {
                    top.setVisibility(View.GONE);
                }
            }
        }
        // The owner sees the owner section and loses the favorite divider view and the report
        // item. Other users keep both but do not get the owner section.
        if (isSelf) {
            self.setVisibility(View.VISIBLE);
            collectView.setVisibility(View.GONE);
            warning.setVisibility(View.GONE);
        } else {
            self.setVisibility(View.GONE);
        }
        promote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startGQExBuy(GuiGongQiuDetailActivity.this, id);
                popupWindowMenu.dismiss();
            }
        });
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startGQTopBuy(GuiGongQiuDetailActivity.this, id);
                popupWindowMenu.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is only sent when the listing has no top or promotion boost. Otherwise
                // a toast asks the user to clear the boost first.
                if (StringTools.isNullOrEmpty(supplyDetailsData.getIsTopOrExtension())) {
                    HomePagerController.getInstance().supplyDel(GuiGongQiuDetailActivity.this, id);
                } else {
                    Toast.makeText(GuiGongQiuDetailActivity.this, "您的供求正处于置顶/推广状态，请更换置顶/推广后删除！",
                            Toast.LENGTH_SHORT).show();
                }
                popupWindowMenu.dismiss();
            }
        });
        reflash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePagerController.getInstance().supplyRefresh(GuiGongQiuDetailActivity.this, id);
                popupWindowMenu.dismiss();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StaticControll.isLogin()) {
                    // isSoldPur values 1 and 2 are sale states, so anything up to 2 shares as a
                    // sale with the variety name. Higher values share as a purchase request.
                    if (supplyDetailsData.getIsSoldPur()<= 2) {
                    shareTitle = "出售 " + supplyDetailsData.getVarietyName();
                } else {
                    shareTitle = "求购 " + supplyDetailsData.getVarietyName();
                }
                    shareUtils = new ShareUtils(GuiGongQiuDetailActivity.this, supplyDetailsData.getContents(),
                            supplyDetailsData.getId(), shareImage, shareTitle, 4);
                    shareUtils.ShareShopPopUpDialog();
                } else {
                    IntentTools.startLogin(GuiGongQiuDetailActivity.this);
                }
                popupWindowMenu.dismiss();
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StaticControll.isLogin()) {
                    HomePagerController.getInstance().supplyFavorite(GuiGongQiuDetailActivity.this, id);
                } else {
                    IntentTools.startLogin(GuiGongQiuDetailActivity.this);
                }
                popupWindowMenu.dismiss();
            }
        });
        warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StaticControll.isLogin()) {
                    // The report cover is the first file for image listings and the second file
                    // otherwise, such as a video cover. It falls back to "" when that entry is
                    // missing.
                    String[] strings = beanData.getFiles() == null ? new String[0] : beanData.getFiles().split(",");
                    String url;
                    if (beanData.getContentType().equals("2")) {
                        url = strings.length > 0 ? strings[0] : "";
                    } else {
                        url = strings.length > 1 ? strings[1] : "";
                    }
                    IntentTools.startReport(GuiGongQiuDetailActivity.this, id,
                            url, beanData.getContents(), null, 0);
                } else {
                    IntentTools.startLogin(GuiGongQiuDetailActivity.this);
                }
                popupWindowMenu.dismiss();
            }
        });
        sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current state code, and the request switches the listing to the
                // opposite state, as the case comments say. Codes outside 1–4 send nothing but
                // still dismiss the menu.
                switch (beanData.getIsSoldPur()) {
                    case 1://在售改为已售
                        HomePagerController.getInstance().supplySoldOrPur(GuiGongQiuDetailActivity.this, 1, id);
                        break;
                    case 2://已售改为在售
                        HomePagerController.getInstance().supplySoldOrPur(GuiGongQiuDetailActivity.this, 2, id);
                        break;
                    case 3://在购改为已购
                        HomePagerController.getInstance().supplySoldOrPur(GuiGongQiuDetailActivity.this, 3, id);
                        break;
                    case 4://已购改为在购
                        HomePagerController.getInstance().supplySoldOrPur(GuiGongQiuDetailActivity.this, 4, id);
                        break;
                    default:
                        break;
                }
                popupWindowMenu.dismiss();
            }
        });
        // The item label shows the state the listing will move to. Sale states use the sale icon
        // and purchase states use the buy icon. Other codes hide the item.
        switch (beanData.getIsSoldPur()) {
            case 1://设置为已售
                sale.setVisibility(View.VISIBLE);
                saleTv.setText("设为已售");
                saleImg.setImageResource(R.mipmap.icon_trade_sale);
                break;
            case 2://设置为在售
                sale.setVisibility(View.VISIBLE);
                saleTv.setText("设为在售");
                saleImg.setImageResource(R.mipmap.icon_trade_sale);
                break;
            case 3://设置为已购
                sale.setVisibility(View.VISIBLE);
                saleTv.setText("设为已购");
                saleImg.setImageResource(R.mipmap.icon_trade_buy);
                break;
            case 4://设置为在购
                sale.setVisibility(View.VISIBLE);
                saleTv.setText("设为在购");
                saleImg.setImageResource(R.mipmap.icon_trade_buy);
                break;
            default:
                sale.setVisibility(View.GONE);
                break;
        }
        // Only "1" shows the favorited label. null, "0" or any other value shows the plain
        // favorite label.
        if (beanData.getIsCollect() != null) {
            switch (beanData.getIsCollect()) {
                case "0":
                    collectTv.setText("收藏");
                    break;
                case "1":
                    collectTv.setText("已收藏");
                    break;
                default:
                    collectTv.setText("收藏");
                    break;
            }
        } else {
            collectTv.setText("收藏");
        }
        popupWindowMenu.setContentView(view);
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindowMenu.setBackgroundDrawable(dw);//点空白处时，隐藏掉pop窗口
        // Focus lets the popup take key events, so the back key closes it before it reaches
        // onKeyDown.
        popupWindowMenu.setFocusable(true);
        // ActionBar.LayoutParams.WRAP_CONTENT is the same value as the general WRAP_CONTENT, so
        // the popup sizes itself to the inflated menu.
        popupWindowMenu.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);

        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Pulls a cover frame from a remote video through ThreadUtil.execute, off the calling thread,
     * and hands the bitmap to handler. The 5000 passed to getFrameAtTime is in microseconds, which
     * is 5 ms. OPTION_CLOSEST takes the frame nearest that time rather than the nearest key frame.
     * If setDataSource throws, the retriever is still released and no message is sent.
     */
    private void videoCovers(final String url) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever(); //实例化mediaMetadataRetriever对象
                Bitmap bitmap;
                try {
                    mediaMetadataRetriever.setDataSource(url, new HashMap<String, String>()); //setDataSource初始化mediaMetadataRetriever
                    bitmap = mediaMetadataRetriever.getFrameAtTime(5000L, MediaMetadataRetriever.OPTION_CLOSEST); //取视频开头附近的帧作为封面
                } finally {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Views may only be changed on the main thread, so the bitmap goes through the
                // Handler instead of being set here. A null bitmap, when no frame is found, still
                // gets sent.
                Message message = handler.obtainMessage();
                message.obj = bitmap;
                message.what = VIDEOCOVERS;
                handler.sendMessage(message);
            }
        });
    }

    Bitmap shareBitmap = null;
    /**
     * Message code for a finished cover frame. It is the only code handleMessage acts on, so other
     * codes are ignored.
     */
    private final int VIDEOCOVERS = 11;
    /**
     * This Handler is created with the no-argument constructor during activity construction. It is
     * therefore tied to the main thread's looper, where handleMessage sets the player thumbnail.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEOCOVERS:
                    Bitmap map = (Bitmap) msg.obj;
                    shareBitmap = map;
                    gongqiuDetailVideoPlay.thumbImageView.setImageBitmap(map);
                    break;
            }
        }
    };

    /**
     * Stops and releases the video player whenever the screen leaves the foreground, so playback
     * does not continue behind another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * The back key is consumed: it applies the whereInto rule, finishes the activity and returns
     * true, so the default back handling does not also run. Every other key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean s;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (whereInto == 1) {
                IntentTools.startMain(this);
            }
            finish();
            s = true;
        } else {
            s = super.onKeyDown(keyCode, event);
        }
        return s;
    }
}
