/*
 * Shows a vertically scrolling list of video entries for the category passed in the intent,
 * loading one page at a time. initView binds the views, wires back and search, and starts the
 * first page load. It then adds a scroll listener that asks for the next page. aboutVideo fetches
 * a page on a worker thread and hands the result to a Handler. The Handler appends it to the
 * shared data list, then either creates the adapter (page 1) or refreshes it (later pages).
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter.VideoAboutAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SGUVideoAboutActivity extends BaseActivity {
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.news_title)
    TextView newsTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private VideoAboutAdapter videoAboutAdapter;
    private final int ABOUTVIDEO = 1;

    private int type;
    List<VideoListViewBean.DataBean> data = new ArrayList<VideoListViewBean.DataBean>();
    ;
    /**
     * Current page number. It starts at 1 and only grows, once per onLoadMore. The Handler reads
     * it to tell the first load from later ones.
     */
    int page = 1;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The category sent with each page request. It falls back to 1 when the intent carries no
        // "type" extra.
        type = getIntent().getIntExtra("type", 1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first fetch starts before the layout manager is set. That is fine, because the
        // adapter is attached only when the result arrives in the Handler.
        aboutVideo();
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // The page is bumped before the fetch, so the worker reads the new value. For
                // example, the first scroll to the end requests page 2.
                page++;
                aboutVideo();
            }
        });
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startSearch(SGUVideoAboutActivity.this, 3);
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
        return R.layout.sgu_activity_video_about;
    }

    @Override
    public void onData(Serializable params, int from, boolean result, Object extra, Map<String, Object> map) {

    }

    /**
     * Runs the fetch off the main thread. The result goes back through the Handler, so list and
     * adapter changes happen on the thread that owns the Handler.
     */
    private void aboutVideo() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // type and page are read when the task runs, not when it is queued.
                List<VideoListViewBean.DataBean> dataBeen = JsonUitl.videoListViewClassify(SGUVideoAboutActivity.this, type, page);
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.what = ABOUTVIDEO;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * The no-argument Handler attaches to the Looper of the thread that builds the activity, so
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ABOUTVIDEO:
                    List<VideoListViewBean.DataBean> dataBeen = (List<VideoListViewBean.DataBean>) msg.obj;
                    // Pages are appended, never replaced. After pages 1 and 2 of, say, 10 items
                    // each, data holds 20.
                    data.addAll(dataBeen);
                    // The adapter wraps the same data list. So later pages only need
                    // notifyDataSetChanged, which assumes page 1 has already created the adapter.
                    if (page == 1) {
                        videoAboutAdapter = new VideoAboutAdapter(SGUVideoAboutActivity.this, data, 1);
                        if (recyclerView != null) {
                            recyclerView.setAdapter(videoAboutAdapter);
                        }
                    } else {
                        videoAboutAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
}
