/*
 * Binds the seven views of one review row to a CommodityDetailAssessListAdapter.ViewHolder: each
 * view is looked up in the source by its resource id, cast to the type of its field and stored
 * there. unbind clears the same seven fields. The quoted field name passed with each id lets the
 * finder name the field when its view cannot be supplied.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class CommodityDetailAssessListAdapter$ViewHolder$$ViewBinder<T extends CommodityDetailAssessListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * For every field the view is first fetched as a plain View and then cast, with the cast's
   * target type inferred from the field being assigned. A wrong view class in the layout therefore
   * fails here, during binding, and not later when the holder is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_comment_face, "field 'shopCommentFace'");
    target.shopCommentFace = finder.castView(view, R.id.shop_comment_face, "field 'shopCommentFace'");
    view = finder.findRequiredView(source, R.id.shop_comment_name, "field 'shopCommentName'");
    target.shopCommentName = finder.castView(view, R.id.shop_comment_name, "field 'shopCommentName'");
    view = finder.findRequiredView(source, R.id.shop_comment_time, "field 'shopCommentTime'");
    target.shopCommentTime = finder.castView(view, R.id.shop_comment_time, "field 'shopCommentTime'");
    view = finder.findRequiredView(source, R.id.shop_comment_star, "field 'shopCommentStar'");
    target.shopCommentStar = finder.castView(view, R.id.shop_comment_star, "field 'shopCommentStar'");
    view = finder.findRequiredView(source, R.id.shop_comment_text, "field 'shopCommentText'");
    target.shopCommentText = finder.castView(view, R.id.shop_comment_text, "field 'shopCommentText'");
    view = finder.findRequiredView(source, R.id.shop_comment_img, "field 'shopCommentImg'");
    target.shopCommentImg = finder.castView(view, R.id.shop_comment_img, "field 'shopCommentImg'");
    view = finder.findRequiredView(source, R.id.shop_comment_list, "field 'shopCommentList'");
    target.shopCommentList = finder.castView(view, R.id.shop_comment_list, "field 'shopCommentList'");
  }

  /**
   * Nulling each field drops the holder's references to the row's views. After this call, any
   * access through the holder's fields reads null.
   */
  @Override public void unbind(T target) {
    target.shopCommentFace = null;
    target.shopCommentName = null;
    target.shopCommentTime = null;
    target.shopCommentStar = null;
    target.shopCommentText = null;
    target.shopCommentImg = null;
    target.shopCommentList = null;
  }
}
