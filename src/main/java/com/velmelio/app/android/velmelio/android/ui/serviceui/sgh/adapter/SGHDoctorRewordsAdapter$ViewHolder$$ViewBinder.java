/*
 * Attaches the six fields of SGHDoctorRewordsAdapter.ViewHolder to views in one inflated reward
 * row. The holder's constructor reaches bind through ButterKnife.bind. Each lookup throws with the
 * quoted field name when the id is missing or the view has another type, and unbind nulls the six
 * fields.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class SGHDoctorRewordsAdapter$ViewHolder$$ViewBinder<T extends SGHDoctorRewordsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.faceimage, "field 'faceimage'");
    target.faceimage = finder.castView(view, R.id.faceimage, "field 'faceimage'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.memo_tv, "field 'memoTv'");
    target.memoTv = finder.castView(view, R.id.memo_tv, "field 'memoTv'");
    // reword is cast to LinearLayout, and the adapter hangs the row's tap listener on it, so that
    // id must stay on a LinearLayout in the row layout.
    view = finder.findRequiredView(source, R.id.reword, "field 'reword'");
    target.reword = finder.castView(view, R.id.reword, "field 'reword'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
  }

  /**
   * Releases the view references taken in bind.
   */
  @Override public void unbind(T target) {
    target.faceimage = null;
    target.nameTv = null;
    target.timeTv = null;
    target.memoTv = null;
    target.reword = null;
    target.textPrice = null;
  }
}
