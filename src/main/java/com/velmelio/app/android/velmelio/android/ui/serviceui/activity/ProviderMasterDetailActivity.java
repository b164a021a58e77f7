/*
 * Shows a provider record fetched with providerMyItem: name, logo, picture count, two times, city,
 * straight-line distance from the user, and that provider's goods list, with actions to navigate,
 * add or edit goods, open a pay screen and share to WeChat. initView binds views and sends the
 * first request; onData fills the screen from the answer, stores it in dataBean and then asks for
 * the goods, whose answer fills the RecyclerView. Sharing runs from the menu popup to
 * ShareShopPopUpDialog, whose OnClick downloads the thumbnail on a worker thread and passes it to
 * handler, which sends the WeChat request on the main thread.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.platform.utils.android.ToastTool;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgProviderMenuPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderGoodsListMasterAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ImgToBitmap;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShareImageBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.db.UserPreference;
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

/**
 * Acts as listener for both popups: SgProviderListener.commodityOnClick opens the share dialog,
 * and OnClickLintener.OnClick starts the WeChat share with the chosen type.
 */
public class ProviderMasterDetailActivity extends BaseActivity implements ShareShopPopUpDialog.OnClickLintener, SgProviderMenuPop.SgProviderListener {
    @Bind(R.id.provider_tv)
    TextView providerTv;
    @Bind(R.id.address_city)
    TextView addressCity;
    @Bind(R.id.logo_image)
    ImageView logoImage;
    @Bind(R.id.provider_name)
    TextView providerName;
    @Bind(R.id.image_count)
    TextView imageCount;
    @Bind(R.id.change_message)
    ImageView changeMessage;
    @Bind(R.id.address_iv)
    ImageView addressIv;
    @Bind(R.id.location_tv)
    TextView locationTv;
    @Bind(R.id.open_time)
    TextView openTime;
    @Bind(R.id.end_time)
    TextView endTime;

    /**
     * Picture URLs for the image viewer, logo first and then each non-empty briefImg entry;
     * rebuilt on every successful providerMyItem answer, and its size is the number shown in
     * imageCount.
     */
    ArrayList<String> images = new ArrayList<>();


    @Bind(R.id.go_shop)
    LinearLayout goShop;
    @Bind(R.id.add_goods)
    ImageView addGoods;
    @Bind(R.id.my_goods_recyler_view)
    RecyclerView myGoodsRecylerView;

    /**
     * Record from the latest successful providerMyItem answer; it stays null until then, and the
     * navigation, pay and menu handlers do nothing while it is null.
     */
    ProviderMyBean.DataBean dataBean;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.gq_header_shopping_more)
    ImageView gqHeaderShoppingMore;
    @Bind(R.id.header_more)
    LinearLayout headerMore;
    @Bind(R.id.header)
    LinearLayout header;
    private SgProviderMenuPop sgProviderMenuPop;


    @Override
    protected void initView() {
        // Must come first, because every line below uses fields that stay null until binding.
        ButterKnife.bind(this);
        // The layout manager refuses vertical scrolling, so the goods list does not scroll on its
        // own.
        myGoodsRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The popup is built and given this activity as listener before any click can open it; its
        // content is set later by initPopup(2) in onData.
        sgProviderMenuPop = new SgProviderMenuPop(this);
        sgProviderMenuPop.setSgProviderListener(this);
        // Registers with WeChat here so api is set before weiChat or shareImg can use it.
        regToWx();
        // The answer comes back through onData under the providerMyItem flag.
        ServiceController.getInstance().providerMyItem(this);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addressIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean != null) {
                    IntentTools.startNavigation(ProviderMasterDetailActivity.this, dataBean.getLng(), dataBean.getLat(), dataBean.getName(), dataBean.getAddress(), dataBean.getLogo(), dataBean.getMobile());
                }
            }
        });
        addGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startAddGoods(ProviderMasterDetailActivity.this);
            }
        });

        changeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentTools.startChangeProvider(ProviderMasterDetailActivity.this, dataBean);
            }
        });


        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // images stays empty until the first answer arrives; index 0 opens the viewer at
                // the logo.
                if (images.size() > 0) {
                    IntentTools.StartImageDetails(ProviderMasterDetailActivity.this, images, 0);
                }
            }
        });

        goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean != null) {
                    IntentTools.startProviderExPay(ProviderMasterDetailActivity.this, dataBean.getId());
                }
            }
        });

        headerMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean != null) {
                    // Checking dataBean also means initPopup(2) in onData has run before the popup
                    // is shown.
                    sgProviderMenuPop.tab1OnClick(headerMore, 1);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.servcie_activity_master_provider_detail;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object t, Map<String, Object> param) {
        // Each request's answer arrives here and is told apart by its HttpConfig type.
        if (flag == HttpConfig.providerMyItem.getType()) {
            ProviderMyBean providerMyBean = (ProviderMyBean) result;
            // A status of 1 counts as success; any other status shows the server message as a
            // toast and leaves the screen as it was.
            if (providerMyBean.getStatus() == 1) {
                ProviderMyBean.DataBean data = providerMyBean.getData();
                dataBean = data;
                GlideImage.glideInto(this, data.getLogo(), logoImage, 3);
                GlideImage.glideInto(this, data.getPositionImg(), addressIv, 4);
                shareTitle = dataBean.getName();
                shareDescription = dataBean.getBrief();
                // The thumbnail URL is the image server plus the logo path, with the fixed query
                // ?w=80 appended.
                shareImage = Api.imageServer + dataBean.getLogo() + "?w=80";
                sgProviderMenuPop.initPopup(2);
                // The goods of this provider, answered under the myProviderGoods flag below.
                ServiceController.getInstance().myProviderGoods(this, 1);
                // For example briefImg "a.jpg,,b.jpg" splits into "a.jpg", "" and "b.jpg"; the
                // empty piece is skipped, so images holds the logo, a.jpg and b.jpg, and the count
                // shows 3.
                String[] split = data.getBriefImg().split(",");
                // Cleared first because onActivityResult can trigger this answer again, and the
                // list would otherwise grow on each reload.
                images.clear();
                images.add(UrlRes.getInstance().getPictureUrl() + data.getLogo());
                for (String split1 : split) {
                    if (!split1.isEmpty()) {
                        images.add(UrlRes.getInstance().getPictureUrl() + split1);
                    }
                }
                imageCount.setText(images.size() + "张");
                providerTv.setText(data.getName());
                String createTime = CreateTimeUtil.time(data.getCreateTime(), 5);
                openTime.setText(createTime);
                String endtime = CreateTimeUtil.time(data.getEndTime(), 5);
                endTime.setText(endtime);
                addressCity.setText(data.getCityName());
                String distanceStr;
                // LatLng takes latitude then longitude; both the record and UserPreference give
                // them as strings, parsed with Double.valueOf.
                LatLng you = new LatLng(Double.valueOf(data.getLat()), Double.valueOf(data.getLng()));
                LatLng me = new LatLng(Double.valueOf(UserPreference.getLat()), Double.valueOf(UserPreference.getLng()));
                // AMapUtils.calculateLineDistance returns the straight-line distance in metres.
                float v = AMapUtils.calculateLineDistance(you, me);
                // Above 1000 m the value is shown in whole kilometres, truncated by the int cast:
                // 2500 m becomes 2.5 and shows "2km", while exactly 1000 m stays "1000m".
                if (v > 1000) {
                    v = v / 1000;
                    distanceStr = (int) v + "km";
                } else {
                    distanceStr = (int) v + "m";
                }
                locationTv.setText("距离你" + distanceStr);
                // An isExtension of 1 hides the pay entry; any other value shows it.
                if (data.getIsExtension() == 1) {
                    goShop.setVisibility(View.GONE);
                } else {
                    goShop.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(this, providerMyBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.myProviderGoods.getType()) {
            ProviderGoodsBean providerGoodsBean = (ProviderGoodsBean) result;
            if (providerGoodsBean.getStatus() == 1) {
                List<ProviderGoodsBean.DataBean> data = providerGoodsBean.getData();
                // A new adapter is created for every answer, so the whole list is replaced rather
                // than merged.
                ProviderGoodsListMasterAdapter providerGoodsListMasterAdapter = new ProviderGoodsListMasterAdapter(this, data);
                myGoodsRecylerView.setAdapter(providerGoodsListMasterAdapter);
            } else {
                Toast.makeText(this, providerGoodsBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.delGoods.getType()) {
            // Only a failure is reported here; on success nothing in this method reloads the goods
            // list.
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() != 1) {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The answer arrives in onData under the delGoods flag.
     */
    public void deleteGoods(String goodId) {
        ServiceController.getInstance().delGoods(this, goodId);
    }

    public void changeGoods(ProviderGoodsBean.DataBean goodsBean) {
        IntentTools.startAddGoods(this, goodsBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reloads the provider record, except for request code 1001.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 1001) {
                ServiceController.getInstance().providerMyItem(this);
            }
        }
    }

    /**
     * The message code handler checks for; weiChat uses it when posting the downloaded thumbnail.
     */
    private final int SHARE = 10;
    // Receives the downloaded share thumbnail on the main thread and starts the WeChat share
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A thumbnail that failed to download leaves getBitmap null, and the share is then
            // dropped without a message.
            switch (msg.what) {
                case SHARE:
                    ShareImageBean result = (ShareImageBean) msg.obj;
                    if (result.getBitmap() != null) {
                        shareImg(result.getBitmap(), result.getFlag());
                    }
                    break;
            }
        }
    };

    /**
     * Set by regToWx in initView, and used by weiChat and shareImg.
     */
    private IWXAPI api;
    String shareImage = "";
    private final String W_APPID = "YOUR_WECHAT_APP_ID";
    String shareTitle = "";
    String shareDescription = "";

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        api.registerApp(W_APPID);
    }


    /**
     * Reads dataBean.getId() without a check; the only caller, commodityOnClick, is reached
     * through the menu popup, which headerMore opens only once dataBean is set.
     */
    public void ShareShopPopUpDialog() {
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(this, shareDescription, 6, dataBean.getId(), shareTitle, shareImage);
        PopUpDialogs.listener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareShopPopUpDialog");
    }

    @Override
    public void OnClick(int type) {
        // type is passed on unchanged and later picks the WeChat scene in shareImg.
        weiChat(type);
    }


    @Override
    public void popIsDismiss() {

    }

    /**
     * When WeChat is missing, a toast is shown and nothing else happens. Otherwise the thumbnail
     * is fetched on a ThreadUtil worker and posted back through handler, because shareImg and the
     * views belong to the main thread.
     */
    private void weiChat(final int flag) {
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        } else {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ImgToBitmap.GetLocalOrNetBitmap(shareImage);
                    ShareImageBean result = new ShareImageBean(bitmap, flag);
                    Message message = handler.obtainMessage();
                    message.obj = result;
                    message.what = SHARE;
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * The shared page link is Constant.ProviderDetailUrl followed by the provider id, with the
     * title, description and thumbnail taken from onData.
     */
    private void shareImg(Bitmap shareImg, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constant.ProviderDetailUrl + dataBean.getId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;
        msg.setThumbImage(shareImg);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A type of 1 shares into a chat session; any other value posts to the timeline.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    @Override
    public void commodityOnClick(int flag) {
        // Only menu item 1 is handled, and it opens the share dialog; other flags are ignored.
        if (flag == 1) {
            ShareShopPopUpDialog();
        }
    }
}
