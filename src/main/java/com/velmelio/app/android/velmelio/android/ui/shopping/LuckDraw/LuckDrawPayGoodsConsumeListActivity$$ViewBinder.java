/*
 * Binds and releases the three views the consume-list activity declares with @Bind. bind looks up
 * each id in the given source, fails if the view is absent, and casts it into the matching field.
 * unbind sets the same three fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

public class LuckDrawPayGoodsConsumeListActivity$$ViewBinder<T extends LuckDrawPayGoodsConsumeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title id comes from com.base.view.R, matching its @Bind. The other two come from
    // com.telbevio.gui.R.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.telbevio.gui.R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulls exactly the fields that bind set, so any use of title, cancelTextView or recyclerView
   * after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.cancelTextView = null;
    target.recyclerView = null;
  }
}
