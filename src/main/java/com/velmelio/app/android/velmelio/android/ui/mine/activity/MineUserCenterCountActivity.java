/*
 * Shows a paged list picked by the intent's "type": followed users for 1, fans for 2, and followed
 * circles for 3. Each page p is requested through MainController, and every response comes back
 * through onData, which tells the requests apart by flag. onData appends each page to userList or
 * circleList and stops paging once a page holds fewer than 10 items. It creates the adapter on
 * page 1 and only notifies it on later pages. The add and focus methods send follow or unfollow
 * requests. A circle change clears the list and reloads it from page 1, while a user change
 * updates just that one row.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockSecondModel;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineUserCenterCircleAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineUserCenterGZAndFansAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserGuanZhuAndFansBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.MainController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineUserCenterCountActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private MineUserCenterGZAndFansAdapter mineUserCenterGZAndFansAdapter;
    private MineUserCenterCircleAdapter mineUserCenterCircleAdapter;
    /**
     * Current page number, starting at 1. It is raised before each further load and reset to 1
     * after a circle follow change.
     */
    private int p=1;
    /**
     * Any value other than 1, 2 or 3 sets no title and sends no request.
     */
    private int type;
    private String id;
    /**
     * Cleared when a page returns fewer than 10 items, and checked in onLoadMore before any
     * further request.
     */
    private boolean haveMore=true;
    /**
     * The adapters are built over these same list instances, so adding to a list and then
     * notifying the adapter is enough to show new rows.
     */
    List<MineUserGuanZhuAndFansBean.DataBean> userList=new ArrayList<>();
    List<CircleBlockSecondModel.DataBean> circleList=new ArrayList<>();
    private int selectedPosition = -1;
    /**
     * FocusPosition and concernStatus hold the row and prior status for the pending userAttention
     * request, and onData reads them when the response arrives.
     */
    int FocusPosition=0;
    int concernStatus=0;

    @Override
    protected void initView() {
        // initEvent and initData dereference cancelTextView, title and recyclerView, so these
        // fields must be bound first.
        ButterKnife.bind(this);

    }

    @Override
    protected void initEvent() {
        cancelTextView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Defaults to 1, the followed-users list, when the extra is missing.
        type=getIntent().getIntExtra("type",1);
        id=getIntent().getStringExtra("id");
        if (type == 1){
            //关注
            title.setText("关注列表");
            // The first request always asks for page p = 1.
            MainController.getInstance().visitorFollowUser(MineUserCenterCountActivity.this,id,p);
        }else if (type == 2){
            //粉丝
            title.setText("粉丝列表");
            MainController.getInstance().visitorFansUser(MineUserCenterCountActivity.this,id,p);
        }else if (type ==3 ){
            //已关注圈子
            title.setText("圈子列表");
            MainController.getInstance().tagUserConcernCircleListView(MineUserCenterCountActivity.this,id,p);
        }
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        // currentPage is ignored here; the activity's own counter p decides which page is fetched.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // For example, with pages of 10, 10 and 7 items, the third response clears
                // haveMore and scrolling sends no further requests.
                if (haveMore){
                    // p is raised before the request so that the response sees p > 1 and notifies
                    // the existing adapter instead of creating a new one.
                    p++;
                    if (type == 1){
                        //关注
                        MainController.getInstance().visitorFollowUser(MineUserCenterCountActivity.this,id,p);
                    }else if (type == 2){
                        //粉丝
                        MainController.getInstance().visitorFansUser(MineUserCenterCountActivity.this,id,p);
                    }else if (type ==3 ){
                        //已关注圈子
                        MainController.getInstance().tagUserConcernCircleListView(MineUserCenterCountActivity.this,id,p);
                    }

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_user_center_count;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isSucess, Object cmd, Map<String, Object> param) {
        // The result is cast to the bean type that belongs to the request identified by flag.
        if(flag==HttpConfig.visitorFansUser.getType()){
            //粉丝
            MineUserGuanZhuAndFansBean bean= (MineUserGuanZhuAndFansBean) result;
            if (bean.getStatus()==1){
                List<MineUserGuanZhuAndFansBean.DataBean> data = bean.getData();
                userList.addAll(data);
                // 10 is treated as a full page. A final page of exactly 10 leaves haveMore true,
                // so one more request follows and may return nothing.
                if (data.size()<10){
                    haveMore=false;
                }
                // On page 1 the adapter is created and attached; later pages only notify the
                // adapter that already exists.
                if (p==1){
                    mineUserCenterGZAndFansAdapter = new MineUserCenterGZAndFansAdapter(MineUserCenterCountActivity.this,userList);
                    recyclerView.setAdapter(mineUserCenterGZAndFansAdapter);
                }else {
                    mineUserCenterGZAndFansAdapter.notifyDataSetChanged();
                }
            }else {
                Toast.makeText(MineUserCenterCountActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag==HttpConfig.visitorFollowUser.getType()){
            //关注
            MineUserGuanZhuAndFansBean bean= (MineUserGuanZhuAndFansBean) result;
            // This branch works the same way as the fans branch and shares userList and the same
            // adapter type.
            if (bean.getStatus()==1){
                List<MineUserGuanZhuAndFansBean.DataBean> data = bean.getData();
                userList.addAll(data);
                if (data.size()<10){
                    haveMore=false;
                }
                if (p==1){
                    mineUserCenterGZAndFansAdapter = new MineUserCenterGZAndFansAdapter(MineUserCenterCountActivity.this,userList);
                    recyclerView.setAdapter(mineUserCenterGZAndFansAdapter);
                }else {
                    mineUserCenterGZAndFansAdapter.notifyDataSetChanged();
                }
            }else {
                Toast.makeText(MineUserCenterCountActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag==HttpConfig.tagUserConcernCircleListView.getType()){
            //已关注圈子
            CircleBlockSecondModel model= (CircleBlockSecondModel) result;
            // Circle pages follow the same append, page-size and adapter rule as the user
            // branches, but use circleList.
            if (model.getStatus()==1){
                List<CircleBlockSecondModel.DataBean> data = model.getData();
                circleList.addAll(data);
                if (data.size()<10){
                    haveMore=false;
                }
                if (p==1){
                    mineUserCenterCircleAdapter = new MineUserCenterCircleAdapter(MineUserCenterCountActivity.this,circleList);
                    recyclerView.setAdapter(mineUserCenterCircleAdapter);
                }else {
                    mineUserCenterCircleAdapter.notifyDataSetChanged();
                }

            }else {
                Toast.makeText(MineUserCenterCountActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.gmUnConcernCircle.getType()){
            //取消关注圈子
            SuccessResultBean resultBean= (SuccessResultBean) result;
            if (resultBean.getStatus()==1){
                // After a successful unfollow, paging is reset and the list cleared, then page 1
                // is requested again. Because p is 1, the response attaches a fresh adapter over
                // the refilled circleList.
                p=1;
                haveMore=true;
                circleList.clear();
                MainController.getInstance().tagUserConcernCircleListView(MineUserCenterCountActivity.this,id,p);
            }else {
                Toast.makeText(MineUserCenterCountActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag==HttpConfig.gmConcernCircle.getType()){
            SuccessResultBean resultBean= (SuccessResultBean) result;
            // A successful follow reloads the circle list from page 1 in the same way.
            if (resultBean.getStatus()==1){
                p=1;
                haveMore=true;
                circleList.clear();
                MainController.getInstance().tagUserConcernCircleListView(MineUserCenterCountActivity.this,id,p);
            }else {
                Toast.makeText(MineUserCenterCountActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (flag==HttpConfig.userAttention.getType()){
            //人的关注与取消关注
            SuccessResultBean resultBean= (SuccessResultBean) result;
            if (resultBean.getStatus()==1){
                // concernStatus 0 means the request was a follow, so the row is marked as followed
                // (1); any other value marks it as not followed (0).
                if (concernStatus==0){
                    userList.get(FocusPosition).setIsAttention(1);
                    Toast.makeText(MineUserCenterCountActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                }else {
                    userList.get(FocusPosition).setIsAttention(0);
                    Toast.makeText(MineUserCenterCountActivity.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                }

                // Only the changed row is redrawn, at the position recorded by focus.
                mineUserCenterGZAndFansAdapter.notifyItemChanged(FocusPosition);
            }else {
                Toast.makeText(MineUserCenterCountActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel view closes the activity.
            case R.id.cancelTextView:
                //取消
                finish();
                break;
      
        }
    }

    /**
     * A concernStatus of 0 sends a circle follow, and any other value sends an unfollow. The reply
     * reaches onData under gmConcernCircle or gmUnConcernCircle.
     */
    public void add(String id,int concernStatus,int position){
        selectedPosition = position;

        if (concernStatus == 0 ){
            GuiMiController.getInstance().gmConcernCircle(this,id);
        }else {
            GuiMiController.getInstance().gmUnConcernCircle(this,id);
        }
    }

    /**
     * The position and status are stored before the request, so that onData can update the right
     * row when the userAttention reply arrives.
     */
    public void focus(String id,int position,int concernStatus) {
        this.FocusPosition = position;
        this.concernStatus = concernStatus;
        MainController.getInstance().userAttention(this,id);
    }
}
