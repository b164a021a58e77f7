/*
 * Home screen holding five pages supplied by createPages under a NavFragment tab bar. Page changes
 * update the checked tab, the back key needs a second press within two seconds to quit, and
 * activity results are passed on to each fragment the presenter lists. initViews also runs
 * AppBootstrap setup and then start.
 */
package com.telbevio.gui.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.ui.base.NavFragment;
import com.telbevio.gui.ui.base.PageActivity;
import com.telbevio.gui.ui.find.FindFragment;
import com.telbevio.gui.ui.news.NewsFragment;
import com.telbevio.gui.ui.people.MineFragment;
import com.telbevio.gui.ui.post.PostFragment;
import com.telbevio.gui.ui.supply.SupplyDemandFragment;

import java.util.Arrays;
import java.util.List;

import unnamed.AppBootstrap;
import unnamed.ToastUtils;

/**
 * Description：主页面,包含5个主要页面
 */
public class MainActivity extends PageActivity {
    private FrameLayout fragmentContainer;



    private NavFragment navFragment;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The nav starts on tab 0, matching the first page in createPages.
        navFragment = NavFragment.newInstance(0);
        fragmentContainer = (FrameLayout) viewFinder.find(R.id.fl);
        presenter.beginTransaction().replace(R.id.f_nav, navFragment)
                .commit();
        AppBootstrap.setup(activity, false);
        AppBootstrap.start();
    }

    @Override
    protected List<? extends BaseFragment> createPages() {
        return Arrays.asList(
                SupplyDemandFragment.newInstance(),//供需
                NewsFragment.newInstance(),//新闻
                PostFragment.newInstance(),//帖子
                FindFragment.newInstance(),//发现
                MineFragment.newInstance());//我的

    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Keeps the tab bar's checked tab in step with the page at position.
        navFragment.checkTab(position);
    }

    @Override
    public void onBackPressed() {
        long currentMillis = System.currentTimeMillis();
        // Example: a press at t shows the hint; a second at t+1500 is within 2000 ms and exits,
        // while one at t+2500 shows the hint again and restarts the window.
        if (currentMillis - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = currentMillis;
        } else {
            ToastUtils.cancel();
            finish();
            // Ends the whole process after finishing, not just this activity.
            System.exit(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so fragments receive results of requests started through this activity.
        if (null != presenter) {
            List<Fragment> fragments = presenter.getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
