/*
 * Shows three pages of MineMyFansAndGZFragment in a ViewPager, with three header rows that act as
 * tabs, plus a close button and a search button. initView binds the views, reads the starting page
 * from the "page" intent extra and routes all five clicks to onClick. initEvent then builds the
 * fragments, installs the adapter and a page listener that recolours the header, and jumps to the
 * starting page. Header clicks only change the pager's page, so the listener is the one place that
 * updates the header.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.fragment.MineMyFansAndGZFragment;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineMyFansAndGZActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.guanzhu_rl)
    RelativeLayout guanzhuRl;
    @Bind(R.id.fans_rl)
    RelativeLayout fansRl;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @Bind(R.id.guanzhu_v)
    View guanzhuV;
    @Bind(R.id.fans_tv)
    TextView fansTv;
    @Bind(R.id.fans_v)
    View fansV;
    @Bind(R.id.circle_tv)
    TextView circleTv;
    @Bind(R.id.circle_v)
    View circleV;
    @Bind(R.id.circle_rl)
    RelativeLayout circleRl;
    @Bind(R.id.searchView)
    ImageView searchView;
    /**
     * Holds three fragments once initEvent has run; position i in this list is page i.
     */
    List<MineMyFansAndGZFragment> fragments = new ArrayList();
    /**
     * Starting page from the intent, 0 when the extra is absent; setCurrentItem clamps values
     * outside 0 to 2 to the nearest page.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_my_fans_gz;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        page = getIntent().getIntExtra("page", 0);
        // The activity is the listener for all five views, and onClick tells them apart by id.
        cancelTextView.setOnClickListener(this);
        guanzhuRl.setOnClickListener(this);
        fansRl.setOnClickListener(this);
        circleRl.setOnClickListener(this);
        searchView.setOnClickListener(this);

    }

    @Override
    protected void initEvent() {
        for (int i = 0; i < 3; i++) {
            MineMyFansAndGZFragment mineMyFansAndGZFragment = new MineMyFansAndGZFragment();
            Bundle bundle = new Bundle();
            // Fragments get type 1, 2 and 3, one above their page index, so page 0 holds type 1.
            bundle.putInt("type", i + 1);
            mineMyFansAndGZFragment.setArguments(bundle);
            fragments.add(mineMyFansAndGZFragment);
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
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch gives one label main_color and shows its marker view, while the
                // other two labels get shop_title_color and their markers are hidden; positions
                // above 2 change nothing.
                if (position == 0) {
                    guanzhuTv.setTextColor(getResources().getColor(R.color.main_color));
                    guanzhuV.setVisibility(View.VISIBLE);
                    fansTv.setTextColor(getResources().getColor(R.color.shop_title_color));
                    fansV.setVisibility(View.GONE);
                    circleTv.setTextColor(getResources().getColor(R.color.shop_title_color));
                    circleV.setVisibility(View.GONE);
                } else if (position == 1) {
                    guanzhuTv.setTextColor(getResources().getColor(R.color.shop_title_color));
                    guanzhuV.setVisibility(View.GONE);
                    fansTv.setTextColor(getResources().getColor(R.color.main_color));
                    fansV.setVisibility(View.VISIBLE);
                    circleTv.setTextColor(getResources().getColor(R.color.shop_title_color));
                    circleV.setVisibility(View.GONE);
                } else if (position == 2) {
                    guanzhuTv.setTextColor(getResources().getColor(R.color.shop_title_color));
                    guanzhuV.setVisibility(View.GONE);
                    fansTv.setTextColor(getResources().getColor(R.color.shop_title_color));
                    fansV.setVisibility(View.GONE);
                    circleTv.setTextColor(getResources().getColor(R.color.main_color));
                    circleV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the listener is added, so a nonzero page fires onPageSelected and colours the
        // header. For page 0 the pager is already there, so no selection event fires and the
        // header keeps the state the layout gives it.
        viewPager.setCurrentItem(page);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onData(Serializable serializable, int i, boolean b, Object o, Map<String, Object> map) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guanzhu_rl:
                // Only the page changes here; onPageSelected then updates the header, the same
                // path a swipe takes.
                viewPager.setCurrentItem(0);
                break;
            case R.id.fans_rl:
                viewPager.setCurrentItem(1);
                break;
            case R.id.circle_rl:
                viewPager.setCurrentItem(2);
                break;
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.searchView:
                // Leaves this screen in place and starts search through IntentTools with the
                // argument 8.
                IntentTools.startSearch(this, 8);
                break;
        }
    }
}
