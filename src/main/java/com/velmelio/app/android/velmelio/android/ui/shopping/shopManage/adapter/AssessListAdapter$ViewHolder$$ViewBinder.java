/*
 * Looks up each view of a review row by its resource id and stores it on an
 * AssessListAdapter.ViewHolder, cast to that field's type. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here, so every field is set before the adapter fills in any
 * data. unbind sets the same ten fields back to null, so the holder no longer keeps those views
 * reachable.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class AssessListAdapter$ViewHolder$$ViewBinder<T extends AssessListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing under source instead of leaving a null field, and
   * the quoted text names the field in that failure. castView then checks the view against the
   * field's declared type; for example, shop_comment_face must be a CircleImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_comment_face, "field 'shopCommentFace'");
    target.shopCommentFace = finder.castView(view, R.id.shop_comment_face, "field 'shopCommentFace'");
    view = finder.findRequiredView(source, R.id.shop_comment_name, "field 'shopCommentName'");
    target.shopCommentName = finder.castView(view, R.id.shop_comment_name, "field 'shopCommentName'");
    view = finder.findRequiredView(source, R.id.shop_comment_time, "field 'shopCommentTime'");
    target.shopCommentTime = finder.castView(view, R.id.shop_comment_time, "field 'shopCommentTime'");
    view = finder.findRequiredView(source, R.id.comment_back, "field 'commentBack'");
    target.commentBack = finder.castView(view, R.id.comment_back, "field 'commentBack'");
    view = finder.findRequiredView(source, R.id.shop_comment_top, "field 'shopCommentTop'");
    target.shopCommentTop = finder.castView(view, R.id.shop_comment_top, "field 'shopCommentTop'");
    view = finder.findRequiredView(source, R.id.shop_comment_text, "field 'shopCommentText'");
    target.shopCommentText = finder.castView(view, R.id.shop_comment_text, "field 'shopCommentText'");
    view = finder.findRequiredView(source, R.id.shop_comment_img, "field 'shopCommentImg'");
    target.shopCommentImg = finder.castView(view, R.id.shop_comment_img, "field 'shopCommentImg'");
    view = finder.findRequiredView(source, R.id.shop_comment_goods_name, "field 'shopCommentGoodsName'");
    target.shopCommentGoodsName = finder.castView(view, R.id.shop_comment_goods_name, "field 'shopCommentGoodsName'");
    view = finder.findRequiredView(source, R.id.shop_comment_star, "field 'shopCommentStar'");
    target.shopCommentStar = finder.castView(view, R.id.shop_comment_star, "field 'shopCommentStar'");
    view = finder.findRequiredView(source, R.id.shop_comment_list, "field 'shopCommentList'");
    target.shopCommentList = finder.castView(view, R.id.shop_comment_list, "field 'shopCommentList'");
  }

  /**
   * Clears exactly the fields that bind assigned, so any use of the holder's views after this
   * finds null.
   */
  @Override public void unbind(T target) {
    target.shopCommentFace = null;
    target.shopCommentName = null;
    target.shopCommentTime = null;
    target.commentBack = null;
    target.shopCommentTop = null;
    target.shopCommentText = null;
    target.shopCommentImg = null;
    target.shopCommentGoodsName = null;
    target.shopCommentStar = null;
    target.shopCommentList = null;
  }
}
