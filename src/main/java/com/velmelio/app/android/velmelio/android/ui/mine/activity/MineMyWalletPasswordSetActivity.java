/*
 * Runs a two-entry password setup driven by a twelve-cell keypad in a GridView. Keypresses fill
 * the first ItemPasswordLayout until it reports completion. That entry is then saved, its panel is
 * hidden, and the second panel is shown and fed instead. If the second entry equals the first, a
 * progress dialog appears and MainController.updateAccountPassword is called with the password and
 * the "code" intent extra. onData later closes the dialog and either finishes or shows the
 * server's message. The field oneStr is the shared state that decides which layout receives keypad
 * input.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.ItemPasswordLayout;

import java.io.Serializable;
import java.util.Map;

public class MineMyWalletPasswordSetActivity extends BaseActivity {
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.password_layout)
    ItemPasswordLayout passwordLayout;
    @Bind(R.id.password_layout_gridview)
    GridView passwordLayoutGridview;
    @Bind(R.id.one_password)
    LinearLayout onePassword;
    @Bind(R.id.two_password_layout)
    ItemPasswordLayout twoPasswordLayout;
    @Bind(R.id.two_password)
    LinearLayout twoPassword;
    private int type;
    private Dialog runDialog;
    /**
     * Keypad labels in grid order, three per row: positions 0 to 8 are 1 to 9, position 9 is the
     * blank cell, 10 is "0" and 11 is the delete key. The null entries are never used as label
     * text.
     */
    private String[] numbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", null, "0", null};
    private MyAdapter mAdapter;
    /**
     * Sent unchanged to updateAccountPassword; it is null if the starting intent carried no "code"
     * extra.
     */
    private String code;
    /**
     * oneStr stays empty until the first layout completes, and nothing on this screen clears it
     * afterwards.
     */
    private String oneStr="" ,twoStr="";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        code=getIntent().getStringExtra("code");
        type=getIntent().getIntExtra("type",1);
        // Created once and reused; the two completion and reply handlers only show or dismiss it.
        runDialog = DialogFacory.getInstance().createRunDialog(this,"正在设置中",1);

        passwordLayout.setInputCompleteListener(new ItemPasswordLayout.InputCompleteListener() {
            @Override
            public void inputComplete() {
               onePassword.setVisibility(View.GONE);
                twoPassword.setVisibility(View.VISIBLE);
                // Once this is non-empty, StringTools.isNullOrEmpty(oneStr) is false, so the
                // adapter sends later digits and deletes to twoPasswordLayout.
                oneStr=passwordLayout.getStrPassword();
            }
        });
        twoPasswordLayout.setInputCompleteListener(new ItemPasswordLayout.InputCompleteListener() {
            @Override
            public void inputComplete() {
                twoStr=twoPasswordLayout.getStrPassword();
                // On a mismatch only twoStr is reset; oneStr keeps the first entry, so later
                // presses still go to the second layout.
                if(twoStr.equals(oneStr)) {
                    // The visibility check stops show from running on a dialog that is already
                    // visible. The update request below is still sent on each matching completion.
                    if (runDialog != null && !runDialog.isShowing()) {
                        runDialog.show();
                    }
                    MainController.getInstance().updateAccountPassword(MineMyWalletPasswordSetActivity.this,twoStr,code);

                }else{
                    twoStr="";
                    Toast.makeText(MineMyWalletPasswordSetActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mAdapter=new MyAdapter(this);
        passwordLayoutGridview.setAdapter(mAdapter);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet_password_set;
    }

    @Override
    public void onData(Serializable result, int flag, boolean checkFromNet, Object obj, Map<String, Object> requestInfo) {
        // Only the updateAccountPassword reply is handled. Status 1 shows the success toast and
        // closes the screen; any other status keeps it open and shows the server message.
        if (flag == HttpConfig.updateAccountPassword.getType()) {
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            SuccessResultBean userBean = (SuccessResultBean) result;
            if (userBean.getStatus() == 1) {
                Toast.makeText(this, "设置成功！", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, userBean.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Builds the twelve keypad cells and reads numbers and both password layouts from the
     * enclosing activity.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return numbers.length;
        }

        @Override
        public String getItem(int i) {

            // Positions 9 and 11 are non-digit cells and yield null; for example, getItem(10)
            // returns "0" and getItem(0) returns "1".
            return i != 9 && i != 11 ? numbers[i] : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 9 || position == 11 ? position == 9 ? 1 : 2 : 0;//9为空白格返回1，11为删除键返回2，其余数字键返回0
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call instead of reusing view, so each cell's
            // dividers and click handler always match position i.
            int type = getItemViewType(i);
            switch (type) {
                case 0:
                    view = LayoutInflater.from(context).inflate(R.layout.item_gride, viewGroup, false);
                    TextView tv = (TextView) view.findViewById(R.id.btn_keys);
                    View rightView = view.findViewById(R.id.view_right);
                    View bottomView = view.findViewById(R.id.view_bottom);
                    //每行最后一列隐藏右侧分割线，数字0所在格隐藏底部分割线
                    if ((i + 1) % 3 == 0 && i != 10) {
                        // Reached for i = 2, 5 and 8, the keys 3, 6 and 9. Position 11 also
                        // satisfies the modulo test, but it is the delete key and never takes case
                        // 0.
                        rightView.setVisibility(View.INVISIBLE);
                    } else if (i == 10) {
                        // Only the "0" cell at position 10 gets here, because 11 % 3 is not 0 and
                        // this branch needs i == 10.
                        bottomView.setVisibility(View.INVISIBLE);
                    }
                    tv.setText(getItem(i));
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Routing is decided at click time, so the same cell writes to the
                            // first layout before it completes and to the second one afterwards.
                            if (StringTools.isNullOrEmpty(oneStr)){
                                passwordLayout.setContent(getItem(i));
                            }else{
                                twoPasswordLayout.setContent(getItem(i));
                            }


                        }
                    });
                    break;
                case 1: //此位置为空，做背景变色处理
                    view = LayoutInflater.from(context).inflate(R.layout.item_gride, viewGroup, false);
                    View view_right = view.findViewById(R.id.view_right);
                    View view_bottom = view.findViewById(R.id.view_bottom);
                    view.setBackgroundColor(getResources().getColor(R.color.bottom_main)); //设置背景颜色
                    break;
                case 2://删除键
                    view = LayoutInflater.from(context).inflate(R.layout.item_gride_imge, viewGroup, false);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Delete uses the same oneStr routing as the digits, so after the
                            // first entry completes it can only remove digits from the second
                            // entry.
                            if (StringTools.isNullOrEmpty(oneStr)){
                                passwordLayout.onKeyDelete();
                            }else{
                                twoPasswordLayout.onKeyDelete();
                            }
                        }
                    });
                    break;
            }
            return view;
        }
    }
}
