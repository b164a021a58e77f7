package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailFoodBean;

import java.util.List;

/**
 * The feeding advice for the day chosen in TurtleAssistantDetailMonthActivity: each food's picture, name and amount.
 */
public class TADetailsFoodMonthAdapter extends TADetailsFoodAdapter {
    public TADetailsFoodMonthAdapter(Context context, List<TurtleDetailFoodBean.DataBean> list) {
        super(context, list);
    }
}
