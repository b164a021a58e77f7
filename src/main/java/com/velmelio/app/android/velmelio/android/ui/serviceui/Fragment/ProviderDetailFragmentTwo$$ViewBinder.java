/*
 * Binds the two views of ProviderDetailFragmentTwo: bind finds fragment_RecyclerView and delete_h
 * in the inflated layout and stores them in the fragment's fields, and unbind nulls both fields
 * once ButterKnife.unbind is called from onDestroyView.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProviderDetailFragmentTwo$$ViewBinder<T extends ProviderDetailFragmentTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, naming the field; castView casts the view to the
    // field's type.
    view = finder.findRequiredView(source, R.id.fragment_RecyclerView, "field 'fragmentRecyclerView'");
    target.fragmentRecyclerView = finder.castView(view, R.id.fragment_RecyclerView, "field 'fragmentRecyclerView'");
    view = finder.findRequiredView(source, R.id.delete_h, "field 'deleteH'");
    target.deleteH = finder.castView(view, R.id.delete_h, "field 'deleteH'");
  }

  @Override public void unbind(T target) {
    target.fragmentRecyclerView = null;
    target.deleteH = null;
  }
}
