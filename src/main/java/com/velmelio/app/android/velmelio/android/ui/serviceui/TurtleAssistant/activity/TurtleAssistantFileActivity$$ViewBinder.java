/*
 * Binds the twelve views of the turtle record screen to the activity's package-private fields, and
 * clears them again. bind looks up each id in the source with findRequiredView, so a missing view
 * fails at bind time with the quoted field name in the error. castView then gives the view the
 * type of its target field. unbind sets the same twelve fields to null, so it belongs after bind,
 * and the activity holds no view references once it has run.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class TurtleAssistantFileActivity$$ViewBinder<T extends TurtleAssistantFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of calls finds a view and stores it in the
    // target before the next lookup overwrites the local.
    View view;
    // The third argument only names the field for the error raised when this id is not in the
    // source layout.
    view = finder.findRequiredView(source, R.id.user_cover, "field 'userCover'");
    target.userCover = finder.castView(view, R.id.user_cover, "field 'userCover'");
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.water, "field 'water'");
    target.water = finder.castView(view, R.id.water, "field 'water'");
    view = finder.findRequiredView(source, R.id.clean, "field 'clean'");
    target.clean = finder.castView(view, R.id.clean, "field 'clean'");
    view = finder.findRequiredView(source, R.id.sun, "field 'sun'");
    target.sun = finder.castView(view, R.id.sun, "field 'sun'");
    view = finder.findRequiredView(source, R.id.food, "field 'food'");
    target.food = finder.castView(view, R.id.food, "field 'food'");
    view = finder.findRequiredView(source, R.id.medine, "field 'medine'");
    target.medine = finder.castView(view, R.id.medine, "field 'medine'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
    target.nestedScrollview = finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
    view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order, so the activity keeps no references
   * to the views after this call and must not use them afterwards.
   */
  @Override
  public void unbind(T target) {
    target.userCover = null;
    target.userFace = null;
    target.userName = null;
    target.water = null;
    target.clean = null;
    target.sun = null;
    target.food = null;
    target.medine = null;
    target.recyclerView = null;
    target.back = null;
    target.nestedScrollview = null;
    target.swipeRefresh = null;
  }
}
