package com.velmelio.app.android.velmelio.android.ui.shopping.homepager.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.model.ZhuangChangBean;

import java.util.List;

/**
 * A special zone's layout style two: one image per goods. Tapping an image opens that goods' detail screen.
 */
public class ZhuangChangGoodsGrid extends ZhangChangImageFourGrid {
    public ZhuangChangGoodsGrid(Context context, List<ZhuangChangBean.DataBeanXX.DataBeanX.DataBean> list) {
        super(context, list);
    }
}
