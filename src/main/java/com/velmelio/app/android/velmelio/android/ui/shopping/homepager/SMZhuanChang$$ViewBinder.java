/*
 * Looks up each view that SMZhuanChang needs by resource id and stores it, cast to its declared
 * type, in the matching field of the activity; unbind later clears the same nine fields. bind must
 * run before the activity uses any of these fields. Because every lookup is findRequiredView, a
 * layout without one of the ids fails at bind time, and the message names the field that could not
 * be filled.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMZhuanChang$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.homepager.SMZhuanChang> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and then cast, so a view of the wrong class fails here with the
   * field name rather than later in the activity; the order of the nine pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imageView9, "field 'imageView9'");
    target.imageView9 = (ImageView) finder.castView(view, R.id.imageView9, "field 'imageView9'");
    view = (View) finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) finder.castView(view, R.id.textView3, "field 'textView3'");
    view = (View) finder.findRequiredView(source, R.id.zhuang_chang_layout, "field 'zhuangChangLayout'");
    target.zhuangChangLayout = (LinearLayout) finder.castView(view, R.id.zhuang_chang_layout, "field 'zhuangChangLayout'");
    view = (View) finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = (ImageView) finder.castView(view, R.id.more, "field 'more'");
    view = (View) finder.findRequiredView(source, R.id.mart, "field 'mart'");
    target.mart = (ImageView) finder.castView(view, R.id.mart, "field 'mart'");
    view = (View) finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
    view = (View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.mart_count, "field 'martCount'");
    target.martCount = (TextView) finder.castView(view, R.id.mart_count, "field 'martCount'");
    view = (View) finder.findRequiredView(source, R.id.title_img, "field 'titleImg'");
    target.titleImg = (ImageView) finder.castView(view, R.id.title_img, "field 'titleImg'");
  }

  /**
   * Sets every bound field back to null so the target stops holding its views; any use of these
   * fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.imageView9 = null;
    target.textView3 = null;
    target.zhuangChangLayout = null;
    target.more = null;
    target.mart = null;
    target.swipeRefresh = null;
    target.scrollView = null;
    target.martCount = null;
    target.titleImg = null;
  }
}
