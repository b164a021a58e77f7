/*
 * Connects the nine view fields of SGHDoctorAskAdapter.ViewHolder to views inside one inflated ask
 * row. bind looks up each id in the source view, casts it to the field's declared type and stores
 * it on the holder; unbind clears the same fields. The holder's constructor reaches bind through
 * ButterKnife.bind, which finds this class by the holder's name plus the $$ViewBinder suffix.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class SGHDoctorAskAdapter$ViewHolder$$ViewBinder<T extends SGHDoctorAskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when the id is absent from the row, and
    // castView does the same on a type mismatch, so a layout change shows up at bind time instead
    // of as a later null.
    view = finder.findRequiredView(source, R.id.user_face, "field 'userFace'");
    target.userFace = finder.castView(view, R.id.user_face, "field 'userFace'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.user_price, "field 'userPrice'");
    target.userPrice = finder.castView(view, R.id.user_price, "field 'userPrice'");
    view = finder.findRequiredView(source, R.id.price_ll, "field 'priceLl'");
    target.priceLl = finder.castView(view, R.id.price_ll, "field 'priceLl'");
    view = finder.findRequiredView(source, R.id.my_question_status, "field 'myQuestionStatus'");
    target.myQuestionStatus = finder.castView(view, R.id.my_question_status, "field 'myQuestionStatus'");
    view = finder.findRequiredView(source, R.id.user_msg, "field 'userMsg'");
    target.userMsg = finder.castView(view, R.id.user_msg, "field 'userMsg'");
    // The time id comes from the com.base.view resource class, not the app's R, matching the @Bind
    // on the holder field; both must change together.
    view = finder.findRequiredView(source, com.base.view.R.id.time, "field 'time'");
    target.time = finder.castView(view, com.base.view.R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
    target.viewNumb = finder.castView(view, R.id.view_numb, "field 'viewNumb'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  /**
   * Nulls every field that bind set, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.userFace = null;
    target.priceTv = null;
    target.userPrice = null;
    target.priceLl = null;
    target.myQuestionStatus = null;
    target.userMsg = null;
    target.time = null;
    target.viewNumb = null;
    target.contentLayout = null;
  }
}
