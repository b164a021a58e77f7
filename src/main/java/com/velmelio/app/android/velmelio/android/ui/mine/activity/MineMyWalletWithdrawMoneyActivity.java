/*
 * Withdraw screen: loads the withdrawable balance, the fee rate and the user's bound accounts,
 * then submits a cash request for the chosen account type. initView binds the views and starts the
 * balance and fee-rate requests, and onResume reloads the bound-account list. All replies return
 * through onData, which switches on the request type and fills the shared fields money and
 * bindData used later by the click handlers. A withdrawal runs only when the typed amount parses
 * to at least 2 and an account of the selected type is bound; otherwise it shows a toast or opens
 * the binding screen.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.BindAccountListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.ProportionBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.NoResultBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineMyWalletWithdrawMoneyActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.wx_img)
    ImageView wxImg;
    @Bind(R.id.wx)
    LinearLayout wx;
    @Bind(R.id.apay_img)
    ImageView apayImg;
    @Bind(R.id.apay)
    LinearLayout apay;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.commodity_pay)
    LinearLayout commodityPay;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.have_money)
    TextView haveMoney;
    @Bind(R.id.all_withdraw)
    TextView allWithdraw;
    @Bind(R.id.wx_tv)
    TextView wxTv;
    @Bind(R.id.apay_tv)
    TextView apayTv;
    /**
     * Selected account type: 2 for the wx row, 1 for the apay row; it starts at 2, so the wx row
     * is the default choice.
     */
    private int payType = 2;
    /**
     * Replaced wholesale by each account-list reply; the submit handler scans it for an entry
     * whose type equals payType.
     */
    private List<BindAccountListBean.DataBean> bindData = new ArrayList<>();

    /**
     * Balance as returned by the quota request, in hundredths of the displayed unit; it stays 0
     * until that reply arrives.
     */
    private int money = 0;

    @Override
    protected void initView() {
        // Must run before the listener below and before initEvent, because those dereference the
        // bound view fields.
        ButterKnife.bind(this);
        MainController.getInstance().getTxQuota(this);
        MainController.getInstance().proportion(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so after the user returns from the binding screen the newly
        // bound account is found on the next submit.
        MainController.getInstance().getBindingAccountList(this);
    }

    @Override
    protected void initEvent() {
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on a real switch, so tapping the row that is already selected changes
                // nothing.
                if (payType == 1) {
                    wxImg.setImageResource(R.mipmap.icon_choose_active);
                    apayImg.setImageResource(R.mipmap.icon_choose);
                    payType = 2;
                }
            }
        });
        apay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 2) {
                    apayImg.setImageResource(R.mipmap.icon_choose_active);
                    wxImg.setImageResource(R.mipmap.icon_choose);
                    payType = 1;
                }
            }
        });
        allWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the whole balance as a decimal string, e.g. money 1234 gives "12.34" and
                // 1200 gives "12.0"; before the quota reply it gives "0.0".
                editMoney.setText(money / 100.0 + "");
            }
        });
        commodityPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringTools.isNullOrEmpty(editMoney.getText().toString())) {
                    double amount;
                    try {
                        // Input that does not parse as a number becomes 0 and so falls into the
                        // below-minimum toast.
                        amount = Double.valueOf(editMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    // The bound is inclusive: "2" is accepted and "1.99" is rejected.
                    if (amount >= 2) {
                        if (payType == 1) {
                            //支付宝
                            for (int i = 0; i < bindData.size(); i++) {
                                if (bindData.get(i).getType() == 1) {
                                    // Sends the raw text, not the parsed double, and returns at
                                    // the first matching account so only one request goes out.
                                    MainController.getInstance().applyCash(MineMyWalletWithdrawMoneyActivity.this, 1, editMoney.getText().toString());
                                    return;
                                }
                            }
                            // No bound account of the selected type: opens the binding screen
                            // instead of submitting.
                            IntentTools.startWalletBind(MineMyWalletWithdrawMoneyActivity.this);
                        } else if (payType == 2) {
                            //微信
                            for (int i = 0; i < bindData.size(); i++) {
                                if (bindData.get(i).getType() == 2) {
                                    MainController.getInstance().applyCash(MineMyWalletWithdrawMoneyActivity.this, 2, editMoney.getText().toString());
                                    return;
                                }
                            }
                            IntentTools.startWalletBind(MineMyWalletWithdrawMoneyActivity.this);
                        }
                    } else {
                        Toast.makeText(MineMyWalletWithdrawMoneyActivity.this, "提现金额必须大于2元！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MineMyWalletWithdrawMoneyActivity.this, "请输入提现金额！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet_withdraw_money;
    }

    @Override
    public void onData(Serializable ojs, int type, boolean isSuccess, Object statusCode, Map<String, Object> errorMsg) {
        Log.e("test", "onData: " + type);
        // Replies arrive here for every request this screen starts; the type value picks the
        // branch and the cast matching that request.
        if (type == HttpConfig.getTxQuota.getType()) {
            NoResultBean resultBean = (NoResultBean) ojs;
            if (resultBean.getStatus() == 1) {
                // Shows the balance in units with a currency sign, e.g. data 1234 shows "¥12.34",
                // and keeps the raw value for the withdraw-all button.
                haveMoney.setText("¥" + (resultBean.getData() / 100.0));
                money = resultBean.getData();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type == HttpConfig.getBindingAccountList.getType()) {
            BindAccountListBean resultBean = (BindAccountListBean) ojs;
            if (resultBean.getStatus() == 1) {
                // Cleared first so repeated resumes do not pile up duplicate accounts.
                bindData.clear();
                bindData.addAll(resultBean.getData());
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type == HttpConfig.applyCash.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) ojs;
            if (resultBean.getStatus() == 1) {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                // Leaves the screen only on success; on failure the user stays and can retry.
                finish();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type == HttpConfig.proportion.getType()) {
            ProportionBean proportionBean = (ProportionBean) ojs;
            if (proportionBean.getStatus() == 1) {
                ProportionBean.DataBean data = proportionBean.getData();
                // The rate is turned into a percentage by multiplying by 100.0, e.g. 0.5 shows as
                // 50.0, and both account types show the same rate.
                wxTv.setText("微信扣除" + data.getTxmoney()*100.0 + "%的提现技术服务费");
                apayTv.setText("支付宝扣除" + data.getTxmoney()*100.0 + "%的提现技术服务费");
            } else {
                Toast.makeText(this, proportionBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
