/*
 * Loads a circle's posts page by page into one list and keeps that list in step with the replies
 * to like, follow and read requests. load picks the request by tab, and onData receives every
 * reply and branches on its flag. The adapter's row clicks call goodsTie, focus, addViewNumb and
 * addIntoViewNumb, which store the row position in a field before sending. The reply then edits
 * the row at that stored position and redraws it. The scroll listener, reflash and onData share p,
 * haveMore and data, and a page is appended only when its reply arrives.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMTieZiCircleAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListCircleBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.BToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One post list of a circle (GMCircleDetailActivity), arguments "id" (the circle) and "tab": 0
 * newest posts, 1 newest replies, 2 digest. Pages of ten load as the list
 * scrolls; the rows' clicks come back here to count reads, like posts and follow their authors.
 */
public class GMCircleDetailTieZiFragment extends BaseFragment {
    RecyclerView recyclerView;
    View view;
    private int tab;
    private String id;
    /**
     * 1-based number of the page last requested; the scroll listener raises it before each further
     * load.
     */
    private int p = 1;
    /**
     * Cleared once a page comes back short, which stops the scroll listener from asking for more.
     */
    private boolean haveMore = true;
    /**
     * Every loaded row in request order; row positions passed back by the adapter index into this
     * list.
     */
    private List<GMTieZiListCircleBean.DataBean> data = new ArrayList<>();
    private GMTieZiCircleAdapter gmTieZiCircleAdapter;
    /**
     * The row a like, follow or read request was sent for; replies carry no position.
     */
    private int goodsPosition = -1;
    /**
     * Row of the last follow request; concernStatus holds that row's follow state at the tap, and
     * the reply sets the opposite state.
     */
    private int focusPosition = -1;
    private int concernStatus = 0;
    /**
     * Row of the last read-count request sent through addViewNumb.
     */
    private int viewPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept on the fragment, so inflation, argument reading, the scroll listener
        // and the first load happen once per instance; later calls return the same view with its
        // rows.
        if (view == null) {
            view = inflater.inflate(R.layout.gm_fragment_tiezi, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            tab = getArguments().getInt("tab");
            id = getArguments().getString("id");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    if (haveMore) {
                        // The page number is raised before the request, so pages go 1, 2, 3 as the
                        // end of the list is reached.
                        p++;
                        load();
                    }
                }
            });
            load();
        }
        return view;
    }

    private void load() {
        // Tabs 0 and 1 pick their own requests; any other value, not just 2, asks for the digest
        // list.
        if (tab == 0) {
            GuiMiController.getInstance().findCircleNewCreate(this, id, p);
        } else if (tab == 1) {
            GuiMiController.getInstance().findCircleNewReply(this, id, p);
        } else {
            GuiMiController.getInstance().findCircleElite(this, id, p);
        }
    }

    /**
     * Reloads the first page (pull to refresh on the tab).
     */
    public void reflash() {
        // There is nothing to reload before the view exists; onCreateView loads page 1 itself.
        if (view == null) {
            return;
        }
        p = 1;
        haveMore = true;
        // Rows are dropped and the adapter is told at once, so the list shows empty until page 1
        // returns.
        data.clear();
        if (gmTieZiCircleAdapter != null) {
            gmTieZiCircleAdapter.notifyDataSetChanged();
        }
        load();
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.gmCircleNewCreate.getType() || flag == HttpConfig.gmCircleNewReply.getType()
                || flag == HttpConfig.gmCircleElite.getType()) {
            GMTieZiListCircleBean listBean = (GMTieZiListCircleBean) result;
            if (listBean.getStatus() == 1) {
                List<GMTieZiListCircleBean.DataBean> page = listBean.getData();
                // A short page ends paging: with 7 rows haveMore turns false. With exactly 10
                // another page is requested, and if that page comes back empty, paging stops then.
                if (page.size() < 10) {
                    haveMore = false;
                }
                data.addAll(page);
                // On page 1, whether first load or reload, a new adapter is set over the same data
                // list; later pages only notify the existing one.
                if (gmTieZiCircleAdapter == null || p == 1) {
                    gmTieZiCircleAdapter = new GMTieZiCircleAdapter(getActivity(), data, this);
                    recyclerView.setAdapter(gmTieZiCircleAdapter);
                } else {
                    gmTieZiCircleAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(getContext(), listBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.gmDigPost.getType() || flag == HttpConfig.gmUDigPost.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            // The bounds check skips a reply whose stored row is gone, for example after a reload
            // cleared the list.
            if (resultBean.getStatus() == 1 && goodsPosition != -1 && goodsPosition < data.size()) {
                GMTieZiListCircleBean.DataBean row = data.get(goodsPosition);
                if (flag == HttpConfig.gmDigPost.getType()) {
                    // Status type 8 adds the server's message in a separate toast; the row is
                    // updated either way.
                    if (resultBean.getStatus_type() != null && resultBean.getStatus_type() == 8) {
                        BToast.showText(getActivity(), resultBean.getMessage());
                    }
                    row.setDigStatus(1);
                    // The count moves with the state: a like turns 5 into 6 and an unlike turns it
                    // back to 5. Only this row is redrawn.
                    row.setDigNum(row.getDigNum() + 1);
                    Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    row.setDigStatus(0);
                    row.setDigNum(row.getDigNum() - 1);
                    Toast.makeText(getContext(), "取消点赞成功", Toast.LENGTH_SHORT).show();
                }
                gmTieZiCircleAdapter.notifyItemChanged(goodsPosition);
            } else if (resultBean.getStatus() != 1) {
                Toast.makeText(getContext(), resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.userAttention.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1 && focusPosition != -1 && focusPosition < data.size()) {
                // Every row of the same author follows the new state.
                String userId = data.get(focusPosition).getUserId();
                for (GMTieZiListCircleBean.DataBean row : data) {
                    if (userId != null && userId.equals(row.getUserId())) {
                        // concernStatus is the state before the tap: 0 sets all matching rows to 1
                        // and any other value sets them to 0. The whole list is redrawn because
                        // several rows can change.
                        row.setConcernStatus(concernStatus == 0 ? 1 : 0);
                    }
                }
                Toast.makeText(getContext(), concernStatus == 0 ? "关注成功" : "取消关注成功", Toast.LENGTH_SHORT).show();
                gmTieZiCircleAdapter.notifyDataSetChanged();
            } else if (resultBean.getStatus() != 1) {
                Toast.makeText(getContext(), resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.readPost.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1 && viewPosition != -1 && viewPosition < data.size()) {
                // The read is counted only once the server accepts it.
                data.get(viewPosition).setReadNum(data.get(viewPosition).getReadNum() + 1);
                gmTieZiCircleAdapter.notifyItemChanged(viewPosition);
            }
        }
    }

    /**
     * An image or video of the row was opened: the server counts the read.
     */
    public void addViewNumb(String id, int position) {
        viewPosition = position;
        GuiMiController.getInstance().readPost(this, id);
    }

    /**
     * The row's post was opened: its detail counts the read, the list shows it at once.
     */
    public void addIntoViewNumb(String id, int position) {
        // No request is sent here; the count is raised locally and only this row is redrawn.
        data.get(position).setReadNum(data.get(position).getReadNum() + 1);
        gmTieZiCircleAdapter.notifyItemChanged(position);
    }

    public void goodsTie(String id, int position, int digStatus) {
        goodsPosition = position;
        // The row's current state picks the call: 0 sends a like, and any other value sends an
        // unlike.
        if (digStatus == 0) {
            GuiMiController.getInstance().digPost(this, id);
        } else {
            GuiMiController.getInstance().unDigPost(this, id);
        }
    }

    public void focus(String userId, int position, int concernStatus) {
        focusPosition = position;
        this.concernStatus = concernStatus;
        MainController.getInstance().userAttention(this, userId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment is paused.
        JCVideoPlayer.releaseAllVideos();
    }
}
