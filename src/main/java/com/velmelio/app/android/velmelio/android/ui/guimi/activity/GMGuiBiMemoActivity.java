package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * The turtle-coin (龟币) rules page (IntentTools.startGuiBiMemo, from the sign-in page): what coins
 * are and how signing in earns them, with a back button.
 */
public class GMGuiBiMemoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_guibi_memo;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
