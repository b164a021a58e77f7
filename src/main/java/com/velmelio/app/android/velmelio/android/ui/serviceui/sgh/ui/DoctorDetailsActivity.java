/*
 * Looks up the doctor by id on a worker thread through SGHJsonUtil.getUserDataBeen and fills in
 * the name and face when the list arrives on the main thread. When the signed-in user is a doctor
 * viewing their own page, three tabs appear, and page() swaps a fresh fragment into one container
 * while recoloring the tabs. Both the back button and the back key go through back(), which starts
 * the main screen first for a splash entry.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.fragment.FragmentDoctorBuyComments;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.fragment.FragmentDoctorFinishList;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.fragment.FramentDoctorAskListView;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.UserBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.Collections;
import java.util.List;

/**
 * A hospital doctor's page (banner type 2, mall tiles, official messages, and a doctor's own entry
 * in SGHActivity): extras "doctorId" and "whereInto" (1 = opened from the splash, so back goes to
 * the main screen). Shows the doctor; to the doctor themself (userType 3) it also holds the patient
 * queue: the asks by state, the finished questions and the users' comments.
 */
public class DoctorDetailsActivity extends SGUHBaseActivity implements View.OnClickListener {
    private String doctorId;
    private int whereInto;

    /**
     * msg.obj is the list the lookup returned; only its first entry is shown, and an empty list
     * leaves the name and face untouched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<UserBean.DataBean> users = (List<UserBean.DataBean>) msg.obj;
            if (!users.isEmpty()) {
                ((TextView) findViewById(R.id.doctor_name)).setText(users.get(0).getName());
                GlideImage.glideInto(DoctorDetailsActivity.this, users.get(0).getFace(), (ImageView) findViewById(R.id.doctor_face), 1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgh_activity_doctor_details);
        doctorId = getIntent().getStringExtra("doctorId");
        whereInto = getIntent().getIntExtra("whereInto", 0);
        findViewById(R.id.back).setOnClickListener(this);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The lookup takes a list of ids, so the single doctor id is wrapped in a
                // one-element list.
                handler.sendMessage(handler.obtainMessage(0, SGHJsonUtil.getUserDataBeen(DoctorDetailsActivity.this,
                        Collections.singletonList(String.valueOf(doctorId)))));
            }
        });
        // The tabs show only when a doctor (userType 3) opens their own id; any other viewer sees
        // just the name and face.
        if (User.userType == 3 && User.userId.equals(doctorId)) {
            findViewById(R.id.doctor_tabs).setVisibility(View.VISIBLE);
            findViewById(R.id.doctor_tab_ask).setOnClickListener(this);
            findViewById(R.id.doctor_tab_finish).setOnClickListener(this);
            findViewById(R.id.doctor_tab_comment).setOnClickListener(this);
            // The ask tab is the first one shown.
            page(new FramentDoctorAskListView(), R.id.doctor_tab_ask);
        }
    }

    private void page(Fragment fragment, int tab) {
        // The chosen tab is drawn in main_color and the other two in shop_title_color, so exactly
        // one tab looks selected.
        for (int id : new int[]{R.id.doctor_tab_ask, R.id.doctor_tab_finish, R.id.doctor_tab_comment}) {
            ((TextView) findViewById(id)).setTextColor(getResources().getColor(id == tab ? R.color.main_color : R.color.shop_title_color));
        }
        // replace drops whatever fragment was in doctor_pages. Every tap builds a new instance, so
        // a tab does not keep its earlier state. commitAllowingStateLoss lets the swap go through
        // even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.doctor_pages, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Handles the back button and the three tabs; the tabs exist only in the doctor's own
        // view.
        switch (v.getId()) {
            case R.id.back:
                back();
                break;
            case R.id.doctor_tab_ask:
                page(new FramentDoctorAskListView(), v.getId());
                break;
            case R.id.doctor_tab_finish:
                page(new FragmentDoctorFinishList(), v.getId());
                break;
            case R.id.doctor_tab_comment:
                page(new FragmentDoctorBuyComments(), v.getId());
                break;
        }
    }

    private void back() {
        // Opened from the splash, there is no screen beneath, so the main screen is started before
        // finishing.
        if (whereInto == 1) {
            IntentTools.startMain(this);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
