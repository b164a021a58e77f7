/*
 * Reuses CaseDetailsActivity's layout, load() and show(), and adds the doctor's controls. An
 * answer is posted on a worker thread, and the answered handler clears the box and reloads on
 * success. Finishing goes through a picker started with request code FINISH; an OK result toasts
 * and reloads. The doctor bar is hidden again whenever a reloaded case has status 3.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.base.platform.utils.java.StringTools;
import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import okhttp3.FormBody;

/**
 * A doctor's view of one patient question (from the doctor's queue lists): extra "inquiryId". The
 * case as CaseDetailsActivity shows it, and below it the doctor answers, or finishes the question
 * by picking its data type (QuestionDataTypeSelectActivity, which sends setfinish).
 */
public class ReceivePatientCaseDetailsActivity extends CaseDetailsActivity implements View.OnClickListener {
    /**
     * Request code for the data type picker; onActivityResult matches it before reloading.
     */
    private static final int FINISH = 1001;
    private EditText answerEdit;

    /**
     * Runs on the main thread; success clears the box and reloads, so the new answer appears in
     * the list.
     */
    private Handler answered = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            NoResultBean bean = (NoResultBean) msg.obj;
            if (bean != null && bean.getStatus() == 1) {
                answerEdit.setText("");
                load();
            } else {
                // A null bean means the post or its parsing threw; otherwise the server's message
                // is shown.
                Toast.makeText(ReceivePatientCaseDetailsActivity.this, bean == null ? "发送失败" : bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, which has already set the shared layout and started the
        // first load.
        answerEdit = (EditText) findViewById(R.id.answer_edit);
        findViewById(R.id.answer_send).setOnClickListener(this);
        findViewById(R.id.case_finish).setOnClickListener(this);
    }

    @Override
    protected void show(InquiryItemBean.DataBean item) {
        super.show(item);
        // Applied on every show, so a case that turns solved after a reload hides the doctor bar.
        findViewById(R.id.doctor_bar).setVisibility(item.getStatus() == 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // case_finish opens the picker; any other click here is the send button.
        if (v.getId() == R.id.case_finish) {
            IntentTools.startInquiryDataTypeSelect(this, inquiryId, FINISH);
            return;
        }
        String content = answerEdit.getText().toString().trim();
        // An answer that is empty after trimming is rejected before any request is made.
        if (StringTools.isNullOrEmpty(content)) {
            Toast.makeText(this, "解答不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Built on the UI thread so the worker never reads the EditText.
        final FormBody form = new FormBody.Builder().add("inquiryId", inquiryId).add("content", content).build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                NoResultBean bean = null;
                try {
                    bean = new Gson().fromJson(HttpUtil.postStringByOkHttp(ReceivePatientCaseDetailsActivity.this,
                            Api.baseUrl + "/api/inquiry/answer.json", form), NoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                answered.sendMessage(answered.obtainMessage(0, bean));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the picker reports success for this request; a cancel changes nothing.
        if (requestCode == FINISH && resultCode == RESULT_OK) {
            Toast.makeText(this, "问诊已完成", Toast.LENGTH_SHORT).show();
            load();
        }
    }
}
