/*
 * Shows a vertical list of shipping companies and returns the chosen one to the caller. onCreate
 * binds the views and starts a background load through OrderJson.shipArray. The result is posted
 * to handler, which runs on the main thread and installs the list adapter only when the response
 * status is 1. finishResult puts the chosen name under the "express" extra with RESULT_OK and
 * closes the screen, while the back button closes it with no result.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.ShipArrayBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter.SMBusinessChangeExpressAdpter;

public class SMBusinessChangeExpress extends SGUHBaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.express_header)
    LinearLayout expressHeader;
    @Bind(R.id.sm_change_express_recyler_view)
    RecyclerView smChangeExpressRecylerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_change_express);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        smChangeExpressRecylerView.setLayoutManager(layout);
        // The ship list is fetched off the main thread, and only the handler touches the
        // RecyclerView, because Android views may only be changed on the main thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShipArrayBean shipArrayBean = OrderJson.shipArray(SMBusinessChangeExpress.this);
                Message message = handler.obtainMessage();
                message.obj = shipArrayBean;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * This Handler is created with the activity on the main thread, so it binds to the main looper
     * and handleMessage runs on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ShipArrayBean arrayBean = (ShipArrayBean) msg.obj;

            // For any status other than 1 no adapter is set, and the list stays empty.
            if (arrayBean.getStatus() == 1) {
                SMBusinessChangeExpressAdpter smBusinessChangeExpressAdpter = new SMBusinessChangeExpressAdpter(SMBusinessChangeExpress.this, arrayBean);
                smChangeExpressRecylerView.setAdapter(smBusinessChangeExpressAdpter);
            }

        }
    };

    /**
     * SMBusinessRelationExpress reads this name from the "express" extra in its onActivityResult
     * and shows it as the chosen courier.
     */
    public void finishResult(String name) {
        Intent intent = new Intent();
        intent.putExtra("express", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener, so any other id falls through to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
