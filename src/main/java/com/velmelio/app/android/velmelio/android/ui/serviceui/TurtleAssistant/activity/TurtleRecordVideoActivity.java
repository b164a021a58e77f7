package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMRecordVideoActivity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

/**
 * Records a short video for an archive's timeline (IntentTools.startTurtleVideoRelease): extras
 * "fileId", "circleId" and "circleName"; one button starts and then stops the recording, and the
 * file goes on to TurtleFileReleaseVideoActivity.
 */
public class TurtleRecordVideoActivity extends GMRecordVideoActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.sgh_activity_record_video;
    }

    @Override
    protected String filePrefix() {
        return "turtle_video_";
    }

    @Override
    protected void recorded(String path) {
        IntentTools.startSelectVideoTurtleRelease(this, path, getIntent().getStringExtra("fileId"),
                getIntent().getStringExtra("circleId"), getIntent().getStringExtra("circleName"));
    }
}
