// SKELETON(news): one column page of NewsHpActivity, argument "tab" (the column, a NewsColumnTypeBean.DataBean): OtherController.findNewsRecommend (first column) or findNewsListView(columnId) -> NewsColumnListBean, paged by time, a tap opens the article.
package com.velmelio.app.android.velmelio.android.ui.news.fragment;

import com.velmelio.app.android.velmelio.android.base.BaseFragment;

import java.io.Serializable;
import java.util.Map;

public class NewHpFragment extends BaseFragment {
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
