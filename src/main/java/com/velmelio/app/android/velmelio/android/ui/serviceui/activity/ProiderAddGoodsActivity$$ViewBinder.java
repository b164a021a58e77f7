/*
 * Connects the seven view fields of ProiderAddGoodsActivity to views found in its layout, and
 * clears them again. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and assigns it. unbind sets the same seven fields back to null. bind has
 * to run before the activity uses those fields, and each field here matches a @Bind field of the
 * same name in the activity.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class ProiderAddGoodsActivity$$ViewBinder<T extends ProiderAddGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in declaration order; if any lookup fails, the fields after it stay
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not found, rather than
    // leaving a null field; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.publish, "field 'publish'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view = finder.findRequiredView(source, R.id.apply_face_iv, "field 'applyFaceIv'");
    target.applyFaceIv = finder.castView(view, R.id.apply_face_iv, "field 'applyFaceIv'");
    view = finder.findRequiredView(source, R.id.apply_face, "field 'applyFace'");
    target.applyFace = finder.castView(view, R.id.apply_face, "field 'applyFace'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so they are not held after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.header = null;
    target.publish = null;
    target.applyFaceIv = null;
    target.applyFace = null;
    target.goodsName = null;
    target.goodsPrice = null;
  }
}
