/*
 * Fills the three view fields of a TrendFirstAdapter row holder from its row view, then clears
 * them again. bind looks up each id with findRequiredView, which throws if the view is missing.
 * castView then narrows the view to the field's type. unbind sets the same fields to null so the
 * holder drops its view references.
 */
package com.velmelio.app.android.velmelio.android.ui.news.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class TrendFirstAdapter$ViewHolder$$ViewBinder<T extends TrendFirstAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_manage_pop_left_iv, "field 'shopManagePopLeftIv'");
    // shopManagePopLeftIv is declared as a plain View, so the found view is assigned without
    // castView.
    target.shopManagePopLeftIv = view;
    view = finder.findRequiredView(source, R.id.left_item_name, "field 'leftItemName'");
    target.leftItemName = finder.castView(view, R.id.left_item_name, "field 'leftItemName'");
    view = finder.findRequiredView(source, R.id.left_item, "field 'leftItem'");
    target.leftItem = finder.castView(view, R.id.left_item, "field 'leftItem'");
  }

  @Override
  public void unbind(T target) {
    target.shopManagePopLeftIv = null;
    target.leftItemName = null;
    target.leftItem = null;
  }
}
