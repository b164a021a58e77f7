package com.velmelio.app.android.velmelio.android.ui.utilsview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same banner as shopping.Utils.BannerView, under the name the mall home uses.
 */
public class BannerView extends com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
