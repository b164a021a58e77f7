/*
 * Lists the data types for an inquiry and submits the one the user picks. initView binds the
 * views, starts the type-list request through ServiceController, reads the "inquiryId" extra and
 * sets a vertical layout manager. onData fills the list from that response. onClick(id) posts
 * inquiryId and the chosen dataType on a worker thread, and the handler then either returns
 * RESULT_OK and closes or shows the server message.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleStandardListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter.SGHDataTypeSelectAdaper;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class QuestionDataTypeSelectActivity extends BaseActivity {


    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.video_header)
    RelativeLayout videoHeader;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private String inquiryId;
    private SGHDataTypeSelectAdaper sghDataTypeSelectAdaper;
    /**
     * Created on the main thread, so it receives the worker's result and can finish the activity
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FINISH:
                    NoResultBean resultBean = (NoResultBean) msg.obj;
                    // Status 1 means the choice was saved. The caller gets RESULT_OK and this
                    // screen closes, while any other status keeps the screen open and shows the
                    // server's message.
                    if (resultBean.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(QuestionDataTypeSelectActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    };
    /**
     * A final int set from a literal is a constant, so it can label the switch case above despite
     * its later declaration.
     */
    private final int FINISH = 1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The type list arrives later through onData, which builds the adapter.
        ServiceController.getInstance().findInquiryTypeList(this);
        inquiryId = getIntent().getStringExtra("inquiryId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sgh_activity_data_type_select;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Only the inquiry-type-list response is handled, and results with any other flag are
        // ignored.
        if (flag == HttpConfig.findInquiryTypeList.getType()) {
            TurtleStandardListBean standard = (TurtleStandardListBean) result;
            // Status 1 builds the adapter from the returned list with this activity as its
            // context, and any other status only toasts the message.
            if (standard.getStatus() == 1) {
                List<TurtleStandardListBean.DataBean> data = standard.getData();
                sghDataTypeSelectAdaper = new SGHDataTypeSelectAdaper(this, data);
                recyclerView.setAdapter(sghDataTypeSelectAdaper);
            } else {
                Toast.makeText(this, standard.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the chosen type id with this screen's inquiryId. The form is built on the calling
     * thread and captured by the worker.
     */
    public void onClick(String id) {
        final FormBody formBody = new FormBody.Builder()
                .add("inquiryId", inquiryId)
                .add("dataType", id)
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The submit call runs off the main thread, and its result goes to the handler
                // under code FINISH.
                NoResultBean setfinish = SGHJsonUtil.setfinish(QuestionDataTypeSelectActivity.this, formBody);
                Message message = handler.obtainMessage();
                message.obj = setfinish;
                message.what = FINISH;
                handler.sendMessage(message);
            }
        });
    }
}
