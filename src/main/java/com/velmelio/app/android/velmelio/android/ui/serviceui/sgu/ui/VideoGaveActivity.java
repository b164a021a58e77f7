/*
 * Shows the list of users who tipped a course and lets a logged-in user tip it by WeChat, Alipay
 * or wallet password. Pages of the tip list are fetched on ThreadUtil workers and handed to the
 * main-thread handler as GAVADATA messages, which append them to the shared data list indexed by
 * page p. A tip starts in SgGavePop, where the user picks an amount. It then passes through
 * SgPayTypeSelectPop, where the user picks a pay type, and reaches commodityOnClick. The results
 * of that call come back as handler messages or, for the wallet path, through onData. Payment
 * outcomes return through wxCheck's WEIXINCHECK message or a "weixinpay" broadcast, and either can
 * call reflash to reload the list from page 1.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGavePop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgPayTypeSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgWalletPassWordPayPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter.VideoGaveAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.AlipayCoursePayBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoGaveBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.WeiXinPayDean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the three popup listener interfaces, so the activity itself receives the chosen
 * amount, the chosen pay type and the wallet password confirmation.
 */
public class VideoGaveActivity extends BaseActivity implements SgGavePop.SgGavePopListener, SgPayTypeSelectPop.SgPaySelectListener, SgWalletPassWordPayPop.SgWalletPassWordListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.news_title)
    TextView newsTitle;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.gave_ll)
    LinearLayout gaveLl;
    private SgGavePop sgGavePop;
    private SgPayTypeSelectPop payTypeSelectPop;
    /**
     * Set by gaveClick and read by commodityOnClick's background tasks, so an amount has to be
     * chosen before a pay type.
     */
    private String gavePrice;
    private String batchId;
    /**
     * Message codes dispatched by handleMessage on msg.what; each must stay distinct or one result
     * would be handled as another.
     */
    private final int GAVADATA = 1;
    private final int WEIXINGAVE = 2;
    private final int WEIXINCHECK = 3;
    /**
     * ALIPAY is also passed as the int argument to SgPayTypeSelectPop and to
     * MainController.addOrderPay, so changing it changes those calls too.
     */
    private final int ALIPAY = 11;
    private final int ALIPAYTRUE = 12;
    private String courseId;

    private SgWalletPassWordPayPop sgWalletPassWordPayPop;

    @Override
    protected void initView() {
        // Must run first, because every @Bind field used below is null until ButterKnife fills it.
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        // name and face are passed to the tip popup and later to the list adapter.
        name = getIntent().getStringExtra("name");
        face = getIntent().getStringExtra("face");
        sgGavePop = new SgGavePop(this);
        sgGavePop.setSgGavePopListener(this);
        sgGavePop.dialogControl(name, face);

        payTypeSelectPop = new SgPayTypeSelectPop(this, ALIPAY);
        payTypeSelectPop.setSgPaySelectListener(this);


        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiveInit();
        // Requests page 1 at once. The handler can only process the reply after initView returns
        // on the main thread, so recycleViewInit has already set the layout manager by then.
        ThreadData();
        // Created before any pay type can be chosen, because the WeChat path shows it and the
        // handler and receiver dismiss it.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gaveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gaveLl is only visible while the list is empty, so tapping it offers the first
                // tip.
                showPop();
            }
        });
        recycleViewInit();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sgu_activity_video_gave;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Handles the reply to the wallet order placed for payType 0; other flags are ignored.
        if (flag == HttpConfig.addOrderPay.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The returned id is kept in batchId and also handed to the wallet popup. The
                // popup reports back through passwordTrueOnClick.
                batchId = resultBean.getData();
                sgWalletPassWordPayPop = new SgWalletPassWordPayPop(this, 5,
                        resultBean.getData());
                sgWalletPassWordPayPop.setSgWalletPassWordListener(this);
                sgWalletPassWordPayPop.initPopup();
                // The popup is built by initPopup before tab1OnClick is called on it.
                sgWalletPassWordPayPop.tab1OnClick();
            } else {
                // A status other than 1 only shows the server's message, and no popup opens.
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private VideoGaveAdapter videoGaveAdapter;
    private Dialog runDialog;
    private String name;
    private String face;

    private void recycleViewInit() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the list in normal order.
        LinearLayoutManager layout = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // Advances the page and fetches it; the handler appends the result to data rather
                // than replacing it.
                p++;
                ThreadData();
            }
        });
    }

    private void ThreadData() {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs the blocking request on the worker thread and posts the list to the
                // handler, because views may only be touched on the main thread.
                List<VideoGaveBean.DataBean> gaveBeen = JsonUitl.videoGave(VideoGaveActivity.this, courseId, p);
                Message message = handler.obtainMessage();
                message.what = GAVADATA;
                message.obj = gaveBeen;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Created with no Looper argument while the activity is built on the main thread, so every
     * case below runs on the UI thread. All background tasks report here by message code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GAVADATA:
                    try {
                        List<VideoGaveBean.DataBean> dataBeen = (List<VideoGaveBean.DataBean>) msg.obj;
                        // A null page makes addAll throw; the catch below swallows it and leaves
                        // data unchanged.
                        data.addAll(dataBeen);
                        if (data.size() > 0) {
                            gaveLl.setVisibility(View.GONE);
                            // Page 1 builds the adapter over data; later pages only notify the
                            // existing adapter. For example, page 1 returns 10 items and creates
                            // the adapter; page 2 returns 5, data grows to 15, and
                            // notifyDataSetChanged redraws.
                            if (p == 1) {
                                videoGaveAdapter = new VideoGaveAdapter(VideoGaveActivity.this, data, name);
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(videoGaveAdapter);
                                }
                            } else {
                                videoGaveAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // With nothing loaded at all, the tip prompt is shown instead of the
                            // list and textView2 gets an underline.
                            gaveLl.setVisibility(View.VISIBLE);
                            textView2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WEIXINGAVE:
                    try {
                        WeiXinPayDean weiXinPayDean = (WeiXinPayDean) msg.obj;
                        final WeiXinPayDean.DataBean wxData = weiXinPayDean.getData();
                        // Status 1 builds a WeChat PayReq from the fields the server returned; any
                        // other status toasts and closes the submit dialog.
                        if (weiXinPayDean.getStatus() == 1) {
                            IWXAPI api = WXAPIFactory.createWXAPI(VideoGaveActivity.this, "YOUR_WX_APP_ID");
                            api.registerApp("YOUR_WX_APP_ID");
                            PayReq payReq = new PayReq();
                            payReq.appId = "YOUR_WX_APP_ID";
                            payReq.partnerId = wxData.getPartnerid();
                            payReq.prepayId = wxData.getPrepayid();
                            payReq.packageValue = wxData.getPackageX();
                            payReq.nonceStr = wxData.getNoncestr();
                            // The timestamp is converted to a string because PayReq's timeStamp
                            // field is a String.
                            payReq.timeStamp = String.valueOf(wxData.getTimestamp());
                            payReq.sign = wxData.getSign();
                            // runDialog stays open after sending; VideoReceiver dismisses it when
                            // a "weixinpay" or "deleteweixinpay" broadcast arrives.
                            api.sendReq(payReq);
                        } else {
                            Toast.makeText(VideoGaveActivity.this, "下单失败，请检查输入金额格式或稍后再试。。。", Toast.LENGTH_SHORT).show();
                            runDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Also closes the dialog when the reply can't be read, so it doesn't stay
                        // on screen.
                        runDialog.dismiss();
                    }
                    break;
                case WEIXINCHECK:
                    try {
                        NoResultBean obj = (NoResultBean) msg.obj;
                        // A null result still reloads the list and reports the failed query;
                        // status 1 reloads silently; any other status only shows the server
                        // message.
                        if (obj == null) {
                            reflash();
                            Toast.makeText(VideoGaveActivity.this, "支付结果查询失败", Toast.LENGTH_SHORT).show();
                        } else if (obj.getStatus() == 1) {
                            reflash();
                        } else {
                            Toast.makeText(VideoGaveActivity.this, obj.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case ALIPAY:
                    try {
                        AlipayCoursePayBean alipayCoursePayBean = (AlipayCoursePayBean) msg.obj;
                        if (alipayCoursePayBean.getStatus() == 1) {
                            final AlipayCoursePayBean.DataBean data = alipayCoursePayBean.getData();
                            // payV2 runs on its own new Thread instead of the handler's thread,
                            // and its result map comes back as an ALIPAYTRUE message.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VideoGaveActivity.this);
                                    Map<String, String> result = alipay.payV2(data.getPayUrl(), true);
                                    Message msg = new Message();
                                    msg.what = ALIPAYTRUE;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            // A status other than 1 shows the server message and starts no
                            // payment.
                            Toast.makeText(VideoGaveActivity.this, alipayCoursePayBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ALIPAYTRUE:
                    try {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        Log.e("test", "handleMessage: " + result.toString());
                        // resultStatus "9000" shows the fixed toast, while "8000" and every other
                        // value show the memo text. After any of them, wxCheck queries the payment
                        // result, which may reload the list.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            Toast.makeText(VideoGaveActivity.this, "赞赏成功", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(result.get("resultStatus"), "8000")) {
                            Toast.makeText(VideoGaveActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VideoGaveActivity.this, result.get("memo"), Toast.LENGTH_SHORT).show();
                        }
                        wxCheck();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Shared by the handler, the adapter and reflash; it is only touched on the main thread.
     */
    List<VideoGaveBean.DataBean> data = new ArrayList<>();
    int p = 1;

    /**
     * Resets to page 1 so the next GAVADATA builds a fresh adapter. Clearing and notifying first
     * empties the visible list while the reload runs.
     */
    public void reflash() {
        p = 1;
        data.clear();
        if (videoGaveAdapter != null) {
            videoGaveAdapter.notifyDataSetChanged();
        }
        ThreadData();
    }

    /**
     * Sets the whole window's alpha, for example 0.5f to dim it by half or 1f to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void gaveDismiss() {

    }

    @Override
    public void gaveClick(String price) {
        // Stores the amount and opens the pay-type popup with "元" appended, so "10" is shown as
        // "10元".
        gavePrice = price;
        payTypeSelectPop.initPopup(price + "元", true);
    }

    @Override
    public void commodityOnClick(int payType) {
        // 2 starts the WeChat order, 1 the Alipay order, and 0 a server order whose reply arrives
        // in onData; any other value does nothing.
        if (payType == 2) {
            // The submit dialog is only shown for WeChat; the other paths don't open it.
            runDialog.show();
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {

                    WeiXinPayDean weiXinPayDean = JsonUitl.weixinGave(VideoGaveActivity.this, courseId, gavePrice);
                    Message message = handler.obtainMessage();
                    message.what = WEIXINGAVE;
                    message.obj = weiXinPayDean;
                    handler.sendMessage(message);
                }
            });

        } else if (payType == 1) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    AlipayCoursePayBean alipayCoursePayBean = JsonUitl.alipayCourseRewardsBean(VideoGaveActivity.this, courseId, gavePrice);
                    Message message = handler.obtainMessage();
                    message.what = ALIPAY;
                    message.obj = alipayCoursePayBean;
                    handler.sendMessage(message);
                }
            });

        } else if (payType==0){
            // The reply comes back through onData with the addOrderPay flag, which then opens the
            // wallet password popup.
            MainController.getInstance().addOrderPay(this, ALIPAY, courseId, gavePrice, null);
        }
    }

    @Override
    public void popIsDismiss() {

    }

    public void showPop() {
        // Users who aren't logged in are sent to login instead of the tip popup.
        if (StaticControll.isLogin()) {
            sgGavePop.showGave();
        } else {
            IntentTools.startLogin(this);
        }
    }

    @Override
    public void passwordTrueOnClick() {
        // Once the wallet password step reports back, the same payment query used after Alipay
        // decides whether the list reloads.
        wxCheck();
    }

    /**
     * Shared by the Alipay and wallet paths; it posts a WEIXINCHECK message whose handling may
     * call reflash.
     */
    private void wxCheck() {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean aBoolean = JsonUitl.weiXinCheck(VideoGaveActivity.this);
                Message message = handler.obtainMessage();
                message.obj = aBoolean;
                message.what = WEIXINCHECK;
                handler.sendMessage(message);
            }
        });
    }

    private VideoReceiver videoReceiver;

    /**
     * "weixinpay" closes the submit dialog and reloads the list; "deleteweixinpay" only closes it.
     * The filter admits only these two actions.
     */
    public class VideoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("test", "onReceive: " + action);
            if (action.equals("weixinpay")) {
                runDialog.dismiss();
                reflash();
            } else if (action.equals("deleteweixinpay")) {
                runDialog.dismiss();
            }
        }
    }

    private void registerReceiveInit() {
        videoReceiver = new VideoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("weixinpay");
        intentFilter.addAction("deleteweixinpay");
        //注册广播接收者
        registerReceiver(videoReceiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from registerReceiveInit; Android throws when unregistering a
        // receiver that was never registered, so the pair must stay matched.
        unregisterReceiver(videoReceiver);
    }
}
