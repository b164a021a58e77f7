/*
 * Hosts the news home screen: a tab strip over a pager with one NewHpFragment per news column.
 * initView requests the column list. When onData gets a successful reply, it puts a locally built
 * column at the front and builds the pager and tabs from that list. The toolbar buttons close the
 * screen, open the SgNewsHpPop popup, or open the trend screen. Choices made in the popup come
 * back through commodityOnClick.
 */
package com.velmelio.app.android.velmelio.android.ui.news.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgNewsHpPop;
import com.velmelio.app.android.velmelio.android.ui.news.fragment.NewHpFragment;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnTypeBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsHpActivity extends BaseActivity implements SgNewsHpPop.SgNewsHpListener {


    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.tougao)
    ImageView tougao;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.hangqing)
    TextView hangqing;
    @Bind(R.id.search_init)
    TextView searchInit;
    @Bind(R.id.guixu_search)
    LinearLayout guixuSearch;
    /**
     * One fragment per column, in the same order as the column list whose names become the tab
     * titles.
     */
    List<NewHpFragment> fragments = new ArrayList<>();
    private SgNewsHpPop sgNewsHpPop;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The request is sent before the popup is created; its reply arrives later in onData.
        OtherController.getInstance().getNewsColumnType(this);
        sgNewsHpPop = new SgNewsHpPop(this);
        sgNewsHpPop.setSgNewsHpListener(this);
        // The popup is prepared once here, so the tougao tap only has to show it anchored on that
        // view.
        sgNewsHpPop.initPopup();
    }

    @Override
    protected void initEvent() {
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tougao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sgNewsHpPop.tab1OnClick(tougao);
            }
        });

        hangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startTrend(NewsHpActivity.this);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_hp;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object obj, Map<String, Object> param) {
        // Only a status of 1 builds the pager; any other status leaves the tabs empty with no
        // message.
        if (flag == HttpConfig.getNewsColumnType.getType()) {
            NewsColumnTypeBean typeBean = (NewsColumnTypeBean) result;
            if (typeBean.getStatus() == 1) {
                final List<NewsColumnTypeBean.DataBean> data = typeBean.getData();
                // The local column is inserted at index 0, so the pager has one more page than the
                // server sent; for example, three columns give four tabs.
                data.add(0, new NewsColumnTypeBean.DataBean("热门推荐"));
                viewPagerInit(data);
            }
        }
    }

    /**
     * Each fragment gets its column object as the serializable "tab" argument. getPageTitle reads
     * names from the same data list, so tab titles and pages stay aligned by index.
     */
    private void viewPagerInit(final List<NewsColumnTypeBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            NewHpFragment newHpFragment = new NewHpFragment();
            Bundle args = new Bundle();
            args.putSerializable("tab", data.get(i));
            newHpFragment.setArguments(args);
            fragments.add(newHpFragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return data.get(position).getName();
            }
        });
        // The tabs are created from the adapter's page titles, so this must run after the adapter
        // is set.
        tablayout.setupWithViewPager(viewPager);
    }

    /**
     * Type 1 opens article submission, or login first when the user is not logged in. Type 2 opens
     * search with mode 9. Type 3 opens the trend screen. Any other value does nothing.
     */
    @Override
    public void commodityOnClick(int type) {

        if (type == 1) {
            if (StaticControll.isLogin()) {
                IntentTools.startNewsSubmit(this);
            } else {
                IntentTools.startLogin(this);
            }
        } else if (type == 2) {
            IntentTools.startSearch(this, 9);
        } else if (type == 3) {
            // 趋势
            IntentTools.startTrend(this);
        }
    }
}
