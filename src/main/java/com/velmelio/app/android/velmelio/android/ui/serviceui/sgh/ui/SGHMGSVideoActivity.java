// SKELETON(courses): records a video for a chat message (SMContactCSActivity starts it for a result): on done returns RESULT_OK with the file path in the "result" extra.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class SGHMGSVideoActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
