/*
 * ButterKnife binder that looks up four required views in the source by resource id, casts each to
 * the target field's type and stores it there; `unbind` clears the same four fields.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class FramentDoctorAskListView$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.fragment.FramentDoctorAskListView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // `findRequiredView` fails with the quoted field description when the id is absent from the
    // layout, so a missing view surfaces at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.ask_one_status, "field 'askOneStatus'");
    target.askOneStatus = finder.castView(view, R.id.ask_one_status, "field 'askOneStatus'");
    view = finder.findRequiredView(source, R.id.ask_two_status, "field 'askTwoStatus'");
    target.askTwoStatus = finder.castView(view, R.id.ask_two_status, "field 'askTwoStatus'");
    view = finder.findRequiredView(source, R.id.ask_three_status, "field 'askThreeStatus'");
    target.askThreeStatus = finder.castView(view, R.id.ask_three_status, "field 'askThreeStatus'");
    view = finder.findRequiredView(source, R.id.fragment_RecyclerView, "field 'fragmentRecyclerView'");
    target.fragmentRecyclerView = finder.castView(view, R.id.fragment_RecyclerView, "field 'fragmentRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // All four bound fields are reset to null so the target holds no views after its view
    // hierarchy is torn down.
    target.askOneStatus = null;
    target.askTwoStatus = null;
    target.askThreeStatus = null;
    target.fragmentRecyclerView = null;
  }
}
