// SKELETON(guimi): post list page of one circle in GMCircleDetailActivity, arguments "tab" (0 newest, 1 newest replies, 2 elite) and "id" (circle): GuiMiController.findCircleNewCreate/findCircleNewReply/findCircleElite -> GMTieZiListCircleBean, paged, GMTieZiCircleAdapter; reflash reloads; the adapter calls addViewNumb/addIntoViewNumb, goodsTie (like) and focus (follow).
package com.velmelio.app.android.velmelio.android.ui.guimi.fragment;

import com.velmelio.app.android.velmelio.android.base.BaseFragment;

import java.io.Serializable;
import java.util.Map;

public class GMCircleDetailTieZiFragment extends BaseFragment {
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }

    public void reflash() {
    }

    public void addViewNumb(String id, int position) {
    }

    public void addIntoViewNumb(String id, int position) {
    }

    public void goodsTie(String id, int position, int digStatus) {
    }

    public void focus(String userId, int position, int concernStatus) {
    }
}
