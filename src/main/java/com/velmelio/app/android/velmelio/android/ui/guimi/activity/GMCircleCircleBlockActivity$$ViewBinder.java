/*
 * Connects GMCircleCircleBlockActivity's back, leftRecylerView and rightRecylerView fields to
 * their views in bind and clears them in unbind. Each view is required, and castView assigns it to
 * the declared field type, so leftRecylerView receives a ListView.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMCircleCircleBlockActivity$$ViewBinder<T extends GMCircleCircleBlockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.left_recyler_view, "field 'leftRecylerView'");
    target.leftRecylerView = finder.castView(view, R.id.left_recyler_view, "field 'leftRecylerView'");
    view = finder.findRequiredView(source, R.id.right_recyler_view, "field 'rightRecylerView'");
    target.rightRecylerView = finder.castView(view, R.id.right_recyler_view, "field 'rightRecylerView'");
  }

  /**
   * Nulls the three fields set by bind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.leftRecylerView = null;
    target.rightRecylerView = null;
  }
}
