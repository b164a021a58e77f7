// SKELETON(courses): one hospital question (case) with its answers: extras "inquiryId" and "whereInto" (1 = from the splash, back goes to IntentTools.startMain); loads it with SGHJsonUtil.inquiryItem, shows text, images, video and the doctor's replies.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class CaseDetailsActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
