/*
 * Sets a new password using an SMS code sent to the phone number already stored for the user.
 * initEvent attaches click handling and makes the send-code button request a code for
 * UserPreference.getPhone(). onClick checks that code and password are not empty before calling
 * setPassword, and it toggles whether the password is shown. onData handles the send-code and
 * set-password replies, closing the screen when the change succeeds.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.ToastTool;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.CountDownTimeButton;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MineLoginController;
import com.velmelio.app.android.velmelio.db.UserPreference;

import java.io.Serializable;
import java.util.Map;

public class MineChangePassActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.confrmTv)
    TextView confrmTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sentCodeText)
    CountDownTimeButton sentCodeText;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.passEt)
    EditText passEt;
    @Bind(R.id.see_password)
    ImageView seePassword;
    @Bind(R.id.loginTv)
    TextView loginTv;
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * True while the password is masked; the toggle reads it to choose the next state, then flips
     * it.
     */
    private boolean isHidden=true;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.loginTv:
                String codeEtStr=codeEt.getText().toString();
                String passEtStr=passEt.getText().toString();
                // Only emptiness is checked here, so any non-empty pair such as "1" and "a" is
                // sent as is. The code is checked before the password, so with both empty only the
                // code toast appears.
                if (StringTools.isNullOrEmpty(codeEtStr)){
                    ToastTool.show("验证码不能为空");
                }else if (StringTools.isNullOrEmpty(passEtStr)){
                    ToastTool.show("密码不能为空");

                }else
                {
                    MineLoginController.getInstance().setPassword(this,codeEtStr,passEtStr);
                }
                break;
            // On the first tap isHidden is true, so the text turns plain, the icon turns active
            // and isHidden becomes false; the next tap masks it again.
            case R.id.see_password:
                if (isHidden) {
                    //设置EditText文本为可见的
                    passEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    seePassword.setImageResource(R.mipmap.icon_login_see_active);
                } else {
                    //设置EditText文本为隐藏的
                    passEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    seePassword.setImageResource(R.mipmap.icon_login_see_normal);
                }
                isHidden = !isHidden;
                passEt.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = passEt.getText();
                if (charSequence != null) {
                    // The text of an EditText is an Editable, which extends Spannable, so this
                    // cast holds.
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        loginTv.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        seePassword.setOnClickListener(this);
        sentCodeText.setStartCountLisener(new CountDownTimeButton.StartCountLisener() {
            @Override
            public boolean startCount() {
                // The number comes from stored preferences rather than an input field. Returning
                // true starts the countdown every time, whatever the request later reports.
                String phone = UserPreference.getPhone();
                MineLoginController.getInstance().sendSms(MineChangePassActivity.this,phone);
                return true;
            }
        });
        // This is the same cycle value the bind-mobile screen gives its button.
        sentCodeText.setCycle(120);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_change_pass;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // flag identifies which request the result answers, and unmatched flags are ignored.
        if (flag==HttpConfig.sendSms.getType()){
            try {
                SuccessResultBean resultBean= (SuccessResultBean) result;
                if (resultBean.getStatus()==1){
                    ToastTool.show("验证码已发送，注意查收");
                }else {
                    Toast.makeText(MineChangePassActivity.this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                ToastTool.show("验证码发送失败");

            }
        }else if (flag==HttpConfig.setPassword.getType()){
            try {
                SuccessResultBean successResultBean= (SuccessResultBean) result;
                // Status 1 means the server accepted the change: a toast, then the activity
                // finishes. Other statuses show the server's message and keep the screen open, and
                // a result of another type falls into the catch.
                if (successResultBean.getStatus()==1){
                   ToastTool.show("修改成功");
                   finish();
                }else {
                    Toast.makeText(MineChangePassActivity.this,successResultBean.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                ToastTool.show("修改密码败");
            }
        }
    }
}
