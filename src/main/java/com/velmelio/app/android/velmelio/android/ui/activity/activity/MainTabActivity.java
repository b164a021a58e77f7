/*
 * Hosts the five tab fragments in one container and switches between them by hiding the others,
 * creating each tab's fragment only the first time it is chosen. Tab indexes 0 to 4 are positions
 * in TAB_IDS, fragments and tabs, so the three arrays must stay in the same order. initView binds
 * the tab views, recovers fragments by tag and picks the first tab. initEvent sends the tab clicks
 * to selectTab and the "+" to the publish sheet, whose choice comes back through homePagerClick.
 */
package com.velmelio.app.android.velmelio.android.ui.activity.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.HomePagerDialogFragment;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgFirstOpenPop;
import com.velmelio.app.android.velmelio.android.ui.guimi.GuiMiFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.fragment.HomePagerFragment;
import com.velmelio.app.android.velmelio.android.ui.mine.MineHPFragment;
import com.velmelio.app.android.velmelio.android.ui.serviceui.ServiceFragment;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.SMFragment;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

/**
 * The main screen: five tabs (home, community, services, mall, mine) and the "+" in the middle,
 * which opens the publish sheet. The extra goSHP opens the mall tab; the extra flag (set on the
 * very first start) shows the first-run guide.
 */
public class MainTabActivity extends BaseActivity implements View.OnClickListener, HomePagerDialogFragment.SgListener {
    /**
     * Indexes into TAB_IDS and into the fragments and tabs arrays below.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_GUIMI = 1;
    public static final int TAB_SERVICE = 2;
    public static final int TAB_SHOP = 3;
    public static final int TAB_MINE = 4;

    private static final int[] TAB_IDS = {R.id.core_tab_home, R.id.core_tab_guimi, R.id.core_tab_service,
            R.id.core_tab_shop, R.id.core_tab_mine};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private final TextView[] tabs = new TextView[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first call to selectTab never returns early.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.core_activity_main_tab;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = (TextView) findViewById(TAB_IDS[i]);
        }
        // Fragments the system brought back after a restart are found again by their tags.
        for (int i = 0; i < fragments.length; i++) {
            // A null here means the tab was never created; selectTab adds it later under this same
            // tag.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // Only whether goSHP is present counts, not its value.
        selectTab(getIntent().getStringExtra("goSHP") != null ? TAB_SHOP : TAB_HOME);
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("flag") != null) {
            final SgFirstOpenPop firstOpenPop = new SgFirstOpenPop(this);
            firstOpenPop.initPopup();
            final View root = getWindow().getDecorView();
            // Posting defers the guide until the decor view is attached, so it does not run in the
            // middle of onCreate.
            root.post(new Runnable() {
                @Override
                public void run() {
                    firstOpenPop.tab1OnClick(root);
                }
            });
        }
    }

    @Override
    protected void initEvent() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The "+" button shares this listener; onClick tells it apart by its id.
        findViewById(R.id.core_tab_add).setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // An instance that is already running and gets goSHP switches to the mall; other extras,
        // such as flag, are ignored here.
        if (intent.getStringExtra("goSHP") != null) {
            selectTab(TAB_SHOP);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.core_tab_add) {
            HomePagerDialogFragment dialog = new HomePagerDialogFragment(this);
            dialog.setSgListener(this);
            dialog.show(getSupportFragmentManager().beginTransaction(), "HomePagerDialogFragment");
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                selectTab(i);
            }
        }
    }

    public void selectTab(int index) {
        // Reselecting the visible tab does nothing, which also keeps a fragment from being added
        // twice.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden, including ones restored after a restart that may
        // still be showing, so only the chosen tab is left visible.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // The tag "tab" + index is what initView looks up after a restart.
            transaction.add(R.id.core_main_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // Allowing state loss lets a switch from onNewIntent go through even after the state was
        // saved; such a switch may then not survive a restart.
        transaction.commitAllowingStateLoss();
        current = index;
        // The selected state drives each tab's look; for example, selectTab(3) marks only the mall
        // tab.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    /**
     * Any index outside 1 to 4 falls back to the home fragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case TAB_GUIMI:
                return GuiMiFragment.newInstance();
            case TAB_SERVICE:
                return new ServiceFragment();
            case TAB_SHOP:
                return SMFragment.newInstance();
            case TAB_MINE:
                return MineHPFragment.newInstance();
            default:
                return new HomePagerFragment();
        }
    }

    /**
     * The publish sheet: 0 want-to-buy post, 1 community post, 2 question to the turtle hospital
     * (each with pictures from the gallery), 3 becoming a service provider, 4 price trends.
     */
    @Override
    public void homePagerClick(final int type) {
        // Price trends need no login, so this check comes before the login check, which sends
        // every other choice to login first.
        if (type == 4) {
            IntentTools.startTrend(this);
            return;
        }
        if (!StaticControll.isLogin()) {
            IntentTools.startLogin(this);
            return;
        }
        if (type == 3) {
            IntentTools.startProviderMemo(this);
            return;
        }
        // Up to nine pictures can be picked; type is final so the callback can still read it after
        // the gallery returns.
        RxGalleryFinal.with(this).image().multiple().maxSize(9).imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        List<MediaBean> result = imageMultipleResultEvent.getResult();
                        switch (type) {
                            case 0:
                                IntentTools.startGQPhoto(MainTabActivity.this, result, 2, 1);
                                break;
                            case 1:
                                IntentTools.startTieZiRelease(MainTabActivity.this, result);
                                break;
                            // Type 2, and any other value not handled above, becomes a question to
                            // the hospital.
                            default:
                                IntentTools.startInquiryRelease(MainTabActivity.this, result, 1);
                                break;
                        }
                    }
                }).openGallery();
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
