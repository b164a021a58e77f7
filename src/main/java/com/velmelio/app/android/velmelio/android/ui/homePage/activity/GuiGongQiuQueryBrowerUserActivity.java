/*
 * Pages through the users who viewed the post named by the "id" extra and shows them in a
 * RecyclerView. The first page is requested in initData. Each later page is requested by the
 * endless-scroll listener while haveMore is true. onData appends each page to the shared users
 * list, which the adapter reads. Paging stops when a page comes back short or fails. onData also
 * handles the contact request made by chatSet, opening the chat screen on success.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuQueryBrowerUserAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CantactUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.QueryBrowerUserBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.StaticController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The users who viewed one of my supply posts (extra "id"), page by page; each row can start a
 * chat with that user or dial the number.
 */
public class GuiGongQiuQueryBrowerUserActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private View noData;
    private String id;
    /**
     * The page number, starting at 1. It is incremented before each further request.
     */
    private int p = 1;
    /**
     * Cleared for good by a short page or a failed response. After that, scrolling no longer sends
     * requests.
     */
    private boolean haveMore = true;
    /**
     * The list handed to the adapter. onData appends to it and then notifies the adapter.
     */
    private final List<QueryBrowerUserBean.DataBean> users = new ArrayList<>();
    private GongQiuQueryBrowerUserAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_query_brower;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        noData = findViewById(R.id.no_data);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        adapter = new GongQiuQueryBrowerUserAdapter(this, users);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // When paging has ended, p stays unchanged and nothing is sent. The currentPage
                // argument is not used; the page comes from p.
                if (haveMore) {
                    p++;
                    StaticController.getInstance().queryBrowerUser(GuiGongQiuQueryBrowerUserActivity.this, 1, id, p);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Sets the id that the scroll listener also sends with every later page request.
        id = getIntent().getStringExtra("id");
        StaticController.getInstance().queryBrowerUser(this, 1, id, p);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // One callback serves both requests, so the flag decides which bean type result is cast
        // to.
        if (flag == HttpConfig.queryBrowerUser.getType()) {
            QueryBrowerUserBean bean = (QueryBrowerUserBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Fewer than 10 rows marks the last page. For example, a page of 7 stops paging. A
                // full page of 10 keeps it going, and if the next page is empty, its size 0 also
                // stops it.
                if (bean.getData().size() < 10) {
                    haveMore = false;
                }
                users.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            } else {
                // A failed status or null data stops paging, so scrolling will not request that
                // page again.
                haveMore = false;
            }
            // Evaluated after every page response. The empty view shows only when no rows have
            // arrived at all, for example when the first page fails.
            noData.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (flag == HttpConfig.contactUser.getType()) {
            CantactUserBean bean = (CantactUserBean) result;
            if (bean.getStatus() == 1) {
                Intent intent = new Intent(this, SMContactCSActivity.class);
                // The id from the contact response is passed on as "userGroupInfoId", together
                // with intoType 3.
                intent.putExtra("userGroupInfoId", bean.getData().getId());
                intent.putExtra("intoType", 3);
                startActivity(intent);
            } else {
                // Any status other than 1 shows the server's message instead of opening the chat.
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Starts a chat with the viewer. */
    public void chatSet(String userId) {
        // Pairs with the contactUser branch of onData, which opens the chat screen on status 1.
        MainController.getInstance().contactUser(this, userId);
    }

    /** Dials the viewer's number. */
    public void phoneSet(String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // A null mobile becomes "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        startActivity(intent);
    }
}
