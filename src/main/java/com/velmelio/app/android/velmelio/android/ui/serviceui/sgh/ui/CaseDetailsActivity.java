// SKELETON(courses): one hospital question (case) with its answers: extras "inquiryId" and "whereInto" (1 = from the splash, back goes to IntentTools.startMain); loads it with SGHJsonUtil.inquiryItem, shows text, images, video and the doctor's replies. Its VideoReceiver (a field type in SMContactCSActivity) hears the WeChat pay broadcasts "weixinpay"/"deleteweixinpay", as SGUVideoDetailActivity.VideoReceiver does.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class CaseDetailsActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public class VideoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
