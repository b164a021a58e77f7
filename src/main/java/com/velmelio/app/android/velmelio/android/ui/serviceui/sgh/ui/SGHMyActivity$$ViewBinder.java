/*
 * Binds SGHMyActivity's four view fields to the views with matching ids inside source, and unbind
 * sets them back to null. findRequiredView fails with the quoted field name if an id is missing.
 * castView converts each view to the field's declared type.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui;

import android.view.View;

import com.telbevio.gui.R;

public class SGHMyActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.SGHMyActivity> implements butterknife.ButterKnife.ViewBinder<T> { @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) { View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.my_header, "field 'myHeader'");
    target.myHeader = finder.castView(view, R.id.my_header, "field 'myHeader'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
  }

  /**
   * Nulling the fields releases the view references so the target no longer holds them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.myHeader = null;
    target.recyclerView = null;
    target.swipeContainer = null;
  } }
