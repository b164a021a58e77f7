// SKELETON(courses): ask the hospital a question with a video (IntentTools.startSelectVideoInquiryRelease): extras "path" (video file) and "type"; uploads it with SGHJsonUtil.uploadVideo and saves the question.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class SGHPutVideoActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
