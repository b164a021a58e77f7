/*
 * Shows the order center as tabs: one SMShopOrderCenterFragment per entry of the sm_order_center
 * string array, each given its title under the "tab" argument, paged by a ViewPager that the
 * TabLayout follows. Pull-to-refresh, selecting a page and a RESULT_OK for request 101 all call
 * reflashData with the fragment's index. instantiateItem keeps the fragments list pointing at the
 * instances the pager holds. tabVpInit must run before any of these paths uses fragments; onCreate
 * calls it last, and the refresh and result paths only run later.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.fragment.SMShopOrderCenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心
 */
public class SMShopOrderCenterActivity extends SGUHBaseActivity {
    private List<SMShopOrderCenterFragment> fragments;
    @Bind(R.id.shop_order_tablayout)
    TabLayout shopOrderTablayout;
    @Bind(R.id.shop_order_viewpager)
    ViewPager shopOrderViewpager;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_manage_my_shop_header)
    LinearLayout shopManageMyShopHeader;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;

    /**
     * Carries only the delayed refresh; onDestroy removes anything still pending.
     */
    Handler handler = new Handler();
    private int page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_order_center);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Index of the tab to open; 0 when the extra is absent.
        page = intent.getIntExtra("page", 0);
        final String tabs[] = getResources().getStringArray(R.array.sm_order_center);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 1500 ms every fragment, not just the visible one, reloads with its own
                // index, and then the spinner stops.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < fragments.size(); i++) {
                            SMShopOrderCenterFragment smShopOrderCenterFragment = fragments.get(i);
                            smShopOrderCenterFragment.reflashData(i);
                        }
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabVpInit(tabs);
    }

    private void tabVpInit(final String[] tabs) {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            SMShopOrderCenterFragment smShopOrderCenterFragment = new SMShopOrderCenterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab", tabs[i]);
            smShopOrderCenterFragment.setArguments(bundle);
            fragments.add(smShopOrderCenterFragment);
        }
        // A limit equal to the tab count keeps every fragment alive: with five tabs, none is
        // destroyed when the user swipes away.
        shopOrderViewpager.setOffscreenPageLimit(fragments.size());

        shopOrderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the newly selected tab reloads here.
                fragments.get(position).reflashData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        shopOrderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return tabs[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager may hand back a fragment the FragmentManager restored instead of the
                // one from getItem. Putting it into the list keeps refresh calls on the instance
                // that is on screen.
                SMShopOrderCenterFragment fragment = (SMShopOrderCenterFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        shopOrderTablayout.setupWithViewPager(shopOrderViewpager);
        // The listener is already attached, so a page extra other than 0 fires onPageSelected and
        // reloads that tab. Page 0 matches the current item and fires nothing.
        shopOrderViewpager.setCurrentItem(page);
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending refresh stops it from touching fragments and views after the screen
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only request code 101 reloads the tabs; any other code is ignored even with
                // RESULT_OK.
                case 101:
                    for (int i = 0; i < fragments.size(); i++) {
                        fragments.get(i).reflashData(i);
                    }


                    break;
            }
        }
    }
}
