package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.view.View;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * 供求须知: the rules for publishing supply and want-buy posts, with a back button.
 */
public class GQSupplyBuyMemoPageActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_supply_memo;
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
