/*
 * Looks up each view of the month food screen by resource id and stores it in the matching field
 * of the activity, then clears those fields again. bind runs first, against the inflated layout
 * passed as source. unbind later sets all twelve fields back to null, so the activity no longer
 * holds its views.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TurtleAssistantDetailMonthActivity$$ViewBinder<T extends TurtleAssistantDetailMonthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view that must exist and casts it to the field's declared type. The
   * quoted string names the field, so a missing view or a wrong type can be reported against it.
   * The fields are package-private in the activity, which lets this class in the same package
   * assign them directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.buy_food_ll, "field 'buyFoodLl'");
    target.buyFoodLl = finder.castView(view, R.id.buy_food_ll, "field 'buyFoodLl'");
    view = finder.findRequiredView(source, R.id.food_recyler_view, "field 'foodRecylerView'");
    target.foodRecylerView = finder.castView(view, R.id.food_recyler_view, "field 'foodRecylerView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.header_rl, "field 'headerRl'");
    target.headerRl = finder.castView(view, R.id.header_rl, "field 'headerRl'");
    view = finder.findRequiredView(source, R.id.no_food, "field 'noFood'");
    target.noFood = finder.castView(view, R.id.no_food, "field 'noFood'");
    view = finder.findRequiredView(source, R.id.month_recyler_view, "field 'monthRecylerView'");
    target.monthRecylerView = finder.castView(view, R.id.month_recyler_view, "field 'monthRecylerView'");
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = finder.castView(view, R.id.prev, "field 'prev'");
    // The title id comes from the com.base.view resource class rather than the app's own R, so the
    // layout must contain a view with that id.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.day_food_memo, "field 'dayFoodMemo'");
    target.dayFoodMemo = finder.castView(view, R.id.day_food_memo, "field 'dayFoodMemo'");
  }

  /**
   * Releases every reference set in bind; after this, any activity code that touches these fields
   * meets null.
   */
  @Override public void unbind(T target) {
    target.dateText = null;
    target.buyFoodLl = null;
    target.foodRecylerView = null;
    target.back = null;
    target.headerRl = null;
    target.noFood = null;
    target.monthRecylerView = null;
    target.prev = null;
    target.title = null;
    target.next = null;
    target.header = null;
    target.dayFoodMemo = null;
  }
}
