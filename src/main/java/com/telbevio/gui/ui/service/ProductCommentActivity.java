/*
 * Hosts the comment list for one product: the id arrives as the "productId" extra, and a
 * ProductCommentFragment for it is placed in R.id.content.
 */
package com.telbevio.gui.ui.service;

import android.content.Context;
import android.content.Intent;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

public class ProductCommentActivity extends BaseActivity {

    private Long productId;

    public static Intent createIntent(Context context, long productId) {
        return new Intent(context, ProductCommentActivity.class).putExtra("productId", productId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_comment;
    }

    @Override
    protected void initViews() {
        productId = getIntent().getLongExtra("productId", -1);
        // A missing extra reads as -1 and closes the screen without adding the fragment.
        if (productId < 0) {
            finish();
        } else {
            presenter.beginTransaction()
                    .replace(R.id.content, ProductCommentFragment.newInstance(productId))
                    .commit();
        }
    }
}
