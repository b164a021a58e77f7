/*
 * Hosts the user's news list fragment and offers a dialog for choosing one of four publishing
 * categories. The dialog is built once in initViews and shown from the btn_sub click. Static
 * accessors expose the category array and the host activity.
 */
package com.telbevio.gui.ui.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.CategoryConfirmListener;
import unnamed.CategorySelectListener;

public class MineNewsActivity extends BaseActivity {

    /**
     * setItems lists the categories in this order, so a selected index points into this array.
     */
    private String[] categories = new String[]{
            "龟市动态", "行业活动", "繁养技术", "疾病预防"
    };
    private MineNewsFragment newsFragment = MineNewsFragment.newInstance();
    public Dialog categoryDialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, MineNewsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_news;
    }

    @Override
    protected void initViews() {
        // The fragment is placed first; the category dialog is then built in initCategoryDialog.
        presenter.beginTransaction().replace(R.id.content, newsFragment).commit();
        initCategoryDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sub:
                // A tap while the dialog is already open leaves it as it is instead of calling
                // show again.
                if (!categoryDialog.isShowing()) {
                    categoryDialog.show();
                }
                break;
        }
    }

    private void initCategoryDialog() {
        categoryDialog = new AlertDialog.Builder(this)
                .setTitle("请选择发布类别")
                .setItems(categories, new CategorySelectListener(this))
                .setPositiveButton("确定", new CategoryConfirmListener(this))
                .create();
    }

    public static String[] getCategories(MineNewsActivity that) {
        return that.categories;
    }

    public static Activity getHostActivity(MineNewsActivity that) {
        return that.activity;
    }
}
