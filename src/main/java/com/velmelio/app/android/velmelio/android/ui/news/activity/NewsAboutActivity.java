/*
 * Shows a vertical list of news items related to the item whose id arrives as the "id" intent
 * extra, loading more pages as the user scrolls. initView binds the views and requests the first
 * page through OtherController, and the results come back in onData. onData appends each page to
 * dataBeen and keeps the last item's creation time in endTime as the cursor for the next request.
 * The scroll listener and onData share haveMore, endTime and dataBeen.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsAboutNewsAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsAboutActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.news_title)
    TextView newsTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_data)
    LinearLayout noData;
    private String id;
    private NewsAboutNewsAdapter newsAboutNewsAdapter;

    /**
     * Set to false once a page comes back empty, after which scrolling sends no more requests.
     */
    boolean haveMore = true;
    /**
     * Null until the first non-empty page arrives, so the first request goes out with no cursor
     * and onData uses null to know the adapter does not exist yet.
     */
    Integer endTime;
    List<NewsColumnListBean.DataBean> dataBeen = new ArrayList<>();

    @Override
    protected void initView() {
        // Binding has to come first because the field reads and listeners below need the views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        OtherController.getInstance().findNewsRelate(this, id, endTime);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    OtherController.getInstance().findNewsRelate(NewsAboutActivity.this, id, endTime);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        return R.layout.news_activity_about;
    }

    @Override
    public void onData(Serializable data, int source, boolean cache, Object tag, Map<String, Object> params) {
        // Only responses whose source matches the findNewsRelate type are handled; all other
        // results are ignored.
        if (source == HttpConfig.findNewsRelate.getType()) {
            NewsColumnListBean newsColumnListBean1 = (NewsColumnListBean) data;
            // Status 1 counts as success; any other status shows the response's message in a toast
            // and leaves the list unchanged.
            if (newsColumnListBean1.getStatus() == 1) {
                List<NewsColumnListBean.DataBean> data1 = newsColumnListBean1.getData();
                dataBeen.addAll(data1);
                // an empty page means there is nothing more to load
                if (data1.size() == 0) {
                    haveMore = false;
                }
                // Tests the accumulated list, not this page, so an empty later page keeps the
                // loaded items visible.
                if (dataBeen.size() > 0) {
                    noData.setVisibility(View.GONE);
                    // The adapter is created once over the shared dataBeen list, so later pages
                    // only need a notify. Example: a first page of 10 items creates the adapter
                    // and sets endTime to the 10th item's time; a next page of 5 grows the list to
                    // 15, notifies, and moves endTime to the 15th.
                    if (endTime == null) {
                        newsAboutNewsAdapter = new NewsAboutNewsAdapter(this, dataBeen);
                        recyclerView.setAdapter(newsAboutNewsAdapter);

                    } else {
                        newsAboutNewsAdapter.notifyDataSetChanged();
                    }
                    endTime = dataBeen.get(dataBeen.size() - 1).getCreateTime();
                } else {
                    // The empty view appears only when no item has been loaded at all.
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(this, newsColumnListBean1.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
