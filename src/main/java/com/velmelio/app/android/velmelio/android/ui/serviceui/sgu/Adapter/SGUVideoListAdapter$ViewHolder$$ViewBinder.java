/*
 * Connects the five views of one video list row to the matching fields of
 * SGUVideoListAdapter.ViewHolder, and later releases them. bind finds each id under source,
 * requires it to be present and casts it to the field's declared type. unbind sets every field
 * back to null, so the holder no longer refers to the row's views.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SGUVideoListAdapter$ViewHolder$$ViewBinder<T extends SGUVideoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing under source,
    // and castView fails the same way if the view is not of the field's type, so the row layout
    // and the holder must agree.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // The title id comes from com.base.view.R rather than the app's R, so the row layout must use
    // that id.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
    target.viewNumb = finder.castView(view, R.id.view_numb, "field 'viewNumb'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.title = null;
    target.priceTv = null;
    target.viewNumb = null;
    target.ll = null;
  }
}
