// SKELETON(guimi): post list page of the GuiMi tab, argument "tab" 0 new / 1 hot / 2 followed (GuiMiController.getIndexNew/getIndexHot/getIndexConcern -> GMTieZiListBean, paged, GMTieZiAdapter); reflash reloads page 1; the adapter calls addViewNumb/addIntoViewNumb (read count), goodsTie (like/unlike) and focus (follow/unfollow the author).
package com.velmelio.app.android.velmelio.android.ui.guimi.fragment;

import com.velmelio.app.android.velmelio.android.base.BaseFragment;

import java.io.Serializable;
import java.util.Map;

public class GMHPTieZiFragment extends BaseFragment {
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
