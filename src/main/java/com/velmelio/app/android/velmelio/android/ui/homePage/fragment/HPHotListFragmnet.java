package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import com.velmelio.app.android.velmelio.android.base.BaseFragment;

import java.io.Serializable;
import java.util.Map;

/**
 * The hot lists' host on the home tab: a child fragment, without a view of its own, of the home
 * tab's fragment, which loads the hot supply posts and hot shops itself and hands this fragment to
 * their adapters (HPHotGongQiuAdapter, HPHotShopAdapter).
 */
public class HPHotListFragmnet extends BaseFragment {
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
