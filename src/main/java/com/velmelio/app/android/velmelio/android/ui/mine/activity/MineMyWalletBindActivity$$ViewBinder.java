/*
 * Connects the activity's six view fields to views in its layout, and clears them again. The bind
 * method looks up each id with findRequiredView, which takes a text describing the field for its
 * error when the view is missing, and then casts the view to the field's type. The unbind method
 * nulls the same six fields, so the activity no longer holds its views.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class  MineMyWalletBindActivity$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The title id comes from the com.base.view R class rather than the app's own R, yet the
    // layout the source holds must still contain it.
    view = finder.findRequiredView(source, com.base.view.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.base.view.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.zhifubao_bind_status, "field 'zhifubaoBindStatus'");
    target.zhifubaoBindStatus = finder.castView(view, R.id.zhifubao_bind_status, "field 'zhifubaoBindStatus'");
    view = finder.findRequiredView(source, R.id.zhifubao_bind, "field 'zhifubaoBind'");
    target.zhifubaoBind = finder.castView(view, R.id.zhifubao_bind, "field 'zhifubaoBind'");
    view = finder.findRequiredView(source, R.id.wechat_bind_status, "field 'wechatBindStatus'");
    target.wechatBindStatus = finder.castView(view, R.id.wechat_bind_status, "field 'wechatBindStatus'");
    view = finder.findRequiredView(source, R.id.wechat_bind, "field 'wechatBind'");
    target.wechatBind = finder.castView(view, R.id.wechat_bind, "field 'wechatBind'");
  }

  /**
   * After this runs, any access to these fields sees null, so it belongs after the activity stops
   * using its views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.zhifubaoBindStatus = null;
    target.zhifubaoBind = null;
    target.wechatBindStatus = null;
    target.wechatBind = null;
  }
}
