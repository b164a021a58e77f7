// SKELETON(providers): my provider goods list (IntentTools.startProviderGoodsChange): ServiceController.myProviderGoods(p) -> ProviderGoodsBean, paged, in ProviderGoodsListMasterAdapter; deleteGoods(id) calls ServiceController.delGoods and reloads, changeGoods(bean) opens IntentTools.startAddGoods. Same two methods as ProviderMasterDetailActivity.
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;

import java.io.Serializable;
import java.util.Map;

public class ProviderGoodsManageActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }

    public void deleteGoods(String goodsId) {
    }

    public void changeGoods(ProviderGoodsBean.DataBean goodsBean) {
    }
}
