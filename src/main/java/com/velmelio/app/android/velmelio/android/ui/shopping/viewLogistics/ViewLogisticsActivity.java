/*
 * Shows the shipping trace for an order or an after-sale case. onCreate reads the id and type from
 * the intent and, if an id is present, fetches the trace with StaticJson.shipMsg on a ThreadUtil
 * worker, since that call returns only after the network reply. The result travels in a Message to
 * the handler field, which runs on the main thread, switches between the haveBean and noBean
 * layouts, fills in the company and tracking number and gives the trace list to a
 * ViewLogisticsAdapter. The back image closes the screen.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShipMsg;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.viewLogistics.adapter.ViewLogisticsAdapter;

import java.util.List;

public class ViewLogisticsActivity extends SGUHBaseActivity {

    @Bind(R.id.imageView9)
    ImageView imageView9;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.orderDetail_img)
    ImageView orderDetailImg;
    @Bind(R.id.view_logistics_gongsi)
    TextView viewLogisticsGongsi;
    @Bind(R.id.view_logistics_biaohao)
    TextView viewLogisticsBiaohao;
    @Bind(R.id.view_logistics_recyler_view)
    RecyclerView viewLogisticsRecylerView;
    @Bind(R.id.have_bean)
    LinearLayout haveBean;
    @Bind(R.id.no_bean)
    LinearLayout noBean;
    /**
     * Query id from the intent extra "id"; when it is null no lookup starts and neither layout is
     * switched by code.
     */
    private String id;
    /**
     * 1 selects order traces and 2 after-service logistics in StaticJson.shipMsg.
     */
    private int type;
    /**
     * Replaced with a new adapter on each successful reply that carries a trace list.
     */
    private ViewLogisticsAdapter viewLogisticsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_view_logistics);
        // Must run after setContentView so the views exist, and before the first use of any bound
        // field below.
        ButterKnife.bind(this);
        viewLogisticsRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // A missing type extra defaults to 1, the order-trace query.
        type = intent.getIntExtra("type", 1);
        if (id != null) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread; the activity passes itself as the Context for the
                    // request.
                    ShipMsg shipMsg = StaticJson.shipMsg(ViewLogisticsActivity.this, type, id);
                    // obtainMessage ties the message to this handler, so sendMessage delivers it
                    // to handleMessage on the handler's thread, where views may be touched.
                    Message message = handler.obtainMessage();
                    message.obj = shipMsg;
                    handler.sendMessage(message);
                }
            });
        }
        imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewLogisticsActivity.this.finish();
            }
        });
    }

    /**
     * A Handler built with no Looper binds to the thread that creates the activity, which Android
     * does on the main thread, so handleMessage can update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null reply or null data throws inside this block; in that case the empty-state
            // view is shown.
            try {

                ShipMsg shipMsg = (ShipMsg) msg.obj;
                // Status 1 shows the trace layout; any other status shows the empty layout and
                // toasts the server's message.
                if (shipMsg.getStatus() == 1) {
                    haveBean.setVisibility(View.VISIBLE);
                    noBean.setVisibility(View.GONE);
                    ShipMsg.DataBeanX data = shipMsg.getData();
                    // The inner list may be null while the company name and tracking number are
                    // still shown.
                    List<ShipMsg.DataBeanX.DataBean> dataData = data.getData();
                    viewLogisticsGongsi.setText("快递公司：" + data.getShipName());
                    viewLogisticsBiaohao.setText("快递单号：" + data.getShipCode());
                    // With a null list no adapter is set, so the list stays empty under a filled
                    // header.
                    if (dataData != null) {
                        viewLogisticsAdapter = new ViewLogisticsAdapter(ViewLogisticsActivity.this, dataData);
                        viewLogisticsRecylerView.setAdapter(viewLogisticsAdapter);
                        viewLogisticsAdapter.notifyDataSetChanged();
                    }
                } else {
                    noBean.setVisibility(View.VISIBLE);
                    haveBean.setVisibility(View.GONE);
                    Toast.makeText(ViewLogisticsActivity.this, shipMsg.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                noBean.setVisibility(View.VISIBLE);
                haveBean.setVisibility(View.GONE);
            }
        }
    };
}
