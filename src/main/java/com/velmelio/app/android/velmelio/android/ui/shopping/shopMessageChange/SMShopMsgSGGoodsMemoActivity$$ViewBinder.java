/*
 * Binds the seven annotated views of SMShopMsgSGGoodsMemoActivity: back, header title, confirm
 * button, the title and memo editors, and their two count labels. bind finds each id in the source
 * with findRequiredView, which fails if the view is absent, and castView converts it to the
 * field's declared type. The string argument names the field in that failure message. unbind sets
 * every bound field back to null, releasing the activity's hold on its views.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopMsgSGGoodsMemoActivity$$ViewBinder<T extends SMShopMsgSGGoodsMemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up one id and assigns it to its field, in the same order the
    // activity declares the fields.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.memo_confirm, "field 'memoConfirm'");
    target.memoConfirm = finder.castView(view, R.id.memo_confirm, "field 'memoConfirm'");
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.shop_confirm_text_counts, "field 'shopConfirmTextCounts'");
    target.shopConfirmTextCounts = finder.castView(view, R.id.shop_confirm_text_counts, "field 'shopConfirmTextCounts'");
    view = finder.findRequiredView(source, R.id.edit_memo, "field 'editMemo'");
    target.editMemo = finder.castView(view, R.id.edit_memo, "field 'editMemo'");
    view = finder.findRequiredView(source, R.id.shop_confirm_memo_counts, "field 'shopConfirmMemoCounts'");
    target.shopConfirmMemoCounts = finder.castView(view, R.id.shop_confirm_memo_counts, "field 'shopConfirmMemoCounts'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the seven fields that bind assigned.
    target.back = null;
    target.headerTitle = null;
    target.memoConfirm = null;
    target.editTitle = null;
    target.shopConfirmTextCounts = null;
    target.editMemo = null;
    target.shopConfirmMemoCounts = null;
  }
}
