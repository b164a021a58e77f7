// SKELETON(mallseller): the seller's view of one after-sale request (from SMBusinessOrderCenterCSAdapter and order messages): extra "afterServiceId"; /api/afterService/getBusinesstAfterService.json -> OrderCSDetailBean with its progress (SMShopBusinessCSProgressAdapter); accept, refuse, or confirm the return arrived (confirmApply_V1.2, refuseApply_V1.2, confirmGoodsReceipt_V1.2). The seller twin of SMUserCSDetailActivity.
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class SMBusinessCSDetailActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
