/*
 * Wires the views of a photo-post screen's layout into fields of a GMTieZiReleasePhotoActivity,
 * and clears them again, under ButterKnife's ViewBinder contract. bind looks up fourteen views by
 * resource id in the given source, casts each one and stores it on the target. unbind sets those
 * same fields back to null. bind must run before the activity reads any of these fields. After
 * unbind, they must not be read until bind runs again.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class GMTieZiReleasePhotoActivity$$ViewBinder<T extends GMTieZiReleasePhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without any one of these ids makes bind fail at that
   * step and leaves the later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text goes into the error ButterKnife raises when the id is not found, and names
    // the field that needed it.
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    // castView casts to the field's declared type, so a layout view of another type fails here
    // rather than at a later use.
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.pushTextView, "field 'pushTextView'");
    target.pushTextView = finder.castView(view, R.id.pushTextView, "field 'pushTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tiezi_edit, "field 'tieziEdit'");
    target.tieziEdit = finder.castView(view, R.id.tiezi_edit, "field 'tieziEdit'");
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.imageCount, "field 'imageCount'");
    target.imageCount = finder.castView(view, R.id.imageCount, "field 'imageCount'");
    view = finder.findRequiredView(source, R.id.addressTv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.addressTv, "field 'addressTv'");
    // The resource id and the field name differ here, and the message names the field.
    view = finder.findRequiredView(source, R.id.circle_name, "field 'circleSelName'");
    target.circleSelName = finder.castView(view, R.id.circle_name, "field 'circleSelName'");
    view = finder.findRequiredView(source, R.id.circle_select, "field 'circleSelect'");
    target.circleSelect = finder.castView(view, R.id.circle_select, "field 'circleSelect'");
    view = finder.findRequiredView(source, R.id.add_face, "field 'addFace'");
    target.addFace = finder.castView(view, R.id.add_face, "field 'addFace'");
    view = finder.findRequiredView(source, R.id.emoji_cancle, "field 'emojiCancle'");
    target.emojiCancle = finder.castView(view, R.id.emoji_cancle, "field 'emojiCancle'");
    view = finder.findRequiredView(source, R.id.emojiPager, "field 'emojiPager'");
    target.emojiPager = finder.castView(view, R.id.emojiPager, "field 'emojiPager'");
    view = finder.findRequiredView(source, R.id.emojiPageControl, "field 'emojiPageControl'");
    target.emojiPageControl = finder.castView(view, R.id.emojiPageControl, "field 'emojiPageControl'");
    view = finder.findRequiredView(source, R.id.emojiLayout, "field 'emojiLayout'");
    target.emojiLayout = finder.castView(view, R.id.emojiLayout, "field 'emojiLayout'");
  }

  /**
   * Nulling every bound field drops the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.cancelTextView = null;
    target.pushTextView = null;
    target.toolbar = null;
    target.tieziEdit = null;
    target.mGridView = null;
    target.imageCount = null;
    target.addressTv = null;
    target.circleSelName = null;
    target.circleSelect = null;
    target.addFace = null;
    target.emojiCancle = null;
    target.emojiPager = null;
    target.emojiPageControl = null;
    target.emojiLayout = null;
  }
}
