/*
 * Connects each view field of the user-data activity to its view in the layout, and clears those
 * fields again. bind looks up each id through the ButterKnife Finder and casts the found view to
 * the field's declared type. unbind sets the same seventeen fields to null, so the activity stops
 * holding the views.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

/**
 * T is bounded to MineUserDataActivity so the binder can assign that activity's package-level
 * fields directly, and it works for subclasses too.
 */
public class MineUserDataActivity$$ViewBinder<T extends MineUserDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever root the Finder searches, such as the activity or a view. The bind order
   * does not matter, because each field is found and cast on its own. A missing id stops the
   * binding with an error at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message. It is raised when the id is not in
    // the layout or when the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.image_face, "field 'imageFace'");
    target.imageFace = finder.castView(view, R.id.image_face, "field 'imageFace'");
    view = finder.findRequiredView(source, R.id.user_face_iv, "field 'userFaceIv'");
    target.userFaceIv = finder.castView(view, R.id.user_face_iv, "field 'userFaceIv'");
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.true_name_tv, "field 'trueNameTv'");
    target.trueNameTv = finder.castView(view, R.id.true_name_tv, "field 'trueNameTv'");
    view = finder.findRequiredView(source, R.id.true_name, "field 'trueName'");
    target.trueName = finder.castView(view, R.id.true_name, "field 'trueName'");
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.sex_tv, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.sex_layout, "field 'sexLayout'");
    target.sexLayout = finder.castView(view, R.id.sex_layout, "field 'sexLayout'");
    view = finder.findRequiredView(source, R.id.city_name, "field 'cityName'");
    target.cityName = finder.castView(view, R.id.city_name, "field 'cityName'");
    view = finder.findRequiredView(source, R.id.city_layout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.city_layout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.memo_tv, "field 'memoTv'");
    target.memoTv = finder.castView(view, R.id.memo_tv, "field 'memoTv'");
    view = finder.findRequiredView(source, R.id.memo_layout, "field 'memoLayout'");
    target.memoLayout = finder.castView(view, R.id.memo_layout, "field 'memoLayout'");
    // This id comes from com.base.view.R, not the app's R. The layout must therefore contain a
    // view with that module's title id, or binding fails here.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.real_name_statue, "field 'realNameStatue'");
    target.realNameStatue = finder.castView(view, R.id.real_name_statue, "field 'realNameStatue'");
    view = finder.findRequiredView(source, R.id.real_name_layout, "field 'realNameLayout'");
    target.realNameLayout = finder.castView(view, R.id.real_name_layout, "field 'realNameLayout'");
  }

  /**
   * Clears exactly the fields that bind set. Any code in the activity that touches these views
   * after unbind would meet null references.
   */
  @Override public void unbind(T target) {
    target.imageFace = null;
    target.userFaceIv = null;
    target.userFace = null;
    target.nameTv = null;
    target.userName = null;
    target.trueNameTv = null;
    target.trueName = null;
    target.sexTv = null;
    target.sexLayout = null;
    target.cityName = null;
    target.cityLayout = null;
    target.memoTv = null;
    target.memoLayout = null;
    target.title = null;
    target.cancelTextView = null;
    target.realNameStatue = null;
    target.realNameLayout = null;
  }
}
