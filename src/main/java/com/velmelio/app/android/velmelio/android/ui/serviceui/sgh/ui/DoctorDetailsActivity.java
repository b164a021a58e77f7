// SKELETON(courses): a hospital doctor's page (banner type, mall tiles, messages): extras "doctorId" and "whereInto" (1 = back goes to IntentTools.startMain); hosts the doctor's queue pages FramentDoctorAskListView, FragmentDoctorFinishList and FragmentDoctorBuyComments.
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class DoctorDetailsActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
