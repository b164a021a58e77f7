/*
 * Shows circle categories in a left ListView and the circles of the chosen category in a right
 * RecyclerView, with follow actions on those circles. initView requests the category list, and
 * onData fills blockBean, puts an entry with value -1 first for logged-in users and requests
 * circles for the first entry. Choosing another category clears listData and requests either the
 * followed circles (value -1) or that category's circles, whose responses refill listData under a
 * new adapter. add records the tapped row and sends a follow request, and the follow and unfollow
 * responses update that row's concern status.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.CircleFirstAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.CircleSecondAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockModel;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockSecondModel;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMCircleBlockTypeBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.db.UserPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GMCircleCircleBlockActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.left_recyler_view)
    ListView leftRecylerView;
    @Bind(R.id.right_recyler_view)
    RecyclerView rightRecylerView;
    /**
     * Left-hand categories in display order; when logged in, index 0 is the entry with value -1
     * that stands for followed circles.
     */
    List<CircleBlockModel> blockBean = new ArrayList<>();

    private CircleFirstAdapter circleFirstAdapter;
    private CircleSecondAdapter secondAdapter;
    /**
     * Rows of the right list; cleared and refilled in place, and each new CircleSecondAdapter is
     * given this same list.
     */
    List<CircleBlockSecondModel.DataBean> listData = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The response arrives in onData, which builds the left list.
        GuiMiController.getInstance().getCircleBlockType(this);
        rightRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftRecylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value= blockBean.get(position).getValue();
                String name = blockBean.get(position).getName();
                CircleFirstAdapter circleFirstAdapter1 = (CircleFirstAdapter) parent.getAdapter();
                // Tapping the row that is already selected does nothing; otherwise the old circles
                // are cleared at once, leaving the right list empty until the new response
                // arrives.
                if (circleFirstAdapter1.getSelectedPosition() != position){
                    listData.clear();
                    if (secondAdapter != null) {
                        secondAdapter.notifyDataSetChanged();
                    }
                    // Reset so that a follow response still pending from the previous list does
                    // not change a row of the new one.
                    selectedPosition = -1;
                    circleFirstAdapter1.setSelectedPosition(position);
                    circleFirstAdapter1.notifyDataSetChanged();
                    // Value -1 marks the followed-circles entry, which uses its own request with
                    // no category value.
                    if (value.equals("-1")) {
                        GuiMiController.getInstance().userConcernCircleListView(GMCircleCircleBlockActivity.this);

                    }else {
                        GuiMiController.getInstance().circleListView(GMCircleCircleBlockActivity.this,value);

                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_circle_list;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.getCircleBlockType.getType()){
            GMCircleBlockTypeBean typeBean = (GMCircleBlockTypeBean) result;
            if (typeBean.getStatus()==1){
                List<GMCircleBlockTypeBean.DataBean> data = typeBean.getData();
                // Server categories are appended after any entries already in blockBean.
                for (int i = 0; i < data.size(); i++) {
                    blockBean.add(new CircleBlockModel(data.get(i).getName(),data.get(i).getValue()));
                }
                // A token that is non-null and longer than one character counts as logged in. In
                // that case the followed-circles entry is put first and its circles are requested;
                // otherwise the first category's circles are requested, or nothing when the list
                // is empty.
                if (UserPreference.getTOKEN()!=null&&UserPreference.getTOKEN().length()>1){
                    blockBean.add(0,new CircleBlockModel("我的关注","-1"));
                    GuiMiController.getInstance().userConcernCircleListView(this);

                }else {
                    if (blockBean.size()>0){
                        GuiMiController.getInstance().circleListView(this,blockBean.get(0).getValue());
                    }
                }
                // The adapter is built after index 0 is settled, and selected position 0 marks the
                // entry whose circles were requested.
                circleFirstAdapter  = new CircleFirstAdapter(this,blockBean);
                leftRecylerView.setAdapter(circleFirstAdapter);
                if (UserPreference.getTOKEN()!=null&&UserPreference.getTOKEN().length()>1){
                    GuiMiController.getInstance().userConcernCircleListView(this);

                }else {
                    if (blockBean.size()>0){
                        GuiMiController.getInstance().circleListView(this,blockBean.get(0).getValue());
                    }
                }
                circleFirstAdapter.setSelectedPosition(0);
            }else {
                Toast.makeText(GMCircleCircleBlockActivity.this,typeBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.userConcernCircleListView.getType()){
            // Followed circles and a category's circles (next branch) are handled alike: on status
            // 1 listData is replaced and a new adapter is set, otherwise the server message is
            // shown.
            CircleBlockSecondModel typeBean = (CircleBlockSecondModel) result;
            if (typeBean.getStatus()==1){
                List<CircleBlockSecondModel.DataBean> data = typeBean.getData();
                listData.clear();
                listData.addAll(data);

                secondAdapter = new CircleSecondAdapter(this,listData);
                rightRecylerView.setAdapter(secondAdapter);

            }else {
                Toast.makeText(GMCircleCircleBlockActivity.this,typeBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.gmCircleListView.getType()){
            CircleBlockSecondModel typeBean = (CircleBlockSecondModel) result;
            if (typeBean.getStatus()==1){
                List<CircleBlockSecondModel.DataBean> data = typeBean.getData();
                listData.clear();
                listData.addAll(data);
                secondAdapter = new CircleSecondAdapter(this,listData);
                rightRecylerView.setAdapter(secondAdapter);

            }else {
                Toast.makeText(GMCircleCircleBlockActivity.this,typeBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (flag==HttpConfig.gmUnConcernCircle.getType()){
            // On status 1 the row recorded by add gets concern status 0 and the list is redrawn;
            // otherwise the message is shown as a toast.
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus()==1){
                // selectedPosition is the row last passed to add(); the row at that index in the
                // current listData is updated, none when a category change reset it to -1.
                if (selectedPosition >= 0) {
                    listData.get(selectedPosition).setConcernStatus(0);
                }
                secondAdapter.notifyDataSetChanged();
            }else {
                Toast.makeText(GMCircleCircleBlockActivity.this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (flag==HttpConfig.gmConcernCircle.getType()){
            // Mirror of the unfollow branch, setting concern status 1 on the recorded row after a
            // successful follow.
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus()==1){
                if (selectedPosition >= 0) {
                    listData.get(selectedPosition).setConcernStatus(1);
                }
                secondAdapter.notifyDataSetChanged();
            }else {
                Toast.makeText(GMCircleCircleBlockActivity.this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Row of the pending follow request; -1 until add() is called and again once another category
     * is chosen.
     */
    private int selectedPosition=-1;
    /**
     * Records position for the follow response, then sends a follow request only when
     * concernStatus is 0; for example add(id, 1, 3) sets selectedPosition to 3 and sends nothing.
     */
    public void add(String id,int concernStatus,int position) {
        selectedPosition=position;
        if (concernStatus==0){
            GuiMiController.getInstance().gmConcernCircle(this,id);
        }
    }
}
