package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.HomePagerStyleDataBean;

import java.util.List;

/**
 * The mall home's layout style one: one image per goods, in two columns. Tapping an image opens that goods' detail screen.
 */
public class HomePagerStyleImageGrid extends HomePagerStyleImageFourGrid {
    public HomePagerStyleImageGrid(Context context, List<HomePagerStyleDataBean.DataBeanX.DataBean> list) {
        super(context, list, 640);
    }
}
