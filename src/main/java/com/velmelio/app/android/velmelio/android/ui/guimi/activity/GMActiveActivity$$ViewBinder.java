/*
 * Connects GMActiveActivity's view fields to its layout. bind looks up each id in source and
 * stores the cast view in the matching target field, and unbind sets those same fields back to
 * null.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class GMActiveActivity$$ViewBinder<T extends GMActiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through the same two steps. findRequiredView fails when the id is absent, and
   * castView converts the view to the field's declared type. A layout that lacks one of these
   * eleven ids, or has a different widget type for one, therefore fails during binding rather than
   * at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view until it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.circleImageTwo, "field 'circleImageTwo'");
    target.circleImageTwo = finder.castView(view, R.id.circleImageTwo, "field 'circleImageTwo'");
    view = finder.findRequiredView(source, R.id.circle_top_two_name, "field 'circleTopTwoName'");
    target.circleTopTwoName = finder.castView(view, R.id.circle_top_two_name, "field 'circleTopTwoName'");
    view = finder.findRequiredView(source, R.id.circle_top_two_count, "field 'circleTopTwoCount'");
    target.circleTopTwoCount = finder.castView(view, R.id.circle_top_two_count, "field 'circleTopTwoCount'");
    view = finder.findRequiredView(source, R.id.circleImageOne, "field 'circleImageOne'");
    target.circleImageOne = finder.castView(view, R.id.circleImageOne, "field 'circleImageOne'");
    view = finder.findRequiredView(source, R.id.circle_top_one_name, "field 'circleTopOneName'");
    target.circleTopOneName = finder.castView(view, R.id.circle_top_one_name, "field 'circleTopOneName'");
    view = finder.findRequiredView(source, R.id.circle_top_one_count, "field 'circleTopOneCount'");
    target.circleTopOneCount = finder.castView(view, R.id.circle_top_one_count, "field 'circleTopOneCount'");
    view = finder.findRequiredView(source, R.id.circleImageThree, "field 'circleImageThree'");
    target.circleImageThree = finder.castView(view, R.id.circleImageThree, "field 'circleImageThree'");
    view = finder.findRequiredView(source, R.id.circle_top_three_name, "field 'circleTopThreeName'");
    target.circleTopThreeName = finder.castView(view, R.id.circle_top_three_name, "field 'circleTopThreeName'");
    view = finder.findRequiredView(source, R.id.circle_top_three_count, "field 'circleTopThreeCount'");
    target.circleTopThreeCount = finder.castView(view, R.id.circle_top_three_count, "field 'circleTopThreeCount'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Clears all eleven fields bound above so the target no longer holds its views. Any field added
   * to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.circleImageTwo = null;
    target.circleTopTwoName = null;
    target.circleTopTwoCount = null;
    target.circleImageOne = null;
    target.circleTopOneName = null;
    target.circleTopOneCount = null;
    target.circleImageThree = null;
    target.circleTopThreeName = null;
    target.circleTopThreeCount = null;
    target.recyclerView = null;
    target.back = null;
  }
}
