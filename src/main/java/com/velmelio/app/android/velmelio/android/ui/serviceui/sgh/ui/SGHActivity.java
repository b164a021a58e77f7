// SKELETON(courses): the turtle hospital home (IntentTools.startSGH; SGHMyActivity returns to it with CLEAR_TOP): entries to ask a question (photos -> PutQuestionsActivity, video -> SGHPutVideoActivity), my questions (SGHMyActivity) and the official cases. Not SGHMyActivity, which is its "my questions" child.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class SGHActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
