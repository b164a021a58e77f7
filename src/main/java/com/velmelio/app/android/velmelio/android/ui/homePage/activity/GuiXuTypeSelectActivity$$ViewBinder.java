/*
 * Binds the seven view fields of GuiXuTypeSelectActivity to views in its layout, and clears them
 * again. bind looks up each id through the Finder and then casts the view to the field's declared
 * type. unbind sets the same fields to null, so the activity no longer holds its views.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.sortlistview.SideBar;

public class GuiXuTypeSelectActivity$$ViewBinder<T extends GuiXuTypeSelectActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing, the Finder throws with the quoted field
   * description, and the fields after it in this sequence stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sureTextView, "field 'sureTextView'");
    target.sureTextView = finder.castView(view, R.id.sureTextView, "field 'sureTextView'");
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.isroot, "field 'isroot'");
    target.isroot = finder.castView(view, R.id.isroot, "field 'isroot'");
  }

  /**
   * Clears exactly the fields that bind assigns. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.sureTextView = null;
    target.cancelTextView = null;
    target.toolbar = null;
    target.listview = null;
    target.dialog = null;
    target.sidebar = null;
    target.isroot = null;
  }
}
