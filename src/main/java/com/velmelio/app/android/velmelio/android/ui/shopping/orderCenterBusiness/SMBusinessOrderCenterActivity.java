/*
 * Hosts the merchant order center: one SMBusinessOrderCenterFragment per entry of the
 * sm_business_order_center string array, shown as tabs over a ViewPager inside a swipe-to-refresh
 * layout. onCreate reads the starting tab from the "page" extra, wires refresh, back and search,
 * then calls tabVpInit to build the fragment list and the adapter. The fragments list is shared
 * state: the adapter, the page listener, refresh, search and onActivityResult all index into it.
 * instantiateItem keeps it pointing at the instances the FragmentManager really holds. Search
 * always goes to the first tab, and a successful result under REQUESTCODE reloads every tab.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.fragment.SMBusinessOrderCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class SMBusinessOrderCenterActivity extends SGUHBaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_manage_business_shop_header)
    LinearLayout shopManageBusinessShopHeader;
    @Bind(R.id.search_init)
    EditText searchInit;
    @Bind(R.id.business_search)
    LinearLayout businessSearch;
    @Bind(R.id.business_order_tablayout)
    TabLayout businessOrderTablayout;
    @Bind(R.id.business_order_viewpager)
    ViewPager businessOrderViewpager;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;

    /**
     * Index i matches tab i and title stringArray[i]. The list is created in tabVpInit, so it
     * stays null until onCreate reaches that call.
     */
    private List<SMBusinessOrderCenterFragment> fragments;
    /**
     * Starting tab index from the "page" extra, 0 when the extra is absent. It is applied at the
     * end of tabVpInit.
     */
    private int page;
    /**
     * Request code whose successful result reloads all tabs. onActivityResult ignores any other
     * code.
     */
    private static final int REQUESTCODE = 100;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_business_order_center);
        ButterKnife.bind(this);

        final String[] stringArray = getResources().getStringArray(R.array.sm_business_order_center);
        page = getIntent().getIntExtra("page", 0);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 1500 ms later on handler, so the spinner stays visible at
                // least that long. onDestroy removes this runnable if it is still pending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0;i<fragments.size();i++)
                        {
                            // Each fragment is passed its own index, so for example the third tab
                            // gets 2.
                            fragments.get(i).reflashOrderList(i);
                        }
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchInit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the IME search action is handled. Returning false for other actions lets
                // the editor apply its default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    // Switches to tab 0 first because the query always goes to the first fragment.
                    // The code then clears the box and hides the keyboard.
                    businessOrderViewpager.setCurrentItem(0);
                    fragments.get(0).searchOrderList(searchInit.getText().toString());
                    searchInit.setText("");
                    hideInput();
                    flag = true;
                }
                return flag;
            }
        });
        tabVpInit(stringArray);
    }


    private void tabVpInit(final String[] stringArray) {
        fragments = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            SMBusinessOrderCenterFragment fragment = new SMBusinessOrderCenterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab", stringArray[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The limit equals the tab count (for example 4 for four titles), so every page stays
        // attached and the refresh and result loops can reach all fragments, not only the visible
        // one.
        businessOrderViewpager.setOffscreenPageLimit(fragments.size());
        businessOrderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return stringArray[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a configuration change the FragmentManager can return a restored fragment
                // instead of the one built above. Writing it back into the list keeps
                // fragments.get(i) pointing at the fragment actually shown.
                SMBusinessOrderCenterFragment fragment = (SMBusinessOrderCenterFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        businessOrderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reloads the newly selected tab, passing its position as the index.
                fragments.get(position).reflashOrderList(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab titles come from getPageTitle, so they are the same string array entries.
        businessOrderTablayout.setupWithViewPager(businessOrderViewpager);
        // A nonzero page fires onPageSelected here, which loads that tab. Staying at 0 does not
        // fire it, because the current item does not change.
        businessOrderViewpager.setCurrentItem(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled child screen leaves the tabs untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE:
                    // Defaults to false when the extra is missing, so nothing reloads unless the
                    // child explicitly reports success.
                    boolean success = data.getBooleanExtra("success", false);
                    if (success) {
                        Toast.makeText(this, "关联物流成功", Toast.LENGTH_SHORT).show();
                        for (int i = 0; i < fragments.size(); i++) {
                            // Each fragment reloads its data with its own tab index.
                            fragments.get(i).orderLisrtData(i);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Carries no messages. It is used so the refresh runnable runs on the main thread and can be
     * cleared in onDestroy.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks stops the delayed refresh from touching fragments and views
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void hideInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view is the input method's current
        // target. Only then is the focused view's window token used to hide the keyboard.
        boolean isOpen=imm.isActive();
        if(isOpen){
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
