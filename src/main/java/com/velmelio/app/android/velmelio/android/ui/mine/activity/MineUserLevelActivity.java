/*
 * Shows the level title and activity score of the user whose id arrives in the "userId" extra.
 * initView binds the views, wires the close button and starts the getUserLevel request through
 * MainController. The reply comes back to onData, which fills the two text views. initData does
 * nothing.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserLevelMsgBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;

import java.io.Serializable;
import java.util.Map;

public class MineUserLevelActivity extends BaseActivity {
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.level_name)
    TextView levelName;
    @Bind(R.id.huoyue_num)
    TextView huoyueNum;
    private String id;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineUserLevelActivity.this.finish();
            }
        });
        // If the extra is missing, getStringExtra gives null, and that null is passed on to the
        // request as is.
        id = getIntent().getStringExtra("userId");
        MainController.getInstance().getUserLevel(this, id);
    }

    @Override
    protected void initEvent() {
        // Sets the same finish listener that initView already set; the later call replaces the
        // earlier one.
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineUserLevelActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_user_level;
    }

    @Override
    public void onData(final Serializable result, final int flag, final boolean fromNet, final Object extra, final Map<String, Object> param) {
        // Only the level reply is handled, and its data bean is read directly; the score follows a
        // fixed prefix, so a score of 120 shows the prefix then "120".
        if (flag == HttpConfig.getUserLevel.getType()) {
            UserLevelMsgBean levelMsgBean = (UserLevelMsgBean) result;
            UserLevelMsgBean.DataBean data = levelMsgBean.getData();
            levelName.setText(data.getTitle());
            huoyueNum.setText("您当前活跃度：" + data.getScore());
        }
    }
}
