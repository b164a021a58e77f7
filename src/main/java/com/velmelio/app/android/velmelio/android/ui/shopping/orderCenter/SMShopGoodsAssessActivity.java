/*
 * Lets the user rate every goods of one order and submits one assessment per goods. onCreate reads
 * the order id and fetches the goods on a ThreadUtil worker, and the result returns through the
 * main-thread handler. That handler fills listData for display and a matching assessData entry per
 * goods, and the public callbacks keep the two lists in step by row index. On confirm, each row's
 * pictures are compressed in an ImageBitmapAsy task, uploaded on a worker, joined into a
 * comma-separated url and saved by saveAssess, whose reply closes the progress dialog and shows
 * the success popup.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.Logger;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgActivityPushSuccessDialog;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopOCGoodsAssessAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.AssessDataBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.AssessListUploadBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 订单商品评价
 */
public class SMShopGoodsAssessActivity extends SGUHBaseActivity {

    /**
     * Values for Message.what: each background task tags its result with one of these so
     * handleMessage can pick the matching branch.
     */
    private final int ORDERDETAIL = 1;//请求订单列表。
    private final int IMAGEUPLOAD = 2;//图片上传。
    private final int SAVEGOODS = 3;//提交
    /**
     * Progress dialog built once in onCreate and shared by all upload tasks. It is shown before
     * compression and dismissed on an upload failure or when a save reply arrives.
     */
    private Dialog dialog;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.or_goods_assess)
    RecyclerView orGoodsAssess;
    private String orderId;
    private LinearLayoutManager layoutManager;
    /**
     * Rows shown by the adapter. Row i here and entry i in assessData describe the same goods,
     * because both are appended in the same ORDERDETAIL pass.
     */
    List<OrderDetailBean.DataBeanX.DataBean> listData = new ArrayList<>();

    /**
     * Form data submitted per goods. The setters below and the upload reply address it by the same
     * position as listData.
     */
    List<AssessDataBean> assessData = new ArrayList<>();
    private SMShopOCGoodsAssessAdapter smShopOCGoodsAssessAdapter;

    private boolean haveMore = false;


    /**
     * Created while the activity is constructed on the main thread, so it runs there; workers send
     * their results here rather than touching views themselves.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDERDETAIL://商品列表数据。
                    OrderDetailBean detailBean = (OrderDetailBean) msg.obj;
                    // Only status 1 builds the list; any other status leaves the list empty and
                    // shows nothing.
                    if (detailBean.getStatus() == 1) {
                        OrderDetailBean.DataBeanX data = detailBean.getData();
                        List<OrderDetailBean.DataBeanX.DataBean> dataBeen = data.getData();
                        for (int i = 0; i < dataBeen.size(); i++) {
                            OrderDetailBean.DataBeanX.DataBean dataBean = dataBeen.get(i);
                            // Each goods gets an AssessDataBean made from its goods id and this
                            // screen's order id, at the same index it will have in listData.
                            AssessDataBean assessDataBean = new AssessDataBean(dataBean.getGoodsId(), orderId);
                            assessData.add(assessDataBean);
                        }
                        listData.addAll(dataBeen);
                        smShopOCGoodsAssessAdapter = new SMShopOCGoodsAssessAdapter(SMShopGoodsAssessActivity.this, listData);
                        orGoodsAssess.setAdapter(smShopOCGoodsAssessAdapter);
                    }
                    break;
                case IMAGEUPLOAD://异步加载，上传。
                    AssessListUploadBean assBean = (AssessListUploadBean) msg.obj;
                    // When the upload returned no list, or a picture in it failed, this goods is
                    // not submitted: the progress dialog closes and the failure is shown.
                    if (assBean.getUploadBean() != null) {//上传成功后提交评价。
                        // Joins the uploaded paths with commas: replies with data "a.jpg" and
                        // "b.jpg" give "a.jpg,b.jpg". If the reply list is empty, files stays
                        // empty rather than null, so the goods is still saved with an empty url.
                        String files = "";
                        for (int i = 0; i < assBean.getUploadBean().size(); i++) {
                            UploadBean uBean = assBean.getUploadBean().get(i);
                            if (uBean == null || uBean.getStatus() != 1) {
                                files = null;
                                break;
                            }
                            String data = uBean.getData();
                            if (i == 0) {
                                files = data;
                            } else {
                                files = files + "," + data;
                            }
                        }
                        if (files != null) {
                            assessData.get(assBean.getPosition()).setUrl(files);
                            saveAssess(assessData.get(assBean.getPosition()));
                            // Leaving here skips the failure handling below, and the progress
                            // dialog stays up until the save reply.
                            break;
                        }
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(SMShopGoodsAssessActivity.this, "图片上传失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    break;
                case SAVEGOODS://提交。
                    // A null reply object makes getStatus throw, which the catch reports as a
                    // network error.
                    try {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        ShowSuccessBean successBean = (ShowSuccessBean) msg.obj;
                        // Each successful save opens the popup, and PopUpDialog finishes the
                        // activity two seconds later.
                        if (successBean.getStatus() == 1) {//提交成功。
                            PopUpDialog();
                        } else {
                            Toast.makeText(SMShopGoodsAssessActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SMShopGoodsAssessActivity.this, "网络连接错误，请稍后再试！", Toast.LENGTH_SHORT).show();

                    }

                    break;
            }
        }
    };

    /**
     * Builds the form for one goods and posts it on a worker; the reply comes back to the handler
     * as SAVEGOODS.
     */
    private void saveAssess(AssessDataBean assessDataBean) {

        Log.e("goodsId", "saveAssess: " + assessDataBean.getGoodsId());
        Log.e("content", "saveAssess: " + assessDataBean.getContent());
        Log.e("star", "saveAssess: " + assessDataBean.getStar());
        Log.e("anonymous", "saveAssess: " + assessDataBean.getAnonymous());
        Log.e("orderGoodsId", "saveAssess: " + assessDataBean.getOrderGoodsId());
        Log.e("url", "saveAssess: " + assessDataBean.getUrl());

        String content;
        // An empty comment is replaced by a fixed default text before sending.
        if (assessDataBean.getContent().equals("")) {
            content = "该产品默认好评";
        } else {
            content = assessDataBean.getContent();
        }
        // The star value is cast to int, so a rating of 4.5 is sent as "4"; anonymous is sent as
        // its decimal text.
        final FormBody formBody = new FormBody.Builder()
                .add("goodsId", assessDataBean.getGoodsId())
                .add("content", content)
                .add("star", "" + (int) assessDataBean.getStar())
                .add("anonymous", "" + assessDataBean.getAnonymous())
                .add("orderGoodsId", assessDataBean.getOrderGoodsId())
                .add("url", assessDataBean.getUrl())
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShowSuccessBean showSuccessBean = OrderJson.saveGoodsAssess(SMShopGoodsAssessActivity.this, formBody);
                Message message = handler.obtainMessage();
                message.obj = showSuccessBean;
                message.what = SAVEGOODS;
                handler.sendMessage(message);
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_oc_goods_assess);
        ButterKnife.bind(this);
        // orderId is null when the intent lacks the extra. It is passed to both the fetch and each
        // AssessDataBean.
        orderId = getIntent().getStringExtra("orderId");
        dialog = DialogFacory.getInstance().createRunDialog(SMShopGoodsAssessActivity.this, "正在提交。。");
        // The fetch starts before the layout manager is set, but its reply is handled on the main
        // thread after onCreate returns. The adapter is therefore set only once the RecyclerView
        // has its layout manager.
        dataThread();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orGoodsAssess.setLayoutManager(layoutManager);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /**
     * Starts one compression and upload task per row, passing the row index so each reply finds
     * its assessment. With no rows, nothing starts and no dialog appears.
     */
    private void publish() {
        for (int i = 0; i < listData.size(); i++) {
            new ImageBitmapAsy(listData.get(i).getImagePath(), i).execute();
        }
    }

    //请求订单的商品列表。
    private void dataThread() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                OrderDetailBean orderDetailBean = OrderJson.OrderDetailJson(SMShopGoodsAssessActivity.this, orderId);
                Message message = handler.obtainMessage();
                message.what = ORDERDETAIL;
                message.obj = orderDetailBean;
                handler.sendMessage(message);
            }
        });

    }


    /**
     * Removes the first matching path from the row's picture list and redraws that row; the row is
     * redrawn even when the path was not present.
     */
    public void deleteImage(String bitmapPath, int pos) {
        List<String> imagePath = listData.get(pos).getImagePath();
        if (imagePath.contains(bitmapPath)) {
            imagePath.remove(bitmapPath);
        }
        smShopOCGoodsAssessAdapter.notifyItemChanged(pos);
    }

    /**
     * Shows the success dialog fragment, then after 2000 ms dismisses it if still attached,
     * reports RESULT_OK to the caller and closes this screen. dismissAllowingStateLoss lets the
     * dismissal run even if the activity state was saved in the meantime.
     */
    public void PopUpDialog() {

        final SgActivityPushSuccessDialog PopUpDialogs = new SgActivityPushSuccessDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(ft, "ActivityNoticeDialog");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PopUpDialogs.isAdded()) {
                    PopUpDialogs.dismissAllowingStateLoss();
                }
                setResult(RESULT_OK);
                finish();

            }
        }, 2000);
    }

    //星级评分点击。
    public void startData(int position, float start) {
        // The float rating is stored on both lists; saveAssess later truncates it to an int.
        assessData.get(position).setStar(start);
        listData.get(position).setStart(start);
    }

    public void visibImage(int position, boolean b) {
        listData.get(position).setVisb(b);
    }

    public void commentData(int pos, String comment) {
        assessData.get(pos).setContent(comment);
        listData.get(pos).setContent(comment);
    }

    public void anonymous(int position, int anonymous) {
        assessData.get(position).setAnonymous(anonymous);
        listData.get(position).setAnonymous(anonymous);
    }

    /**
     * requestCode is used as the row index of the goods whose pictures were picked. For example, a
     * result for request 2 replaces the third row's list with the select_result extra and redraws
     * that row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
            listData.get(requestCode).setImagePath(selectImages);
            smShopOCGoodsAssessAdapter.notifyItemChanged(requestCode);
        }
    }

    /**
     * Compresses one row's pictures off the main thread, then uploads them on a ThreadUtil worker
     * and sends the reply, tagged with the row position, as IMAGEUPLOAD.
     */
    public class ImageBitmapAsy extends AsyncTask {
        private List<String> Stringlist;
        private File[] fill;
        private int position;

        public ImageBitmapAsy(List<String> string, int position) {
            this.Stringlist = string;
            fill = new File[string.size()];
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    Logger.e("erer---onPreExecute--");
                    dialog.show();

                }

            }
        }

        @Override
        protected File[] doInBackground(Object[] objects) {
            for (int i = 0; i < Stringlist.size(); i++) {
                Logger.e("erer-Stringlist.size()----" + Stringlist.size());
                fill[i] = PictureUtil.bitmapToStringFile(Stringlist.get(i));
            }

            return fill;
        }

        @Override
        protected void onPostExecute(Object o) {
            Logger.e("erer---onPostExecute--");
            super.onPostExecute(o);
            // The upload runs on a worker because onPostExecute is on the main thread. It reads
            // the fill field, the same array doInBackground returned.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    List<UploadBean> uploadBeen = SGHJsonUtil.uploadImg(SMShopGoodsAssessActivity.this, fill, 2);
                    AssessListUploadBean assessListUploadBean = new AssessListUploadBean(uploadBeen, position);
                    Message message = handler.obtainMessage();
                    message.what = IMAGEUPLOAD;
                    message.obj = assessListUploadBean;
                    handler.sendMessage(message);
                }
            });

        }
    }


}
