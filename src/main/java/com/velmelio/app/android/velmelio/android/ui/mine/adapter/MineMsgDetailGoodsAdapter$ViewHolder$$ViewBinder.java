/*
 * Binds the nine views of a like notification row to the holder, and nulls them on unbind. These
 * are the sender avatar, name and time, the like label, the content image and its video marker,
 * the media container, the content title and the clickable row. Field names such as cotentTitle
 * must match the holder exactly, since the fields are assigned directly.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

public class MineMsgDetailGoodsAdapter$ViewHolder$$ViewBinder<T extends MineMsgDetailGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.people_face, "field 'peopleFace'");
    target.peopleFace = finder.castView(view, R.id.people_face, "field 'peopleFace'");
    view = finder.findRequiredView(source, R.id.people_name, "field 'peopleName'");
    target.peopleName = finder.castView(view, R.id.people_name, "field 'peopleName'");
    view = finder.findRequiredView(source, R.id.people_time, "field 'peopleTime'");
    target.peopleTime = finder.castView(view, R.id.people_time, "field 'peopleTime'");
    view = finder.findRequiredView(source, R.id.goods_what, "field 'goodsWhat'");
    target.goodsWhat = finder.castView(view, R.id.goods_what, "field 'goodsWhat'");
    view = finder.findRequiredView(source, R.id.content_img, "field 'contentImg'");
    target.contentImg = finder.castView(view, R.id.content_img, "field 'contentImg'");
    view = finder.findRequiredView(source, R.id.is_video, "field 'isVideo'");
    target.isVideo = finder.castView(view, R.id.is_video, "field 'isVideo'");
    view = finder.findRequiredView(source, R.id.no_text, "field 'noText'");
    target.noText = finder.castView(view, R.id.no_text, "field 'noText'");
    view = finder.findRequiredView(source, R.id.cotent_title, "field 'cotentTitle'");
    target.cotentTitle = finder.castView(view, R.id.cotent_title, "field 'cotentTitle'");
    view = finder.findRequiredView(source, R.id.msg_goods_ll, "field 'msgGoodsLl'");
    target.msgGoodsLl = finder.castView(view, R.id.msg_goods_ll, "field 'msgGoodsLl'");
  }

  @Override
  public void unbind(T target) {
    target.peopleFace = null;
    target.peopleName = null;
    target.peopleTime = null;
    target.goodsWhat = null;
    target.contentImg = null;
    target.isVideo = null;
    target.noText = null;
    target.cotentTitle = null;
    target.msgGoodsLl = null;
  }
}
