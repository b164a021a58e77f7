/*
 * Registers a phone number together with profile details passed in the launching intent (face,
 * name, oauthId, sex, type), then signs the user in. initData reads those extras and builds the
 * wait dialog, initView arms the send-code button, and onClick sends phone, code and profile to
 * oauthRegister. Replies come back through onData keyed by request type: a successful registration
 * stores the returned token and requests user data. A successful user-data reply stores the user
 * and runs ShareRemovePopUpDialog, which posts push registration and opens the main screen. The
 * connection callbacks show and hide the wait dialog around each request.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.Logger;
import com.base.platform.utils.android.ToastTool;
import com.base.platform.utils.java.StringTools;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGetRegisterSuccessDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserDataBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.CountDownTimeButton;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MineLoginController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

import okhttp3.FormBody;

public class MineBindMobileActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.phoneEt)
    EditText phoneEt;
    @Bind(R.id.sentCodeText)
    CountDownTimeButton sentCodeText;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.loginTv)
    TextView loginTv;
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * Profile values are copied from the intent in initData and sent unchanged with the
     * registration request in onClick; sex falls back to 1 when the extra is absent.
     */
    private String type;
    private String face;
    private String name;
    private String oauthId;
    private int sex;
    /**
     * The wait dialog is created in initData, and the connection callbacks check it for null, so
     * they do nothing if a request event arrives before it exists.
     */
    private Dialog dialog;
    String flag;
    String openId = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                finish();
                break;
            // The code must be exactly four characters: "123" or "12345" is rejected with a toast,
            // while "1234" goes through. The phone text is read again here without revalidation,
            // so only the send-code button checks its format.
            case R.id.loginTv:
                String codeEtStr = codeEt.getText().toString();
                if (codeEtStr.equals("") || codeEtStr.length() != 4) {
                    ToastTool.show("验证码输入格式错误");
                } else {
                    Log.e("test", "onClick: " + phoneEt.getText().toString() + "  "
                            + face + "  "
                            + name + "  "
                            + oauthId + "  " + sex);
                    // The reply arrives in onData under HttpConfig.oauthRegister.
                    MineLoginController.getInstance().oauthRegister(this, phoneEt.getText().toString(),
                            codeEtStr, face, name, oauthId, sex, type);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The listener decides whether the countdown may start, and a valid number also triggers
        // the SMS request.
        sentCodeText.setStartCountLisener(new CountDownTimeButton.StartCountLisener() {
            @Override
            public boolean startCount() {
                // Returning false tells the button not to start counting, and every rejected number
                // returns false.
                String phone = phoneEt.getText().toString();
                Logger.e("password" + phone + "-------");
                // Checks run in the order empty, length, pattern. For example "13812345678" passes
                // all three: 11 characters, starts with 1, second digit 3, then nine digits.
                // "12812345678" has the right length but fails the pattern because 2 is not in the
                // second-digit class.
                if (StringTools.isNullOrEmpty(phone)) {
                    ToastTool.show("手机号码不能为空");
                    return false;
                } else if (phone.length() != 11) {
                    ToastTool.show("请输入正确的手机号码");
                    return false;
                } else if (!phone.matches("^1[3|4|5|6|7|8|9]\\d{9}$")) {
                    ToastTool.show("请输入正确的手机号码");
                    return false;

                } else {
                    MineLoginController.getInstance().sendSms(MineBindMobileActivity.this, phone);

                    return true;
                }

            }
        });
        // This is the same cycle value the change-password screen gives its button.
        sentCodeText.setCycle(120);
    }

    @Override
    public void onConnectStart() {
        super.onConnectStart();
        // Showing only when not already showing keeps overlapping request starts from calling show
        // twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onConnectEnd() {
        super.onConnectEnd();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // This dismisses the same way onConnectEnd does, so the dialog closes whether the request
        // ends normally or fails.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void initEvent() {
        cancelTextView.setOnClickListener(this);
        loginTv.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            face = getIntent().getStringExtra("face");
            name = getIntent().getStringExtra("name");
            oauthId = getIntent().getStringExtra("oauthId");
            sex = getIntent().getIntExtra("sex", 1);
            type = getIntent().getStringExtra("type");
        }

        dialog = DialogFacory.getInstance().createRunDialog(this, "请稍后...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_bind_mobile;
    }

    /**
     * Called from onData once user data has been stored. It shows the success popup, then on a new
     * thread waits before dismissing it and running the follow-up calls in order: user status,
     * push binding with the stored registration id and type "2", then the main screen.
     */
    public void ShareRemovePopUpDialog() {
        SgGetRegisterSuccessDialog PopUpDialogs = new SgGetRegisterSuccessDialog(this);
        FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction1, "ShareUpDialog");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 100 ms pause keeps the popup on screen that long before dismiss. An
                    // interrupt skips every follow-up call, because they sit inside the same try.
                    Thread.sleep(100);
                    PopUpDialogs.dismiss();
                    FormBody formBody = new FormBody.Builder()
                            .add("registrationId", UserPreference.getCBUid())
                            .add("type", "2")
                            .build();
                    JsonUitl.userStatus(MineBindMobileActivity.this);
                    StaticJson.BindJpush(MineBindMobileActivity.this, formBody);
                    IntentTools.startMain(MineBindMobileActivity.this);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // flag is the request type that the result answers; a flag matching none of the three
        // types is ignored.
        if (flag == HttpConfig.sendSms.getType()) {
            try {
                // A result that is not a SuccessResultBean throws in the cast and lands in the
                // catch, which shows the failure toast. Status 1 means success, and any other
                // status shows the server's message.
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    ToastTool.show("验证码已发送，注意查收");
                } else {
                    Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                ToastTool.show("验证码发送失败");

            }
        } else if (flag == HttpConfig.oauthRegister.getType()) {

            try {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    // The token from data is saved before userUser is called, and the userData
                    // reply handled below continues the chain.
                    UserPreference.setTOKEN(successResultBean.getData());
                    MineLoginController.getInstance().userUser(this);
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                ToastTool.show("注册失败");
            }
        } else if (flag == HttpConfig.userData.getType()) {
            UserDataBean userDataBean = (UserDataBean) result;
            if (userDataBean.getStatus() == 1) {

                UserDataBean.DataBean data = userDataBean.getData();
                // Status 1 stores the user data and starts the post-login steps in
                // ShareRemovePopUpDialog; otherwise the message is shown and the user stays on
                // this screen.
                UserPreference.setUser(data);
                ShareRemovePopUpDialog();
            } else {
                Toast.makeText(this, userDataBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

}
