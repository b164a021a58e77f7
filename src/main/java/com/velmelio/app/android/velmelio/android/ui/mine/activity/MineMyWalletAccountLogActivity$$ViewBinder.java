/*
 * Binds the wallet account log screen's views into the activity's fields and clears them again.
 * bind looks up each view by id in source through finder and stores it in the target's field.
 * unbind sets the same fields back to null, so the field list in both methods must stay in step
 * with the activity's @Bind fields.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMyWalletAccountLogActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletAccountLogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's findRequiredView fails with the quoted field
   * description when an id is absent from the layout, and castView fails when the view is not of
   * the field's type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The title id comes from the com.base.view R class rather than the app's own, and it must
    // still be present in the inflated layout.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layout_tv_one, "field 'layoutTvOne'");
    target.layoutTvOne = finder.castView(view, R.id.layout_tv_one, "field 'layoutTvOne'");
    // The three layout_v views are plain View fields, so they are stored without castView.
    view = finder.findRequiredView(source, R.id.layout_v_one, "field 'layoutVOne'");
    target.layoutVOne = view;
    view = finder.findRequiredView(source, R.id.layout_one, "field 'layoutOne'");
    target.layoutOne = finder.castView(view, R.id.layout_one, "field 'layoutOne'");
    view = finder.findRequiredView(source, R.id.layout_tv_two, "field 'layoutTvTwo'");
    target.layoutTvTwo = finder.castView(view, R.id.layout_tv_two, "field 'layoutTvTwo'");
    view = finder.findRequiredView(source, R.id.layout_v_two, "field 'layoutVTwo'");
    target.layoutVTwo = view;
    view = finder.findRequiredView(source, R.id.layout_two, "field 'layoutTwo'");
    target.layoutTwo = finder.castView(view, R.id.layout_two, "field 'layoutTwo'");
    view = finder.findRequiredView(source, R.id.layout_tv_three, "field 'layoutTvThree'");
    target.layoutTvThree = finder.castView(view, R.id.layout_tv_three, "field 'layoutTvThree'");
    view = finder.findRequiredView(source, R.id.layout_v_three, "field 'layoutVThree'");
    target.layoutVThree = view;
    view = finder.findRequiredView(source, R.id.layout_three, "field 'layoutThree'");
    target.layoutThree = finder.castView(view, R.id.layout_three, "field 'layoutThree'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulling each field drops the activity's references to the views once the binding is released.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.layoutTvOne = null;
    target.layoutVOne = null;
    target.layoutOne = null;
    target.layoutTvTwo = null;
    target.layoutVTwo = null;
    target.layoutTwo = null;
    target.layoutTvThree = null;
    target.layoutVThree = null;
    target.layoutThree = null;
    target.recyclerView = null;
  }
}
