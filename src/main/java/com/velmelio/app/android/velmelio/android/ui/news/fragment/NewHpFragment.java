/*
 * Shows one news column as an endless list. onCreateView reads the column from the arguments,
 * attaches the adapter to newsData and asks for the first page only if nothing is loaded yet; the
 * scroll listener asks for later pages while haveMore holds. load picks the recommend or the
 * column request by whether the tab has an id, and onData handles both answers the same way: it
 * appends the page, moves endTime to the last item and stops paging on an empty page.
 */
package com.velmelio.app.android.velmelio.android.ui.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsHpNewsAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnTypeBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One column page of NewsHpActivity. The argument "tab" is the column: the local recommended tab
 * (no id) lists the recommended news, a server column its own news. Pages are asked for by time:
 * endTime is the createTime of the last item shown.
 */
public class NewHpFragment extends BaseFragment {

    /**
     * Must be in the arguments as "tab" before the view is built, since load reads its id.
     */
    private NewsColumnTypeBean.DataBean tab;
    private View noData;
    private NewsHpNewsAdapter newsHpNewsAdapter;
    List<NewsColumnListBean.DataBean> newsData = new ArrayList<>();
    /**
     * Null asks for the first page.
     */
    Integer endTime;
    /**
     * Cleared when a page comes back empty.
     */
    boolean haveMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment_hp, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        noData = view.findViewById(R.id.no_data);
        tab = (NewsColumnTypeBean.DataBean) getArguments().getSerializable("tab");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The pager may build this view again; the news already loaded are kept.
        newsHpNewsAdapter = new NewsHpNewsAdapter(getActivity(), newsData);
        recyclerView.setAdapter(newsHpNewsAdapter);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    load();
                }
            }
        });
        // Only the first build sends a request; a rebuilt view shows the kept list and cursor
        // without asking again.
        if (newsData.isEmpty()) {
            load();
        }
        return view;
    }

    private void load() {
        // A null id sends the recommend request and any other id sends the column request; both
        // pass endTime as the cursor.
        if (tab.getId() == null) {
            OtherController.getInstance().findNewsRecommend(this, endTime, null);
        } else {
            OtherController.getInstance().findNewsListView(this, tab.getId(), endTime, null);
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.findNewsRecommend.getType() || flag == HttpConfig.findNewsListView.getType()) {
            NewsColumnListBean bean = (NewsColumnListBean) result;
            if (bean.getStatus() == 1) {
                List<NewsColumnListBean.DataBean> data = bean.getData();
                // Only an empty page stops paging, so a short page still allows one more request;
                // for example a page of 3 keeps haveMore, and the empty page after it clears it.
                if (data.size() == 0) {
                    haveMore = false;
                }
                newsData.addAll(data);
                newsHpNewsAdapter.notifyDataSetChanged();
                if (newsData.size() > 0) {
                    // For example, items created at 500, 480 and 470 give an endTime of 470 for
                    // the next request.
                    endTime = newsData.get(newsData.size() - 1).getCreateTime();
                }
                // The empty view shows only when no news are held at all.
                noData.setVisibility(newsData.size() > 0 ? View.GONE : View.VISIBLE);
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
