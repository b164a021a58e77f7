/*
 * Generated ButterKnife binder for the after-sales progress row holder, which resolves its eleven
 * view fields from the inflated row and clears them on unbind. bind runs from ButterKnife.bind in
 * the holder constructor. Each view is looked up by id, which fails with the quoted field name if
 * the id is missing, and is then cast to the field's declared type. unbind nulls the same fields
 * so the holder lets go of its views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopBusinessCSProgressAdapter$ViewHolder$$ViewBinder<T extends SMShopBusinessCSProgressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent, so the order of the pairs does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.view_1, "field 'view1'");
    // The image and title ids come from com.base.view.R, not the app's R, so the row layout must
    // use those library ids for these two views.
    view = finder.findRequiredView(source, com.base.view.R.id.image, "field 'image'");
    target.image = finder.castView(view, com.base.view.R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view_2, "field 'view2'");
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_memo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tv_memo, "field 'tvMemo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.pmessage, "field 'pmessage'");
    target.pmessage = finder.castView(view, R.id.pmessage, "field 'pmessage'");
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
  }

  /**
   * Must list the same fields as bind; a field left out would keep its view reference after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.view1 = null;
    target.image = null;
    target.view2 = null;
    target.title = null;
    target.tvTime = null;
    target.tvMemo = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.pmessage = null;
    target.relative = null;
  }
}
