/*
 * Connects the views of the circle detail layout to the matching fields of GMCircleMsgActivity and
 * later lets them go. bind looks up each of the sixteen views by resource id in the source and
 * assigns it, cast to the field's declared type, into the target. unbind clears the same sixteen
 * fields. Both methods must stay in step with the @Bind fields of the activity, or a view is left
 * unassigned or stays referenced after unbinding.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.MySMScrollView;

/**
 * The binder is typed on T extends the activity, so it also serves subclasses that keep these same
 * fields.
 */
public class GMCircleMsgActivity$$ViewBinder<T extends GMCircleMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView fails with an exception carrying the description
   * string when the id is absent from source, so a layout missing any of these ids stops binding
   * at that view. castView then casts the view to the field's type and fails the same way on a
   * mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
    target.circleTitle = finder.castView(view, R.id.circle_title, "field 'circleTitle'");
    view = finder.findRequiredView(source, R.id.shenqingView, "field 'shenqingView'");
    target.shenqingView = finder.castView(view, R.id.shenqingView, "field 'shenqingView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.circle_image, "field 'circleImage'");
    target.circleImage = finder.castView(view, R.id.circle_image, "field 'circleImage'");
    view = finder.findRequiredView(source, R.id.circle_name, "field 'circleName'");
    target.circleName = finder.castView(view, R.id.circle_name, "field 'circleName'");
    view = finder.findRequiredView(source, R.id.circle_tiezi_numb, "field 'circleTieziNumb'");
    target.circleTieziNumb = finder.castView(view, R.id.circle_tiezi_numb, "field 'circleTieziNumb'");
    view = finder.findRequiredView(source, R.id.circle_man_numb, "field 'circleManNumb'");
    target.circleManNumb = finder.castView(view, R.id.circle_man_numb, "field 'circleManNumb'");
    view = finder.findRequiredView(source, R.id.circle_memo, "field 'circleMemo'");
    target.circleMemo = finder.castView(view, R.id.circle_memo, "field 'circleMemo'");
    view = finder.findRequiredView(source, R.id.circle_quanzhu_recyler_view, "field 'circleQuanzhuRecylerView'");
    target.circleQuanzhuRecylerView = finder.castView(view, R.id.circle_quanzhu_recyler_view, "field 'circleQuanzhuRecylerView'");
    view = finder.findRequiredView(source, R.id.circle_man_recyler_view, "field 'circleManRecylerView'");
    target.circleManRecylerView = finder.castView(view, R.id.circle_man_recyler_view, "field 'circleManRecylerView'");
    view = finder.findRequiredView(source, R.id.gm_item_focus, "field 'gmItemFocus'");
    target.gmItemFocus = finder.castView(view, R.id.gm_item_focus, "field 'gmItemFocus'");
    view = finder.findRequiredView(source, R.id.admin, "field 'admin'");
    target.admin = finder.castView(view, R.id.admin, "field 'admin'");
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = finder.findRequiredView(source, R.id.gm_item_tv, "field 'gmItemTv'");
    target.gmItemTv = finder.castView(view, R.id.gm_item_tv, "field 'gmItemTv'");
    // scrollView must be assigned here before the activity's initView registers its scroll
    // listener on it, which that method does right after ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Nulls every field bound above so the activity no longer holds its views after unbinding. It
   * does not remove listeners already set on those views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.circleTitle = null;
    target.shenqingView = null;
    target.toolbar = null;
    target.circleImage = null;
    target.circleName = null;
    target.circleTieziNumb = null;
    target.circleManNumb = null;
    target.circleMemo = null;
    target.circleQuanzhuRecylerView = null;
    target.circleManRecylerView = null;
    target.gmItemFocus = null;
    target.admin = null;
    target.user = null;
    target.gmItemTv = null;
    target.scrollView = null;
  }
}
