// SKELETON(courses): ask the hospital a question with photos (IntentTools.startInquiryRelease): extras "data" (ParcelableArrayList<MediaBean>) and "type"; text, photos, data type (QuestionDataTypeSelectActivity / SgSGUHDataTypePop); uploads with SGHJsonUtil.uploadImg and saves the question.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class PutQuestionsActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
