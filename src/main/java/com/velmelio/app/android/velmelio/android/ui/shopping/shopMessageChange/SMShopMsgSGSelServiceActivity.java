/*
 * Shows service types fetched in the background, pre-ticks those named in the comma-separated
 * "service" extra, and returns the ticked ones to the caller. onCreate reads the extra and starts
 * the fetch on ThreadUtil. The reply comes back as a DATA message to the main-thread handler,
 * which marks the matches and installs SelServiceAdapter. The confirm click reads the adapter's
 * selection, joins values and ids, and finishes with RESULT_OK only if something was ticked.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter.SelServiceAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ServiceTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShopMessageChangeJson;

import java.util.List;

/**
  选择服务
 */

public class SMShopMsgSGSelServiceActivity extends SGUHBaseActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * This is the only message code the handler acts on; any other what value is ignored.
     */
    private final int DATA = 1;

    private SelServiceAdapter selServiceAdapter;
    /**
     * values and id hold the comma-joined values and ids of the ticked items, built by the confirm
     * click. They start empty so that the first item is added without a leading comma.
     */
    private String values = "";
    private String id = "";

    /**
     * The handler is created on the main thread while the activity is constructed, so
     * handleMessage runs there and may touch the RecyclerView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DATA:
                    ServiceTypeBean typeBean= (ServiceTypeBean) msg.obj;
                    // Status 1 is treated as success. Any other status only shows the bean's
                    // message and leaves the list without an adapter.
                    if (typeBean.getStatus()==1){
                        List<ServiceTypeBean.DataBean> typeBeanData = typeBean.getData();

                        // Matching is exact. For service "A,B" and item values [A, C, B], items 0
                        // and 2 are ticked; a part " B" with a leading space matches nothing, and
                        // every item with an equal value is ticked.
                        if (!service.equals("")){

                            String[] strings = service.split(",");
                            for (String string : strings) {
                                for (int j = 0; j <typeBeanData.size() ; j++) {

                                    if (typeBeanData.get(j).getValue().equals(string)){
                                        typeBeanData.get(j).setSelect(true);
                                    }

                                }
                            }
                        }

                        selServiceAdapter = new SelServiceAdapter(SMShopMsgSGSelServiceActivity.this,typeBeanData);
                        recyclerView.setAdapter(selServiceAdapter);
                    } else {
                        Toast.makeText(SMShopMsgSGSelServiceActivity.this, typeBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                    break;

                default:
                    break;
            }
        }
    };
    private String service = "";
    private final int SERVICECODE = 1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_msg_sg_sel_service);
        ButterKnife.bind(this);

        service = getIntent().getStringExtra("service");

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));


        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ServiceTypeBean serviceTypeBean = ShopMessageChangeJson.serviceTypeJson(SMShopMsgSGSelServiceActivity.this);
                Message message = handler.obtainMessage();
                message.what = DATA;
                message.obj = serviceTypeBean;
                handler.sendMessage(message);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Before the data arrives there is no adapter, so values stays empty and the click
                // does nothing.
                if (selServiceAdapter!=null){
                    List<ServiceTypeBean.DataBean> dataBeen =selServiceAdapter.returnSelect();
                    for (int i = 0; i <dataBeen.size() ; i++) {

                        ServiceTypeBean.DataBean dataBean = dataBeen.get(i);
                        // For example, ticked items (X, id 3) and (Y, id 7) give values "X,Y" and
                        // id "3,7", in adapter order.
                        if (dataBean.isSelect()){
                            if (values.equals("")){
                                values = dataBean.getValue();
                            } else {

                                values = values + "," + dataBean.getValue();
                            }

                            if (id.equals("")){
                                id = dataBean.getId();
                            } else {

                                id = id + "," + dataBean.getId();
                            }
                        }
                    }
                }

                // With nothing ticked the screen stays open; the back button finishes without
                // calling setResult.
                if (!values.equals("")){
                    Intent data = new Intent();
                    // The caller receives the joined values under "assure" and the matching ids
                    // under "serviceId", both in the same order.
                    data.putExtra("assure",values);
                    data.putExtra("serviceId",id);
                    setResult(RESULT_OK,data);
                    finish();
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });


    }
}
