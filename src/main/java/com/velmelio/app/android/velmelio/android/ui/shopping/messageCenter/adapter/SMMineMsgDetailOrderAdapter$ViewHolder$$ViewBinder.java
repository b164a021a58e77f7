/*
 * Fills the five view fields of the order-message row holder when ButterKnife.bind runs in the
 * holder constructor, and clears them in unbind. Each id is looked up with findRequiredView and
 * cast to the field's type. The quoted field text appears in the failure if the view is missing or
 * is another class.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;

/**
 * Binds the holder's five fields. The bare R here is com.base.view.R, so only image resolves
 * through it, and the other four are named through com.telbevio.gui.R.
 */
public class SMMineMsgDetailOrderAdapter$ViewHolder$$ViewBinder<T extends SMMineMsgDetailOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, com.telbevio.gui.R.id.msg_order_title, "field 'msgOrderTitle'");
    target.msgOrderTitle = (TextView) finder.castView(view, com.telbevio.gui.R.id.msg_order_title, "field 'msgOrderTitle'");
    view = (View) finder.findRequiredView(source, com.telbevio.gui.R.id.msg_order_time, "field 'msgOrderTime'");
    target.msgOrderTime = (TextView) finder.castView(view, com.telbevio.gui.R.id.msg_order_time, "field 'msgOrderTime'");
    view = (View) finder.findRequiredView(source, com.telbevio.gui.R.id.msg_order_context, "field 'msgOrderContext'");
    target.msgOrderContext = (TextView) finder.castView(view, com.telbevio.gui.R.id.msg_order_context, "field 'msgOrderContext'");
    view = (View) finder.findRequiredView(source, com.telbevio.gui.R.id.msg_order, "field 'msgOrder'");
    target.msgOrder = (LinearLayout) finder.castView(view, com.telbevio.gui.R.id.msg_order, "field 'msgOrder'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.msgOrderTitle = null;
    target.msgOrderTime = null;
    target.msgOrderContext = null;
    target.msgOrder = null;
  }
}
