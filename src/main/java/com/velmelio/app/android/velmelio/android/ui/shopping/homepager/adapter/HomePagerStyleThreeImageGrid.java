package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePagerStyleDataBean;

import java.util.List;

/**
 * The mall home's layout style three: one wide image per goods, one column. Tapping an image opens that goods' detail screen.
 */
public class HomePagerStyleThreeImageGrid extends HomePagerStyleImageFourGrid {
    public HomePagerStyleThreeImageGrid(Context context, List<HomePagerStyleDataBean.DataBeanX.DataBean> list) {
        super(context, list, 640);
    }
}
