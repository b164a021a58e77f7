// SKELETON(courses): a course teacher's page (banner type 1, mall tiles, messages): extras "teacherId" and "whereInto" (1 = back goes to IntentTools.startMain); shows the teacher and their courses, each opening IntentTools.startVideoDetail.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class TeacherDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
