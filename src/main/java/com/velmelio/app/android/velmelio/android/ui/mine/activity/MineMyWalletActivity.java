/*
 * Shows the wallet's four sums and routes each wallet action through a server check before opening
 * its screen. onResume asks MainController for the account, and onData writes the reply into the
 * four text views. Tapping an entry stores its number in selectType, shows the loading dialog and
 * calls isAccountSetPass. The reply in onData dismisses the dialog; if the returned flag is true
 * it opens the screen chosen by selectType, otherwise the password phone screen with argument 2.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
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
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SgAccoutSetPassBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.WalletAccountBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

public class MineMyWalletActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.amounts)
    TextView amounts;
    @Bind(R.id.draw)
    TextView draw;
    @Bind(R.id.bond)
    TextView bond;
    @Bind(R.id.keep_money)
    LinearLayout keepMoney;
    @Bind(R.id.draw_money)
    LinearLayout drawMoney;
    @Bind(R.id.bindingview)
    ImageView bindingview;
    @Bind(R.id.bindingLayout)
    RelativeLayout bindingLayout;
    @Bind(R.id.passwordview)
    ImageView passwordview;
    @Bind(R.id.passwordLayout)
    RelativeLayout passwordLayout;
    @Bind(R.id.msgview)
    ImageView msgview;
    @Bind(R.id.msgLayout)
    RelativeLayout msgLayout;
    @Bind(R.id.bondview)
    ImageView bondview;
    @Bind(R.id.bondLayout)
    RelativeLayout bondLayout;
    /**
     * Entry number of the last tap, from 1 to 6, or 0 before any tap; read only when the
     * isAccountSetPass reply arrives.
     */
    private int selectType = 0;
    /**
     * Built once in initEvent, shown by setSelectType and dismissed by the isAccountSetPass reply,
     * whatever its status.
     */
    private Dialog runDialog;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        passwordLayout.setOnClickListener(this);
        keepMoney.setOnClickListener(this);
        drawMoney.setOnClickListener(this);
        bindingLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        bondLayout.setOnClickListener(this);
        back.setOnClickListener(this);
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在加载...",
                2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in initView refreshes the sums each time the screen comes
        // back to the front, such as after returning from a screen it opened.
        MainController.getInstance().myAccount(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> param) {
        if (flag == HttpConfig.myAccount.getType()) {
            WalletAccountBean accountBean = (WalletAccountBean) result;
            if (accountBean.getStatus() == 1) {
                WalletAccountBean.DataBean data = accountBean.getData();
                // The server values are divided by 100.0 and shown as a double's string, so 12345
                // shows as 123.45 and 100 as 1.0.
                amounts.setText(data.getAmounts() / 100.0 + "");
                balance.setText(data.getBalance() / 100.0 + "");
                //保证金
                bond.setText(data.getBond() / 100.0 + "");
                draw.setText(data.getDraw() / 100.0 + "");
            } else {
                Toast.makeText(this, accountBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.isAccountSetPass.getType()) {
            // Dismissed before the status check so that a failed reply does not leave the dialog
            // up.
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            SgAccoutSetPassBean accoutSetPassBean = (SgAccoutSetPassBean) result;
            if (accoutSetPassBean.getStatus() == 1) {
                if (accoutSetPassBean.isData()) {
                    // A second tap before the reply overwrites selectType, so the screen opened
                    // follows the last tap, not the first.
                    switch (selectType) {
                        case 1:
                            //设置
                            IntentTools.startWalletPassWordPhone(this);
                            break;
                        case 2:
                            //存钱
                            IntentTools.startWalletKeepMoney(this);
                            break;
                        case 3:
                            //提现
                            IntentTools.startWalletDrawMoney(this);
                            break;
                        case 4:
                            //绑定
                            IntentTools.startWalletBind(this);
                            break;
                        case 5:
                            //记录
                            IntentTools.startWalletAccountLog(this);
                            break;

                        case 6:
                            //提保证金
                            IntentTools.startWalletBond(this);
                            break;
                    }
                } else {
                    // When the flag is false, every entry, including the password entry, opens
                    // this screen with argument 2.
                    IntentTools.startWalletPassWordPhone(this, 2);
                }
            } else {
                Toast.makeText(this, accoutSetPassBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap only records the entry number and starts the server check; navigation waits for
        // onData.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.keep_money:
                setSelectType(2);
                break;
            case R.id.draw_money:
                setSelectType(3);
                break;
            case R.id.bindingLayout:
                setSelectType(4);
                break;
            case R.id.msgLayout:
                setSelectType(5);
                break;
            case R.id.bondLayout:
                setSelectType(6);
                break;
            case R.id.passwordLayout:
                setSelectType(1);
                break;


        }
    }

    private void setSelectType(int selectType) {
        this.selectType = selectType;
        // The check keeps the dialog from being shown twice when taps come in quick succession,
        // though each tap still sends its own request.
        if (runDialog != null && !runDialog.isShowing()) {
            runDialog.show();
        }
        MainController.getInstance().isAccountSetPass(this);
    }
}
