/*
 * Shows a shop-management screen to a user who may have a mall shop, a service-provider account,
 * both of these, or neither. initView() reads those two flags, starts requests for shop statistics
 * and order counts, and builds the grid of management items for that combination of flags. The
 * replies come back through onData(), which tells them apart by flag value and fills the header,
 * statistics and badge views. Taps on grid items arrive in click(). When isMody is set, some of
 * those items first open the SgShopManageSelectPop chooser, and the user's choice comes back
 * through shopManageSelectOnClick(). Business and provider data cached from the replies, or from
 * onActivityResult(), is what later taps pass on to other screens.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgShopManageSelectPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.ShopManageItemAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.MyBusinessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopDataBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopManageSetBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMessageChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.UserOrderCountBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.controller.ShopController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.GPSUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商家管理
 */

public class SMShopManageActivity extends BaseActivity implements View.OnClickListener,
        SgShopManageSelectPop.SgShopManageSelectListener {
    /**
     * Request code used when this screen opens SMShopMessageChangeActivity. A RESULT_OK coming
     * back with this code can trigger a reload of the shop header in onActivityResult().
     */
    private static final int Code = 1020;
    @Bind(R.id.background_image)
    ImageView backgroundImage;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_manage_header)
    RelativeLayout shopManageHeader;
    @Bind(R.id.shop_face)
    CircleImageView shopFace;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.sale_numb)
    TextView saleNumb;

    @Bind(R.id.order_numb)
    TextView orderNumb;
    @Bind(R.id.goods_numb)
    TextView goodsNumb;

    @Bind(R.id.shop_image)
    ImageView shopImage;
    @Bind(R.id.shopLayout)
    RelativeLayout shopLayout;
    @Bind(R.id.shop_unpay)
    LinearLayout shopUnpay;
    @Bind(R.id.shop_waiting_delivery)
    LinearLayout shopWaitingDelivery;
    @Bind(R.id.shop_sending)
    LinearLayout shopSending;
    @Bind(R.id.shop_drawback)
    LinearLayout shopDrawback;
    @Bind(R.id.goods_manage)
    LinearLayout goodsManage;
    @Bind(R.id.data_manage)
    LinearLayout dataManage;
    @Bind(R.id.file_manage)
    LinearLayout fileManage;
    @Bind(R.id.comment_manage)
    LinearLayout commentManage;
    @Bind(R.id.address_manage)
    LinearLayout addressManage;
    @Bind(R.id.promote_manage)
    LinearLayout promoteManage;
    @Bind(R.id.one_count)
    TextView oneCount;
    @Bind(R.id.two_count)
    TextView twoCount;
    @Bind(R.id.three_count)
    TextView threeCount;
    @Bind(R.id.four_count)
    TextView fourCount;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the grid adapter created at the end of listData(). It is built over the list field
     * below, after that list has been filled.
     */
    private ShopManageItemAdapter shopManageItemAdapter;
    /**
     * Read from UserPreference in initView(). It is passed to the statistics request and to the
     * data and message-change screens.
     */
    private String businessId;//店铺id
    /**
     * Both flags come from the launching Intent and default to false when absent. Together they
     * pick one of four item sets and decide which data requests are sent.
     */
    private boolean haveShop, haveProvider;
    /**
     * Created in listData() before any grid item exists, so it is ready when click() asks it to
     * show a chooser.
     */
    private SgShopManageSelectPop sgShopManageSelectPop;

    @Override
    protected void initView() {
        // Binding has to come first, because listData() and the request callbacks write to the
        // bound views.
        ButterKnife.bind(this);
        haveProvider = getIntent().getBooleanExtra("haveProvider", false);
        haveShop = getIntent().getBooleanExtra("haveShop", false);
        businessId = UserPreference.getBId();
        // storeDataManage and the two order-count requests are sent whatever the flags are. Their
        // results reach onData() and fill the statistics row and the order badges.
        ShopController.getInstance().storeDataManage(this, businessId);
        listData();
        ShopController.getInstance().getBusinessYsOrderCount(this);
        ShopController.getInstance().getBusinessOrderCount(this);
    }

    /**
     * Grid items are appended once, in listData(). A second call to listData() would add a second
     * copy of every item to this same list.
     */
    List<ShopManageSetBean> list = new ArrayList<>();

    /**
     * 加载服务相关数据
     */
    private void listData() {
        // A three-column grid whose vertical scrolling is turned off, so the grid itself never
        // scrolls.
        recyclerView.setLayoutManager(new GridLayoutManager(this,
                3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sgShopManageSelectPop = new SgShopManageSelectPop(this);
        sgShopManageSelectPop.setSgShopManageSelectListener(this);
        // The chooser is set up and given this activity as its listener before any tap can reach
        // it. Its selections come back through shopManageSelectOnClick().
        sgShopManageSelectPop.initPopup();
        // The item set depends on both flags. With both, all eight items are shown and both data
        // requests are made. With a shop only, item 7 is left out. With a provider only, there are
        // eight items. With neither, there are five items, ending with key 9. The key numbers
        // match the cases in click() and shopManageSelectOnClick().
        if (haveShop && haveProvider) {
            // Only the branches that have a shop request businessMyItem. For those branches,
            // onData() fills the header from the reply instead of from the user's profile.
            ShopController.getInstance().businessMyItem(this);
            ServiceController.getInstance().providerMyItem(this);
            ShopManageSetBean setBeanOne = new ShopManageSetBean(1, "商品管理", R.mipmap.icon_shoper_goods, true, true, true);
            ShopManageSetBean setBeanTwo = new ShopManageSetBean(2, "供求管理", R.mipmap.icon_shoper_offers, true, true, false);
            ShopManageSetBean setBeanThree = new ShopManageSetBean(3, "数据统计", R.mipmap.icon_shoper_data, true, true, false);
            ShopManageSetBean setBeanFour = new ShopManageSetBean(4, "评论管理", R.mipmap.icon_shoper_comment, true, true, false);
            ShopManageSetBean setBeanFive = new ShopManageSetBean(5, "退货地址", R.mipmap.icon_shoper_address, true, true, false);
            ShopManageSetBean setBeanSix = new ShopManageSetBean(6, "修改资料", R.mipmap.icon_shoper_file, true, true, true);
            ShopManageSetBean setBeanSeven = new ShopManageSetBean(7, "店铺续费", R.mipmap.icon_shoper_renew, true, true, true);
            ShopManageSetBean setBeanEight = new ShopManageSetBean(8, "推广服务", R.mipmap.icon_shoper_promote, true, true, true);
            list.add(setBeanOne);
            list.add(setBeanTwo);
            list.add(setBeanThree);
            list.add(setBeanFour);
            list.add(setBeanFive);
            list.add(setBeanSix);
            list.add(setBeanSeven);
            list.add(setBeanEight);
        } else if (haveShop) {
            ShopController.getInstance().businessMyItem(this);
            ShopManageSetBean setBeanOne = new ShopManageSetBean(1, "商品管理", R.mipmap.icon_shoper_goods, false, true, false);
            ShopManageSetBean setBeanTwo = new ShopManageSetBean(2, "供求管理", R.mipmap.icon_shoper_offers, false, true, false);
            ShopManageSetBean setBeanThree = new ShopManageSetBean(3, "数据统计", R.mipmap.icon_shoper_data, false, true, false);
            ShopManageSetBean setBeanFour = new ShopManageSetBean(4, "评论管理", R.mipmap.icon_shoper_comment, false, true, false);
            ShopManageSetBean setBeanFive = new ShopManageSetBean(5, "退货地址", R.mipmap.icon_shoper_address, false, true, false);
            ShopManageSetBean setBeanSix = new ShopManageSetBean(6, "修改资料", R.mipmap.icon_shoper_file, false, true, false);
            ShopManageSetBean setBeanEight = new ShopManageSetBean(8, "推广服务", R.mipmap.icon_shoper_promote, false, true, false);
            list.add(setBeanOne);
            list.add(setBeanTwo);
            list.add(setBeanThree);
            list.add(setBeanFour);
            list.add(setBeanFive);
            list.add(setBeanSix);
            list.add(setBeanEight);
        } else if (haveProvider) {
            ServiceController.getInstance().providerMyItem(this);
            // No business request is made in this branch, so the header image, background and name
            // are filled at once from the stored user avatar and name.
            GlideImage.glideInto(this, UserPreference.getAvatar(), shopFace, 2);
            GlideImage.glideInto(this, UserPreference.getAvatar(), backgroundImage, 3);
            shopName.setText(UserPreference.getName());
            ShopManageSetBean setBeanOne = new ShopManageSetBean(1, "商品管理", R.mipmap.icon_shoper_goods, true, false, false);
            ShopManageSetBean setBeanTwo = new ShopManageSetBean(2, "供求管理", R.mipmap.icon_shoper_offers, true, false, false);
            ShopManageSetBean setBeanThree = new ShopManageSetBean(3, "数据统计", R.mipmap.icon_shoper_data, true, true, false);
            ShopManageSetBean setBeanFour = new ShopManageSetBean(4, "评论管理", R.mipmap.icon_shoper_comment, true, false, false);
            ShopManageSetBean setBeanFive = new ShopManageSetBean(5, "退货地址", R.mipmap.icon_shoper_address, true, false, false);
            ShopManageSetBean setBeanSix = new ShopManageSetBean(6, "修改资料", R.mipmap.icon_shoper_file, true, false, false);
            ShopManageSetBean setBeanSeven = new ShopManageSetBean(7, "店铺续费", R.mipmap.icon_shoper_renew, true, false, false);
            ShopManageSetBean setBeanEight = new ShopManageSetBean(8, "推广服务", R.mipmap.icon_shoper_promote, true, false, false);
            list.add(setBeanOne);
            list.add(setBeanTwo);
            list.add(setBeanThree);
            list.add(setBeanFour);
            list.add(setBeanFive);
            list.add(setBeanSix);
            list.add(setBeanSeven);
            list.add(setBeanEight);
        } else {
            GlideImage.glideInto(this, UserPreference.getAvatar(), shopFace, 2);
            GlideImage.glideInto(this, UserPreference.getAvatar(), backgroundImage, 3);
            shopName.setText(UserPreference.getName());
            ShopManageSetBean setBeanTwo = new ShopManageSetBean(2, "供求管理", R.mipmap.icon_shoper_offers, false, false, false);
            ShopManageSetBean setBeanThree = new ShopManageSetBean(3, "数据统计", R.mipmap.icon_shoper_data, true, true, false);
            ShopManageSetBean setBeanFour = new ShopManageSetBean(4, "评论管理", R.mipmap.icon_shoper_comment, false, false, false);
            ShopManageSetBean setBeanFive = new ShopManageSetBean(5, "退货地址", R.mipmap.icon_shoper_address, false, false, false);
            // This item uses key 9 and a different label. click() handles key 9 by calling
            // GPSUtil.isOpenLocation rather than opening a management screen.
            ShopManageSetBean setBeanEight = new ShopManageSetBean(9, "店铺开通", R.mipmap.icon_shoper_shop, false, false, false);
            list.add(setBeanTwo);
            list.add(setBeanThree);
            list.add(setBeanFour);
            list.add(setBeanFive);
            list.add(setBeanEight);
        }
        shopManageItemAdapter = new ShopManageItemAdapter(this, list);
        recyclerView.setAdapter(shopManageItemAdapter);
    }


    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        shopUnpay.setOnClickListener(this);
        shopDrawback.setOnClickListener(this);
        shopSending.setOnClickListener(this);
        shopWaitingDelivery.setOnClickListener(this);
        goodsManage.setOnClickListener(this);
        dataManage.setOnClickListener(this);
        fileManage.setOnClickListener(this);
        commentManage.setOnClickListener(this);
        addressManage.setOnClickListener(this);
        promoteManage.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_shop_manage;
    }


    /**
     * Both caches are null until their replies arrive, and click() reads them later. providerData
     * can also be replaced from the result of another screen (request code 1002).
     */
    MyBusinessBean.DataBean businessData;
    ProviderMyBean.DataBean providerData;

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object object, Map<String, Object> request) {
        // Each reply is matched to its request through the flag compared with the type of an
        // HttpConfig entry. A reply with status 1 updates the views or caches; any other status
        // shows the server's message as a toast.
        if (flag == HttpConfig.businessMyItem.getType()) {
            MyBusinessBean bean = (MyBusinessBean) result;
            if (bean.getStatus() == 1) {
                MyBusinessBean.DataBean data = bean.getData();
                businessData = data;
                // For a shop, the header comes from the business logo and face image. This
                // replaces any values taken from the user's profile.
                GlideImage.glideInto(this, data.getLogo(), shopFace, 2);
                GlideImage.glideInto(this, data.getFaceImg(), backgroundImage, 3);
                shopName.setText(data.getName());
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.storeDataManage.getType()) {
            ShopDataBean bean = (ShopDataBean) result;
            if (bean.getStatus() == 1) {
                ShopDataBean.DataBean data = bean.getData();
                // cjje is read as a number and divided by 100 before display. For example, "12345"
                // shows as ¥123.45, "100" shows as ¥1.0 because a double is concatenated, and null
                // shows as ¥0.
                saleNumb.setText("¥" + (data.getCjje() == null ? "0" : "" + (Double.valueOf(data.getCjje()) / 100.0)));
                goodsNumb.setText(data.getSjsp() == null ? "0" : data.getSjsp());
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }


        } else if (flag == HttpConfig.getBusinessYsOrderCount.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The data field of this reply is written straight into the order-number view
                // without any conversion.
                orderNumb.setText(resultBean.getData());
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }


        } else if (flag == HttpConfig.getBusinessOrderCount.getType()) {
            UserOrderCountBean resultBean = (UserOrderCountBean) result;
            if (resultBean.getStatus() == 1) {
                UserOrderCountBean.DataBean dataBean = resultBean.getData();
                // Each badge is shown only when its count is present and non-zero, and is hidden
                // otherwise. The four badges read _$1, _$2, _$3 and _$5, in that order.
                if (dataBean.get_$1() != null && dataBean.get_$1() != 0) {
                    oneCount.setVisibility(View.VISIBLE);
                    oneCount.setText(dataBean.get_$1() + "");
                } else {
                    oneCount.setVisibility(View.GONE);
                }
                if (dataBean.get_$2() != null && dataBean.get_$2() != 0) {
                    twoCount.setVisibility(View.VISIBLE);
                    twoCount.setText(dataBean.get_$2() + "");
                } else {
                    twoCount.setVisibility(View.GONE);
                }
                if (dataBean.get_$3() != null && dataBean.get_$3() != 0) {
                    threeCount.setVisibility(View.VISIBLE);
                    threeCount.setText(dataBean.get_$3() + "");
                } else {
                    threeCount.setVisibility(View.GONE);
                }
                if (dataBean.get_$5() != null && dataBean.get_$5() != 0) {
                    fourCount.setVisibility(View.VISIBLE);
                    fourCount.setText(dataBean.get_$5() + "");
                } else {
                    fourCount.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.providerMyItem.getType()) {
            ProviderMyBean providerMy = (ProviderMyBean) result;
            if (providerMy.getStatus() == 1) {
                ProviderMyBean.DataBean data = providerMy.getData();
                // This is only cached here. It is later used by the provider branches of click()
                // and shopManageSelectOnClick() for the edit, renew and promote actions.
                providerData = data;
            } else {
                Toast.makeText(this, providerMy.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shopLayout://全部
                // Each area opens the business order centre at a fixed tab: 0 for all orders, 1 to
                // 4 for the specific states named in the comments.
                IntentTools.startShopBussinessOrderCenter(this, 0);
                break;
            case R.id.shop_unpay://待付款
                IntentTools.startShopBussinessOrderCenter(this, 1);
                break;
            case R.id.shop_waiting_delivery://待配送
                IntentTools.startShopBussinessOrderCenter(this, 2);
                break;
            case R.id.shop_sending://配送中
                IntentTools.startShopBussinessOrderCenter(this, 3);
                break;
            case R.id.shop_drawback://退款/售后
                IntentTools.startShopBussinessOrderCenter(this, 4);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("shopping", "onActivityResult: " + requestCode + "  " + resultCode);
        // Only RESULT_OK is handled. A cancelled or failed result changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Code:
                    // The shop header is reloaded only when the returned "ok" extra equals "ok"
                    // and the user has a shop. The reply then goes back through onData() and
                    // refreshes the logo, background and name.
                    if (data.getStringExtra("ok").equals("ok") && haveShop) {
                        ShopController.getInstance().businessMyItem(this);
                    }
                    break;
                case 1002:
                    // The other screen hands back updated provider data, which replaces the cache
                    // so that later taps use the new values.
                    ProviderMyBean.DataBean extra = (ProviderMyBean.DataBean) data.getSerializableExtra("data");
                    providerData = extra;
            }

        }
    }

    //Recyclerview点击事件
    public void click(int key, boolean haveProvider, boolean haveShop, boolean isMody) {
        switch (key) {
            case 1://商品管理
                // With isMody set, key 1 opens the chooser instead of going straight to a screen.
                // The chooser's answer arrives in shopManageSelectOnClick() with the same key.
                if (isMody) {
                    sgShopManageSelectPop.tab1OnClick("选择要管理的商品", "商城商品管理", "服务商品管理", key);
                } else {
                    if (haveShop) {
                        IntentTools.startShopGoodsManage(this);
                    } else if (haveProvider) {
                        IntentTools.startProviderGoodsChange(this);
                    }
                }
                break;
            case 2://供求管理
                IntentTools.startMySupply(this);
                break;
            case 3://数据统计
                Intent intentData = new Intent(this, SMShopManageDataActivity.class);
                intentData.putExtra("businessId", businessId);
                // The fallback is to the user's profile. Both choices test the business logo, so
                // the business name is only used when a logo is present; otherwise the avatar and
                // the profile name are sent together.
                String logo = (businessData != null && businessData.getLogo() != null) ? businessData.getLogo() :
                        UserPreference.getAvatar();
                String name = (businessData != null && businessData.getLogo() != null) ? businessData.getName() :
                        UserPreference.getName();
                intentData.putExtra("logo", logo);
                intentData.putExtra("name", name);
                startActivity(intentData);
                break;
            case 4://评论管理
                startActivity(new Intent(this, SMShopManageGoodsAssessActivity.class));
                break;
            case 5://退货地址
                Intent intentAddress = new Intent(this, SMShopMessageChangeActivity.class);
                intentAddress.putExtra("businessId", businessId);
                intentAddress.putExtra("type", 2);
                // This screen is opened for a result under Code, so saving the address can trigger
                // the header reload in onActivityResult(). Type 2 selects the address form and
                // type 1 the profile form.
                startActivityForResult(intentAddress, Code);
                break;
            case 6://修改资料
                if (isMody) {
                    sgShopManageSelectPop.tab1OnClick("选择要修改的资料", "商城店铺资料修改", "服务店铺资料修改", key);
                } else {
                    if (haveShop) {
                        Intent intent = new Intent(this, SMShopMessageChangeActivity.class);
                        intent.putExtra("businessId", businessId);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, Code);
                    } else if (haveProvider && providerData != null) {
                        IntentTools.startChangeProvider(this, providerData);
                    }
                }
                break;
            case 7://店铺续费
                // Renewal also does nothing while providerData is still null.
                if (providerData != null)
                    IntentTools.startRenewProvider(this, providerData);
                break;
            case 8://推广服务
                if (isMody) {
                    sgShopManageSelectPop.tab1OnClick("选择要推广的店铺", "商城店铺管理", "服务店铺管理", key);
                } else {
                    if (haveShop) {
                        // The purchase screen opens only when extension is non-null and equals 0.
                        // Any other value, including null, shows the "already promoting" toast.
                        if (businessData.getExtension() != null && businessData.getExtension() == 0) {
                            Intent intentPromote = new Intent(this, SMBusinessBuyExActivity.class);
                            startActivity(intentPromote);
                        } else {
                            Toast.makeText(this, "您的商城店铺正在推广中！", Toast.LENGTH_SHORT).show();
                        }
                    } else if (haveProvider && providerData != null) {
                        // Provider promotion passes only the provider's id to the payment screen.
                        IntentTools.startProviderExPay(this, providerData.getId());
                    }
                }
                break;
            case 9:
                GPSUtil.isOpenLocation(this, 1);

                break;
        }
    }


    @Override
    public void shopManageSelectOnClick(int id, int key) {
        switch (key) {
            case 1://商品管理
                if (id == 1) {
                    IntentTools.startShopGoodsManage(this);
                } else if (id == 2) {
                    IntentTools.startProviderGoodsChange(this);
                }
                break;
            case 6://修改资料
                if (id == 1) {
                    Intent intent = new Intent(this, SMShopMessageChangeActivity.class);
                    intent.putExtra("businessId", businessId);
                    intent.putExtra("type", 1);
                    // Like the direct path in click(), this uses the Code request, so a successful
                    // edit reloads the shop header.
                    startActivityForResult(intent, Code);
                } else if (id == 2 && providerData != null) {
                    IntentTools.startChangeProvider(this, providerData);
                }
                break;
            case 8://推广服务
                if (id == 1) {
                    // The same extension test as in click(): the purchase screen opens only when
                    // extension is exactly 0.
                    if (businessData.getExtension() != null && businessData.getExtension() == 0) {
                        Intent intentPromote = new Intent(this, SMBusinessBuyExActivity.class);
                        startActivity(intentPromote);
                    } else {
                        Toast.makeText(this, "您的商城店铺正在推广中！", Toast.LENGTH_SHORT).show();
                    }
                } else if (id == 2 && providerData != null)
                    IntentTools.startProviderExPay(this, providerData.getId());
                break;
        }
    }
}
