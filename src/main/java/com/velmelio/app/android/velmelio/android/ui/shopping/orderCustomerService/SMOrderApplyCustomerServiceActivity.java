/*
 * Runs a form for an after-sale refund request, either for one order item or, when an orderId
 * extra is present, for the whole order. onCreate reads the extras, fills or hides the item
 * header, sets up the picture grid and the type popup, and wires the clicks. Confirming a type
 * fetches the reason list, and that reply builds the reason popup. publish checks the choices,
 * compresses and uploads any pictures in ImageBitmapAsy, then posts the form through SaveQuestion
 * or SaveOrder. Network calls run on ThreadUtil workers and report back through one Handler keyed
 * by the message-code constants, which updates the views and finishes with RESULT_OK on success.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.Logger;
import com.base.view.view.dialog.factory.DialogFacory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgActivityPushSuccessDialog;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.adapter.SMGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.model.CSJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCustomerService.model.RefundType;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.PictureUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

/**
 * 申请售后
 */

public class SMOrderApplyCustomerServiceActivity extends SGUHBaseActivity {


    /**
     * Filled by the generated view binder when ButterKnife.bind runs in onCreate; each id must
     * exist in sm_activity_order_customer_service.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.order_customer_service_header)
    LinearLayout orderCustomerServiceHeader;
    @Bind(R.id.cs_order_image)
    ImageView csOrderImage;
    @Bind(R.id.cs_order_title)
    TextView csOrderTitle;
    @Bind(R.id.cs_order_now_price)
    TextView csOrderNowPrice;
    @Bind(R.id.cs_order_counts)
    TextView csOrderCounts;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.customer_service_yishouhuo)
    TextView customerServiceYishouhuo;
    @Bind(R.id.customer_service_weishouhuo)
    TextView customerServiceWeishouhuo;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.image3)
    ImageView image3;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.image4)
    ImageView image4;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.customer_service_edit)
    EditText customerServiceEdit;
    @Bind(R.id.customer_service_counts)
    TextView customerServiceCounts;
    @Bind(R.id.customer_service_input)
    RelativeLayout customerServiceInput;
    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;
    @Bind(R.id.imageCount)
    TextView imageCount;
    @Bind(R.id.cs_type)
    RelativeLayout csType;
    @Bind(R.id.cs_because)
    RelativeLayout csBecause;
    @Bind(R.id.cs_price)
    EditText csPrice;
    @Bind(R.id.cs_text)
    TextView csText;
    @Bind(R.id.cb_text)
    TextView cbText;
    @Bind(R.id.yuan)
    TextView yuan;
    @Bind(R.id.shopping_detail_ll)
    LinearLayout shoppingDetailLl;
    @Bind(R.id.get_amount_price)
    TextView getAmountPrice;


    private InputMethodManager methodManager;
    /**
     * Chooses the mode. Non-null sends the whole order through SaveOrder and shows the refundable
     * amount. Null sends the single item through SaveQuestion and shows the item header instead.
     */
    private String orderId;
    private String orderGoodsItemId;
    private String goodsFace;
    private String name;
    private String goodsPrice;
    private String goodsCount;
    private SMGridAdapter gridAdapter;
    /**
     * Paths of the chosen pictures. The same list object is handed to the grid adapter and to the
     * image chooser, and a new list replaces it on each onCreate. Being static, it is shared by
     * every instance of this activity.
     */
    public static ArrayList<String> bmp;
    private PopupWindow popupWindowOne;
    private PopupWindow popupWindowTwo;
    private Dialog dialog;
    private OrderDetailBean.DataBeanX goods = null;
    /**
     * Reason entries from the last successful REFUNDTYPE reply. While this is empty, tapping
     * csBecause only shows a toast, because popupWindowTwo is built only when this list is filled.
     */
    List<RefundType.DataBean> typeData = new ArrayList<>();
    private String type = "";


    private int screenHeight = 0;

    /**
     * Starts at -1. initPopupOne sets it to 1 during onCreate, and the type popup's confirm button
     * replaces it. refundTypeData only queries while it is above zero.
     */
    int serverType = -1;
    /**
     * Holds the value of the chosen reason, not its name. initPopupTwo defaults it to the first
     * entry, and publish rejects the form while it is still empty.
     */
    String refundReasons = "";
    String refundAmount = "";
    String refundMemo = "";
    String url = "";
    /**
     * Read from the extras, then parsed with Double.valueOf and divided by 100 when the amount
     * message is shown.
     */
    private String shipPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_order_customer_service);
        // Must follow setContentView and come before any use of a bound field below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Extras are read as strings; any that were not put into the intent come back null.
        orderGoodsItemId = intent.getStringExtra("orderGoodsItemId");
        goodsFace = intent.getStringExtra("goodsFace");
        name = intent.getStringExtra("goodsName");
        goodsPrice = intent.getStringExtra("goodsPrice");
        goodsCount = intent.getStringExtra("goodsCount");
        orderId = intent.getStringExtra("orderId");
        shipPrice = intent.getStringExtra("shipPrice");

        // With an orderId, the item header is hidden and only the refundable amount is requested.
        // Otherwise the header shows the item passed in; for example, goodsCount "2" shows as x2
        // and goodsPrice "59" as ¥59, with no scaling.
        if (orderId != null) {
            shoppingDetailLl.setVisibility(View.GONE);
            getAmount(orderId);
        } else {
            shoppingDetailLl.setVisibility(View.VISIBLE);
            csOrderCounts.setText("x" +goodsCount);
            csOrderTitle.setText(name);
            csOrderNowPrice.setText("¥"+goodsPrice);
            // The thumbnail address is the image server base plus goodsFace with ?w=320 appended;
            // Glide keeps it in both the disk and the memory cache.
            Glide.with(this)
                    .load(Api.imageServer + goodsFace + "?w=320")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(csOrderImage);
        }
        // One progress dialog is reused. publish or ImageBitmapAsy shows it, and only the SAVEALL
        // and SAVEPOESTION messages dismiss it.
        dialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        // A new list every time onCreate runs. The adapter below holds this same object, and
        // onActivityResult and deleteImage change it in place before calling setBitmaps.
        bmp = new ArrayList<>();

        //初始化九宫格图片
        gridAdapter = new SMGridAdapter(this, bmp, 9);
        // The grid's adapter is built on bmp with a limit of 9, the same total the imageCount text
        // shows.
        mGridView.setAdapter(gridAdapter);
        // Builds the type popup now, which also sets serverType to 1 and strOne to the first wheel
        // entry before anything is picked. The reason popup waits for the type reply.
        initPopupOne();
        // The two status tabs work as a pair. Tapping one sets orderStatus (1 here, 0 for the
        // other) and swaps the backgrounds and text colours of both tabs, so the tapped one looks
        // chosen.
        customerServiceYishouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderStatus = 1;
                customerServiceYishouhuo.setBackgroundResource(R.drawable.sm_customer_service_1);
                customerServiceYishouhuo.setTextColor(getResources().getColor(R.color.main_color));
                customerServiceWeishouhuo.setBackgroundResource(R.drawable.sm_customer_service_2);
                customerServiceWeishouhuo.setTextColor(getResources().getColor(R.color.shop_title_color));
            }
        });
        customerServiceWeishouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderStatus = 0;
                customerServiceWeishouhuo.setBackgroundResource(R.drawable.sm_customer_service_1);
                customerServiceWeishouhuo.setTextColor(getResources().getColor(R.color.main_color));
                customerServiceYishouhuo.setBackgroundResource(R.drawable.sm_customer_service_2);
                customerServiceYishouhuo.setTextColor(getResources().getColor(R.color.shop_title_color));
            }
        });
        csType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same click toggles the popup. When it opens, the window behind is dimmed to
                // 0.7 alpha and the keyboard is hidden; the popup's dismiss listener restores
                // alpha 1.
                if (popupWindowOne.isShowing()) {
                    popupWindowOne.dismiss();
                } else {
                    popupWindowOne.showAtLocation(outerViewOne, Gravity.BOTTOM, 0, 0);
                    popupWindowOne.setAnimationStyle(-1);
                    backgroundAlpha(0.7f);
                    hideInput();
                }
            }
        });
        csBecause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reasons depend on the chosen type, so this popup opens only after a REFUNDTYPE
                // reply has filled typeData. Before that, the user is told to pick a type first.
                if (typeData.size() > 0) {
                    if (popupWindowTwo.isShowing()) {
                        popupWindowTwo.dismiss();
                    } else {
                        popupWindowTwo.showAtLocation(outerViewTwo, Gravity.BOTTOM, 0, 0);
                        popupWindowTwo.setAnimationStyle(-1);
                        backgroundAlpha(0.7f);
                        hideInput();
                    }
                } else {
                    Toast.makeText(SMOrderApplyCustomerServiceActivity.this, "请先选择售后类型", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Only a tap on the position just past the last picture opens the chooser; for
                // example, with 3 paths in bmp that is position 3. Taps on picture cells do
                // nothing here.
                if (arg2 == bmp.size()) {
                    IntentTools.openImageChooseActivity(SMOrderApplyCustomerServiceActivity.this, bmp);
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void publish() {
        refundAmount = csPrice.getText().toString();
        // Type, reason, a non-empty amount and a status tab must all be set. orderStatus stays -1
        // until a tab is tapped. csPrice is copied into refundAmount first, so the empty check
        // sees the current text.
        if (serverType == -1 || refundReasons.equals("") || refundAmount.equals("") || csPrice.getText().length() == 0 || orderStatus == -1) {
            Toast.makeText(this, "部分选项未选择或填写", Toast.LENGTH_SHORT).show();
        } else {
            // Without pictures, the form is sent at once in mode 1 with no url field. With
            // pictures, the upload task runs first, and its IMAGEUPLOAD message later sends the
            // form in mode 2.
            if (bmp.size() == 0) {
                dialog.show();
                if (orderId == null) {
                    SaveQuestion(null, 1);
                } else {
                    SaveOrder(null, 1);
                }
            }else {
                new ImageBitmapAsy(bmp).execute();
            }
        }
    }

    //提交售后
    private void SaveQuestion(List<UploadBean> uploadBeanList, int type) {
        // Type 1 builds the form without pictures; any other type joins the upload results into a
        // url field. Both forms carry the current edit-text values, with strTwo as
        // refundReasonsName, and the reply is posted as SAVEPOESTION.
        FormBody body;
        if (type == 1) {
            Log.e("test", "SaveQuestion: " + serverType + "  " + refundReasons + "  " + customerServiceEdit.getText().toString() + "  " + csPrice.getText().toString() + "  " + orderGoodsItemId + " " + String.valueOf(orderStatus));
            body = new FormBody.Builder().add("serverType", "" + serverType).add("refundReasons", refundReasons).add("refundMemo", customerServiceEdit.getText().toString()).add("refundAmount", csPrice.getText().toString()).add("orderGoodsItemId", orderGoodsItemId).add("orderStatus", String.valueOf(orderStatus)).add("refundReasonsName", strTwo).build();
        } else {
            // Joins each upload's data with commas in list order; for example, uploads a, b and c
            // give "a,b,c", and an empty list gives an empty string.
            String files = "";
            for (int i = 0; i < uploadBeanList.size(); i++) {
                String data = uploadBeanList.get(i).getData();
                if (i == 0) {
                    files = data;
                } else {
                    files = files + "," + data;
                }
            }
            Log.e("test", "serverType=" + serverType + ";refundReasons=" + refundReasons + ";refundMemo" + customerServiceEdit.getText().toString() + ";refundAmount=" + csPrice.getText().toString() + ";orderGoodsItemId=" + orderGoodsItemId + ";orderStatus=" + String.valueOf(orderStatus) + ";url=" + files);
            body = new FormBody.Builder().add("serverType", "" + serverType).add("refundReasons", refundReasons).add("refundMemo", customerServiceEdit.getText().toString()).add("refundAmount", csPrice.getText().toString()).add("orderGoodsItemId", orderGoodsItemId).add("orderStatus", String.valueOf(orderStatus)).add("refundReasonsName", strTwo).add("url", files).build();
        }
        // The request runs on a worker thread, and its result returns through handler so the
        // dialog and toast are handled on the main thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShowSuccessBean showSuccessBean = OrderJson.save(SMOrderApplyCustomerServiceActivity.this, body);
                Message msg = handler.obtainMessage();
                msg.what = SAVEPOESTION;
                msg.obj = showSuccessBean;
                handler.sendMessage(msg);
            }
        });
    }

    //提交订单整售后
    private void SaveOrder(List<UploadBean> uploadBeanList, int type) {
        // Same steps as SaveQuestion, except that the form names the order by orderId instead of
        // orderGoodsItemId, the request goes to OrderJson.saveAll, and the reply is posted as
        // SAVEALL.
        FormBody body;
        if (type == 1) {
            Log.e("test", "SaveQuestion: " + serverType + "  " + refundReasons + "  " + customerServiceEdit.getText().toString() + "  " + csPrice.getText().toString() + "  " + orderGoodsItemId + " " + String.valueOf(orderStatus));
            body = new FormBody.Builder().add("serverType", "" + serverType).add("refundReasons", refundReasons).add("refundMemo", customerServiceEdit.getText().toString()).add("refundAmount", csPrice.getText().toString()).add("orderId", orderId).add("orderStatus", String.valueOf(orderStatus)).add("refundReasonsName", strTwo).build();
        } else {
            String files = "";
            for (int i = 0; i < uploadBeanList.size(); i++) {
                String data = uploadBeanList.get(i).getData();
                if (i == 0) {
                    files = data;
                } else {
                    files = files + "," + data;
                }
            }
            Log.e("test", "serverType=" + serverType + ";refundReasons=" + refundReasons + ";refundMemo" + customerServiceEdit.getText().toString() + ";refundAmount=" + csPrice.getText().toString() + ";orderGoodsItemId=" + orderGoodsItemId + ";orderStatus=" + String.valueOf(orderStatus) + ";url=" + files);
            body = new FormBody.Builder().add("serverType", "" + serverType).add("refundReasons", refundReasons).add("refundMemo", customerServiceEdit.getText().toString()).add("refundAmount", csPrice.getText().toString()).add("orderId", orderId).add("orderStatus", String.valueOf(orderStatus)).add("refundReasonsName", strTwo).add("url", files).build();

        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                    // body can be captured here because it is assigned once on each branch above
                    // and never changed afterwards, so it is effectively final.
                    ShowSuccessBean showSuccessBean = OrderJson.saveAll(SMOrderApplyCustomerServiceActivity.this, body);
                    Message msg = handler.obtainMessage();
                    msg.what = SAVEALL;
                    msg.obj = showSuccessBean;
                    handler.sendMessage(msg);
            }
        });
    }


    /**
     * what codes for messages sent from the worker threads to handler; each one has its own case
     * in handleMessage.
     */
    final private int IMAGEUPLOAD = 1;
    final private int SAVEPOESTION = 2;
    final private int REFUNDTYPE = 3;
    final private int SAVEALL = 4;
    final private int GETCMOUNT = 5;

    /**
     * -1 means no status tab has been tapped yet, which publish rejects; the tabs set it to 1 or
     * 0.
     */
    private int orderStatus = -1;

    /**
     * Created with no Looper argument while the activity is being constructed, so it runs on the
     * main thread. This is where every worker result turns into view changes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVEALL:
                    ShowSuccessBean showSuccessAll = (ShowSuccessBean) msg.obj;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Status 1 counts as success and opens the success dialog, which then closes
                    // the activity. Any other status shows the server message and leaves the form
                    // open for another try.
                    if (showSuccessAll.getStatus() == 1) {
                        PopUpDialog();
                    } else {
                        Toast.makeText(SMOrderApplyCustomerServiceActivity.this, showSuccessAll.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SAVEPOESTION:
                    try {
                        ShowSuccessBean showSuccessBean = (ShowSuccessBean) msg.obj;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (showSuccessBean.getStatus() == 1) {
                            PopUpDialog();
                        } else {
                            Toast.makeText(SMOrderApplyCustomerServiceActivity.this, showSuccessBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REFUNDTYPE:
                    try {
                        RefundType type = (RefundType) msg.obj;
                        if (type.getStatus() == 1) {
                            List<RefundType.DataBean> data = type.getData();
                            // An empty reason list keeps the previous typeData and popup. A
                            // non-empty one replaces both, and initPopupTwo resets the reason to
                            // the new list's first entry.
                            if (data.size() > 0) {
                                typeData = data;
                                initPopupTwo(data);
                            }
                        } else {
                            Toast.makeText(SMOrderApplyCustomerServiceActivity.this, type.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case IMAGEUPLOAD:
                    // Upload results arrive here from the worker started in onPostExecute and are
                    // sent in mode 2, split by orderId the same way as in publish.
                    List<UploadBean> uploadBeanList = (List<UploadBean>) msg.obj;
                    if (orderId == null) {
                        SaveQuestion(uploadBeanList, 2);
                    } else {
                        SaveOrder(uploadBeanList, 2);
                    }
                    break;
                case GETCMOUNT:
                    try {
                        ShowSuccessBean successBean = (ShowSuccessBean) msg.obj;
                        if (successBean.getStatus() == 1) {
                            // getData is read as an int, and both numbers are divided by 100 for
                            // display; for example, data 12345 and shipPrice "1000" show ¥123.45
                            // and ¥10.0. A shipPrice that is not a number is caught, and the text
                            // is left unchanged.
                            if (orderId != null) {
                                getAmountPrice.setText("最多退款" + "¥" + Double.valueOf(successBean.getData().intValue()) / 100 + "元，" + "含发货运费" + "¥" + Double.valueOf(shipPrice) / 100 + "元");
                            }else {
                                getAmountPrice.setText("最多退款" + "¥" + Double.valueOf(successBean.getData().intValue()) / 100 + "元，" + "含发货运费" + "¥" + "0.00" + "元");
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    //异步图片压缩上传
    public class ImageBitmapAsy extends AsyncTask {
        /**
         * The path list passed in, which publish always gives as bmp.
         */
        private List<String> Stringlist;
        /**
         * One slot per path, sized from bmp when the task is created; doInBackground fills the
         * slots in order.
         */
        private File[] fill;

        public ImageBitmapAsy(List<String> bitmaps) {
            Stringlist = bitmaps;
            fill = new File[bmp.size()];
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dialog != null && !dialog.isShowing()) {
                Logger.e("erer" + "---onPreExecute--");
                dialog.show();
            }
        }

        @Override
        protected File[] doInBackground(Object[] params) {
            for (int i = 0; i < Stringlist.size(); i++) {
                Logger.e("erer" + "-Stringlist.size()----" + Stringlist.size());
                fill[i] = PictureUtil.bitmapToStringFile(Stringlist.get(i));
            }
            return fill;
        }

        @Override
        protected void onPostExecute(Object o) {
            Logger.e("erer" + "---onPostExecute--");
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    List<UploadBean> uploadBeen = SGHJsonUtil.uploadImg(SMOrderApplyCustomerServiceActivity.this, fill, 2);
                    Log.e("test", "run: " + bmp.size());
                    Message msg = handler.obtainMessage();
                    msg.what = IMAGEUPLOAD;
                    msg.obj = uploadBeen;
                    handler.sendMessage(msg);
                }
            });
            super.onPostExecute(o);
        }
    }

    //删除图片更新gridview
    public void deleteImage(String path) {
        // Removes the matching path if present; the counter and the adapter are refreshed either
        // way.
        if (bmp.contains(path)) {
            bmp.remove(path);

        }
        imageCount.setText(bmp.size() + "/9");
        gridAdapter.setBitmaps(bmp);
    }

    //提交成功弹出对话框
    public void PopUpDialog() {
        // Shows the success dialog, then 500 ms later closes it if still attached, returns
        // RESULT_OK with an empty intent and finishes. dismissAllowingStateLoss lets this run even
        // after the activity's state has been saved.
        final SgActivityPushSuccessDialog PopUpDialogs = new SgActivityPushSuccessDialog(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ActivityNoticeDialog");
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (PopUpDialogs.isAdded()) {
                    PopUpDialogs.dismissAllowingStateLoss();
                }
                Intent show = new Intent();
                setResult(RESULT_OK, show);
                finish();
            }
        }, 500);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under request code 902 is handled. The returned select_result list
        // replaces bmp wholesale, so the chooser's answer is the whole selection, not an addition;
        // for example, 4 paths show 4/9张.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 902:
                    List<String> selectImages = data.getStringArrayListExtra("select_result");
                    bmp.clear();
                    bmp.addAll(selectImages);
                    imageCount.setText(bmp.size() + "/9张");
                    gridAdapter.setBitmaps(bmp);
                    break;
            }
        }
    }


    //获取可退款金额
    private void getAmount(String id) {
        // Asks for the amount on a worker thread and hands the reply to handler as GETCMOUNT;
        // onCreate calls this only when orderId is set.
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                ShowSuccessBean amountBean = OrderJson.getUnRefundAmount(SMOrderApplyCustomerServiceActivity.this, id);
                Message msg = handler.obtainMessage();
                msg.what = GETCMOUNT;
                msg.obj = amountBean;
                handler.sendMessage(msg);
            }
        });

    }
    /**
     * Content views of the two popups, kept because the show calls in onCreate anchor to them.
     */
    View outerViewOne;
    View outerViewTwo;
    //选择操作类型popupwindow
    private void initPopupOne() {
        popupWindowOne = new PopupWindow(this);
        // The type names come from the sm_cs_wheel array. serverType is set to 1 and strOne to the
        // first name, so a default type exists before the popup is confirmed.
        String[] stringArray = getResources().getStringArray(R.array.sm_cs_wheel);//初始化数据
        outerViewOne = LayoutInflater.from(this).inflate(R.layout.sm_dialog_customer_service, null);
        TextView quxiao = (TextView) outerViewOne.findViewById(R.id.quxiao);
        TextView wanchen = (TextView) outerViewOne.findViewById(R.id.wanchen);
        final WheelView wv = (WheelView) outerViewOne.findViewById(R.id.wheelView);
        strOne = stringArray[0];
        serverType = 1;
        wv.setOffset(1);
        wv.setItems(Arrays.asList(stringArray));
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e("shopping", "onSelected: " + selectedIndex + "   " + item);
            }
        });
        wanchen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowOne.isShowing()) {
                    // The wheel's choice is taken only here. serverType is the index onSelected
                    // reports, one past the item's position for the wheel's one-row offset; the
                    // same number is sent as the type for the reason lookup and the form.
                    serverType = wv.getSeletedIndex() + 1;
                    strOne = stringArray[wv.getSeletedIndex()];
                    Log.e("shopping", "onSelected: " + serverType + "   " + strOne);
                    csText.setText(strOne);
                    refundTypeData();
                    popupWindowOne.dismiss();
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowOne.isShowing()) {
                    popupWindowOne.dismiss();
                }
            }
        });


        // The popup is focusable and closes on an outside touch. It spans the full screen width
        // and a third of the screen height; for example, a screen 1920 px tall gives 640.
        popupWindowOne.setContentView(outerViewOne);
        //设置弹出窗体可点击
        popupWindowOne.setFocusable(true);
        //实例化一个ColorDrawable
        ColorDrawable dw = new ColorDrawable(this.getResources().getColor(R.color.popup));
        //设置弹出窗体的背景
        popupWindowOne.setBackgroundDrawable(dw);
        //设置点击其它地方是否消失
        popupWindowOne.setOutsideTouchable(true);
        // 设置弹窗的高
        popupWindowOne.setHeight(ScreenUtils.getScreenH(this) * 1 / 3);
        // 设置弹窗的宽
        popupWindowOne.setWidth(ScreenUtils.getScreenW(this));


        // Every way the popup closes, including an outside touch, returns the window alpha to 1.
        popupWindowOne.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    String strOne = "";
    String strTwo = "";

    //获取选择售后原因请求
    private void refundTypeData() {
        // No query is made while serverType is not positive. The type number is sent as a string,
        // and the reply comes back as REFUNDTYPE.
        if (serverType > 0) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {

                    RefundType refundType = CSJson.refundType(SMOrderApplyCustomerServiceActivity.this, "" + serverType);
                    Message msg = handler.obtainMessage();
                    msg.what = REFUNDTYPE;
                    msg.obj = refundType;
                    handler.sendMessage(msg);
                }
            });
        } else {
            Toast.makeText(SMOrderApplyCustomerServiceActivity.this, "请选择售后类型", Toast.LENGTH_SHORT).show();
        }
    }


    //选择售后原因popupwindow
    private void initPopupTwo(List<RefundType.DataBean> data) {
        // A fresh popup and view are built for each reason list, so popupWindowTwo and
        // outerViewTwo always belong to the latest reply.
        popupWindowTwo = new PopupWindow(this);
        outerViewTwo = LayoutInflater.from(this).inflate(R.layout.sm_dialog_customer_service, null);
        TextView quxiao = (TextView) outerViewTwo.findViewById(R.id.quxiao);
        TextView wanchen = (TextView) outerViewTwo.findViewById(R.id.wanchen);
        final WheelView wv = (WheelView) outerViewTwo.findViewById(R.id.wheelView);
        final List<String> strings = new ArrayList<>();
        // Collects the display names in list order and makes the first entry the default, so
        // strTwo and refundReasons are set even if this popup is never confirmed.
        for (int i = 0; i < data.size(); i++) {
            String name = data.get(i).getName();
            strings.add(name);
            if (i == 0) {
                strTwo = data.get(i).getName();
                refundReasons = data.get(i).getValue();
            }
        }
        wv.setOffset(1);
        wv.setItems(strings);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.e("shopping", "onSelected: " + selectedIndex + "   " + item);
            }
        });
        wanchen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowTwo.isShowing()) {
                    // The wheel's choice is taken only here, at its position in data.
                    strTwo = strings.get(wv.getSeletedIndex());
                    refundReasons = data.get(wv.getSeletedIndex()).getValue();
                    Log.e("shopping", "onSelected: " + refundReasons + "   " + strTwo);
                    cbText.setText(strTwo);

                    popupWindowTwo.dismiss();
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowTwo.isShowing()) {
                    popupWindowTwo.dismiss();
                }
            }
        });

        // Same window settings as the type popup: focusable, closes on an outside touch, full
        // width and a third of the screen height.
        popupWindowTwo.setContentView(outerViewTwo);
        //设置弹出窗体可点击
        popupWindowTwo.setFocusable(true);
        //实例化一个ColorDrawable
        ColorDrawable dw = new ColorDrawable(this.getResources().getColor(R.color.popup));
        //设置弹出窗体的背景
        popupWindowTwo.setBackgroundDrawable(dw);
        //设置点击其它地方是否消失
        popupWindowTwo.setOutsideTouchable(true);
        // 设置弹窗的高
        popupWindowTwo.setHeight(ScreenUtils.getScreenH(this) * 1 / 3);
        // 设置弹窗的宽
        popupWindowTwo.setWidth(ScreenUtils.getScreenW(this));


        popupWindowTwo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.7 dims it while a popup shows, and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * If no view has focus, getCurrentFocus returns null; the resulting exception is caught and
     * printed, and the keyboard is left as it is.
     */
    private void hideInput() {
        try {
            methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            methodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
