/*
 * Hub screen whose buttons either require login or start a flow. Asking opens a bottom sheet whose
 * buttons route back into the same onClick, and each choice leads to a question form. Photos go to
 * the photo form directly, and a picked video goes to the video form directly. A recorded video
 * returns through onActivityResult with RECORD before going to the video form. The doctor entry is
 * re-checked in onResume.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.User;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.List;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

/**
 * The turtle hospital (IntentTools.startSGH; SGHMyActivity comes back to it with CLEAR_TOP): ask a
 * question with photos (PutQuestionsActivity) or a video, recorded (SGHMGSVideoActivity) or
 * picked (SGHPutVideoActivity); my questions (SGHMyActivity); and for a doctor (userType 3) the
 * doctor's own page with the patient queue (DoctorDetailsActivity).
 */
public class SGHActivity extends SGUHBaseActivity implements View.OnClickListener {
    /**
     * Request code for the video recorder; onActivityResult matches it.
     */
    private static final int RECORD = 1001;
    /**
     * The sheet currently shown; the sheet's buttons dismiss it through this field.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgh_activity_home);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.sgh_ask).setOnClickListener(this);
        findViewById(R.id.sgh_my).setOnClickListener(this);
        findViewById(R.id.sgh_doctor).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so logging in or out on another screen updates the doctor entry
        // when the user returns.
        findViewById(R.id.sgh_doctor).setVisibility(StaticControll.isLogin() && User.userType == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sgh_ask:
                // Without a login the user is sent to log in, and nothing is asked.
                if (StaticControll.isLogin()) {
                    showPutDialog();
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.sgh_my:
                if (StaticControll.isLogin()) {
                    // type 0 marks that the questions list was opened from this screen.
                    startActivity(new Intent(this, SGHMyActivity.class).putExtra("type", 0));
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.sgh_doctor:
                // Visible only to a logged-in doctor, so the doctor's own id opens their page with
                // the patient tabs.
                startActivity(new Intent(this, DoctorDetailsActivity.class).putExtra("doctorId", User.userId));
                break;
            case R.id.btn_put_photo:
                // The sheet is closed before the gallery opens.
                dialog.dismiss();
                RxGalleryFinal.with(this).image().multiple().maxSize(9).imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                                // The picked photos go to the question form with type 0.
                                IntentTools.startInquiryRelease(SGHActivity.this, event.getResult(), 0);
                            }
                        }).openGallery();
                break;
            case R.id.btn_put_video:
                dialog.dismiss();
                startActivityForResult(new Intent(this, SGHMGSVideoActivity.class), RECORD);
                break;
            case R.id.select_put_video:
                dialog.dismiss();
                // The gallery allows several videos, but only the first result's path is used.
                RxGalleryFinal.with(this).video().multiple().imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                                List<MediaBean> result = event.getResult();
                                IntentTools.startSelectVideoInquiryRelease(SGHActivity.this, result.get(0).getOriginalPath(), 0);
                            }
                        }).openGallery();
                break;
            case R.id.btn_put_cancel:
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD && resultCode == RESULT_OK && data != null) {
            // The recorder returns the video's path in the "result" extra; a cancel or a missing
            // intent starts nothing.
            IntentTools.startSelectVideoInquiryRelease(this, data.getStringExtra("result"), 0);
        }
    }

    /** The ask sheet at the bottom: photos, record a video, pick a video, cancel. */
    private void showPutDialog() {
        // A new sheet and dialog are built on every tap, and dialog always refers to the latest
        // one.
        View sheet = LayoutInflater.from(this).inflate(R.layout.sgh_dialog_put_phote_video, null, false);
        for (int id : new int[]{R.id.btn_put_photo, R.id.btn_put_video, R.id.select_put_video, R.id.btn_put_cancel}) {
            sheet.findViewById(id).setOnClickListener(this);
        }
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(sheet);
        // Pinned to the bottom at full width, with the height sized to the sheet's content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside the sheet closes it, the same as the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
