/*
 * Binds the six @Bind fields declared directly on SGHDoctorRewordsAdapter, not on its holder, from
 * a given source. bind resolves each id and casts it to the field type, throwing with the quoted
 * field name if a view is absent or of another type. unbind nulls the same six fields. Ids and
 * field types mirror SGHDoctorRewordsAdapter$ViewHolder$$ViewBinder one for one.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class SGHDoctorRewordsAdapter$$ViewBinder<T extends SGHDoctorRewordsAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when ButterKnife.bind receives the adapter instance as its target; source is whatever
   * view or activity that call supplies.
   */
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
    view = finder.findRequiredView(source, R.id.reword, "field 'reword'");
    target.reword = finder.castView(view, R.id.reword, "field 'reword'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
  }

  /**
   * Clears the adapter-level fields so the adapter stops referencing the views bound earlier.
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
