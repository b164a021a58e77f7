/*
 * Shows either the stick (置顶) record list or the order pager in a single screen, chosen by the
 * boolean "isStick" extra. An intent without that extra is treated as true and shows the stick
 * records under their own title.
 */
package com.telbevio.gui.ui.people;

import android.content.Context;
import android.content.Intent;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.pub.OrderPagerItemFragment;

public class OrderActivity extends BaseActivity {

    public static Intent newIntent(Context context, boolean isStick) {
        // IS_STICK is a compile-time constant, so using it here before its declaration is allowed.
        return new Intent(context, OrderActivity.class).putExtra(IS_STICK, isStick);
    }
    /**
     * 是否是置顶订单
     */
    private static final String IS_STICK = "isStick";

    public static Intent newStickIntent(Context context) {
        // Putting true opens the stick record list, not the order pager list.
        return new Intent(context, OrderActivity.class).putExtra(IS_STICK, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews() {
        // The default is true, so only an explicit false reaches the order pager branch.
        if (getIntent().getBooleanExtra(IS_STICK, true)) {
            viewFinder.setText(R.id.tv_title, "置顶记录");
            presenter.beginTransaction()
                    .replace(R.id.content, StickOrderItemFragment.newInstance())
                    .commit();
        } else {
            presenter.beginTransaction()
                    .replace(R.id.content, OrderPagerItemFragment.newInstance(-1))
                    .commit();
        }
    }

}
