/*
 * Connects the turtle detail screen's view fields to the views in its layout, and disconnects them
 * again. bind does one lookup-and-cast pair per field, in the order the fields are declared on the
 * activity, and stores each view straight into the target. unbind sets the same fields back to
 * null. Both methods must list the same fields as the activity's @Bind annotations; otherwise a
 * field stays null after binding, or keeps its view after unbinding.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

/**
 * The type parameter is T extends the activity, so bind and unbind can write the activity's
 * package-private view fields directly. That works only because this binder is in the same package
 * as the activity.
 */
public class TurtleAssistantDetailActtivity$$ViewBinder<T extends TurtleAssistantDetailActtivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For ButterKnife.bind(this) in an activity, source is the activity itself. Each
   * findRequiredView throws when the id is not in the inflated layout, so binding stops at that
   * field and every later field stays unassigned. The quoted field description is what the library
   * puts into that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; a found view is kept only through the typed
    // field it is cast into.
    View view;
    view = finder.findRequiredView(source, R.id.face_header_background, "field 'faceHeaderBackground'");
    // castView checks the found view against the field's type. If a view's tag in the layout
    // changes but the field type does not, binding fails here rather than at the first use of the
    // field.
    target.faceHeaderBackground = (ImageView) finder.castView(view, R.id.face_header_background, "field 'faceHeaderBackground'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // The title id comes from the com.base.view R class, not the app's own R. The lookup and the
    // cast must use that same id.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.header_rl, "field 'headerRl'");
    target.headerRl = (RelativeLayout) finder.castView(view, R.id.header_rl, "field 'headerRl'");
    view = finder.findRequiredView(source, R.id.face_img_circle, "field 'faceImgCircle'");
    target.faceImgCircle = (CircleImageView) finder.castView(view, R.id.face_img_circle, "field 'faceImgCircle'");
    view = finder.findRequiredView(source, R.id.turtle_name, "field 'turtleName'");
    target.turtleName = (TextView) finder.castView(view, R.id.turtle_name, "field 'turtleName'");
    view = finder.findRequiredView(source, R.id.active_img_1, "field 'activeImg1'");
    target.activeImg1 = (ImageView) finder.castView(view, R.id.active_img_1, "field 'activeImg1'");
    view = finder.findRequiredView(source, R.id.active_text_1, "field 'activeText1'");
    target.activeText1 = (TextView) finder.castView(view, R.id.active_text_1, "field 'activeText1'");
    view = finder.findRequiredView(source, R.id.active_img_2, "field 'activeImg2'");
    target.activeImg2 = (ImageView) finder.castView(view, R.id.active_img_2, "field 'activeImg2'");
    view = finder.findRequiredView(source, R.id.active_text_2, "field 'activeText2'");
    target.activeText2 = (TextView) finder.castView(view, R.id.active_text_2, "field 'activeText2'");
    view = finder.findRequiredView(source, R.id.active_img_3, "field 'activeImg3'");
    target.activeImg3 = (ImageView) finder.castView(view, R.id.active_img_3, "field 'activeImg3'");
    view = finder.findRequiredView(source, R.id.active_text_3, "field 'activeText3'");
    target.activeText3 = (TextView) finder.castView(view, R.id.active_text_3, "field 'activeText3'");
    view = finder.findRequiredView(source, R.id.active_img_4, "field 'activeImg4'");
    target.activeImg4 = (ImageView) finder.castView(view, R.id.active_img_4, "field 'activeImg4'");
    view = finder.findRequiredView(source, R.id.active_text_4, "field 'activeText4'");
    target.activeText4 = (TextView) finder.castView(view, R.id.active_text_4, "field 'activeText4'");
    view = finder.findRequiredView(source, R.id.active_img_5, "field 'activeImg5'");
    target.activeImg5 = (ImageView) finder.castView(view, R.id.active_img_5, "field 'activeImg5'");
    view = finder.findRequiredView(source, R.id.active_text_5, "field 'activeText5'");
    target.activeText5 = (TextView) finder.castView(view, R.id.active_text_5, "field 'activeText5'");
    view = finder.findRequiredView(source, R.id.active_recylerview, "field 'activeRecylerview'");
    // The two recycler views are only bound here; the activity gives them their layout managers
    // and adapters afterwards.
    target.activeRecylerview = (RecyclerView) finder.castView(view, R.id.active_recylerview, "field 'activeRecylerview'");
    view = finder.findRequiredView(source, R.id.specialFeed_ll, "field 'specialFeedLl'");
    target.specialFeedLl = (RelativeLayout) finder.castView(view, R.id.specialFeed_ll, "field 'specialFeedLl'");
    view = finder.findRequiredView(source, R.id.food_recyler_view, "field 'foodRecylerView'");
    target.foodRecylerView = (RecyclerView) finder.castView(view, R.id.food_recyler_view, "field 'foodRecylerView'");
    view = finder.findRequiredView(source, R.id.month_more, "field 'monthMore'");
    target.monthMore = (LinearLayout) finder.castView(view, R.id.month_more, "field 'monthMore'");
    view = finder.findRequiredView(source, R.id.assistant_file, "field 'assistantFile'");
    target.assistantFile = (LinearLayout) finder.castView(view, R.id.assistant_file, "field 'assistantFile'");
    view = finder.findRequiredView(source, R.id.assistant_hospital, "field 'assistantHospital'");
    target.assistantHospital = (LinearLayout) finder.castView(view, R.id.assistant_hospital, "field 'assistantHospital'");
    view = finder.findRequiredView(source, R.id.assistant_circle_name, "field 'assistantCircleName'");
    target.assistantCircleName = (TextView) finder.castView(view, R.id.assistant_circle_name, "field 'assistantCircleName'");
    view = finder.findRequiredView(source, R.id.assistant_circle, "field 'assistantCircle'");
    target.assistantCircle = (LinearLayout) finder.castView(view, R.id.assistant_circle, "field 'assistantCircle'");
    view = finder.findRequiredView(source, R.id.change_turtle, "field 'changeTurtle'");
    target.changeTurtle = (TextView) finder.castView(view, R.id.change_turtle, "field 'changeTurtle'");
    view = finder.findRequiredView(source, R.id.no_food, "field 'noFood'");
    target.noFood = (TextView) finder.castView(view, R.id.no_food, "field 'noFood'");
    view = finder.findRequiredView(source, R.id.day_food_memo, "field 'dayFoodMemo'");
    target.dayFoodMemo = (TextView) finder.castView(view, R.id.day_food_memo, "field 'dayFoodMemo'");
  }

  /**
   * Nulls exactly the 27 fields that bind assigns, which drops the activity's references to its
   * view tree. Any view field used after this throws a NullPointerException, so no callback may
   * touch these views once unbind has run.
   */
  @Override
  public void unbind(T target) {
    target.faceHeaderBackground = null;
    target.back = null;
    target.title = null;
    target.headerRl = null;
    target.faceImgCircle = null;
    target.turtleName = null;
    target.activeImg1 = null;
    target.activeText1 = null;
    target.activeImg2 = null;
    target.activeText2 = null;
    target.activeImg3 = null;
    target.activeText3 = null;
    target.activeImg4 = null;
    target.activeText4 = null;
    target.activeImg5 = null;
    target.activeText5 = null;
    target.activeRecylerview = null;
    target.specialFeedLl = null;
    target.foodRecylerView = null;
    target.monthMore = null;
    target.assistantFile = null;
    target.assistantHospital = null;
    target.assistantCircleName = null;
    target.assistantCircle = null;
    target.changeTurtle = null;
    target.noFood = null;
    target.dayFoodMemo = null;
  }
}
