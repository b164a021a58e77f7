/*
 * Bottom payment-choice sheet that is built only after three server replies. The constructor
 * requests the rate for the given type and the type prices. Each initPopup or tab1OnClick made
 * while logged in requests the account. onData stores each reply, counts it in isFinish, and on
 * the third reply calls init, which fills the price, balance and rate rows and shows the sheet at
 * once if isNeedShow is set. Choosing wallet first checks whether a payment code is set; other
 * choices go straight to the listener.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseUtilCallBack;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SgAccoutSetPassBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyVipActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.TypePriceBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WalletAccountBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

/**
 *  支付方式
 */

public class SgPayTypeSelectPop extends BaseUtilCallBack{
    /**
     * Null until init runs; several methods use this to tell whether the sheet has been built.
     */
    private PopupWindow popupWindow;
    /**
     * Assigned in init; setPrice has no effect before then.
     */
    TextView priceTv;
    /**
     * Hidden in init when propoData is empty, and on every show when type is 11.
     */
    LinearLayout rate;

    WalletAccountBean.DataBean walletData;
    /**
     * Rate text from a successful getRate reply; shown in proportion_tv.
     */
    private String  propoData;
    Context context;
    /**
     * Passed to getRate. In init it selects the price field when price is empty: 12 selects
     * getVipPriceXF on the VIP screen, 14 getProviderPriceXF, 13 getUserBzj.
     */
    private int type = 0;
    View viewPay;
    SgPaySelectListener sgPaySelectListener;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Starts at 0 and returns to 0 on every dismiss; the three row handlers set 0, 1 or 2.
     */
    private int payType = 0;   //0钱包1支付宝2微信
    private TypePriceBean.DataBean typePriceData;
    /**
     * When non-empty, shown as is instead of an amount taken from typePriceData.
     */
    private String price = "";
    /**
     * When true, init opens the sheet as soon as it is built; every dismiss clears it.
     */
    private boolean isNeedShow = false;
    /**
     * Counts replies from myAccount, getRate and getTypePrice, whether or not their status is 1.
     * Only the first account reply counts. At 3 or more, init builds the window once, and the
     * popupWindow check prevents a rebuild.
     */
    private int isFinish = 0;
    private boolean accountCounted = false;
    /**
     * Starts two of the three requests immediately; their replies come back to onData on this
     * object.
     */
    public SgPayTypeSelectPop(Context context,int type) {
        this.context = context;
        this.type = type;
        MainController.getInstance().getRate(this,type);
        MainController.getInstance().getTypePrice(this);
    }

    /**
     * Only requests the account. While logged out nothing is requested, so these calls cannot
     * bring isFinish to 3.
     */
    public void initPopup() {
        if (StaticControll.isLogin()){
            MainController.getInstance().myAccount(this);
        }
    }

    public void initPopup(String price) {
        this.price = price;
        if (StaticControll.isLogin()){
            MainController.getInstance().myAccount(this);
        }
    }

    /**
     * Once the sheet is built, toggles it directly. The stored price then no longer changes the
     * text; setPrice does that.
     */
    public void initPopup(String price,boolean isNeedShow) {
        this.price = price;
        this.isNeedShow = isNeedShow;
        if (isFinish >= 3 && popupWindow != null){
            tab1OnClick();
        }else {
            if (StaticControll.isLogin()){
                MainController.getInstance().myAccount(this);
            }
        }
    }

    public void setPrice(String price){
        if (priceTv != null){
            priceTv.setText("确认支付：" + price);
        }
    }

    /**
     * Toggles a built sheet. If it is not built yet, requests the account instead; that may build
     * the sheet, but it only appears then if isNeedShow is true.
     */
    public void tab1OnClick(){
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Type 11 hides the rate row on each show, even when init made it visible.
                if (type == 11){
                    rate.setVisibility(View.GONE);
                }
                popupWindow.showAtLocation(viewPay,
                        Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);
            }
        }else {
            if (StaticControll.isLogin()){
                MainController.getInstance().myAccount(this);
            }
        }

    }
    /**
     * 透明度值的设置（0-1）
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Casts context to Activity, so any other context fails here.
        WindowManager.LayoutParams lp = ((Activity) context)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setSgPaySelectListener(SgPaySelectListener sgPaySelectListener) {
        this.sgPaySelectListener = sgPaySelectListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onData(Serializable response, int id, boolean isSuccess, Object result, Map<String, Object> param) {
        if (id == HttpConfig.myAccount.getType()){
            WalletAccountBean  accountBean = (WalletAccountBean) response;
            if (accountBean.getStatus() == 1){
                WalletAccountBean.DataBean data = accountBean.getData();
                this.walletData = data;
            }else {
                Toast.makeText(context,accountBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
            if (!accountCounted){
                accountCounted = true;
                isFinish = isFinish +1;
            }
            // Example: the rate and price replies bring isFinish to 2, and the first account reply
            // makes it 3 and builds the sheet. A later account reply leaves the count at 3, and
            // the non-null popupWindow skips init.
            if (isFinish >= 3 && popupWindow == null){
                init();
            }
        }else if (id == HttpConfig.getRate.getType()){  //汇率
            SuccessResultBean  successResultBean = (SuccessResultBean) response;
            if (successResultBean.getStatus() == 1){
                propoData = successResultBean.getData();
            }else {
                Toast.makeText(context,successResultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
            isFinish = isFinish +1;
            if (isFinish >= 3 && popupWindow == null){
                init();
            }
        }else if (id == HttpConfig.isAccountSetPass.getType()){   //判断是否设置支付码
            // Reply to the check started by the wallet pay button. True reports option 0 to the
            // listener; false opens the password screen with 2.
            SgAccoutSetPassBean resultBean = (SgAccoutSetPassBean) response;
            if (resultBean.getStatus() == 1){
                if (resultBean.isData()){
                    sgPaySelectListener.commodityOnClick(0);
                }else {
                    IntentTools.startWalletPassWordPhone((Activity) context, 2);
                }

            }else {
                Toast.makeText(context,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (id == HttpConfig.getTypePrice.getType()) {  //价格
            TypePriceBean resultBean = (TypePriceBean) response;
            if (resultBean.getStatus() == 1){
                typePriceData = resultBean.getData();
            }else {
                Toast.makeText(context,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
            isFinish = isFinish +1;
            if (isFinish >= 3 && popupWindow == null){
                init();
            }
        }

    }

    /**
     * Runs once and builds the sheet from the fields onData stored.
     */
    private void init(){
        popupWindow = new PopupWindow(context);
        viewPay = LayoutInflater.from(context).inflate(R.layout.sm_pop_select_buy_type, null);
        TextView delect = viewPay.findViewById(R.id.delect);
        LinearLayout wx =  viewPay.findViewById(R.id.wx);
        LinearLayout  apay = viewPay.findViewById(R.id.apay);
        LinearLayout wallet = viewPay.findViewById(R.id.wallet);
        rate =  viewPay.findViewById(R.id.rate_layout);
        final ImageView  walletImg = viewPay.findViewById(R.id.wallet_img);
        final ImageView wxImg = viewPay.findViewById(R.id.wx_img);
        final ImageView apayImg = viewPay.findViewById(R.id.apay_img);
        TextView walletTv = viewPay.findViewById(R.id.wallet_tv);
        TextView proportionTv = viewPay.findViewById(R.id.proportion_tv);
        LinearLayout  commodityPay =  viewPay.findViewById(R.id.commodity_pay);
        priceTv =  viewPay.findViewById(R.id.price);

        // Example: with price empty on the VIP screen and type not 12, a getVipPrice of 19900
        // becomes 19900/100.0 and shows as ¥199.0 per year. If no branch matches, the layout's own
        // text stays.
        if (StringTools.isNullOrEmpty(price)){
            if (context instanceof MineMyVipActivity && typePriceData != null){
                if (type == 12){
                    priceTv.setText("确认支付：" + "¥" + (double )typePriceData.getVipPriceXF() /100 + "/年");
                }else {
                    priceTv.setText("确认支付：" + "¥" + (double )typePriceData.getVipPrice() /100 + "/年");
                }

            }else if (type == 14 && typePriceData != null){
                priceTv.setText("确认支付：" + "¥" + (double )typePriceData.getProviderPriceXF()  /100);
            }else if (type == 13 && typePriceData != null){
                priceTv.setText("确认支付：" + "¥" + (double )typePriceData.getUserBzj() / 100);
            }
        }else {
            priceTv.setText("确认支付：" + price);
        }

        if (walletData != null){
            // The balance is divided by 100.0, so 12345 shows as 123.45.
            walletTv.setText("" + walletData.getBalance()/100.0);
        }
        if (!StringTools.isNullOrEmpty(propoData)){
            rate.setVisibility(View.VISIBLE);
            proportionTv.setText(propoData + "");
        }else {
            rate.setVisibility(View.GONE);
        }
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice row acts only when it is not already selected. It then sets its own
                // icon active and the other two inactive.
                if (payType != 0){
                    wxImg.setImageResource(R.mipmap.icon_choose);
                    apayImg.setImageResource(R.mipmap.icon_choose);
                    walletImg.setImageResource(R.mipmap.icon_choose_active);
                    payType = 0;
                }
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType != 2){
                    wxImg.setImageResource(R.mipmap.icon_choose_active);
                    apayImg.setImageResource(R.mipmap.icon_choose);
                    walletImg.setImageResource(R.mipmap.icon_choose);
                    payType = 2;
                }
            }
        });
        apay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType != 1){
                    apayImg.setImageResource(R.mipmap.icon_choose_active);
                    wxImg.setImageResource(R.mipmap.icon_choose);
                    walletImg.setImageResource(R.mipmap.icon_choose);
                    payType = 1;
                }
            }
        });
        commodityPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Wallet does not call the listener here; the listener waits for the
                  // isAccountSetPass reply in onData. The dismiss still fires popIsDismiss first.
                  if (payType == 0){
                      MainController.getInstance().isAccountSetPass(SgPayTypeSelectPop.this);
                      popupWindow.dismiss();
                      return;
                  }
                sgPaySelectListener.commodityOnClick(payType);
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(viewPay);
        //设置popup透明部分可聚集
        popupWindow.setFocusable(true);
        //设置popup透明部分可点击
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Full screen width, which again needs an Activity context.
        popupWindow.setWidth(ScreenUtils.getScreenW((Activity) context)); // 设置弹框窗口宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popup消失的监听事件，用于修改背景透明度
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Returning the icons and payType to wallet makes every opening start on
                        // option 0 with matching icons.
                        backgroundAlpha(1f);
                        sgPaySelectListener.popIsDismiss();
                        walletImg.setImageResource(R.mipmap.icon_choose_active);
                        wxImg.setImageResource(R.mipmap.icon_choose);
                        apayImg.setImageResource(R.mipmap.icon_choose);
                        payType = 0;
                        isNeedShow = false;
                    }
                });
        // Auto-show path, used when initPopup(price, true) asked for display before the data was
        // ready.
        if (isNeedShow){
            tab1OnClick();
        }
    }

    /**
     * option uses the payType values 0, 1 or 2; popIsDismiss runs on every close, including after
     * a choice.
     */
    public interface  SgPaySelectListener{
        void commodityOnClick(int option);

        void popIsDismiss();
    }

}
