// SKELETON(mallbuyer): the platform's official customer service (from MineHPFragment, MineGoShopActivity, and a message-centre row of messageType 2 in SMMineShopNoticeAdapter): the user's contact with the official service (its messages, phone and chat).
package com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class OfficialCustomerServiceActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
