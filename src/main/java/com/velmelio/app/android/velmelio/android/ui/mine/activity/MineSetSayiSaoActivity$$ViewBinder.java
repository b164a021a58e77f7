/*
 * Connects the scan screen's four annotated view fields to views in its inflated layout, and
 * releases them again. bind looks up each view by resource id as a required view, so a layout
 * missing one of these ids fails at bind time. It then casts the view to the field's declared
 * type. unbind sets the same four fields back to null so the activity stops holding the views.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telbevio.gui.R;

public class MineSetSayiSaoActivity$$ViewBinder<T extends MineSetSayiSaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.dbv_custom, "field 'mDBV'");
    target.mDBV = finder.castView(view, R.id.dbv_custom, "field 'mDBV'");
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch'");
    target.btnSwitch = finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
    view = finder.findRequiredView(source, R.id.fl_zxing, "field 'flZxing'");
    target.flZxing = finder.castView(view, R.id.fl_zxing, "field 'flZxing'");
  }

  @Override public void unbind(T target) {
    target.backImg = null;
    target.mDBV = null;
    target.btnSwitch = null;
    target.flZxing = null;
  }
}
