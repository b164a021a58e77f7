/*
 * The course home screen. initData sends two SGUController requests with this activity as the
 * callback, and the results arrive in onData, told apart by comparing flag with the HttpConfig
 * request types. A course type result rebuilds the row of equal-width labels. A recent-course
 * result replaces the contents of `recent`, which the adapter also holds, and then redraws the
 * list.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter.SGUVideoListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoSegmentListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.SGUController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The video course home (IntentTools.startSGU): the course types in a row, each opening its course
 * list, and the latest courses, each opening the course.
 */
public class SGUActivity extends BaseActivity {
    /**
     * Row that receives one TextView per course type; it is emptied before each rebuild.
     */
    private LinearLayout types;
    private RecyclerView recyclerView;
    private SGUVideoListAdapter adapter;
    /**
     * Same instance handed to SGUVideoListAdapter. It must be refilled in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private final List<VideoListViewBean.DataBean> recent = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.sgu_activity_home;
    }

    @Override
    protected void initView() {
        types = (LinearLayout) findViewById(R.id.sgu_types);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SGUVideoListAdapter(this, recent);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        SGUController.getInstance().videoSegmentList(this);
        SGUController.getInstance().recentVideoList(this);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.sgu_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null where a type tap passes the type's id, with "全部课程" as the title.
                IntentTools.startVideoList(SGUActivity.this, null, "全部课程");
            }
        });
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Each result is cast to the bean of the request its flag names; a mismatch between flag
        // and bean would throw ClassCastException.
        if (flag == HttpConfig.videoSegmentList.getType()) {
            VideoSegmentListBean bean = (VideoSegmentListBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Removes the labels from any earlier result, so a repeated response does not add
                // the types twice.
                types.removeAllViews();
                for (final VideoSegmentListBean.DataBean type : bean.getData()) {
                    TextView item = new TextView(this);
                    item.setText(type.getName());
                    item.setGravity(Gravity.CENTER);
                    // Width 0 with weight 1 splits the row evenly; for example, four types each
                    // take a quarter.
                    item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each listener captures its own loop variable, so each label opens
                            // its own type's id and name.
                            IntentTools.startVideoList(SGUActivity.this, type.getId(), type.getName());
                        }
                    });
                    types.addView(item);
                }
            } else if (bean.getStatus() != 1) {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.recentVideoList.getType()) {
            VideoListViewBean bean = (VideoListViewBean) result;
            // On a failed recent-course result nothing changes: no toast is shown and the old list
            // stays.
            if (bean.getStatus() == 1 && bean.getData() != null) {
                recent.clear();
                recent.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
