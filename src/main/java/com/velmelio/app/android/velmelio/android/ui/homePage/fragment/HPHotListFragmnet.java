// SKELETON(homepage): hot lists on the home tab: hot supply (HomePagerController.homePageHotSupply -> SupplyListBean, HPHotGongQiuAdapter) and hot shops (homeHotShop -> HotShopBean, HPHotShopAdapter); both adapters take this fragment.
package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import com.velmelio.app.android.velmelio.android.base.BaseFragment;

import java.io.Serializable;
import java.util.Map;

public class HPHotListFragmnet extends BaseFragment {
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
