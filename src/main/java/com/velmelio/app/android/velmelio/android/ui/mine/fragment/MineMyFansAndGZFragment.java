/*
 * Shows one of three paged lists chosen by the "type" argument: people the user follows, the
 * user's fans, or circles the user follows. onCreateView resets paging, requests page 1 for that
 * type and adds a scroll listener that requests the next page while haveMore holds. Replies arrive
 * in onData keyed by request flag and each page is appended to userList or circleList. Page 1
 * creates the adapter; later pages only notify it. focus sends a follow or unfollow request and
 * remembers its row, so the userAttention reply can flip that row's state.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleBlockSecondModel;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineUserCenterGZAndFansAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyCircleIntoAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserGuanZhuAndFansBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.MainController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我关注的、我的粉丝 和 我关注的圈子
 */

public class MineMyFansAndGZFragment extends BaseFragment {
    View view;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data)
    LinearLayout noData;
    /**
     * Page number of the latest request, starting at 1. It is incremented before each next-page
     * request and stepped back if that page's reply fails.
     */
    private int p = 1;
    /**
     * Cleared once a page comes back with fewer than 10 items; from then on, scrolling requests
     * nothing.
     */
    private boolean haveMore = true;
    /**
     * Read from the "type" argument; any value other than 1, 2 or 3 requests nothing.
     */
    private int type;//1.查询关注的人 2.查询粉丝 3.查询关注的圈子
    /**
     * Holds users for types 1 and 2 and circles for type 3. The adapters hold these same list
     * objects, so appending and then notifying updates the screen.
     */
    List<MineUserGuanZhuAndFansBean.DataBean> userList = new ArrayList<>();
    List<CircleBlockSecondModel.DataBean> circleList = new ArrayList<>();

    private MineUserCenterGZAndFansAdapter mineUserCenterGZAndFansAdapter;
    private MyCircleIntoAdapter myCircleIntoAdapter;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.no_data_title)
    TextView noDataTitle;
    /**
     * Row of the pending follow request. focus sets it, and the userAttention reply reads it
     * together with concernStatus.
     */
    int FocusPosition=0;
    int concernStatus=0;//0关注 其他取消关注

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        view = inflater.inflate(R.layout.mine_fragment_fans_gz, null, false);
        ButterKnife.bind(this, view);
        // The fields outlive the view, so the page, flag and lists are reset here. Otherwise a
        // recreated view would append to the old lists and start from a later page.
        p = 1;
        haveMore = true;
        userList.clear();
        circleList.clear();
        // The fragment must be created with arguments holding "type"; without arguments
        // getArguments returns null and this line throws.
        type = getArguments().getInt("type");
        if (type == 1) {
            noDataImg.setImageResource(R.mipmap.no_my_gz);
            noDataTitle.setVisibility(View.GONE);
            //1.查询关注的人
            MainController.getInstance().followUser(this, p);
        } else if (type == 2) {
            noDataImg.setImageResource(R.mipmap.no_my_fans);
            noDataTitle.setVisibility(View.GONE);
            //2.查询粉丝
            MainController.getInstance().fansUser(this, p);
        } else if (type == 3) {
            noDataImg.setImageResource(R.mipmap.no_data2);
            noDataTitle.setVisibility(View.VISIBLE);
            //3.用户关注的圈子信息
            GuiMiController.getInstance().userConcernCircleListView(this, p);
        }
        final LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        // The page number handed to onLoadMore is ignored; the fragment's own p drives paging.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    // p moves before the reply comes. A failed reply in onData steps it back, so
                    // the next scroll retries the same page.
                    p++;
                    if (type == 1) {
                        MainController.getInstance().followUser(MineMyFansAndGZFragment.this, p);//查询我关注的信息
                    } else if (type == 2) {
                        MainController.getInstance().fansUser(MineMyFansAndGZFragment.this, p);//查询我粉丝
                    } else if (type == 3) {
                        GuiMiController.getInstance().userConcernCircleListView(MineMyFansAndGZFragment.this, p);//查询我关注圈子信息
                    }
                }
            }
        });
        return view;
    }

    /**
     * Each branch handles one request by its flag; any other flag is ignored.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object other, Map<String, Object> queryParams) {
        //查询我关注的人
        if (flag == HttpConfig.followUser.getType()) {
            MineUserGuanZhuAndFansBean mineUserGuanZhuAndFansBean = (MineUserGuanZhuAndFansBean) result;
            if (mineUserGuanZhuAndFansBean.getStatus() == 1) {
                List<MineUserGuanZhuAndFansBean.DataBean> data = mineUserGuanZhuAndFansBean.getData();
                userList.addAll(data);
                // Page size is 10. For 23 followed users the pages hold 10, 10 and 3, and the
                // third ends paging. For exactly 20, the third request returns 0 items and ends it
                // then.
                if (data.size() < 10) {
                    haveMore = false;
                }
                if (userList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    // The adapter is built only on page 1 and keeps userList and this fragment.
                    // Later pages rely on that shared list and just notify.
                    if (p == 1) {
                        mineUserCenterGZAndFansAdapter = new MineUserCenterGZAndFansAdapter(getContext(), userList,MineMyFansAndGZFragment.this);
                        recyclerView.setAdapter(mineUserCenterGZAndFansAdapter);
                    } else {
                        mineUserCenterGZAndFansAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Reached when the list is still empty after the reply, that is, page 1 had no
                    // items.
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                // Steps back the page that onLoadMore advanced; page 1 is never lowered.
                if (p > 1) {
                    p--;
                }
                Toast.makeText(getContext(), mineUserGuanZhuAndFansBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.fansUser.getType()) {
            //查询我的粉丝
            MineUserGuanZhuAndFansBean mineFansBean = (MineUserGuanZhuAndFansBean) result;
            if (mineFansBean.getStatus() == 1) {
                List<MineUserGuanZhuAndFansBean.DataBean> data = mineFansBean.getData();
                userList.addAll(data);
                if (data.size() < 10) {
                    haveMore = false;
                }
                if (userList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    if (p == 1) {
                        mineUserCenterGZAndFansAdapter = new MineUserCenterGZAndFansAdapter(getContext(), userList,MineMyFansAndGZFragment.this);
                        recyclerView.setAdapter(mineUserCenterGZAndFansAdapter);
                    } else {
                        mineUserCenterGZAndFansAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                if (p > 1) {
                    p--;
                }
                Toast.makeText(getContext(), mineFansBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.userConcernCircleListView.getType()) {
            //用户关注的圈子信息
            CircleBlockSecondModel circleBlockSecondModel = (CircleBlockSecondModel) result;

            if (circleBlockSecondModel.getStatus() == 1) {
                List<CircleBlockSecondModel.DataBean> data = circleBlockSecondModel.getData();

                // Same page-size rule as for users, checked here before the items are appended.
                if (data.size() < 10) {
                    haveMore = false;
                }
                circleList.addAll(data);
                if (circleList.size() > 0) {
                    noData.setVisibility(View.GONE);
                    if (p == 1) {
                        // Built only on page 1 around circleList, which later pages extend in
                        // place.
                        myCircleIntoAdapter = new MyCircleIntoAdapter(getActivity(), circleList);

                        recyclerView.setAdapter(myCircleIntoAdapter);
                    } else {
                        myCircleIntoAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                if (p > 1) {
                    p--;
                }
                Toast.makeText(getActivity(), circleBlockSecondModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.userAttention.getType()){
            SuccessResultBean resultBean= (SuccessResultBean) result;
            if(resultBean.getStatus() == 1){
                if(concernStatus==0){
                    // The stored concernStatus of 0 makes the row's isAttention 1. Any other
                    // stored value makes it 0.
                    userList.get(FocusPosition).setIsAttention(1);
                    Toast.makeText(getContext(),"关注成功",Toast.LENGTH_SHORT).show();
                } else {
                    userList.get(FocusPosition).setIsAttention(0);
                    Toast.makeText(getContext(),"取消关注成功",Toast.LENGTH_SHORT).show();
                }
                // Redraws only the changed row.
                mineUserCenterGZAndFansAdapter.notifyItemChanged(FocusPosition);
            }else {
                Toast.makeText(getContext(),resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; onCreateView binds them again for the next view.
        ButterKnife.unbind(this);
    }


    /**
     * Stores the row and direction before sending, so the reply in onData can update that row. A
     * second call before the first reply overwrites them.
     */
    public void focus(String id,int position,int concernStatus){
        FocusPosition=position;
        this.concernStatus=concernStatus;
        MainController.getInstance().userAttention(this,id);
    }
}
