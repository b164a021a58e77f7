/*
 * Hosts a tabbed screen of collected items with a close button. initEvent makes one
 * MineMyCollectFragment per entry of the mine_collect string array and passes that entry under the
 * "tab" argument. It then shows the fragments in a ViewPager and links the TabLayout, so tab
 * titles come from the same array. initView must run first so the bound views exist.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.fragment.MineMyCollectFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineMyCollectActivity extends BaseActivity {
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled once in initEvent; its indexes match stringArray, which getPageTitle relies on.
     */
    List<MineMyCollectFragment> fragments = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_my_collect;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Declared final so the adapter's getPageTitle can read it; with three entries, page 2
        // gets fragment 2 and the title stringArray[2].
        final String[] stringArray = getResources().getStringArray(R.array.mine_collect);
        for(String s:stringArray){
            MineMyCollectFragment mineMyCollectFragment = new MineMyCollectFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab",s);
            mineMyCollectFragment.setArguments(bundle);
            fragments.add(mineMyCollectFragment);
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
                return stringArray[position];
            }
        });
        // Keeping as many off-screen pages as there are fragments means no page is destroyed on
        // swipe. An empty array gives 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onData(Serializable serializable, int i, boolean b, Object o, Map<String, Object> map) {

    }
}
