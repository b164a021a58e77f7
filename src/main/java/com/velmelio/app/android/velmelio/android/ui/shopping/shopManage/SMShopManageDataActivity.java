/*
 * Shows summary figures for one business. onCreate reads the business id, logo path and name from
 * the launching Intent, then fetches a ShopDataBean for that id inside a Runnable handed to
 * ThreadUtil. The Runnable posts the bean to handler. handleMessage fills the bound views when the
 * status is 1 and otherwise shows the bean's message in a toast. Fetched values reach the views
 * only through handleMessage, and the back button finishes the activity.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopDataBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopManageJson;

public class SMShopManageDataActivity extends SGUHBaseActivity {

    /**
     * Set from the "businessId" Intent extra and passed to ShopManageJson.ShopDataJson; it is not
     * changed afterwards.
     */
    private String businessId;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.business_data_total_money)
    TextView businessDataTotalMoney;
    @Bind(R.id.business_data_sold_money)
    TextView businessDataSoldMoney;
    @Bind(R.id.business_data_back_money)
    TextView businessDataBackMoney;
    @Bind(R.id.business_data_total_goods)
    TextView businessDataTotalGoods;
    @Bind(R.id.business_data_sold_goods)
    TextView businessDataSoldGoods;
    @Bind(R.id.business_data_back_goods)
    TextView businessDataBackGoods;
    @Bind(R.id.business_data_on_goods)
    TextView businessDataOnGoods;
    @Bind(R.id.business_data_back_evaluate)
    TextView businessDataBackEvaluate;
    @Bind(R.id.business_logo)
    CircleImageView businessLogo;
    @Bind(R.id.business_name)
    TextView businessName;
    @Bind(R.id.business_data_viewers)
    TextView businessDataViewers;
    /**
     * logo and name come from the Intent, not from the fetched data, so the header shows them
     * exactly as they were passed in.
     */
    private String logo;
    private String name;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_manage_data);
        // Must run after setContentView and before any bound field is used, since it fills the
        // @Bind fields from the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        logo = intent.getStringExtra("logo");
        name = intent.getStringExtra("name");

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The bean travels in message.obj, so the fetch result reaches the UI only by way
                // of handleMessage.
                ShopDataBean shopDataBean = ShopManageJson.ShopDataJson(SMShopManageDataActivity.this, businessId);
                Message message = handler.obtainMessage();
                message.obj = shopDataBean;
                handler.sendMessage(message);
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
     * Created with no Looper argument while the activity is being constructed, so it is tied to
     * the main thread's Looper and handleMessage may update views.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            ShopDataBean shopDataBean = (ShopDataBean) msg.obj;
            if (shopDataBean.getStatus() == 1) {
                ShopDataBean.DataBean data = shopDataBean.getData();
                // The image URL is Api.imageServer followed by the logo path and the "?w=320"
                // query. Glide may serve it from both its memory and disk caches.
                Glide.with(SMShopManageDataActivity.this).load(Api.imageServer + logo+"?w=320").skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(businessLogo);
                businessName.setText(name);
                // Money values arrive as strings, are divided by 100 as doubles and turned back
                // into text: "12345" shows as "123.45" and "100" as "1.0". A null value shows "0".
                businessDataTotalMoney.setText(data.getZsje()==null?"0":(Double.valueOf(data.getZsje())/100)+"");
                businessDataSoldMoney.setText(data.getCjje()==null?"0":(Double.valueOf(data.getCjje())/100)+"");
                businessDataBackMoney.setText(data.getTkje()==null?"0":(Double.valueOf(data.getTkje())/100)+"");
                // Goods and viewer counts are shown as received, with "0" in place of null.
                businessDataTotalGoods.setText(data.getZssp()==null?"0":data.getZssp());
                businessDataSoldGoods.setText(data.getCjsp()==null?"0":data.getCjsp());
                businessDataBackGoods.setText(data.getThsp()==null?"0":data.getThsp());
                businessDataOnGoods.setText(data.getSjsp()==null?"0":data.getSjsp());
                businessDataViewers.setText(data.getGdrs()==null?"0":data.getGdrs());
                // The cast keeps only the whole part of the value, so 97.8 would show as "97".
                businessDataBackEvaluate.setText((int) data.getHpl()+"");
            }else {
                Toast.makeText(SMShopManageDataActivity.this, shopDataBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

}
