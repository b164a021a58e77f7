package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMGuiBiMemoActivity;

/**
 * 供求须知: the rules for publishing supply and want-buy posts, with a back button.
 */
public class GQSupplyBuyMemoPageActivity extends GMGuiBiMemoActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_supply_memo;
    }
}
