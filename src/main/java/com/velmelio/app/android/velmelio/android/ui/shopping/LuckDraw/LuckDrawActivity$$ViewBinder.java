/*
 * Binds LuckDrawActivity's nine annotated view fields to views found in the given source, and
 * clears them again on unbind. Each field is looked up by its id and cast to the field's type, in
 * the same order as the fields are declared in the activity.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.view.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;

public class LuckDrawActivity$$ViewBinder<T extends LuckDrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description text when the id is not in the layout, so
   * every bound view must exist in the activity's layout; the description names the field for that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This file imports com.base.view.R, so only the title id comes from it; every other id is
    // written with the full com.telbevio.gui.R prefix.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    // The explicit type arguments on castView pin the cast to ImageView and BannerView; the other
    // fields take their type from the assignment target.
    target.cancelTextView = finder.<ImageView>castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.luck_draw_banner_view, "field 'luckDrawBannerView'");
    target.luckDrawBannerView = finder.<BannerView>castView(view, com.telbevio.gui.R.id.luck_draw_banner_view, "field 'luckDrawBannerView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, com.telbevio.gui.R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, com.telbevio.gui.R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.numb_tv, "field 'numbTv'");
    target.numbTv = finder.castView(view, com.telbevio.gui.R.id.numb_tv, "field 'numbTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.detail_tv, "field 'detailTv'");
    target.detailTv = finder.castView(view, com.telbevio.gui.R.id.detail_tv, "field 'detailTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.rule_tv, "field 'ruleTv'");
    target.ruleTv = finder.castView(view, com.telbevio.gui.R.id.rule_tv, "field 'ruleTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.bottom_tv, "field 'bottomTv'");
    target.bottomTv = finder.castView(view, com.telbevio.gui.R.id.bottom_tv, "field 'bottomTv'");
  }

  /**
   * Sets every bound field back to null, so the activity holds no view references after unbinding;
   * any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cancelTextView = null;
    target.luckDrawBannerView = null;
    target.titleTv = null;
    target.priceTv = null;
    target.numbTv = null;
    target.detailTv = null;
    target.ruleTv = null;
    target.bottomTv = null;
  }
}
