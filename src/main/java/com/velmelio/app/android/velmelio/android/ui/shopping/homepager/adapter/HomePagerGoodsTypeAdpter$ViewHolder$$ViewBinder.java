/*
 * Binds the two views of a HomePagerGoodsTypeAdpter.ViewHolder. bind looks up grid_type_image and
 * grid_type_text in source as required views and casts them into the holder's fields. unbind sets
 * both fields back to null.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class HomePagerGoodsTypeAdpter$ViewHolder$$ViewBinder<T extends HomePagerGoodsTypeAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required. If the layout lacks either id, bind throws and names the
        // field from the quoted description.
        view = finder.findRequiredView(source, R.id.grid_type_image, "field 'gridTypeImage'");
        target.gridTypeImage = finder.castView(view, R.id.grid_type_image, "field 'gridTypeImage'");
        view = finder.findRequiredView(source, R.id.grid_type_text, "field 'gridTypeText'");
        target.gridTypeText = finder.castView(view, R.id.grid_type_text, "field 'gridTypeText'");
    }

    @Override
    public void unbind(T target) {
        target.gridTypeImage = null;
        target.gridTypeText = null;
    }
}
