/*
 * Collects a name, phone number and reason and submits them as an application to become owner of
 * the circle named in the intent. initView binds the views, and initEvent sends both clicks to
 * onClick, so initEvent must run after initView. initData fills the prompt from the "circleId" and
 * "title" extras. onClick checks the three fields in order and sends the request. onData shows the
 * outcome and closes the screen on success.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;

import java.io.Serializable;
import java.util.Map;

public class GMCircleQuanZhuSQActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.circle_title)
    TextView circleTitle;
    @Bind(R.id.pushTextView)
    TextView pushTextView;
    @Bind(R.id.circle_name)
    TextView circleName;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_content)
    EditText editContent;
    private String id;
    private String title;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        pushTextView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // id is only read here, so a submission sends it only if initData has run before the first
        // click.
        id = getIntent().getStringExtra("circleId");
        title = getIntent().getStringExtra("title");
        circleName.setText("申请成为" + title + "圈的圈主，请填写以下资料");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_circle_quanzhu_shengqin;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Status 1 means the application went through: a confirmation toast is shown and the
        // screen closes. Otherwise the server's message is shown and the form stays open for
        // another try.
        if (flag == HttpConfig.gmCircleApply.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                Toast.makeText(this, "申请已提交", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pushTextView:
                // Fields are checked in the order name, phone, reason. The first empty one shows
                // its own prompt and stops the submission. Any text of at least one character
                // passes, so a single space counts as filled.
                if (editName.getText().toString().length() < 1) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                } else if (editPhone.getText().toString().length() < 1) {
                    Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
                } else if (editContent.getText().toString().length() < 1) {
                    Toast.makeText(this, "请填写申请理由", Toast.LENGTH_SHORT).show();
                } else {
                    GuiMiController.getInstance().gmCircleQuanZhuApply(this,
                            id,
                            editName.getText().toString(),
                            editPhone.getText().toString(),
                            editContent.getText().toString());
                }
                break;
            default:
                break;
        }
    }
}
