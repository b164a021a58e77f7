/*
 * Shows the user's own sign-ups in a vertical list. It reuses the event-list layout, hides the
 * order button and replaces the title text. Each onResume asks OtherController for mySignUp, and
 * onData builds a new adapter from that response, so the list is reloaded in full each time rather
 * than paged.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMDownLineAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMDownLineActiveBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */
public class GMDownLineActiveMyActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.active_order)
    TextView activeOrder;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private GMDownLineAdapter gmDownLineAdapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout is shared with the event-list screen, so the link to this screen is hidden
        // here and the heading is replaced.
        activeOrder.setVisibility(View.GONE);
        title.setText("我的订单");

        // No scroll listener is added, because the whole list arrives in one response.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void onResume() {
        super.onResume();
        OtherController.getInstance().mySignUp(GMDownLineActiveMyActivity.this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_down_line_active;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object obj, Map<String, Object> paramsMap) {
        // Only the mySignUp response is handled.
        if (flag == HttpConfig.mySignUp.getType()) {
            GMDownLineActiveBean activeBean = (GMDownLineActiveBean) result;
            if (activeBean.getStatus() == 1) {
                List<GMDownLineActiveBean.DataBean> data = activeBean.getData();
                // A new adapter replaces any earlier one on every successful response, so repeated
                // resumes do not add duplicate rows.
                gmDownLineAdapter = new GMDownLineAdapter(this, data);
                recyclerView.setAdapter(gmDownLineAdapter);

            } else {
                // On failure, any list already shown stays on screen and the server message is
                // displayed.
                Toast.makeText(GMDownLineActiveMyActivity.this, activeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
