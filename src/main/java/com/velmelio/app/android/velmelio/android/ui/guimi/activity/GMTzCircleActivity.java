/*
 * Lets the user pick a circle from two lists and returns the choice to the screen that opened it.
 * initView reads the currently chosen circle id from the launching intent and requests the circle
 * groups from GuiMiController. The reply arrives in onData, which builds one
 * GMTieZiSelectCircleAdapter per group and marks the entry whose id matches. It then places each
 * group in the followed list or the other list according to its title. result packs the chosen
 * name and id into the result intent and closes the screen.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMTieZiSelectCircleAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTzCircleTypeBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GMTzCircleActivity extends BaseActivity {


    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.circle_title)
    TextView circleTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.my_recyler_view)
    RecyclerView myRecylerView;
    @Bind(R.id.hot_recyler_view)
    RecyclerView hotRecylerView;
    /**
     * Id of the circle already chosen, read from the "circleId" extra. It is null when the caller
     * sent none, and then no entry is marked selected.
     */
    private String id;

    @Override
    protected void initView() {
        // Binding must come first, because the layout-manager calls below use the bound recycler
        // views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("circleId");
        // Requests the circle groups; the reply is handled in onData under the gmGetCircleTypeView
        // index.
        GuiMiController.getInstance().getCircleTypeView(this);
        myRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hotRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_tiezi_select_circle;
    }

    @Override
    public void onData(Serializable response, int index, boolean isSuccess, Object message, Map<String, Object> arrayRequests) {
        // Replies to any other request index are ignored by this screen.
        if (index == HttpConfig.gmGetCircleTypeView.getType()) {
            GMTzCircleTypeBean circleTypeBean = (GMTzCircleTypeBean) response;
            // Status 1 counts as success; any other status shows the server's message as a short
            // toast and leaves both lists unchanged.
            if (circleTypeBean.getStatus() == 1) {
                List<GMTzCircleTypeBean.DataBean> circleTypeBeanData = circleTypeBean.getData();
                for (int i = 0; i < circleTypeBeanData.size(); i++) {
                    List<GMTzCircleTypeBean.DataBean.CircleViewsBean> circleViews = circleTypeBeanData.get(i).getCircleViews();
                    GMTieZiSelectCircleAdapter gmTieZiSelectCircleAdapter = new GMTieZiSelectCircleAdapter(this, circleViews, id);
                    for (int j = 0; j < circleViews.size(); j++) {
                        // Only entries whose id equals the incoming id are marked, and every other
                        // entry is explicitly cleared, so a flag left over from an earlier reply
                        // does not survive.
                        if (id != null && circleViews.get(j).getId().equals(id)) {
                            circleViews.get(j).setSelected(true);
                        }else {
                            circleViews.get(j).setSelected(false);
                        }
                    }
                    // A group whose title equals this literal goes to myRecylerView; every other
                    // group goes to hotRecylerView. With several other groups, each replaces the
                    // previous adapter. Example: groups [that title, A, B] leave B's adapter in
                    // hotRecylerView.
                    if (circleTypeBeanData.get(i).getTitle().equals("关注的圈子")) {
                        myRecylerView.setAdapter(gmTieZiSelectCircleAdapter);
                    } else {
                        hotRecylerView.setAdapter(gmTieZiSelectCircleAdapter);
                    }

                }
            } else {
                Toast.makeText(this, circleTypeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The caller receives RESULT_OK and reads the choice from the "circleName" and "circleId"
     * extras; finish closes this screen right after the result is set.
     */
    public void result(String s,String circleId) {
        Intent intent = new Intent();
        intent.putExtra("circleName", s);
        intent.putExtra("circleId", circleId);
        setResult(RESULT_OK,intent);
        finish();

    }
}
