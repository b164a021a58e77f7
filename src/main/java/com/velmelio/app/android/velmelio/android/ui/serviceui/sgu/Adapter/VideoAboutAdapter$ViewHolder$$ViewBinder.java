/*
 * Connects the eight views of one related-video row to the fields of VideoAboutAdapter.ViewHolder,
 * and later releases them. bind finds each id under source, requires it to be present and casts it
 * to the field's declared type. unbind sets every one of those fields back to null, so the holder
 * releases its views.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class VideoAboutAdapter$ViewHolder$$ViewBinder<T extends VideoAboutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes this bind fail with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.video_image_view, "field 'videoImageView'");
    target.videoImageView = finder.castView(view, R.id.video_image_view, "field 'videoImageView'");
    // The id and the field both use the spelling voide, and the two must stay matched for this
    // lookup to work.
    view = finder.findRequiredView(source, R.id.voide_title, "field 'voideTitle'");
    target.voideTitle = finder.castView(view, R.id.voide_title, "field 'voideTitle'");
    view = finder.findRequiredView(source, R.id.video_change, "field 'videoChange'");
    target.videoChange = finder.castView(view, R.id.video_change, "field 'videoChange'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'videoTime'");
    target.videoTime = finder.castView(view, R.id.video_time, "field 'videoTime'");
    view = finder.findRequiredView(source, R.id.watch_numb, "field 'watchNumb'");
    target.watchNumb = finder.castView(view, R.id.watch_numb, "field 'watchNumb'");
    // Both have_bean and video_no_data are required here even though the adapter shows only one at
    // a time, so the layout must contain both.
    view = finder.findRequiredView(source, R.id.have_bean, "field 'haveBean'");
    target.haveBean = finder.castView(view, R.id.have_bean, "field 'haveBean'");
    view = finder.findRequiredView(source, R.id.video_no_data, "field 'videoNoData'");
    target.videoNoData = finder.castView(view, R.id.video_no_data, "field 'videoNoData'");
  }

  @Override public void unbind(T target) {
    target.videoImageView = null;
    target.voideTitle = null;
    target.videoChange = null;
    target.priceTv = null;
    target.videoTime = null;
    target.watchNumb = null;
    target.haveBean = null;
    target.videoNoData = null;
  }
}
