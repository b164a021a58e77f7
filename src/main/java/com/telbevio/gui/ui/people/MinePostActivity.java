/*
 * Hosts the user's own post list in a MinePostFragment and offers a category picker for new posts.
 * initViews places the fragment and builds the picker dialog once. A tap on btn_sub shows that
 * dialog unless it is already visible, and the chosen item and the confirm button are handled by
 * listener objects that receive this activity.
 */
package com.telbevio.gui.ui.people;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.CategoryConfirmListener;
import unnamed.CategoryItemListener;

public class MinePostActivity extends BaseActivity {

    private Dialog categoryDialog;

    private MinePostFragment postFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, MinePostActivity.class);
    }

    /**
     * Item labels for the category dialog; a position chosen in the dialog indexes into this
     * array.
     */
    public String[] categories = {"自由天地", "养殖交流", "病龟求救"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_post;
    }

    @Override
    protected void initViews() {
        postFragment = MinePostFragment.newInstance();
        presenter.beginTransaction()
                .replace(R.id.content, postFragment)
                .commit();

        // Must run before any click, since onClick reads categoryDialog without a null check.
        initCategoryDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sub:
                // Avoids calling show on a dialog that is already on screen.
                if (!categoryDialog.isShowing()) {
                    categoryDialog.show();
                }
                break;
        }
    }

    private void initCategoryDialog() {
        categoryDialog = new AlertDialog.Builder(this)
                .setTitle("请选择发布类别")
                .setItems(categories, new CategoryItemListener(this))
                .setPositiveButton("确定", new CategoryConfirmListener(this))
                .create();
    }
}
