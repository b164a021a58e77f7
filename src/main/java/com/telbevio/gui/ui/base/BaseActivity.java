/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, then runs a fixed
 * setup: initViews, followed by initData and loadData unless the activity is already finishing. It
 * also gives subclasses one reusable progress dialog for the ProgressView calls, an empty click
 * hook, and Umeng reporting on pause and resume.
 */
package com.telbevio.gui.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telbevio.gui.R;

import android.support.v4.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import unnamed.ProgressView;
import unnamed.ViewHolder;

public abstract class BaseActivity extends FragmentActivity implements ProgressView {

    /**
     * The support FragmentManager, set in initActivity before initViews runs.
     */
    public FragmentManager presenter;

    /**
     * Created before initViews so that subclasses can look up views there.
     */
    public ViewHolder viewFinder;

    private AlertDialog progressDialog;
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutId();
        // A layout id of 0 skips setContentView, leaving the content to the subclass.
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
        initActivity();
    }

    /**
     * The order matters: viewFinder, presenter and activity must be set before initViews uses
     * them. The isFinishing checks let initViews or initData call finish and so skip the later
     * steps.
     */
    private void initActivity() {
        viewFinder = new ViewHolder(this);
        presenter = getSupportFragmentManager();
        activity = this;
        initViews();

        if (!isFinishing()) initData();

        if (!isFinishing()) loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 加载数据
     */
    protected void loadData() {
    }

    @Override
    public void showLoading() {
        showProgress(getString(R.string.loading_info));
    }

    /**
     * Creates the dialog once and reuses it, later calls only change its message. It is not shown
     * once the activity is finishing.
     */
    @Override
    public void showProgress(String message) {
        if (progressDialog == null)
            progressDialog = LightProgressDialog.create(this, message);
        else
            progressDialog.setMessage(message);

        if (!isFinishing()) progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Empty default, so a subclass's call to super.onClick does nothing.
     */
    public void onClick(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
