// SKELETON(mallbuyer): the shops tab of SMSearchDetailActivity, argument "keyword": /api/business/list.json -> BusinesslistBean, paged, shown with the present SearchDetailShopAdapter; setKeyword(text) searches again. The shops twin of SMGoodsFragment (goods tab).
package com.velmelio.app.android.velmelio.android.ui.shopping.search.fragment;

import android.support.v4.app.Fragment;

public class SMBussinessFragment extends Fragment {
    public void setKeyword(String keyword) {
    }
}
