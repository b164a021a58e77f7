package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.db.UserPreference;

/**
 * The course video player of SGUVideoDetailActivity. setOnCompletion remembers the course, so
 * that when playback of a paid course (price > 0) that the user has not bought (buy == 0) and
 * watches without VIP completes, the activity offers the purchase.
 */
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

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (activity instanceof SGUVideoDetailActivity && price > 0 && buy == 0 && !"1".equals(UserPreference.getIsVip())) {
            ((SGUVideoDetailActivity) activity).control();
        }
    }
}
