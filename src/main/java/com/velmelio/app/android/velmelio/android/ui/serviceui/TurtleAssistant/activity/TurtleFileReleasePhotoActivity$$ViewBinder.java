/*
 * Connects sixteen view fields of the target activity to the views in its layout, following the
 * ButterKnife view-binding contract. bind looks each view up by resource id in the source, casts
 * it to the field's declared type and stores it on the target. unbind clears the same sixteen
 * fields. bind must run before the activity touches any of these fields, and after unbind they are
 * null again.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The generic T lets the same binder serve the activity or a subclass of it, because the fields
 * are assigned through the target's declared type.
 */
public class TurtleFileReleasePhotoActivity$$ViewBinder<T extends TurtleFileReleasePhotoActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * The finder searches source for each id, and every lookup here is required. One missing id
   * aborts binding with the quoted field description in the error, and fields assigned before that
   * point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it holds the untyped view only until the cast assigns it to a field.
    View view;
    // The description string names the field, so a failure points to both the layout id and the
    // field it was meant for.
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    // castView infers the target type from the field being assigned, so a view of the wrong class
    // fails here at bind time rather than later at first use.
    target.cancelTextView = finder.castView(view, com.telbevio.gui.R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.pushTextView, "field 'pushTextView'");
    target.pushTextView = finder.castView(view, com.telbevio.gui.R.id.pushTextView, "field 'pushTextView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.tiezi_edit, "field 'tieziEdit'");
    target.tieziEdit = finder.castView(view, com.telbevio.gui.R.id.tiezi_edit, "field 'tieziEdit'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.add_face, "field 'addFace'");
    target.addFace = finder.castView(view, com.telbevio.gui.R.id.add_face, "field 'addFace'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, com.telbevio.gui.R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.imageCount, "field 'imageCount'");
    target.imageCount = finder.castView(view, com.telbevio.gui.R.id.imageCount, "field 'imageCount'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.addressTv, "field 'addressTv'");
    target.addressTv = finder.castView(view, com.telbevio.gui.R.id.addressTv, "field 'addressTv'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.circle_name, "field 'circleNameTV'");
    target.circleNameTV = finder.castView(view, com.telbevio.gui.R.id.circle_name, "field 'circleNameTV'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.usual_set_y, "field 'usualSetY'");
    target.usualSetY = finder.castView(view, com.telbevio.gui.R.id.usual_set_y, "field 'usualSetY'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.circle_select, "field 'circleSelect'");
    target.circleSelect = finder.castView(view, com.telbevio.gui.R.id.circle_select, "field 'circleSelect'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.emoji_cancle, "field 'emojiCancle'");
    target.emojiCancle = finder.castView(view, com.telbevio.gui.R.id.emoji_cancle, "field 'emojiCancle'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.emojiPager, "field 'emojiPager'");
    target.emojiPager = finder.castView(view, com.telbevio.gui.R.id.emojiPager, "field 'emojiPager'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.emojiPageControl, "field 'emojiPageControl'");
    target.emojiPageControl = finder.castView(view, com.telbevio.gui.R.id.emojiPageControl, "field 'emojiPageControl'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.emojiLayout, "field 'emojiLayout'");
    target.emojiLayout = finder.castView(view, com.telbevio.gui.R.id.emojiLayout, "field 'emojiLayout'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.usual_set_n, "field 'usualSetN'");
    target.usualSetN = finder.castView(view, com.telbevio.gui.R.id.usual_set_n, "field 'usualSetN'");
    view = finder.findRequiredView(source, com.telbevio.gui.R.id.usual_set, "field 'usualSet'");
    target.usualSet = finder.castView(view, com.telbevio.gui.R.id.usual_set, "field 'usualSet'");
  }

  /**
   * Nulls the fields in the same order they were bound, so the target no longer holds references
   * to the layout's views; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.cancelTextView = null;
    target.pushTextView = null;
    target.tieziEdit = null;
    target.addFace = null;
    target.mGridView = null;
    target.imageCount = null;
    target.addressTv = null;
    target.circleNameTV = null;
    target.usualSetY = null;
    target.circleSelect = null;
    target.emojiCancle = null;
    target.emojiPager = null;
    target.emojiPageControl = null;
    target.emojiLayout = null;
    target.usualSetN = null;
    // After this line every field bound above is null, so the activity must be bound again before
    // any of them is used.
    target.usualSet = null;
  }
}
