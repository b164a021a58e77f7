/*
 * Stores the Context given to its constructor, and its usersLevel method accepts a list of
 * GMTieZiListBean.DataBean items but has an empty body.
 */
package com.velmelio.app.android.velmelio.android.ui.utilsview;

import android.content.Context;

import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;

import java.util.List;

public class UserLevelUtil {
    Context context;
    public UserLevelUtil(Context context){
        this.context = context;
    }


    public void usersLevel(List<GMTieZiListBean.DataBean> list) {
    }
}
