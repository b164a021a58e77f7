/*
 * Connects the row views of an inquiry list item to the matching fields of
 * SGHMyInquiryListAdapter.ViewHolder, and disconnects them again. bind runs when the holder calls
 * ButterKnife.bind: it looks up each view by resource id in the inflated row and casts it to the
 * field's type. unbind sets the same eight fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class SGHMyInquiryListAdapter$ViewHolder$$ViewBinder<T extends SGHMyInquiryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout without one of these ids makes binding fail
   * with the quoted field description instead of leaving a null field. castView likewise fails
   * when the view is not of the declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doctor_face, "field 'doctorFace'");
    target.doctorFace = (CircleImageView) finder.castView(view, R.id.doctor_face, "field 'doctorFace'");
    view = finder.findRequiredView(source, R.id.doctor_name, "field 'doctorName'");
    target.doctorName = (TextView) finder.castView(view, R.id.doctor_name, "field 'doctorName'");
    view = finder.findRequiredView(source, R.id.my_question_status, "field 'myQuestionStatus'");
    target.myQuestionStatus = (TextView) finder.castView(view, R.id.my_question_status, "field 'myQuestionStatus'");
    view = finder.findRequiredView(source, R.id.user_msg, "field 'userMsg'");
    target.userMsg = (TextView) finder.castView(view, R.id.user_msg, "field 'userMsg'");
    // The time view's id comes from the com.base.view R class rather than the app's own R, so the
    // row layout must carry that id.
    view = finder.findRequiredView(source, com.base.view.R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, com.base.view.R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.view_numb, "field 'viewNumb'");
    target.viewNumb = (TextView) finder.castView(view, R.id.view_numb, "field 'viewNumb'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.sgh_item_my_question, "field 'sghItemMyQuestion'");
    target.sghItemMyQuestion = (LinearLayout) finder.castView(view, R.id.sgh_item_my_question, "field 'sghItemMyQuestion'");
  }

  @Override public void unbind(T target) {
    target.doctorFace = null;
    target.doctorName = null;
    target.myQuestionStatus = null;
    target.userMsg = null;
    target.time = null;
    target.viewNumb = null;
    target.contentLayout = null;
    target.sghItemMyQuestion = null;
  }
}
