/*
 * Shows the user's inquiry list one page at a time in a RecyclerView. ThreadQuestinData fetches a
 * page on a worker thread and posts it to handler tagged with its page number. handler appends the
 * page to data1: on page 1 it builds and attaches an adapter, and on later pages it notifies the
 * existing one. Scrolling to the end advances p while haveMore holds, and swipe-to-refresh resets
 * p, data1 and haveMore after a one-second delay. The back button and the back key both route on
 * the "type" extra.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter.SGHMyInquiryListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UserQuestionListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.util.ArrayList;
import java.util.List;

public class SGHMyActivity extends SGUHBaseActivity {
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.my_header)
    LinearLayout myHeader;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    /**
     * The adapter wraps this exact list, so refresh clears it in place and later pages add to it,
     * rather than replacing it.
     */
    List<UserQuestionListBean.DataBean> data1 = new ArrayList<>();
    private Intent intent;
    /**
     * p is the 1-based page currently expected; replies tagged with any other page are ignored by
     * handler.
     */
    private int p = 1;
    /**
     * haveMore turns false after a short page and turns true again only on refresh.
     */
    private boolean haveMore = true;
    private final int MYQUSETION = 1;
    /**
     * This Handler is built during instance setup, so it uses the looper of the thread creating
     * the activity. Each MYQUSETION message for the current page p appends one fetched page to data1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MYQUSETION: {
                    // This drops stale replies. For example, if a refresh sets p back to 1 while a
                    // page-3 fetch is still running, that reply arrives with arg1 3 and is
                    // discarded.
                    if (msg.arg1 != p) {
                        break;
                    }
                    List<UserQuestionListBean.DataBean> dataBeen = (List<UserQuestionListBean.DataBean>) msg.obj;
                    data1.addAll(dataBeen);
                    // Fewer than 10 items marks the end. A final page of exactly 10 leaves
                    // haveMore true, so one more fetch runs, and its shorter result stops loading.
                    if (dataBeen.size() < 10) {
                        haveMore = false;
                    }
                    // On page 1, including after a refresh, a new adapter over data1 replaces the
                    // old one. Later pages only notify, because the adapter already holds data1.
                    if (p == 1) {
                        sghMyInquiryListAdapter = new SGHMyInquiryListAdapter(data1, SGHMyActivity.this);
                        if (sghMyInquiryListAdapter != null) {
                            recyclerView.setAdapter(sghMyInquiryListAdapter);
                        }
                    } else {
                        sghMyInquiryListAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    };
    private SGHMyInquiryListAdapter sghMyInquiryListAdapter;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgh_activity_my);
        ButterKnife.bind(this);
        // type is 0 when the extra is absent, and it decides where back navigation leads.
        type = getIntent().getIntExtra("type", 0);
        // The first fetch is queued before the layout manager is set. Its result is applied later
        // through handler.
        ThreadQuestinData();
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // The currentPage argument is not used, and p is the page counter. p is
                // incremented before the fetch so that the fetch captures the new page.
                if (haveMore) {
                    p++;
                    ThreadQuestinData();
                }
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting through handler runs the reset on the handler's looper thread, which
                // also runs handleMessage, so the two never overlap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        p = 1;
                        // The list is emptied and the adapter notified before the new page 1 is
                        // requested.
                        data1.clear();
                        haveMore = true;
                        if (sghMyInquiryListAdapter != null) {
                            sghMyInquiryListAdapter.notifyDataSetChanged();
                        }
                        ThreadQuestinData();
                        // The spinner is hidden as soon as the fetch is queued, not when its data
                        // arrives.
                        swipeContainer.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 0 the activity returns to SGHActivity with CLEAR_TOP, for type 101 it
                // opens the main screen via IntentTools, and for any other type it simply
                // finishes.
                if (type == 0) {
                    intent = new Intent(SGHMyActivity.this, SGHActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (type == 101) {
                    IntentTools.startMain(SGHMyActivity.this);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isClose = true;
        // The back key is consumed by returning true, so the default finish does not also run.
        // Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 0) {
                intent = new Intent(SGHMyActivity.this, SGHActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (type == 101) {
                IntentTools.startMain(this);
            } else {
                finish();
            }
            return true;
        } else {
            isClose = super.onKeyDown(keyCode, event);
        }
        return isClose;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if ("ok".equals(data.getStringExtra("ok"))) {
            }
        }
    }


    /**
     * Fetches page p off the main thread and hands the list to the handler. p is read when the
     * task is queued, and the reply is tagged with it.
     */
    public void ThreadQuestinData() {
        final int page = p;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<UserQuestionListBean.DataBean> dataBeen = SGHJsonUtil.userQuestionList(SGHMyActivity.this, page);
                // The message is filled on the worker thread, and sendMessage delivers it to
                // handleMessage on the handler's looper thread.
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.arg1 = page;
                message.what = MYQUSETION;
                handler.sendMessage(message);
            }
        });
    }
}
