/*
 * Lets the user edit one profile value, chosen by the int extra "type": 1 is the nickname, 2 is
 * the real name, and any other value is the signature. initData reads the type and a
 * UserDataBean.DataBean from the launching intent, shows only the matching editor and fills it
 * from that bean. Tapping statesText rejects empty text, keeps the text in result and sends a full
 * update through MainController, copying the other fields unchanged from the bean. onData then
 * hands type and result back to the caller when the reply's status is 1. initEvent and initData
 * use the bound views, so they need initView to have run first.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserDataBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;

import java.io.Serializable;
import java.util.Map;

/**
 * 修改用户资料 1昵称 2姓名 3个性签名
 */
public class MineUserDataChangeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_true_name)
    EditText editTrueName;
    @Bind(R.id.memo_layout)
    RelativeLayout memoLayout;
    @Bind(R.id.edit_memo)
    EditText editMemo;
    @Bind(R.id.memo_counts)
    TextView memoCounts;
    @Bind(R.id.statesText)
    TextView statesText;
    @Bind(com.base.view.R.id.title)
    TextView title;
    /**
     * The profile as the caller passed it in; each save sends all of its fields, with only the
     * edited one replaced.
     */
    private UserDataBean.DataBean data;
    /**
     * Says which value is being edited; it is set once in initData and read again in onClick and
     * onData.
     */
    private int type;
    /**
     * Holds the text of the last save request sent, returned to the caller on success; it starts
     * empty.
     */
    private String result = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        statesText.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);

        editMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 26, so a 10-character signature shows
                // "10/26"; the text itself is not limited here.
                memoCounts.setText(s.length() + "/26");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // Any exception here is printed and swallowed, for example one from a null data bean, and
        // the views keep whatever was set before it.
        try {
            // If the "type" extra is missing, it defaults to 1, the nickname.
            type = getIntent().getIntExtra("type", 1);
            data = (UserDataBean.DataBean) getIntent().getSerializableExtra("data");
            if (type == 1) {
                title.setText("修改昵称");
                editName.setVisibility(View.VISIBLE);
                editName.setText(data.getName());
            } else if (type == 2) {
                title.setText("修改姓名");
                editTrueName.setVisibility(View.VISIBLE);
                editTrueName.setText(data.getTruename());
            } else {
                title.setText("个性签名");
                memoLayout.setVisibility(View.VISIBLE);
                editMemo.setText(data.getSignature());
                memoCounts.setText(data.getSignature().length() + "/26");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_change_user_msg;
    }

    @Override
    public void onData(final Serializable result, final int flag, final boolean fromNet, final Object extra, final Map<String, Object> param) {
        // Only the reply to the update request is handled; replies for other flags are ignored.
        if (flag == HttpConfig.update.getType()) {
            SuccessResultBean successResult = (SuccessResultBean) result;
            // Status 1 means saved: the type and the submitted text go back to the caller with RESULT_OK
            // and the screen closes. Otherwise the server message is shown and the screen stays
            // open.
            if (successResult.getStatus() == 1) {
                Intent data = new Intent();
                data.putExtra("type", type);
                // The onData parameter result shadows the field of the same name, so the field is
                // read through this.
                data.putExtra("result", this.result);
                setResult(RESULT_OK, data);
                this.finish();
            }else{
                Toast.makeText(this,successResult.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.statesText:
                // Each branch rejects empty text with a toast and sends no request;
                // whitespace-only text still passes, because equals("") matches only the exact
                // empty string.
                if (type == 1) {
                    String nameText = editName.getText().toString();
                    if (nameText.equals("")) {
                        Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // result is set before the request is sent so that onData can return it
                        // once the reply arrives.
                        result=nameText;
                        // The other five arguments come unchanged from data, so only the nickname
                        // differs from what the caller passed in.
                        MainController.getInstance().update(this, data.getAvatar(), nameText, data.getTruename(), data.getSex(), data.getCityId(), data.getSignature());
                    }
                } else if (type == 2) {
                    String trueNameText = editTrueName.getText().toString();
                    if (trueNameText.equals("")) {
                        Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        result=trueNameText;
                        MainController.getInstance().update(this, data.getAvatar(), data.getName(), trueNameText, data.getSex(), data.getCityId(), data.getSignature());
                    }
                } else {
                    String memoText = editMemo.getText().toString();
                    if (memoText.equals("")) {
                        Toast.makeText(MineUserDataChangeActivity.this, "个性签名不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        result=memoText;
                        MainController.getInstance().update(this, data.getAvatar(), data.getName(), data.getTruename(), data.getSex(), data.getCityId(), memoText);
                    }
                }
                break;
        }
    }
}
