/*
 * Connects the settings screen's thirteen annotated view fields to views in its inflated layout,
 * and releases them again. bind looks up each one by resource id as a required view, so a layout
 * lacking any of these ids fails at bind time rather than later. It then casts the view to the
 * field's declared type. unbind sets the same thirteen fields to null, so the activity no longer
 * holds its views after unbinding.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class MineSettingActivity$$ViewBinder<T extends MineSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for each lookup; the text passed with each id names the
   * target field, so a failed lookup or cast can report which field it was.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.user_msg, "field 'userMsg'");
    target.userMsg = finder.castView(view, R.id.user_msg, "field 'userMsg'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
    target.userAddress = finder.castView(view, R.id.user_address, "field 'userAddress'");
    view = finder.findRequiredView(source, R.id.user_password, "field 'userPassword'");
    target.userPassword = finder.castView(view, R.id.user_password, "field 'userPassword'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_text, "field 'userText'");
    target.userText = finder.castView(view, R.id.user_text, "field 'userText'");
    view = finder.findRequiredView(source, R.id.user_about, "field 'userAbout'");
    target.userAbout = finder.castView(view, R.id.user_about, "field 'userAbout'");
    view = finder.findRequiredView(source, R.id.image_more, "field 'imageMore'");
    target.imageMore = finder.castView(view, R.id.image_more, "field 'imageMore'");
    view = finder.findRequiredView(source, R.id.user_clear, "field 'userClear'");
    target.userClear = finder.castView(view, R.id.user_clear, "field 'userClear'");
    view = finder.findRequiredView(source, R.id.exitText, "field 'exitText'");
    target.exitText = finder.castView(view, R.id.exitText, "field 'exitText'");
    view = finder.findRequiredView(source, R.id.catch_tv, "field 'catchTv'");
    target.catchTv = finder.castView(view, R.id.catch_tv, "field 'catchTv'");
    view = finder.findRequiredView(source, R.id.update_layout, "field 'updateLayout'");
    target.updateLayout = finder.castView(view, R.id.update_layout, "field 'updateLayout'");
    view = finder.findRequiredView(source, R.id.sao_yi_sao, "field 'saoYiSao'");
    target.saoYiSao = finder.castView(view, R.id.sao_yi_sao, "field 'saoYiSao'");
  }

  /**
   * Every field assigned in bind is cleared here, so each new binding added to bind needs a
   * matching line here for the view to be released.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.userMsg = null;
    target.userAddress = null;
    target.userPassword = null;
    target.userPhone = null;
    target.userText = null;
    target.userAbout = null;
    target.imageMore = null;
    target.userClear = null;
    target.exitText = null;
    target.catchTv = null;
    target.updateLayout = null;
    target.saoYiSao = null;
  }
}
