/*
 * Shows a paged list of courses of one type, with a title, a back button and a search shortcut.
 * initView reads the type and title from the intent and requests page 1 through SGUController. The
 * reply arrives in onData, which appends it to dataBeen and either creates the adapter on page 1
 * or refreshes it on later pages. Scrolling near the end requests the next page, until a page of
 * fewer than ten items clears haveMore.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter.SGUVideoListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.SGUController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoTypeActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private String type;
    private String titleTop;
    private SGUVideoListAdapter sguVideoListAdapter;
    /**
     * Cleared once a page returns fewer than 10 items. For example, pages of 10, 10 and 4 items
     * allow three requests and stop any more.
     */
    private boolean haveMore = true;
    /**
     * Current page number; onData reads it to decide between creating the adapter and notifying
     * it.
     */
    private int p = 1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        titleTop = getIntent().getStringExtra("title");

        title.setText(titleTop);

        // The title comes from the "title" extra, and the type extra selects which courses are
        // requested.
        SGUController.getInstance().courseList(VideoTypeActivity.this, type, p);
    }

    @Override
    protected void initEvent() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layout = new LinearLayoutManager(VideoTypeActivity.this, 1, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // p only advances while more pages may exist, so after the last page it stays at
                // the last requested page.
                if (haveMore) {
                    p++;
                    SGUController.getInstance().courseList(VideoTypeActivity.this, type, p);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startSearch(VideoTypeActivity.this, 3);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sgu_activity_video_type_list;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.courseList.getType()) {
            // Replies with another flag or a status other than 1 are ignored, leaving the list as
            // it was.
            VideoListViewBean viewBean = (VideoListViewBean) result;
            if (viewBean.getStatus() == 1) {
                List<VideoListViewBean.DataBean> data = viewBean.getData();
                // A short page marks the end, but its items are still appended below.
                if (data.size() < 10) {
                    haveMore = false;
                }
                dataBeen.addAll(data);
                // Relies on p matching the page this reply belongs to: page 1 builds the adapter
                // over dataBeen, and later pages only notify it.
                if (p == 1) {
                    sguVideoListAdapter = new SGUVideoListAdapter(this, dataBeen);
                    recyclerView.setAdapter(sguVideoListAdapter);
                } else {
                    sguVideoListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Accumulates every loaded page in order; it is only appended to and never cleared in this
     * class.
     */
    List<VideoListViewBean.DataBean> dataBeen = new ArrayList<>();
}
