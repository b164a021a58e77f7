/*
 * Shows one after-service request from the buyer's side and lets the buyer act on it. onCreate
 * reads afterServiceId from the launching intent and starts dataThread. dataThread fetches the
 * detail inside a runnable given to ThreadUtil and posts it to handler, whose handleMessage fills
 * the views, chooses which action rows to show and stores the result in data. Click handlers read
 * data to cancel the request, contact the other party, open evidence upload, or link or view
 * shipping. Cancel, contact and the express result come back through handler or onActivityResult,
 * and each success except contact triggers a fresh dataThread.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.GridSpacingItemDecoration;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficalUploadEvidenceActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopUserCSProgressAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderUserCSDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessRelationExpress;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter.SMOrderCSImageGirdAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ContactBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.ViewLogisticsActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SMUserCSDetailActivity extends SGUHBaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_manage_business_shop_header)
    LinearLayout shopManageBusinessShopHeader;
    @Bind(R.id.shop_order_image)
    ImageView shopOrderImage;
    @Bind(R.id.shop_order_title)
    TextView shopOrderTitle;
    @Bind(R.id.shop_order_now_price)
    TextView shopOrderNowPrice;
    @Bind(R.id.shop_order_counts)
    TextView shopOrderCounts;
    @Bind(R.id.shop_cart_tv_type)
    TextView shopCartTvType;
    @Bind(R.id.shop_cart_tv_type_detail)
    TextView shopCartTvTypeDetail;
    @Bind(R.id.shop_cart_tv_price)
    TextView shopCartTvPrice;
    @Bind(R.id.cs_statu)
    TextView csStatu;
    @Bind(R.id.cs_because)
    TextView csBecause;
    @Bind(R.id.cs_ask)
    TextView csAsk;
    @Bind(R.id.cs_memo)
    RelativeLayout csMemo;
    @Bind(R.id.cs_gird)
    RecyclerView csGird;
    @Bind(R.id.cs_pic)
    LinearLayout csPic;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.shouhuo_id)
    TextView shouhuoId;
    @Bind(R.id.cs_progress_recyler_view)
    RecyclerView csProgressRecylerView;
    @Bind(R.id.cs_progress)
    LinearLayout csProgress;
    @Bind(R.id.cs_order_jujue)
    TextView csOrderJujue;
    @Bind(R.id.cs_queren_tongyi)
    TextView csQuerenTongyi;
    @Bind(R.id.cs_shenqing)
    LinearLayout csShenqing;
    @Bind(R.id.cs_order_lianxi)
    TextView csOrderLianxi;
    @Bind(R.id.lianxi)
    LinearLayout lianxi;
    @Bind(R.id.cs_order_wuliu)
    TextView csOrderWuliu;
    @Bind(R.id.wuliu)
    LinearLayout wuliu;
    @Bind(R.id.cs_queren_shouhuo)
    TextView csQuerenShouhuo;
    @Bind(R.id.shouhuo)
    LinearLayout shouhuo;
    @Bind(R.id.cs_queren_tuikuan)
    TextView csQuerenTuikuan;
    @Bind(R.id.tuikuan)
    LinearLayout tuikuan;
    @Bind(R.id.shop_order_lianxi)
    LinearLayout shopOrderLianxi;
    @Bind(R.id.business)
    LinearLayout business;
    @Bind(R.id.cs_user_lianxi)
    TextView csUserLianxi;
    @Bind(R.id.cs_user_quxiao)
    TextView csUserQuxiao;
    @Bind(R.id.user_quxiao)
    LinearLayout userQuxiao;
    @Bind(R.id.cs_user_wuliu)
    TextView csUserWuliu;
    @Bind(R.id.user_fahuo)
    LinearLayout userWuliu;
    @Bind(R.id.cs_user_jieru)
    TextView csUserJieru;
    @Bind(R.id.user_jieru)
    LinearLayout userJieru;
    @Bind(R.id.user)
    LinearLayout user;
    /**
     * Latest detail from a successful fetch. It is null until the first CSDETAILS message with
     * status 1 arrives, which is why cancel, contact and evidence upload check it before use.
     */
    OrderUserCSDetailBean.DataBean data;
    /**
     * Replaced with a new adapter each time the detail is shown, built from that response's
     * comma-separated image list.
     */
    private SMOrderCSImageGirdAdapter smOrderCSImageGirdAdapter;
    /**
     * Set once the spacing decoration has been added to csGird. Decorations added to a
     * RecyclerView accumulate, so without this flag every refresh would add another spacing pass.
     */
    private boolean csGirdDecorated;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_business_cs_detail);
        ButterKnife.bind(this);
        // The layout carries both a business action row and a user action row; this screen hides
        // price, count and the business row and shows the user row and progress list before any
        // data arrives.
        shopOrderNowPrice.setVisibility(View.GONE);
        shopOrderCounts.setVisibility(View.GONE);
        business.setVisibility(View.GONE);
        user.setVisibility(View.VISIBLE);
        csProgress.setVisibility(View.VISIBLE);
        // Must be read before dataThread runs, since the runnable passes this field to the detail
        // request; a missing extra leaves it null.
        afterServiceId = getIntent().getStringExtra("afterServiceId");
        dataThread();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        csUserJieru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itemId = new Intent(SMUserCSDetailActivity.this, OfficalUploadEvidenceActivity.class);
                // Without loaded data the evidence screen still opens, just with no itemId or
                // itemNumb extras.
                if(data!=null){
                    itemId.putExtra("itemId",data.getId());
                    itemId.putExtra("itemNumb",data.getOrderAfterServiceNumber());
                }
                startActivity(itemId);
            }
        });
        csUserLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contact();
            }
        });
        csUserWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No shipping code yet means nothing is linked, so the express screen opens for a
                // result under REQUESTCODE; otherwise the logistics viewer opens. Both get type 2
                // and the record id.
                if(data.getShippingCode()==null){
                    Intent intent = new Intent(SMUserCSDetailActivity.this, SMBusinessRelationExpress.class);
                    intent.putExtra("orderId", data.getId());
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, REQUESTCODE);
                }else{
                    Intent vl = new Intent(SMUserCSDetailActivity.this, ViewLogisticsActivity.class);
                    vl.putExtra("id", data.getId());
                    vl.putExtra("type", 2);
                    startActivity(vl);
                }
            }
        });
        csUserQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the detail has loaded, since the form needs the after-service
                // number.
                if (data == null) {
                    return;
                }
                FormBody formBody = new FormBody.Builder()
                        .add("afterServiceNumber", data.getOrderAfterServiceNumber())
                        .build();
                // The cancel call waits for the confirmation dialog; QUXIAO selects that branch in
                // initDialog.
                initDialog(formBody, QUXIAO, "确认取消售后？");
            }
        });
    }
    /**
     * Shows a confirm/cancel SelfDialog with message. On confirm, type picks the request to send
     * with formBody, and the dialog is dismissed either way. Only QUXIAO has a branch, so any
     * other type just closes the dialog.
     */
    public void initDialog(final FormBody formBody, final int type, String message) {
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage(message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                switch (type) {
                    case QUXIAO:
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Runs inside the runnable handed to ThreadUtil.execute; the
                                // result travels back as an UNDOAPPLY message so handler can
                                // refresh or show the server's message.
                                ShowSuccessBean showSuccessBean = OrderJson.userUnDoApply(SMUserCSDetailActivity.this, formBody);
                                Message message = handler.obtainMessage();
                                message.what = UNDOAPPLY;
                                message.obj = showSuccessBean;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                    default:
                        break;
                }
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

    private SMShopUserCSProgressAdapter smShopUserCSProgressAdapter;
    /**
     * Handler 消息类型
     */
    private final int CSDETAILS = 1;
    private final int TONGYISHENQING = 2;
    private final int QUERENSHOUHUO = 3;
    private final int CONTACT = 4;
    private final int UNDOAPPLY = 5;
    /**
     * Receives every request result as a Message: what picks the branch and obj holds the parsed
     * response. It is created with no Looper argument, so it dispatches on the thread that built
     * the activity, and the view updates here run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CSDETAILS:
                    OrderUserCSDetailBean csDetailBean = (OrderUserCSDetailBean) msg.obj;
                    // Status 1 counts as success throughout this handler; any other status shows
                    // the response message as a toast and leaves the screen as it was.
                    if (csDetailBean.getStatus() == 1) {
                        OrderUserCSDetailBean.DataBean dataBean = csDetailBean.getData();
                        data = dataBean;
                        shouhuoId.setText("编号："+dataBean.getOrderAfterServiceNumber());
                        // Status 5 hides all three user actions and leaves the outer user row as
                        // it was. Any other status shows the user row and picks actions from
                        // acceptResult below.
                        if(dataBean.getOrderAfterServiceStatus()==5){
                            userJieru.setVisibility(View.GONE);
                            userWuliu.setVisibility(View.GONE);
                            userQuxiao.setVisibility(View.GONE);
                        }else {
                            user.setVisibility(View.VISIBLE);
                            // The null check comes first, so a missing acceptResult never reaches
                            // the comparison with 1. With acceptResult 1, the evidence action is
                            // hidden and the shipping action appears only for serverType 2 at
                            // status 2. Otherwise the evidence action is shown and the shipping
                            // row keeps its previous visibility.
                            if(dataBean.getAcceptResult()!=null&&dataBean.getAcceptResult()==1){
                                userJieru.setVisibility(View.GONE);
                                if(dataBean.getServerType()==2&&dataBean.getOrderAfterServiceStatus()==2){
                                    userWuliu.setVisibility(View.VISIBLE);
                                    // The label matches what the click handler will do: no
                                    // shipping code leads to the express-linking screen, and a
                                    // code leads to the logistics viewer.
                                    if(dataBean.getShippingCode()==null){
                                        csUserWuliu.setText("确认发货");

                                    }else{
                                        csUserWuliu.setText("查看物流");
                                    }
                                }else{
                                    userWuliu.setVisibility(View.GONE);
                                }
                            }else{
                                userJieru.setVisibility(View.VISIBLE);
                            }

                        }

                        // goodsCover may hold several comma-separated paths, and only the first is
                        // shown. For "a.jpg,b.jpg" the request is Api.imageServer + "a.jpg?w=320".
                        String[] cover = null;
                        if(dataBean.getGoodsCover()!=null){
                            cover = dataBean.getGoodsCover().split(",");
                        }
                        if (cover != null) {
                            Glide.with(SMUserCSDetailActivity.this).load(Api.imageServer + cover[0] + "?w=320")
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false).into(shopOrderImage);
                        }
                        shopOrderTitle.setText(dataBean.getGoodsName());
                        // serverType 1 gets one type label, every other value the other.
                        if (dataBean.getServerType() == 1) {
                            //仅退款
                            shopCartTvType.setText("仅退款");
                        } else {
                            //退款退货
                            shopCartTvType.setText("退货退款");
                        }
                        // refundAmount is divided by 100 before display. A value of 1250 gives the
                        // text ¥12.5, and 1200 gives ¥12.0, since a Double is concatenated.
                        Double refundAmount = Double.valueOf(dataBean.getRefundAmount());
                        shopCartTvPrice.setText("¥"+refundAmount/100);
                        csBecause.setText(dataBean.getRefundReasonsName());
                        // orderStruts 0 sets both the status text and the bracketed detail to one
                        // label; any other value sets them to the other.
                        if (dataBean.getOrderStruts() == 0) {
                            //未收货
                            csStatu.setText("未收货");
                            shopCartTvTypeDetail.setText("(未收货)");
                        } else {
                            //已收货
                            csStatu.setText("已收货");
                            shopCartTvTypeDetail.setText("(已收货)");
                        }
                        // A null memo hides the whole memo block instead of clearing csAsk.
                        if (dataBean.getRefundMemo() != null) {
                            csMemo.setVisibility(View.VISIBLE);
                            csAsk.setText(dataBean.getRefundMemo());
                        } else {
                            csMemo.setVisibility(View.GONE);
                        }
                        // url is a comma-separated image list; each entry becomes one cell of a
                        // three-column grid.
                        if (dataBean.getUrl() == null) {
                            csPic.setVisibility(View.GONE);
                        } else {
                            String[] urls = dataBean.getUrl().split(",");
                            // A new layout manager and adapter replace the old ones on each
                            // refresh, so the grid always reflects the latest response.
                            csGird.setLayoutManager(new GridLayoutManager(SMUserCSDetailActivity.this, 3));
                            if (!csGirdDecorated) {
                                csGird.addItemDecoration(new GridSpacingItemDecoration(3, 16, true));
                                csGirdDecorated = true;
                            }
                            csGird.setHasFixedSize(true);
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < urls.length; i++) {
                                list.add(urls[i]);
                            }
                            smOrderCSImageGirdAdapter = new SMOrderCSImageGirdAdapter(list, SMUserCSDetailActivity.this);
                            csGird.setAdapter(smOrderCSImageGirdAdapter);
                            smOrderCSImageGirdAdapter.notifyDataSetChanged();
                        }
                        //进度
                        csProgressRecylerView.setLayoutManager(new LinearLayoutManager(SMUserCSDetailActivity.this, LinearLayoutManager.VERTICAL, false) {
                            // Vertical scrolling is turned off in this list's layout manager, so
                            // the progress entries do not scroll inside the list on their own.
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        // The progress adapter is rebuilt from the response's process list each
                        // time, replacing the previous one.
                        List<OrderUserCSDetailBean.DataBean.ProcessListBean> processList = dataBean.getProcessList();
                        smShopUserCSProgressAdapter = new SMShopUserCSProgressAdapter(SMUserCSDetailActivity.this, processList);
                        csProgressRecylerView.setAdapter(smShopUserCSProgressAdapter);
                    } else {
                        Toast.makeText(SMUserCSDetailActivity.this, csDetailBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // A success here, as for QUERENSHOUHUO and UNDOAPPLY, refetches the detail rather
                // than editing the views, so the action rows are recomputed from the server's
                // state.
                case TONGYISHENQING:
                    ShowSuccessBean tongyi = (ShowSuccessBean) msg.obj;
                    if (tongyi.getStatus() == 1) {
                        dataThread();
                    } else {
                        Toast.makeText(SMUserCSDetailActivity.this, tongyi.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case QUERENSHOUHUO:
                    ShowSuccessBean querenfahuo = (ShowSuccessBean) msg.obj;
                    if (querenfahuo.getStatus() == 1) {
                        dataThread();
                    } else {
                        Toast.makeText(SMUserCSDetailActivity.this, querenfahuo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // On success, opens the chat screen with the returned id as userGroupInfoId and
                // intoType 1.
                case CONTACT:
                    ContactBean contactBean = (ContactBean) msg.obj;
                    if (contactBean.getStatus() == 1) {
                        Intent intent;
                        ContactBean.DataBean contactBeanData = contactBean.getData();
                        intent = new Intent(SMUserCSDetailActivity.this, SMContactCSActivity.class);
                        intent.putExtra("userGroupInfoId", contactBeanData.getId());
                        intent.putExtra("intoType", 1);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SMUserCSDetailActivity.this, contactBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case UNDOAPPLY:
                    ShowSuccessBean unDoApply = (ShowSuccessBean) msg.obj;
                    if (unDoApply.getStatus() == 1) {
                        dataThread();
                    } else {
                        Toast.makeText(SMUserCSDetailActivity.this, unDoApply.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fetches the detail for afterServiceId inside a runnable given to ThreadUtil and posts it as
     * CSDETAILS. It is called from onCreate, after a successful cancel and after linking an
     * express, and each response rebuilds the views from scratch.
     */
    private void dataThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                OrderUserCSDetailBean orderUserCSDetailBean = OrderJson.OrderUserCSDetailJson(SMUserCSDetailActivity.this, afterServiceId);
                Message message = handler.obtainMessage();
                message.what = CSDETAILS;
                message.obj = orderUserCSDetailBean;
                handler.sendMessage(message);
            }
        });
    }

    private String afterServiceId;

    /**
     * 联系
     */
    private void contact() {
        // Skipped until the detail has loaded, since the form needs its contact and business ids.
        if (data == null) {
            return;
        }
        final FormBody formBody = new FormBody.Builder()
                .add("toUserId", data.getContact())
                .add("businessId", data.getBusinessId())
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The contact request runs in the runnable, and its response comes back as a
                // CONTACT message.
                ContactBean contactBean = StaticJson.contactBusiness(SMUserCSDetailActivity.this, formBody);
                Message message = handler.obtainMessage();
                message.obj = contactBean;
                message.what = CONTACT;
                handler.sendMessage(message);
            }
        });
    }
    /**
     * Request code for the express-linking screen; onActivityResult acts only on results under
     * this code.
     */
    private final int REQUESTCODE = 102;
    /**
     * Dialog type for the cancel confirmation, the only type initDialog handles.
     */
    private final int QUXIAO = 1901;
    /**
     * Inside this method, data is the result Intent, which shadows the field of the same name. A
     * refresh follows only for this request code, RESULT_OK and a true success extra; a missing
     * extra counts as false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==REQUESTCODE&&resultCode==RESULT_OK){
            boolean success = data.getBooleanExtra("success", false);
            if(success){
                Toast.makeText(SMUserCSDetailActivity.this,"关联物流成功",Toast.LENGTH_SHORT).show();
                dataThread();
            }
        }
    }
}
