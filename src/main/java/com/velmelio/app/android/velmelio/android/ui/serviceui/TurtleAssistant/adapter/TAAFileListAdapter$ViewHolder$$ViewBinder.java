/*
 * Connects each field of the file-list adapter's ViewHolder to its view inside an inflated row,
 * and later lets go of those views. bind looks up every view by resource id through the
 * ButterKnife Finder, casts it to the field's type and stores it on the target. unbind sets the
 * same fields back to null. bind has to run before any field is read, which the holder's
 * constructor ensures through ButterKnife.bind.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The type parameter is bounded by TAAFileListAdapter.ViewHolder so the binder can reach its
 * fields. Those fields are package-private, so the binder must live in the same package.
 */
public class TAAFileListAdapter$ViewHolder$$ViewBinder<T extends TAAFileListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, using the quoted field name as its
   * description. castView fails when the view is not of the field's type. A layout change that
   * drops or retypes one of these ids therefore breaks the row as soon as it is bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view, then casts it and
    // assigns it.
    View view;
    view = finder.findRequiredView(source, R.id.day_text, "field 'dayText'");
    target.dayText = (TextView) finder.castView(view, R.id.day_text, "field 'dayText'");
    view = finder.findRequiredView(source, R.id.month_text, "field 'monthText'");
    target.monthText = (TextView) finder.castView(view, R.id.month_text, "field 'monthText'");
    view = finder.findRequiredView(source, R.id.date_ll, "field 'dateLl'");
    target.dateLl = (LinearLayout) finder.castView(view, R.id.date_ll, "field 'dateLl'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (ImageView) finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
    target.img4 = (ImageView) finder.castView(view, R.id.img4, "field 'img4'");
    view = finder.findRequiredView(source, R.id.img_ll_1, "field 'imgLl1'");
    target.imgLl1 = (LinearLayout) finder.castView(view, R.id.img_ll_1, "field 'imgLl1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = (ImageView) finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = (ImageView) finder.castView(view, R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.img_ll_2, "field 'imgLl2'");
    target.imgLl2 = (LinearLayout) finder.castView(view, R.id.img_ll_2, "field 'imgLl2'");
    view = finder.findRequiredView(source, R.id.img_layout, "field 'imgLayout'");
    target.imgLayout = (LinearLayout) finder.castView(view, R.id.img_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.video_img, "field 'videoImg'");
    target.videoImg = (ImageView) finder.castView(view, R.id.video_img, "field 'videoImg'");
    view = finder.findRequiredView(source, R.id.video_play, "field 'videoPlay'");
    // The video_play view must be a JCVideoPlayerStandard in the layout, or this cast fails.
    target.videoPlay = (JCVideoPlayerStandard) finder.castView(view, R.id.video_play, "field 'videoPlay'");
    view = finder.findRequiredView(source, R.id.comment_text, "field 'commentText'");
    target.commentText = (TextView) finder.castView(view, R.id.comment_text, "field 'commentText'");
    view = finder.findRequiredView(source, R.id.photo_numb, "field 'photoNumb'");
    target.photoNumb = (TextView) finder.castView(view, R.id.photo_numb, "field 'photoNumb'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references its views. The fields
   * stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.dayText = null;
    target.monthText = null;
    target.dateLl = null;
    target.img1 = null;
    target.img4 = null;
    target.imgLl1 = null;
    target.img2 = null;
    target.img3 = null;
    target.imgLl2 = null;
    target.imgLayout = null;
    target.videoImg = null;
    target.videoPlay = null;
    target.commentText = null;
    target.photoNumb = null;
    target.contentLayout = null;
  }
}
