// SKELETON(courses): a doctor's view of one patient question (from SGHDoctorAskAdapter, SGHDoctorTuCaoAdapter, SGHDoctorRewordsAdapter): extra "inquiryId"; shows the question and lets the doctor answer and finish it (SGHJsonUtil.setfinish).
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;

import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;

public class ReceivePatientCaseDetailsActivity extends SGUHBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
