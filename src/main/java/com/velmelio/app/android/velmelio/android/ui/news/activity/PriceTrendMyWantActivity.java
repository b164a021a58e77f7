/*
 * Lets the user enter prices for the attributes of one variety, choose a city and submit them.
 * initView reads the variety id and memo from the intent and requests the attribute list through
 * queryTrendSpecial. The reply reaches onData, which builds the TrendWantAdapter. The publish
 * button requires at least one price and a city, and checks each price against its attribute's
 * range. It then serializes the prices with changeArrayDateToJson and sends them through
 * trendSave. cityId starts from UserPreference and is replaced by the city picker's result.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.TrendWantAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.QueryTrendSpecialBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceTrendMyWantActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.type_name)
    TextView typeName;
    @Bind(R.id.publish)
    TextView publish;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.city_name)
    TextView cityName;
    @Bind(R.id.select_city)
    LinearLayout selectCity;
    @Bind(R.id.memo_trend)
    TextView memoTrend;

    /**
     * Variety id from the intent. It is sent with both the attribute query and the save request.
     */
    private String id;
    private String varietyName;
    private String memo;
    /**
     * Shown while the save request runs and dismissed in onData when the trendSave reply arrives.
     */
    private Dialog runDialog;
    /**
     * Null until a successful queryTrendSpecial reply. While it is null, the publish button does
     * nothing.
     */
    private TrendWantAdapter trendWantAdapter;
    /**
     * City sent with the save. Publishing is refused while this is null or empty.
     */
    private String cityId;
    private String cityNames;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("varietyId");
        varietyName = getIntent().getStringExtra("varietyName");
        memo = getIntent().getStringExtra("memo");
        memoTrend.setText("报价说明："+memo);
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The reply arrives later in onData with the queryTrendSpecial target type.
        OtherController.getInstance().queryTrendSpecial(this,id);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen city comes back through onActivityResult, which reacts only to
                // request code 1001.
                IntentTools.startCitySel(PriceTrendMyWantActivity.this);
            }
        });
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(trendWantAdapter!=null){
                    List<QueryTrendSpecialBean.DataBean> dataBeen = trendWantAdapter.publishData();
                    // flag becomes true if any row's edit is non-null. An empty string counts
                    // here, but the range check and the JSON step skip it.
                    boolean flag=false;
                    for(int i=0;i<dataBeen.size();i++){
                        if(dataBeen.get(i).getEdit()!=null){
                            flag=true;
                        }
                    }
                    if(!flag){
                        Toast.makeText(PriceTrendMyWantActivity.this,"请输入至少一种报价",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(StringTools.isNullOrEmpty(cityId)){
                        Toast.makeText(PriceTrendMyWantActivity.this,"请选择城市",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The first entered price outside its attribute's min/max shows a toast naming
                    // the attribute and the bound, then aborts. For example, with max 3000, an
                    // edit of "3500" stops at the max check.
                    for(int i=0;i<dataBeen.size();i++){
                        QueryTrendSpecialBean.DataBean dataBean = dataBeen.get(i);
                        String edit = dataBean.getEdit();
                        if(!StringTools.isNullOrEmpty(edit)){
                           Double double_edit = Double.valueOf(edit);
                            if(double_edit>dataBean.getMaxPrice()){
                                Toast.makeText(PriceTrendMyWantActivity.this,dataBean.getAttribute()+"最高报价"+dataBean.getMaxPrice(),Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(double_edit<dataBean.getMinPrice()){
                                Toast.makeText(PriceTrendMyWantActivity.this,dataBean.getAttribute()+"最低报价"+dataBean.getMinPrice(),Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    String s = changeArrayDateToJson(dataBeen);
                    // The dialog stays up until the trendSave reply reaches onData.
                    runDialog.show();
                    OtherController.getInstance().trendSave(PriceTrendMyWantActivity.this,id,s,cityId);
                }
            }
        });
    }

    /**
     * Builds one JSON object with price and id for each row whose edit is non-empty, and skips the
     * other rows. The price is truncated by intValue. For example, edits "100", "" and "12.9" give
     * two objects with prices 100 and 12. Returns the array text, or null if a JSONException is
     * thrown.
     */
    public String changeArrayDateToJson(List<QueryTrendSpecialBean.DataBean> dataBeen) {
        JSONArray array = new JSONArray();
        String result = null;
        try {
            int price;
            String id;
            int size = dataBeen.size();
            for (int i = 0; i < size; i++) {
                if(!StringTools.isNullOrEmpty(dataBeen.get(i).getEdit())){
                    QueryTrendSpecialBean.DataBean dataBean = dataBeen.get(i);
                    price = Double.valueOf(dataBean.getEdit()).intValue();
                    id = dataBean.getId();
                    JSONObject stone = new JSONObject();
                    stone.put("price", price);
                    stone.put("id", id);
                    array.put(stone);
                }
            }
            result = array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void initData() {
        // Preselects the user's stored city. If the stored id is empty, publish rejects the submit
        // until a city is picked.
        cityName.setText(UserPreference.getCityName());
        cityId = UserPreference.getCityID();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trend_activity_my_want;
    }

    @Override
    public void onData(Serializable serializable, int targetType, boolean isJsd, final Object params, final Map<String, Object> otherInfo) {
        // Dispatches on targetType. The attribute-list reply creates the adapter, and the save
        // reply closes the dialog and reports the outcome.
        if (targetType == HttpConfig.queryTrendSpecial.getType()) {
            QueryTrendSpecialBean queryTrendSpecialBean= (QueryTrendSpecialBean) serializable;
            // Status 1 means success. Any other status only shows the server message, so no
            // adapter is created and publish stays inert.
            if(queryTrendSpecialBean.getStatus()==1){
                List<QueryTrendSpecialBean.DataBean> data = queryTrendSpecialBean.getData();
                trendWantAdapter = new TrendWantAdapter(this, data);
                recyclerView.setAdapter(trendWantAdapter);
            }else{
                Toast.makeText(this,queryTrendSpecialBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (targetType == HttpConfig.trendSave.getType()) {
            // Dismissed before the status check so the dialog also closes when the save fails.
            if (runDialog != null && runDialog.isShowing()) runDialog.dismiss();
            SuccessResultBean successResultBean= (SuccessResultBean) serializable;
            if(successResultBean.getStatus()==1){
                Integer status_type = successResultBean.getStatus_type();
                // The null check guards the unboxing. For status_type 8, the server message is
                // also shown with BToast. Both branches show the success toast and finish.
                if(status_type!=null&&status_type==8){
                    BToast.showText(this,successResultBean.getMessage());
                    Toast.makeText(this, "报价成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(this,"报价成功！",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }else{
                Toast.makeText(this,successResultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 1001 updates the city. Cancelling the picker
        // keeps the previous cityId and label.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            cityId = data.getStringExtra("cityId");
            cityNames = data.getStringExtra("cityName");
            cityName.setText(cityNames);
        }
    }
}
