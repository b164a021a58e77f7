/*
 * Looks up the list's RecyclerView and the delete_h text view by id in the fragment's inflated
 * layout and assigns them to FragmentDoctorBuyComments, failing if either id is missing. unbind
 * resets both fields to null when the fragment unbinds in onDestroyView.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class FragmentDoctorBuyComments$$ViewBinder<T extends FragmentDoctorBuyComments> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_RecyclerView, "field 'fragmentRecyclerView'");
    target.fragmentRecyclerView = (RecyclerView) finder.castView(view, R.id.fragment_RecyclerView, "field 'fragmentRecyclerView'");
    view = finder.findRequiredView(source, R.id.delete_h, "field 'deleteH'");
    target.deleteH = (TextView) finder.castView(view, R.id.delete_h, "field 'deleteH'");
  }

  @Override public void unbind(T target) {
    target.fragmentRecyclerView = null;
    target.deleteH = null;
  }
}
