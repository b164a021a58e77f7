/*
 * Attaches the detail screen's nine views to the activity's @Bind fields and detaches them again;
 * bind has to run after the layout is set, because each lookup searches the views already inflated
 * under source.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopMsgSaveGoodsSpecificalDetailActivity$$ViewBinder<T extends SMShopMsgSaveGoodsSpecificalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines finds a view by id and casts it to the target field's declared type.
    // findRequiredView reports a missing id using the quoted field description, so a layout
    // without one of these ids fails here rather than later through a null field.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.shop_change_face_iv, "field 'shopChangeFaceIv'");
    target.shopChangeFaceIv = finder.castView(view, R.id.shop_change_face_iv, "field 'shopChangeFaceIv'");
    view = finder.findRequiredView(source, R.id.shop_change_face, "field 'shopChangeFace'");
    target.shopChangeFace = finder.castView(view, R.id.shop_change_face, "field 'shopChangeFace'");
    view = finder.findRequiredView(source, R.id.goods_specifical_name, "field 'goodsSpecificalName'");
    target.goodsSpecificalName = finder.castView(view, R.id.goods_specifical_name, "field 'goodsSpecificalName'");
    view = finder.findRequiredView(source, R.id.goods_old_price, "field 'goodsOldPrice'");
    target.goodsOldPrice = finder.castView(view, R.id.goods_old_price, "field 'goodsOldPrice'");
    view = finder.findRequiredView(source, R.id.goods_new_price, "field 'goodsNewPrice'");
    target.goodsNewPrice = finder.castView(view, R.id.goods_new_price, "field 'goodsNewPrice'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
  }

  /**
   * unbind reverses bind field by field, so a field added to one method needs the same entry in
   * the other.
   */
  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views; any use of these fields
    // after unbind gets null.
    target.back = null;
    target.delete = null;
    target.shopChangeFaceIv = null;
    target.shopChangeFace = null;
    target.goodsSpecificalName = null;
    target.goodsOldPrice = null;
    target.goodsNewPrice = null;
    target.goodsCount = null;
    target.confirm = null;
  }
}
