/*
 * Shows paged wiki search results for a keyword, starting with the one passed in the intent extra
 * "keyword". Requests go through OtherController.wikiEntrySearch with the page number p, and the
 * answers come back to onData, which appends them to searchData and displays them. Scrolling near
 * the end asks for the next page while haveMore is true. A new keyword typed with the send action
 * resets paging and starts again from page 1.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.WikiSearchAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.WikiSearchListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 百科搜索
 */

public class WikiSearchActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.search_init)
    EditText searchInit;
    @Bind(R.id.guixu_search)
    LinearLayout guixuSearch;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_data)
    LinearLayout noData;

    /**
     * Keyword sent with every page request; only a non-empty new search replaces it.
     */
    private String keyword;
    private WikiSearchAdapter wikiSearchAdapter;

    /**
     * Page number of the latest request, starting at 1; onData uses p == 1 to decide whether to
     * build a new adapter.
     */
    int p = 1;
    /**
     * Cleared once a page returns fewer than ten items, which stops onLoadMore from asking for
     * more.
     */
    boolean haveMore = true;
    /**
     * Every item received for the current keyword, across all pages.
     */
    List<WikiSearchListBean.DataBean> searchData = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("keyword");

        OtherController.getInstance().wikiEntrySearch(WikiSearchActivity.this, keyword, p);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WikiSearchActivity.this.finish();
            }
        });
        searchInit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the send action starts a search; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String s = searchInit.getText().toString();
                    if (s.length() > 0) {
                        keyword = s;
                        // Reset before the request so that the answer is treated as page 1 and a
                        // fresh adapter is built over the cleared list.
                        p = 1;
                        haveMore = true;
                        searchData.clear();
                        if (wikiSearchAdapter != null) {
                            // Refreshes the old adapter at once so the previous results disappear
                            // while the new search runs.
                            wikiSearchAdapter.notifyDataSetChanged();
                        }
                        OtherController.getInstance().wikiEntrySearch(WikiSearchActivity.this, keyword, p);
                    }else {
                        Toast.makeText(WikiSearchActivity.this, "输入关键字不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // Example: page 1 returns 10 items, so haveMore stays true and scrolling sends p =
                // 2. If page 2 returns 4 items, haveMore becomes false and later scrolls send
                // nothing.
                if (haveMore) {
                    p++;
                    OtherController.getInstance().wikiEntrySearch(WikiSearchActivity.this, keyword, p);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wiki_activity_search;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.wikiEntrySearch.getType()) {
            WikiSearchListBean searchListBean = (WikiSearchListBean) result;
            if (searchListBean.getStatus() == 1) {
                final List<WikiSearchListBean.DataBean> data = searchListBean.getData();//搜索列表
                // Appends before the empty check, so noData shows only when no page has returned
                // anything.
                searchData.addAll(data);
                if (searchData.size() != 0) {
                    noData.setVisibility(View.GONE);
                    // Ten is treated as a full page, so any shorter page counts as the last one.
                    if (data.size() < 10) {
                        haveMore = false;
                    }
                    if (p == 1) {
                        // A new adapter is built only for page 1; later pages append to searchData
                        // and just notify the existing adapter.
                        wikiSearchAdapter = new WikiSearchAdapter(WikiSearchActivity.this, searchData);
                        recyclerView.setAdapter(wikiSearchAdapter);
                    }else {
                        wikiSearchAdapter.notifyDataSetChanged();
                    }
                }else {
                    noData.setVisibility(View.VISIBLE);
                }
            }else {
                Toast.makeText(WikiSearchActivity.this, searchListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
