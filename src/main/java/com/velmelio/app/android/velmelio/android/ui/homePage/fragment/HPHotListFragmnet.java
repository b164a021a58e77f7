// SKELETON(homepage): the hot lists of the home tab, a child fragment of the home tab fragment: hot supply posts (HomePagerController.homePageHotSupply -> SupplyListBean, HPHotGongQiuAdapter) and hot shops (homeHotShop -> HotShopBean, HPHotShopAdapter); both adapters take this fragment as their host (they store it and call nothing on it yet); the home tab may load the lists itself and only hand this fragment on.
package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import com.velmelio.app.android.velmelio.android.base.BaseFragment;

import java.io.Serializable;
import java.util.Map;

public class HPHotListFragmnet extends BaseFragment {
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
