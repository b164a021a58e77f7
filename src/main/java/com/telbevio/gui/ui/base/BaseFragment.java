/*
 * Base for the app's fragments. onCreateView inflates getLayoutId and wraps the view in
 * viewFinder, and onAttach stores the host activity and the child FragmentManager. Progress calls
 * are forwarded to the host when it implements ProgressView, and every subclass reports the same
 * "MainScreen" page to Umeng on resume and pause.
 */
package com.telbevio.gui.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbevio.gui.R;

import android.support.v4.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import unnamed.ProgressView;
import unnamed.ViewHolder;

public abstract class BaseFragment extends Fragment {

    public Activity activity;
    /**
     * The child FragmentManager, so fragments added through it are nested inside this one.
     */
    public FragmentManager presenter;

    public ViewHolder viewFinder;

    protected abstract int getLayoutId();

    /**
     * Final, so subclasses choose only the layout; viewFinder is null until this has run.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        viewFinder = new ViewHolder(view);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        this.presenter = getChildFragmentManager();

    }


    public void showLoading() {
        showProgress(getString(R.string.loading_info));
    }

    /**
     * Does nothing if the host does not implement ProgressView or the fragment has not been
     * attached yet (activity still null).
     */
    public void showProgress(String message) {
        if (activity instanceof ProgressView) {
            ((ProgressView) activity).showProgress(message);
        }
    }

    public void hideProgress() {
        if (activity instanceof ProgressView) {
            ((ProgressView) activity).hideProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MainScreen");
    }
}
