/*
 * Shows the wallet account log as a paged list split into three tabs. Requests go through
 * MainController with the current tab type and page number. Replies come back in onData, which
 * appends each page to list and either builds the adapter or refreshes it. Scrolling near the end
 * requests the next page while haveMore holds, and tapping a tab restyles the tab row and restarts
 * from page one through reflashData. page, type, haveMore and list are shared by these paths and
 * must change together.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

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
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineAccountLogAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AccountLogBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineMyWalletAccountLogActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.layout_tv_one)
    TextView layoutTvOne;
    @Bind(R.id.layout_v_one)
    View layoutVOne;
    @Bind(R.id.layout_one)
    LinearLayout layoutOne;
    @Bind(R.id.layout_tv_two)
    TextView layoutTvTwo;
    @Bind(R.id.layout_v_two)
    View layoutVTwo;
    @Bind(R.id.layout_two)
    LinearLayout layoutTwo;
    @Bind(R.id.layout_tv_three)
    TextView layoutTvThree;
    @Bind(R.id.layout_v_three)
    View layoutVThree;
    @Bind(R.id.layout_three)
    LinearLayout layoutThree;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Built on the first successful page over list itself, so later pages only need
     * notifyDataSetChanged.
     */
    private MineAccountLogAdapter mineAccountLogAdapter;
    /**
     * Cleared when a page comes back with fewer than 10 entries, and reset to true on each tab
     * change.
     */
    private boolean haveMore = true;
    private int page = 1;
    /**
     * Tab index 0, 1 or 2, sent with each request and compared with the type echoed back in the
     * reply's param.
     */
    private int type = 0;

    List<AccountLogBean.DataBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The first load runs here for tab 0 and page 1, after binding, so that the views exist
        // when the reply reaches onData.
        MainController.getInstance().getAccountLog(this, type, page);
    }

    @Override
    protected void initEvent() {
        layoutOne.setOnClickListener(this);
        layoutTwo.setOnClickListener(this);
        layoutThree.setOnClickListener(this);
        back.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The listener's currentPage is not used. page is advanced here and stepped back in onData
        // if that request fails: for example, page 3 failing returns page to 2, so the next scroll
        // asks for 3 again.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    page += 1;
                    MainController.getInstance().getAccountLog(MineMyWalletAccountLogActivity.this, type, page);
                }
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet_account_log;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> param) {
        // onData receives every response for this activity, so only the account log flag is
        // handled here, and only for the tab now chosen: a late reply for a tab left behind is
        // dropped.
        if (flag == HttpConfig.getAccountLog.getType() && param.get("type").equals(type)) {
            AccountLogBean accountLogBean = (AccountLogBean) result;
            // Status 1 means success. Any other status shows the server message, leaves the list
            // untouched and steps a later page's number back.
            if (accountLogBean.getStatus() == 1) {
                List<AccountLogBean.DataBean> list_temp = accountLogBean.getData();
                // a page holds up to 10 entries; a shorter one is the last
                if (list_temp.size() < 10) {
                    haveMore = false;
                }
                list.addAll(list_temp);
                if (page == 1) {
                    // A page 1 reply, including the first after a tab change, replaces the
                    // adapter; any later page reuses it.
                    mineAccountLogAdapter = new MineAccountLogAdapter(this, list);
                    recyclerView.setAdapter(mineAccountLogAdapter);
                } else {
                    mineAccountLogAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this, accountLogBean.getMessage(), Toast.LENGTH_SHORT).show();
                if (page > 1) {
                    page -= 1;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its own label to main_color and shows its layout_v view, greys the other
        // two, then stores its type and reloads. For example, tapping layout_two sets type to 1.
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.layout_one:
                layoutTvOne.setTextColor(getResources().getColor(R.color.main_color));
                layoutVOne.setVisibility(View.VISIBLE);
                layoutTvTwo.setTextColor(getResources().getColor(R.color.shop_title_color));
                layoutVTwo.setVisibility(View.GONE);
                layoutTvThree.setTextColor(getResources().getColor(R.color.shop_title_color));
                layoutVThree.setVisibility(View.GONE);
                type = 0;
                reflashData();
                break;
            case R.id.layout_two:
                layoutTvOne.setTextColor(getResources().getColor(R.color.shop_title_color));
                layoutVOne.setVisibility(View.GONE);
                layoutTvTwo.setTextColor(getResources().getColor(R.color.main_color));
                layoutVTwo.setVisibility(View.VISIBLE);
                layoutTvThree.setTextColor(getResources().getColor(R.color.shop_title_color));
                layoutVThree.setVisibility(View.GONE);
                type = 1;
                reflashData();
                break;
            case R.id.layout_three:
                layoutTvOne.setTextColor(getResources().getColor(R.color.shop_title_color));
                layoutVOne.setVisibility(View.GONE);
                layoutTvTwo.setTextColor(getResources().getColor(R.color.shop_title_color));
                layoutVTwo.setVisibility(View.GONE);
                layoutTvThree.setTextColor(getResources().getColor(R.color.main_color));
                layoutVThree.setVisibility(View.VISIBLE);
                type = 2;
                reflashData();
                break;
        }
    }

    /**
     * Resets paging and empties list before the new request. It notifies any existing adapter so
     * the old tab's rows vanish at once instead of staying until the reply. The adapter is null
     * only if no page 1 reply has succeeded yet.
     */
    private void reflashData() {
        page = 1;
        haveMore = true;
        list.clear();
        if (mineAccountLogAdapter != null) {
            mineAccountLogAdapter.notifyDataSetChanged();
        }
        MainController.getInstance().getAccountLog(this, type, page);

    }
}
