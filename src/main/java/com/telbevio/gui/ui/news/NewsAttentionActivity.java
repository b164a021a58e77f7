/*
 * Hosts the attention list screen: initViews sets the title text and places the one
 * NewsAttentionItemFragment, created together with the activity, in the content container.
 */
package com.telbevio.gui.ui.news;

import android.content.Context;
import android.content.Intent;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

public class NewsAttentionActivity extends BaseActivity {

    private NewsAttentionItemFragment itemFragment = NewsAttentionItemFragment.newInstance();

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsAttentionActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initViews() {
        viewFinder.setText(R.id.tv_title,"龟界精英");
        presenter.beginTransaction().replace(R.id.content, itemFragment).commit();
    }
}
