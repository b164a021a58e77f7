/*
 * Fills the six view fields of a SMMineShopNoticeAdapter.ViewHolder, covering the image, unread
 * count, title, time, content and layout. Each view is found by its resource id in the source and
 * cast to the field's type. Assignment goes in a fixed order of find then cast, one field at a
 * time. unbind sets all six fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMMineShopNoticeAdapter$ViewHolder$$ViewBinder<T extends SMMineShopNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming 'mineShopImage' if the inflated layout has
        // no view with this id.
        view = finder.findRequiredView(source, R.id.mine_shop_image, "field 'mineShopImage'");
        // castView converts the found View to the declared type of mineShopImage and reports the
        // field by name if the types differ.
        target.mineShopImage = finder.castView(view, R.id.mine_shop_image, "field 'mineShopImage'");
        // The id mine_shop_un_readCount is used as it stands, so it must match the layout's id
        // exactly.
        view = finder.findRequiredView(source, R.id.mine_shop_un_readCount, "field 'mineShopUnReadCount'");
        target.mineShopUnReadCount = finder.castView(view, R.id.mine_shop_un_readCount, "field 'mineShopUnReadCount'");
        view = finder.findRequiredView(source, R.id.mine_shop_title, "field 'mineShopTitle'");
        target.mineShopTitle = finder.castView(view, R.id.mine_shop_title, "field 'mineShopTitle'");
        view = finder.findRequiredView(source, R.id.mine_shop_time, "field 'mineShopTime'");
        target.mineShopTime = finder.castView(view, R.id.mine_shop_time, "field 'mineShopTime'");
        view = finder.findRequiredView(source, R.id.mine_shop_content, "field 'mineShopContent'");
        target.mineShopContent = finder.castView(view, R.id.mine_shop_content, "field 'mineShopContent'");
        view = finder.findRequiredView(source, R.id.mine_shop_layout, "field 'mineShopLayout'");
        // The last field bound. After this line every view field of the holder is set.
        target.mineShopLayout = finder.castView(view, R.id.mine_shop_layout, "field 'mineShopLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all six fields releases the holder's hold on its view tree.
        target.mineShopImage = null;
        target.mineShopUnReadCount = null;
        target.mineShopTitle = null;
        target.mineShopTime = null;
        target.mineShopContent = null;
        target.mineShopLayout = null;
    }
}
