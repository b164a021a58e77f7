/*
 * Attaches the six fields of SGHDoctorTuCaoAdapter.ViewHolder to views in one inflated row. bind
 * finds each id in the source and casts it to the field's type, throwing with the quoted field
 * name on a missing or mismatched view. unbind nulls the same six fields.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class SGHDoctorTuCaoAdapter$ViewHolder$$ViewBinder<T extends SGHDoctorTuCaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.faceimage, "field 'faceimage'");
    target.faceimage = finder.castView(view, R.id.faceimage, "field 'faceimage'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.text_tucao, "field 'textTucao'");
    target.textTucao = finder.castView(view, R.id.text_tucao, "field 'textTucao'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // sghTc is cast to LinearLayout and carries the row's tap listener in the adapter, so the
    // layout must keep that id on a LinearLayout.
    view = finder.findRequiredView(source, R.id.sgh_tc, "field 'sghTc'");
    target.sghTc = finder.castView(view, R.id.sgh_tc, "field 'sghTc'");
  }

  /**
   * Drops each reference so the holder no longer keeps the row's views alive.
   */
  @Override public void unbind(T target) {
    target.faceimage = null;
    target.nameTv = null;
    target.timeTv = null;
    target.textTucao = null;
    target.textTitle = null;
    target.sghTc = null;
  }
}
