/*
 * Fills the view fields of SMShopUserCSProgressAdapter.ViewHolder from an inflated progress row,
 * and clears them on unbind. bind resolves eleven ids in source with findRequiredView, casts each
 * view to its field's type and stores it on target. A missing id or a view of the wrong type makes
 * binding fail with the quoted field name. unbind nulls the same eleven fields.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopUserCSProgressAdapter$ViewHolder$$ViewBinder<T extends SMShopUserCSProgressAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = (ImageView) finder.castView(view, R.id.view_1, "field 'view1'");
    // image and title take their ids from com.base.view.R rather than the app's R, so the row
    // layout must use those library ids for these two views.
    view = finder.findRequiredView(source, com.base.view.R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, com.base.view.R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = (ImageView) finder.castView(view, R.id.view_2, "field 'view2'");
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_memo, "field 'tvMemo'");
    target.tvMemo = (TextView) finder.castView(view, R.id.tv_memo, "field 'tvMemo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.pmessage, "field 'pmessage'");
    target.pmessage = (LinearLayout) finder.castView(view, R.id.pmessage, "field 'pmessage'");
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = (LinearLayout) finder.castView(view, R.id.relative, "field 'relative'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added above needs a line here too.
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
