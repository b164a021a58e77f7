/*
 * Binds the five views of ProviderDetailFragmentThree: bind finds the name, phone, time and memo
 * text views and the image RecyclerView in the inflated layout and stores them in the fragment's
 * fields. unbind sets the same five fields back to null, so the fragment holds no views after
 * ButterKnife.unbind runs in onDestroyView.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderDetailFragmentThree$$ViewBinder<T extends ProviderDetailFragmentThree> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout, quoting the field name;
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
    target.userTime = finder.castView(view, R.id.user_time, "field 'userTime'");
    view = finder.findRequiredView(source, R.id.memo, "field 'memo'");
    target.memo = finder.castView(view, R.id.memo, "field 'memo'");
    view = finder.findRequiredView(source, R.id.image_recycler_view, "field 'imageRecyclerView'");
    target.imageRecyclerView = finder.castView(view, R.id.image_recycler_view, "field 'imageRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.userName = null;
    target.userPhone = null;
    target.userTime = null;
    target.memo = null;
    target.imageRecyclerView = null;
  }
}
