/*
 * Lets the user edit a goods title and memo and returns both to the caller. onCreate fills the two
 * editors from the "title" and "memo" extras when they are present, attaches watchers that show
 * each editor's character count against 90, and wires up confirm and back. Confirm returns
 * "titleResult" and "memoResult" with RESULT_OK only when the title is non-empty; back finishes
 * with no result.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class SMShopMsgSGGoodsMemoActivity extends SGUHBaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.memo_confirm)
    TextView memoConfirm;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.shop_confirm_text_counts)
    TextView shopConfirmTextCounts;
    @Bind(R.id.edit_memo)
    EditText editMemo;
    @Bind(R.id.shop_confirm_memo_counts)
    TextView shopConfirmMemoCounts;

    /**
     * Values received from the starting intent; null when the extra is absent, in which case the
     * editor keeps its layout text.
     */
    private String title;
    private String memo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_msg_save_goods_memo);
        ButterKnife.bind(this);

        //初始化数据
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        memo = intent.getStringExtra("memo");
        if (title != null) {
            editTitle.setText(title);
        }
        if (memo != null) {
            editMemo.setText(memo);
        }
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 90, e.g. 12 characters display as 12/90. The 90 is
                // only display text here; this code does not block longer input.
                shopConfirmTextCounts.setText(s.length() + "/90");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same count display, for the memo editor.
                shopConfirmMemoCounts.setText(s.length() + "/90");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        memoConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确认传递回来数据
                if (editTitle.getText() != null && editTitle.getText().length() > 0) {
                    Intent result = new Intent();
                    result.putExtra("titleResult", editTitle.getText().toString());
                    result.putExtra("memoResult", editMemo.getText().toString());
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    // An empty title keeps the screen open and shows a toast.
                    Toast.makeText(SMShopMsgSGGoodsMemoActivity.this, "商品简介不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Back finishes without calling setResult, so the caller gets no result data.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
