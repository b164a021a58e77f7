/*
 * Shows a small menu screen with a back button and two entries for reaching a shop. The
 * supermarket entry picks its destination locally from the stored user type and shop id. The
 * service entry sends a request through ServiceController, and the answer arrives later in onData,
 * which opens one of two provider screens depending on the response. initView must bind the views
 * before it attaches any listeners.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.OfficialCustomerServiceActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageActivity;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

public class MineGoShopActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.go_sm_shop)
    LinearLayout goSmShop;
    @Bind(R.id.go_service_shop)
    LinearLayout goServiceShop;
    @Override
    protected void initView() {
        // Binding has to run first, because the listeners below use the bound fields, which are
        // null until then.
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineGoShopActivity.this.finish();
            }
        });
        goSmShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shop owners (user type "4") with a bound shop id can manage their shop
                if (!UserPreference.getUserType().equals("4") || StringTools.isNullOrEmpty(UserPreference.getBId())){
                    startActivity(new Intent(MineGoShopActivity.this, OfficialCustomerServiceActivity.class));
                }else{
                    Intent intent = new Intent(MineGoShopActivity.this, SMShopManageActivity.class);
                    startActivity(intent);
                }
            }
        });
        goServiceShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is not handled here; the response comes back through onData under the
                // providerMyItem command.
                ServiceController.getInstance().providerMyItem(MineGoShopActivity.this);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_shoping_select;
    }


    @Override
    public void onData(Serializable o, int cmd, boolean isTrue, Object type, Map<String, Object> mapobj) {
        // onData can receive other commands, but only the providerMyItem response is acted on and
        // the rest are ignored.
        if (cmd == HttpConfig.providerMyItem.getType()){
            // A payload of any other type is dropped silently, so no screen opens.
            if (!(o instanceof ProviderMyBean)) {
                return;
            }
            ProviderMyBean bean = (ProviderMyBean) o;
            // Status 1 with data present opens the provider detail screen; any other status, or
            // status 1 with null data, opens the memo screen instead.
            if (bean.getStatus()==1 && bean.getData() != null){
                IntentTools.startProviderMasterDetail(this);
            }else{
                IntentTools.startProviderMemo(this);
            }
        }

    }
}
