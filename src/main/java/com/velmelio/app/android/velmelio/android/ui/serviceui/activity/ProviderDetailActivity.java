/*
 * Shows one service provider's detail page: it requests the provider by the id passed in the
 * intent, fills the header, address, distance, level badge and image count from the reply, and
 * builds up to three pager pages whose tab highlight follows the selected page. Network replies
 * come back through onData, which dispatches on the request flag for the detail, collect-toggle
 * and contact-user requests. Most click handlers do nothing until dataBean has been filled by the
 * detail reply. The overflow menu, contact popup, share dialog and posting dialog report back
 * through the listener methods, and sharing loads the thumbnail off the main thread before handing
 * it to WeChat through a Handler.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.platform.utils.android.ToastTool;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.dialog.PutDialog;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgProviderMenuPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgShopManageSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CantactUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment.ProviderDetailFragmentOne;
import com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment.ProviderDetailFragmentThree;
import com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment.ProviderDetailFragmentTwo;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.servicedialog.NativeDialog;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ImgToBitmap;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShareImageBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.android.ui.view.CustomViewPager;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.android.Location;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProviderDetailActivity extends BaseCallBack implements View.OnClickListener ,SgProviderMenuPop.SgProviderListener,ShareShopPopUpDialog.OnClickLintener, SgShopManageSelectPop.SgShopManageSelectListener, PutDialog.PutDialogListener {

    /**
     * View fields are filled by ButterKnife.bind in onCreate and are package-private so the
     * generated binder can assign them; they are null before bind and after unbind.
     */
    @Bind(R.id.logo_image)
    ImageView logoImage;
    @Bind(R.id.provider_tv)
    TextView providerTv;
    @Bind(R.id.address_iv)
    ImageView addressIv;
    @Bind(R.id.address_city)
    TextView addressCity;
    @Bind(R.id.location_tv)
    TextView locationTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.daohang_tv)
    ImageView daohangTv;
    @Bind(R.id.go_shop)
    LinearLayout goShop;
    @Bind(R.id.provider_detail_tv_1)
    TextView providerDetailTv1;
    @Bind(R.id.provider_detail_v_1)
    View providerDetailV1;
    @Bind(R.id.provider_detail_layout_1)
    RelativeLayout providerDetailLayout1;
    @Bind(R.id.provider_detail_tv_2)
    TextView providerDetailTv2;
    @Bind(R.id.provider_detail_v_2)
    View providerDetailV2;
    @Bind(R.id.provider_detail_layout_2)
    RelativeLayout providerDetailLayout2;
    @Bind(R.id.provider_detail_tv_3)
    TextView providerDetailTv3;
    @Bind(R.id.provider_detail_v_3)
    View providerDetailV3;
    @Bind(R.id.provider_detail_layout_3)
    RelativeLayout providerDetailLayout3;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;


    private ProviderDetailFragmentOne providerDetailFragmentOne;
    private ProviderDetailFragmentTwo providerDetailFragmentTwo;
    private ProviderDetailFragmentThree providerDetailFragmentThree;
    /**
     * Provider id read from the intent's "id" extra; it drives the detail request and is reused
     * for the collect, report, pay and share calls and as the argument of the goods page.
     */
    private String id;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.gq_header_shopping_more)
    ImageView gqHeaderShoppingMore;
    @Bind(R.id.header_more)
    LinearLayout headerMore;
    @Bind(R.id.header)
    LinearLayout header;
    @Bind(R.id.image_count)
    TextView imageCount;
    private SgProviderMenuPop sgProviderMenuPop;
    @Bind(R.id.contact_tv)
    TextView contactTv;
    /**
     * Read from the "whereInto" extra with 0 as default; the value 1 makes both the back button
     * and the back key open the main screen before finishing.
     */
    private int whereGo;
    /**
     * Full image URLs for the viewer opened from the logo: the logo first, then each brief image,
     * all prefixed with the picture server URL in onData.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Pages for the view pager in display order, filled by tabInit; the adapter reads this list
     * directly, so its size decides how many pages exist.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Provider data from the last successful detail reply; null until then, which is why most
     * click handlers check it first.
     */
    ProviderItemBean.DataBean dataBean;
    @Bind(R.id.cheng_iv)
    ImageView chengIv;
    @Bind(R.id.announce)
    ImageView announce;
    private PutDialog putDialog;
    private SgShopManageSelectPop sgShopManageSelectPop;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servcie_activity_provider_detail);
        // Binding must follow setContentView, since the binder looks up the views in the layout
        // just set.
        ButterKnife.bind(this);
        regToWx();
        putDialog = new PutDialog(this);
        putDialog.showPutDialog();
        putDialog.PutDialogListener(this);
        id = getIntent().getStringExtra("id");
        whereGo = getIntent().getIntExtra("whereInto",0);
        sgProviderMenuPop = new SgProviderMenuPop(this);
        sgProviderMenuPop.setSgProviderListener(this);
        // Starts the asynchronous detail request; its reply arrives in onData with the
        // providerItem flag, so the listeners registered below can run before any data exists.
        ServiceController.getInstance().providerItem(this, id);
        daohangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    IntentTools.startNavigation(ProviderDetailActivity.this, dataBean.getLng(), dataBean.getLat(), dataBean.getName(), dataBean.getAddress(), dataBean.getLogo(), dataBean.getMobile());
                }
            }
        });
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty until the detail reply has added at least the logo; the viewer is opened
                // at index 0, which is the logo.
                if (images.size() > 0) {
                    IntentTools.StartImageDetails(ProviderDetailActivity.this, images, 0);
                }
            }
        });
        contactTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap and this activity is set as its listener, so
                // the chosen option is reported to shopManageSelectOnClick.
                sgShopManageSelectPop = new SgShopManageSelectPop(ProviderDetailActivity.this);
                sgShopManageSelectPop.initPopup();
                sgShopManageSelectPop.setSgShopManageSelectListener(ProviderDetailActivity.this);
                sgShopManageSelectPop.tab1OnClick("联系方式", "拨打电话", "线上私聊", 1);
            }
        });
        addressIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    IntentTools.startNavigation(ProviderDetailActivity.this, dataBean.getLng(), dataBean.getLat(), dataBean.getName(), dataBean.getAddress(), dataBean.getLogo(), dataBean.getMobile());
                }
            }
        });
        // The three tab rows and the back button share onClick, which switches on the view id.
        providerDetailLayout1.setOnClickListener(this);
        providerDetailLayout2.setOnClickListener(this);
        providerDetailLayout3.setOnClickListener(this);
        back.setOnClickListener(this);
        // The shop row is only made visible in onData when businessId is non-empty; the dataBean
        // check covers taps before the reply.
        goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    IntentTools.startGoShopMessage(ProviderDetailActivity.this, dataBean.getBusinessId());
                }
            }
        });
        daohangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    return;
                }
                // Both ends are built for NativeDialog: the provider position from dataBean and
                // the user's position from the values stored in UserPreference, each labelled with
                // the provider name.
                Location loc_end = new Location(Double.valueOf(dataBean.getLat()), Double.valueOf(dataBean.getLng()), dataBean.getName());
                Location loc_now = new Location(Double.valueOf(UserPreference.getLat()), Double.valueOf(UserPreference.getLng()), dataBean.getName());
                NativeDialog msgDialog = new NativeDialog(ProviderDetailActivity.this, loc_now, loc_end);
                msgDialog.show();
            }
        });
        headerMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    // The current collect flag is passed in so the menu can reflect it; onData
                    // flips that flag locally after a successful collect request, so reopening the
                    // menu shows the new state without reloading.
                    sgProviderMenuPop.tab1OnClick(headerMore,dataBean.getIsCollect());
                }
            }
        });
        announce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putDialog.diaLogShow();
            }
        });
    }

    /**
     * accountType 1 dials the provider's mobile number directly with ACTION_CALL; accountType 2
     * needs a login and asks the server for a chat session with the provider's user, whose reply
     * is handled in the contactUser branch of onData.
     */
    @Override
    public void shopManageSelectOnClick(int accountType,int key) {
        switch (accountType){
            case 1:
                if (dataBean!=null){
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+dataBean.getMobile()));
                    startActivity(intent);
                }
                break;
            case 2:
                if (StaticControll.isLogin()) {
                    if (dataBean != null) {
                        MainController.getInstance().contactUser(this, dataBean.getUserId());
                    }
                } else {
                    IntentTools.startLogin(this);
                }
                break;
        }
    }


    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Each request made by this activity is told apart by the flag its HttpConfig entry
        // supplies; result must be the bean type of that request for the cast below to hold.
        if (flag == HttpConfig.providerItem.getType()) {
            ProviderItemBean item = (ProviderItemBean) result;
            if (item.getStatus() == 1) {
                ProviderItemBean.DataBean data = item.getData();
                this.dataBean = data;
                GlideImage.glideInto(this, data.getLogo(), logoImage, 4);
                GlideImage.glideInto(this, data.getPositionImg(), addressIv, 4);
                addressTv.setText(data.getAddress());
                addressCity.setText(data.getCityName());
                shareTitle =dataBean.getName() ;
                shareDescription = dataBean.getBrief();
                // The share thumbnail uses the image server URL with a width parameter of 80,
                // while the gallery images below use the picture URL from UrlRes.
                shareImage =Api.imageServer+dataBean.getLogo()+"?w=80";

                // Owner view: when the logged-in user's id equals the provider's userId the
                // announce button is shown and the menu is built in mode 2, otherwise mode 1; a
                // logged-out user always gets mode 1.
                if (StaticControll.isLogin() && data.getUserId().equals(UserPreference.getID())) {
                    announce.setVisibility(View.VISIBLE);
                    sgProviderMenuPop.initPopup(2);
                } else {
                    announce.setVisibility(View.GONE);
                    sgProviderMenuPop.initPopup(1);
                }
                // The logo is always image 0, followed by one URL per comma-separated entry. For
                // example "a.jpg,b.jpg" gives 3 images and "3张". An empty or missing briefImg
                // gives the logo alone, so the count is then 1.
                String[] split = TextUtils.isEmpty(data.getBriefImg()) ? new String[0] : data.getBriefImg().split(",");
                images.add(UrlRes.getInstance().getPictureUrl() + data.getLogo());
                for (String s : split) {
                    images.add(UrlRes.getInstance().getPictureUrl() + s);
                }
                imageCount.setText(images.size() + "张");
                providerTv.setText(data.getName());
                // Straight-line distance in metres between the provider and the stored user
                // position, as computed by AMapUtils.calculateLineDistance.
                LatLng you = new LatLng(Double.valueOf(data.getLat()), Double.valueOf(data.getLng()));
                LatLng me = new LatLng(Double.valueOf(UserPreference.getLat()), Double.valueOf(UserPreference.getLng()));
                float distance = AMapUtils.calculateLineDistance(you, me);
                String distanceText;
                // Above 1000 m the value is shown in whole kilometres truncated by the int cast,
                // so 2345.6 becomes "2km"; 1000 itself and below show whole metres, so 850.9
                // becomes "850m".
                if (distance > 1000) {
                    distance = distance / 1000;
                    distanceText = (int) distance + "km";
                } else {
                    distanceText = (int) distance + "m";
                }
                // The first badge is the default, so levels other than 2 and 3, including 0, show
                // the level-1 badge.
                int s=R.drawable.icon_service_small_cheng1;
                switch (dataBean.getVipLevel()) {
                    case 1:
                        s = R.drawable.icon_service_small_cheng1;
                        break;
                    case 2:
                        s = R.drawable.icon_service_small_cheng2;
                        break;
                    case 3:
                        s = R.drawable.icon_service_small_cheng3;
                        break;

                }
                chengIv.setImageResource(s);
                locationTv.setText("距离你" + distanceText);
                if (data.getBusinessId() != null && !data.getBusinessId().equals("")) {
                    goShop.setVisibility(View.VISIBLE);
                } else {
                    goShop.setVisibility(View.GONE);
                }
                // Each section row is visible only when its count is positive, the same rule
                // tabInit uses to add the supply and goods pages, so a visible row has a page
                // behind it.
                if (data.getSupplyCount() > 0) {
                    providerDetailLayout1.setVisibility(View.VISIBLE);
                } else {
                    providerDetailLayout1.setVisibility(View.GONE);
                }
                if (data.getGoodsCount() > 0) {
                    providerDetailLayout2.setVisibility(View.VISIBLE);
                } else {
                    providerDetailLayout2.setVisibility(View.GONE);
                }
                tabInit(data);
            } else {
                // On a failed detail reply only the server message is shown; dataBean stays null
                // and the page keeps its empty layout.
                Toast.makeText(this, item.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.providerCollect.getType()) {//提供商收藏
            // The server answer carries no new state, so the collect flag is flipped locally: 0
            // becomes 1 with a collected toast, and anything else becomes 0.
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                if (dataBean.getIsCollect() == 0) {
                    dataBean.setIsCollect(1);
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    dataBean.setIsCollect(0);
                    Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (flag==HttpConfig.contactUser.getType()){
            // Reply to the contact request from shopManageSelectOnClick; the returned group id
            // opens the chat screen with intoType 3.
            CantactUserBean resultBean = (CantactUserBean) result;
            if (resultBean.getStatus() == 1) {
                CantactUserBean.DataBean contactBeanData = resultBean.getData();
                Intent intent = new Intent(this, SMContactCSActivity.class);
                intent.putExtra("userGroupInfoId", contactBeanData.getId());
                intent.putExtra("intoType",3);
                startActivity(intent);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds pages in a fixed order, each included only when its content exists: the supply page
     * (FragmentTwo, given the provider's userId) when supplyCount > 0, the goods page
     * (FragmentOne, given the activity id) when goodsCount > 0, and the detail page
     * (FragmentThree, given the whole data bean) always last. For example supply 3 and goods 0
     * gives [Two, Three], so tab 1 maps to position 0 and tab 3 to position 1.
     */
    private void tabInit(final ProviderItemBean.DataBean data) {
        providerDetailFragmentTwo = new ProviderDetailFragmentTwo();
        Bundle bundle2 = new Bundle();
        bundle2.putString("id", data.getUserId());
        providerDetailFragmentTwo.setArguments(bundle2);
        if (data.getSupplyCount() > 0) {
            fragments.add(providerDetailFragmentTwo);
        }
        providerDetailFragmentOne = new ProviderDetailFragmentOne();
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", id);
        providerDetailFragmentOne.setArguments(bundle1);
        if (data.getGoodsCount() > 0) {
            fragments.add(providerDetailFragmentOne);
        }
        providerDetailFragmentThree = new ProviderDetailFragmentThree();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("data", data);
        providerDetailFragmentThree.setArguments(bundle3);
        fragments.add(providerDetailFragmentThree);
        // Highlights the tab of page 0 directly: with two pages only the goods case is marked
        // here, and with a single page the detail tab is marked.
        if (fragments.size() == 2) {
            if (data.getGoodsCount() > 0) {
                providerDetailTv2.setTextColor(getResources().getColor(R.color.main_color));
                providerDetailV2.setVisibility(View.VISIBLE);
            }
        } else if (fragments.size() == 1) {
            providerDetailTv3.setTextColor(getResources().getColor(R.color.main_color));
            providerDetailV3.setVisibility(View.VISIBLE);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Three pages means supply, goods and detail in that order, so positions 0 to 2
                // map straight onto tabs 1 to 3 and exactly one tab is marked.
                if (fragments.size() > 2) {

                    if (position == 0) {
                        providerDetailTv1.setTextColor(getResources().getColor(R.color.main_color));
                        providerDetailV1.setVisibility(View.VISIBLE);
                        providerDetailTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                        providerDetailV2.setVisibility(View.GONE);
                        providerDetailTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                        providerDetailV3.setVisibility(View.GONE);
                    } else if (position == 1) {
                        providerDetailTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                        providerDetailV1.setVisibility(View.GONE);
                        providerDetailTv2.setTextColor(getResources().getColor(R.color.main_color));
                        providerDetailV2.setVisibility(View.VISIBLE);
                        providerDetailTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                        providerDetailV3.setVisibility(View.GONE);
                    } else {
                        providerDetailTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                        providerDetailV1.setVisibility(View.GONE);
                        providerDetailTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                        providerDetailV2.setVisibility(View.GONE);
                        providerDetailTv3.setTextColor(getResources().getColor(R.color.main_color));
                        providerDetailV3.setVisibility(View.VISIBLE);
                    }

                } else if (fragments.size() > 1) {

                    // With two pages, position 0 is the goods page when goodsCount > 0 and the
                    // supply page otherwise, and position 1 is the detail page.
                    if (position == 0) {
                        if (data.getGoodsCount() > 0) {
                            providerDetailTv2.setTextColor(getResources().getColor(R.color.main_color));
                            providerDetailV2.setVisibility(View.VISIBLE);
                            providerDetailTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                            providerDetailV3.setVisibility(View.GONE);
                        }else if(data.getSupplyCount()>0){
                            providerDetailTv1.setTextColor(getResources().getColor(R.color.main_color));
                            providerDetailV1.setVisibility(View.VISIBLE);
                            providerDetailTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
                            providerDetailV3.setVisibility(View.GONE);
                        }
                    } else if (position == 1) {
                        providerDetailTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                        providerDetailV1.setVisibility(View.GONE);
                        providerDetailTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
                        providerDetailV2.setVisibility(View.GONE);
                        providerDetailTv3.setTextColor(getResources().getColor(R.color.main_color));
                        providerDetailV3.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A single page can only be the detail page.
                    providerDetailTv3.setTextColor(getResources().getColor(R.color.main_color));
                    providerDetailV3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, whichever section that is.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Taps before the detail reply are ignored except for back, because the tab cases read
        // dataBean's counts.
        if (v.getId() != R.id.back && dataBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                if (whereGo==1){
                   IntentTools.startMain(this);
                }
                finish();
                break;
            case R.id.provider_detail_layout_1:
                // The supply page is first whenever it exists, so this tab goes to 0 or does
                // nothing.
                if (dataBean.getSupplyCount() > 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.provider_detail_layout_2:
                // The goods page sits after the supply page when both exist, so it is position 1
                // then and position 0 when it is alone.
                if (dataBean.getGoodsCount() > 0&&dataBean.getSupplyCount()>0) {
                    viewPager.setCurrentItem(1);
                }else if(dataBean.getGoodsCount() > 0){
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.provider_detail_layout_3:
                // The detail page is last, at the number of positive counts: supply 2 and goods 5
                // gives 2, either alone gives 1, neither gives 0.
                if ((dataBean.getGoodsCount() > 0)&&(dataBean.getSupplyCount()>0)) {
                    viewPager.setCurrentItem(2);
                } else if (dataBean.getGoodsCount() > 0 || dataBean.getSupplyCount() > 0) {
                    viewPager.setCurrentItem(1);
                }else {
                    viewPager.setCurrentItem(0);
                }
                break;
        }
    }

    /**
     * Menu choices from SgProviderMenuPop: 1 opens the share dialog, 2 sends the collect toggle
     * whose reply flips the flag in onData, 3 opens the report screen, and 4 and 5 both open the
     * provider pay screen. The menu is only opened when dataBean is set, which the report case
     * relies on.
     */
    @Override
    public void commodityOnClick(int type) {
        switch (type){
            case 1:
                ShareShopPopUpDialog();
                break;
            case 2:
                ServiceController.getInstance().providerCollect(ProviderDetailActivity.this,8,id);
                break;
            case 3:
                IntentTools.startReport(this,id,dataBean.getLogo(),dataBean.getBrief(),dataBean.getName(),2);
                break;
            case 4:
                IntentTools.startProviderExPay(this,id);
                break;
            case 5:
                IntentTools.startProviderExPay(this,id);
                break;
        }
    }

    @Override
    public void popIsDismiss() {

    }

    private IWXAPI api;
    private final String W_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * Registers with the WeChat SDK under the app id; api must be set before weiChat runs, which
     * onCreate ensures by calling this first.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        api.registerApp(W_APPID);
    }

    /**
     * Filled in onData from the detail reply; the share menu can only be opened after that, so the
     * dialog receives provider values.
     */
    String shareTitle="";
    String shareImage="";
    String shareDescription ="";


    /**
     * Passes the current share texts, the provider id and the number 8 to the dialog and makes
     * this activity its listener, so its choice arrives in OnClick.
     */
    public void ShareShopPopUpDialog() {
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(ProviderDetailActivity.this,shareDescription,8,id,shareTitle,shareImage);
        PopUpDialogs.listener(this);
        FragmentTransaction fragmentTransaction= getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction,"ShareShopPopUpDialog");
    }

    @Override
    public void OnClick(int type) {
        weiChat(type);
    }

    /**
     * Without WeChat installed only a toast is shown. Otherwise the thumbnail is loaded from
     * shareImage on a thread run by ThreadUtil, and the result with the share flag is sent to
     * handler, which calls shareImg on the thread that created handler.
     */
    private void weiChat(final int flag) {
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        }else {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap thumb = ImgToBitmap.GetLocalOrNetBitmap(shareImage);
                    ShareImageBean shareImageBean = new ShareImageBean(thumb,flag);
                    Message message = handler.obtainMessage();
                    message.obj =shareImageBean;
                    message.what=SHARE;
                    handler.sendMessage(message);
                }
            });

        }
    }
    private final int SHARE =10;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main thread's looper; a SHARE message whose bitmap is null is dropped without sharing.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SHARE:
                    ShareImageBean shareImageBean =  (ShareImageBean) msg.obj;
                    if (shareImageBean.getBitmap() !=null) {
                        shareImg(shareImageBean.getBitmap(),shareImageBean.getFlag());
                    }
                    break;

            }
        }
    };

    /**
     * Shares a link to the provider page built from Constant.ProviderDetailUrl and the id, with
     * the loaded bitmap as thumbnail. Type 1 goes to a chat session and any other type to the
     * timeline; the transaction string is the current time in milliseconds so each request is
     * distinct.
     */
    private void shareImg(Bitmap bitmap,int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constant.ProviderDetailUrl+id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Posting choices from PutDialog: 1 picks up to 9 images, 2 opens the video screen without
     * permission checks, 3 picks a video. Types 1 and 3 first need the camera permission and then
     * storage read access; when one is missing, this tap only requests it with code 10001 or 10002
     * and does not open the gallery.
     */
    @Override
    public void putDialogListener(int type) {
        switch (type){
            case 1:
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                    String[] perms={Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this,perms,10001);
                }else if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                    String[] perms={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this,perms,10002);
                }else {
                    RxGalleryFinal
                            .with(this)
                            .image()
                            .multiple()
                            .maxSize(9)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    IntentTools.startGQPhoto(ProviderDetailActivity.this,result,1,1);
                                }
                            })
                            .openGallery();
                }
                break;
            case 2:
                IntentTools.startGQVideo(this,type,1);
                break;
            case 3:
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                    String[] perms={Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this,perms,10001);
                }else if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                    String[] perms={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this,perms,10002);
                }else {
                    RxGalleryFinal
                            .with(ProviderDetailActivity.this)
                            .video()
                            .multiple()
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    // Only the first selected video's original path is passed on.
                                    IntentTools.startSelectVideoGQRelease(ProviderDetailActivity.this, result.get(0).getOriginalPath(), 1);
                                }
                            })
                            .openGallery();
                }
                break;
        }
    }

    @Override
    public void putDialogDismiss() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // The back key mirrors the back button, including the return to the main
       // screen when whereGo is 1.
       if (keyCode==KeyEvent.KEYCODE_BACK){
           if (whereGo==1){
               IntentTools.startMain(this);
           }
           finish();
       }else {
           return super.onKeyDown(keyCode, event);
       }
        // Returning true marks the back key as handled, so the default back handling does not also
        // run.
        return true;
    }
}
