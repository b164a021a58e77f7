// SKELETON(courses): the course video player of SGUVideoDetailActivity (a JCVideoPlayerStandard): setOnCompletion(activity, price, buy, courseId) remembers the course, so that when playback completes it can tell the activity, which offers the purchase for a paid course (price > 0) not yet bought (buy == 0).
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

public class JCVideoPlayerStandard extends fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard {
    BaseActivity activity;
    int price;
    int buy;
    String courseId;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompletion(BaseActivity activity, int price, int buy, String courseId) {
        this.activity = activity;
        this.price = price;
        this.buy = buy;
        this.courseId = courseId;
    }
}
