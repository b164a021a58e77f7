/*
 * Shows an editable list of parameter/value pairs for a goods type and returns them as a JSON
 * array string. onCreate parses any incoming "detail" JSON into dataList. It then fetches the
 * type's parameter names on a ThreadUtil worker and posts them to handler, which merges them into
 * dataList on the main thread and only then creates the SMParamsAdapter. The confirm button checks
 * that every value is filled and returns the list under "detailResult"; back finishes with no
 * result.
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
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter.SMParamsAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShopMessageChangeJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.getTypeParam;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.getTypeParamDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMShopMsgGoodsDetailActivity extends SGUHBaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.detail_confirm)
    TextView detailConfirm;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the JSON array text from the "detail" extra; null means there are no earlier values,
     * which changes how handler builds dataList.
     */
    private String detail;
    /**
     * Goods type key passed to ShopMessageChangeJson.getTypeParam.
     */
    private String gType;

    /**
     * Message code for the parameter fetch result; it is the only case handler acts on.
     */
    private final int PARAMS = 1;
    /**
     * Rows shown and edited in the list: filled first from detail, then merged with the fetched
     * parameters, and handed to the adapter as the same object.
     */
    List<getTypeParamDetail> dataList = new ArrayList<>();
    /**
     * Stays null until a successful fetch, so before then the confirm click falls back to
     * dataList.
     */
    private SMParamsAdapter smParamsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_msg_save_goods_detail);
        ButterKnife.bind(this);
        //数据初始化
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);

        Intent intent = getIntent();
        detail = intent.getStringExtra("detail");
        gType = intent.getStringExtra("gType");

        // Each element must be an object with "param" and "value" strings, e.g.
        // [{"param":"color","value":"red"}]. A JSONException stops parsing, and only the pairs
        // read before it are kept.
        if (detail != null) {
            try {
                JSONArray arr = new JSONArray(detail);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject temp = (JSONObject) arr.get(i);
                    String param = temp.getString("param");
                    String value = temp.getString("value");
                    dataList.add(new getTypeParamDetail(param, value));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The network call runs on a worker thread; its result is sent to handler so that list and
        // adapter changes happen on the main thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                getTypeParam typeParam = ShopMessageChangeJson.getTypeParam(SMShopMsgGoodsDetailActivity.this, gType);
                Message message = handler.obtainMessage();
                message.what = PARAMS;
                message.obj = typeParam;
                handler.sendMessage(message);
            }
        });

        //点击确认传数据回来
        detailConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, the activity finishes without setting a result.
                if (dataList.size() > 0) {
                    // Prefers the adapter's edited rows once the adapter exists.
                    List<getTypeParamDetail> details = smParamsAdapter != null ? smParamsAdapter.returnData() : dataList;
                    for (int i = 0; i < details.size(); i++) {
                        getTypeParamDetail paramDetail = details.get(i);
                        // A null or empty value in any row shows a toast and returns without
                        // finishing, so the user can fill it in.
                        if (paramDetail.getValue() == null || paramDetail.getValue().equals("")) {
                            Toast.makeText(SMShopMsgGoodsDetailActivity.this, "参数未填写", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    String toJson = changeArrayDateToJson(details);
                    Intent data = new Intent();
                    data.putExtra("detailResult", toJson);
                    setResult(RESULT_OK, data);
                }
                // Reached after a successful setResult, or directly when there are no rows.
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Created as a field during construction on the main thread, so with no Looper argument it
     * handles messages on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PARAMS:
                    getTypeParam typeParam = (getTypeParam) msg.obj;
                    // Status 1 is treated as success; any other status shows the server message
                    // instead, and no adapter is set.
                    if (typeParam.getStatus() == 1) {
                        List<getTypeParam.DataBean.ParamBean> param = typeParam.getData().getParam();
                        if (param != null) {
                            // Without earlier detail, each fetched parameter becomes a row with an
                            // empty value.
                            if (detail == null) {
                                for (int i = 0; i < param.size(); i++) {
                                    dataList.add(new getTypeParamDetail(param.get(i).getParameter(), ""));
                                }
                            } else {
                                // Removes rows through the iterator, which lets the list shrink
                                // while it is being walked; a row is dropped when no fetched
                                // parameter matches its param.
                                Iterator<getTypeParamDetail> stuIter = dataList.iterator();
                                while (stuIter.hasNext()) {
                                    getTypeParamDetail next = stuIter.next();
                                    boolean delete = true;
                                    for (int i = 0; i < param.size(); i++) {
                                        getTypeParam.DataBean.ParamBean paramBean = param.get(i);
                                        if (paramBean.getParameter().equals(next.getParam())) {
                                            delete = false;
                                        }
                                    }
                                    if(delete) {
                                        stuIter.remove();
                                    }
                                }

                                // Appends each fetched parameter that has no row yet, with an
                                // empty value. For example, detail [color=red, size=L] with
                                // fetched [color, weight] leaves [color=red, weight=""]; kept rows
                                // stay ahead of added ones.
                                for (int i = 0; i < param.size(); i++) {
                                    getTypeParam.DataBean.ParamBean paramBean = param.get(i);
                                    String parameter = paramBean.getParameter();
                                    boolean have = false;
                                    for (int j = 0;j <dataList.size(); j++) {
                                        getTypeParamDetail  paramDetail = dataList.get(j);
                                        if (parameter.equals(paramDetail.getParam())) {
                                            have = true;
                                        }
                                    }

                                    if(!have){
                                        dataList.add(new getTypeParamDetail(parameter, ""));
                                    }
                                }
                            }
                            // The adapter is built only after dataList is complete, and it
                            // receives the same list object.
                            smParamsAdapter = new SMParamsAdapter(SMShopMsgGoodsDetailActivity.this, dataList);
                            recyclerView.setAdapter(smParamsAdapter);
                        }
                    } else {
                        Toast.makeText(SMShopMsgGoodsDetailActivity.this, typeParam.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    //传Json数据
    public String changeArrayDateToJson(List<getTypeParamDetail> detailList) {
        try {
            JSONArray array = new JSONArray();
            // Builds one object per row in list order. For example, rows color=red and weight=5
            // give [{"param":"color","value":"red"},{"param":"weight","value":"5"}].
            for (int i = 0, length = detailList.size(); i < length; i++) {
                getTypeParamDetail getTypeParamDetail = detailList.get(i);
                String param = getTypeParamDetail.getParam();
                String value = getTypeParamDetail.getValue();

                //单个json
                JSONObject stoneObject = new JSONObject();
                stoneObject.put("param", param);
                stoneObject.put("value", value);
                array.put(stoneObject);
            }
            String s = array.toString();
            return s;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException is caught, so the caller then receives null.
        return null;
    }
}
