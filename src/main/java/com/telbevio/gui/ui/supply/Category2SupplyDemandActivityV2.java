/*
 * Hosts three list fragments in a single container and lets three radio buttons switch between
 * them by hiding two and showing one. The fragments get the same type and categoryId from the
 * intent and differ only in their last factory argument, the values 1, 2 and 3, which become each
 * fragment's orderedBy. initViews reads the extras and sets the title. It then opens one
 * transaction through presenter, which initActivity uses to add all three fragments under the tags
 * tab1 to tab3. After an activity recreation, fragments found by those tags are reused rather than
 * added again. The first tab is selected at the end of setup.
 */
package com.telbevio.gui.ui.supply;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.widgets.MRadioButton;

import android.support.v4.app.FragmentTransaction;

public class Category2SupplyDemandActivityV2 extends BaseActivity {
    /**
     * A transaction can be committed only once. This one is committed inside initActivity and is
     * not used again.
     */
    private FragmentTransaction transaction;
    private Category2SupplyDemandFragmentV2 firstFragment;
    private Category2SupplyDemandFragmentV2 secondFragment;
    private Category2SupplyDemandFragmentV2 thirdFragment;
    /**
     * position is read from the intent and stored with type; initViews reads type and categoryId
     * from the same intent.
     */
    private int type, position;
    private long categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category2supply_demandv2;
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", -1);
        categoryId = getIntent().getLongExtra("categoryId", -1);
        position = getIntent().getIntExtra("position", 0);
        // TextUtils.isEmpty covers both a missing extra and an empty title, and either case shows
        // the fixed fallback label.
        viewFinder.setText(R.id.tv_title, TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "示例集市" : getIntent().getStringExtra("title"));
        // The transaction must exist before initActivity, which adds the fragments to it.
        transaction = presenter.beginTransaction();
        initActivity();
        ((MRadioButton) viewFinder.find(R.id.rb_1)).performClick();
        // The radio button is checked through performClick. The explicit selectTab(0) then shows
        // the first fragment whether or not that click reached onClick.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Ids other than the three radio buttons are
        // ignored here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rb_1:
                selectTab(0);
                break;
            case R.id.rb_2:
                selectTab(1);
                break;
            case R.id.rb_3:
                selectTab(2);
                break;
        }
    }

    /**
     * 初始化tab
     */
    private void initActivity() {
        // Fragments restored after a recreation are reused instead of adding new ones.
        firstFragment = (Category2SupplyDemandFragmentV2) getSupportFragmentManager().findFragmentByTag("tab1");
        secondFragment = (Category2SupplyDemandFragmentV2) getSupportFragmentManager().findFragmentByTag("tab2");
        thirdFragment = (Category2SupplyDemandFragmentV2) getSupportFragmentManager().findFragmentByTag("tab3");
        // Reuse needs all three tags to be found; otherwise three new fragments are created and
        // added.
        if (firstFragment != null && secondFragment != null && thirdFragment != null) {
            return;
        }
        // A null keyword is stored in the arguments and read back as "" by the fragment's
        // onCreate. The cityId of -1 is passed to every tab.
        firstFragment = Category2SupplyDemandFragmentV2.newInstance(null, type, categoryId, -1, 1);
        secondFragment = Category2SupplyDemandFragmentV2.newInstance(null, type, categoryId, -1, 2);
        thirdFragment = Category2SupplyDemandFragmentV2.newInstance(null, type, categoryId, -1, 3);
        // All three adds go in one commit. Later hide and show transactions are committed after
        // it, so they run on fragments that are already added.
        transaction.add(R.id.fl_content, firstFragment, "tab1")
                .add(R.id.fl_content, secondFragment, "tab2")
                .add(R.id.fl_content, thirdFragment, "tab3").commit();
    }

    /**
     * 切换tab
     */
    private void selectTab(int currentIndex) {
        // Each case hides the other two fragments and shows the chosen one, each in its own
        // transaction. The null checks let this run before the fields are set. An index outside 0
        // to 2 changes nothing.
        switch (currentIndex) {
            case 0:
                if (secondFragment != null)
                    getSupportFragmentManager().beginTransaction().hide(secondFragment).commit();
                if (thirdFragment != null)
                    getSupportFragmentManager().beginTransaction().hide(thirdFragment).commit();
                if (firstFragment != null)
                    getSupportFragmentManager().beginTransaction().show(firstFragment).commit();
                break;
            case 1:
                if (thirdFragment != null)
                    getSupportFragmentManager().beginTransaction().hide(thirdFragment).commit();
                if (firstFragment != null)
                    getSupportFragmentManager().beginTransaction().hide(firstFragment).commit();
                if (secondFragment != null)
                    getSupportFragmentManager().beginTransaction().show(secondFragment).commit();
                break;
            case 2:
                if (secondFragment != null)
                    getSupportFragmentManager().beginTransaction().hide(secondFragment).commit();
                if (firstFragment != null)
                    getSupportFragmentManager().beginTransaction().hide(firstFragment).commit();
                if (thirdFragment != null)
                    getSupportFragmentManager().beginTransaction().show(thirdFragment).commit();
                break;
        }
    }

    /**
     * title is read by initViews for the header. position is stored but not used for tab
     * selection.
     */
    public static Intent newIntent(Context context, long categoryId, int type, int position, String title) {
        return new Intent(context, Category2SupplyDemandActivityV2.class)
                .putExtra("categoryId", categoryId)
                .putExtra("position", position)
                .putExtra("type", type)
                .putExtra("title", title);
    }
}
