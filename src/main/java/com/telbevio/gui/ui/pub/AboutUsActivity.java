/*
 * Shows the fixed "about us" layout; the empty initViews leaves its views exactly as inflated.
 */
package com.telbevio.gui.ui.pub;

import android.content.Context;
import android.content.Intent;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
    }

}
