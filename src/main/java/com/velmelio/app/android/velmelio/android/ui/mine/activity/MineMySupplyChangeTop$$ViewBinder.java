/*
 * Connects the back, sureBtn and recyclerView fields of MineMySupplyChangeTop to views found by id
 * in the given source. bind looks up each id and casts it to the field type; unbind sets all three
 * fields to null.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineMySupplyChangeTop$$ViewBinder<T extends MineMySupplyChangeTop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn'");
    target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.sureBtn = null;
    target.recyclerView = null;
  }
}
