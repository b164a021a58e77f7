/*
 * Loads a paged supply list for one tab through HomePagerController and shows it in a
 * RecyclerView, requesting the next page when scrolling reaches the end. Responses arrive in
 * onData: a supply-list page passes through LevelSupplyAsyncTask, whose callback appends the
 * processed items to the shared supply list and either creates the adapter on page one or notifies
 * it. selectChange, setType and reflash each clear the list, reset p to 1 and haveMore to true,
 * and request page one again with their new filter values. Any playing JCVideoPlayer video is
 * released on pause, view destruction and destroy.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HpGuiXuHpSupplyAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.LevelSupplyAsyncTask;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuiXuHpFragment extends BaseFragment {
    @Bind(R.id.hp_gq_center_recyler_view)
    RecyclerView hpGqCenterRecylerView;
    private HpGuiXuHpSupplyAdapter hpGuiXuHpSupplyAdapter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.no_data)
    LinearLayout noData;
    /**
     * Page number of the latest request, starting at 1; the scroll listener increments it before
     * each further request.
     */
    private int p = 1;
    /**
     * Becomes false once a page returns fewer than 10 items, which stops the scroll listener from
     * requesting more.
     */
    private boolean haveMore = true;
    List<SupplyListBean.DataBean> supply = new ArrayList<>();
    View view;
    /**
     * Longitude and latitude joined by a comma, read once when the fragment object is created and
     * sent with every list request.
     */
    String location = UserPreference.getLng() + "," + UserPreference.getLat();
    ;
    private int tab = 1;
    private int type = 1;
    String varietyId = null;
    String cityId = null;
    /**
     * Position saved by addViewNumb so the later viewNumAdd response knows which item's count to
     * raise.
     */
    int viewNumbPosititon = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tab argument falls back to 1 when the key is absent.
        tab = getArguments().getInt("tab", 1);
        // The inflated view is kept across onCreateView calls, so inflation, binding and the
        // first page request happen only the first time.
        if (view == null) {
            view = inflater.inflate(R.layout.hp_fragment_gongqiu_center, container, false);
            ButterKnife.bind(this, view);
            dataInit();
        }
        // The layout manager and scroll listener are set on every call; clearing the old listeners
        // first keeps a single listener, so one scroll cannot trigger two page requests.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        hpGqCenterRecylerView.setLayoutManager(layoutManager);
        hpGqCenterRecylerView.clearOnScrollListeners();
        hpGqCenterRecylerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // currentPage is ignored; paging follows the fragment's own p counter.
                if (haveMore) {
                    p++;
                    dataInit();
                }
            }

        });
        return view;
    }

    private void dataInit() {
        // Sends the current type, tab, page, filters and location; the result comes back through
        // onData.
        HomePagerController.getInstance().SupplyList(this, type, tab, p, cityId, varietyId, null, location);
    }

    @Override
    public void onData(final Serializable result, int flag, boolean fromNet, Object object, Map<String, Object> param) {
        if (flag == HttpConfig.hpSupplyList.getType()) {
            SupplyListBean suplly = (SupplyListBean) result;
            if (suplly.getStatus() == 1) {
                final List<SupplyListBean.DataBean> supplylist = suplly.getData();
                // A short page is taken as the last one; for example 7 items set haveMore to
                // false, so scrolling requests nothing further.
                if (supplylist.size() < 10) {
                    haveMore = false;
                }
                new LevelSupplyAsyncTask(new LevelSupplyAsyncTask.CallBack() {
                    @Override
                    public void send(List<SupplyListBean.DataBean> commoditylist) {
                        // The list appended here is the one the task hands back, not supplylist
                        // itself.
                        supply.addAll(commoditylist);
                        if (supply.size() > 0) {
                            if (noData != null) {
                                noData.setVisibility(View.GONE);
                            }
                            // Page one creates an adapter over the shared supply list; later pages
                            // only notify it, because it reads the same list that was just
                            // appended to.
                            if (p == 1 && hpGqCenterRecylerView != null) {
                                hpGuiXuHpSupplyAdapter = new HpGuiXuHpSupplyAdapter(getContext(), supply, tab, GuiXuHpFragment.this);
                                hpGqCenterRecylerView.setAdapter(hpGuiXuHpSupplyAdapter);
                            } else if (hpGqCenterRecylerView != null) {
                                hpGuiXuHpSupplyAdapter.notifyDataSetChanged();
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                }, getActivity(), supplylist).execute();
            } else {
                // A status other than 1 shows the server message and leaves the list and paging
                // state as they were.
                Toast.makeText(getContext(), suplly.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.viewNumAdd.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // Only the locally held count is raised by one and that row redrawn, without
                // reloading the list.
                supply.get(viewNumbPosititon).setViewNum(supply.get(viewNumbPosititon).getViewNum() + 1);
                hpGuiXuHpSupplyAdapter.notifyItemChanged(viewNumbPosititon);
            }
        }
    }

    /**
     * Stores both filters, then empties the list and notifies before page one is requested, so the
     * screen shows no stale rows while the request runs.
     */
    public void selectChange(String cityId, String varietyId) {
        this.cityId = cityId;
        this.varietyId = varietyId;
        supply.clear();
        if (hpGuiXuHpSupplyAdapter != null) {
            hpGuiXuHpSupplyAdapter.notifyDataSetChanged();
        }
        p = 1;
        haveMore = true;
        dataInit();
    }

    /**
     * Switching type restarts paging from page one with an empty list, the same way as
     * selectChange.
     */
    public void setType(int type) {
        this.type = type;
        supply.clear();
        p = 1;
        haveMore = true;
        if (hpGuiXuHpSupplyAdapter != null) {
            hpGuiXuHpSupplyAdapter.notifyDataSetChanged();
        }
        dataInit();
    }

    public void reflash() {
        supply.clear();
        p = 1;
        haveMore = true;
        if (hpGuiXuHpSupplyAdapter != null) {
            hpGuiXuHpSupplyAdapter.notifyDataSetChanged();
        }
        dataInit();
    }

    /**
     * Sends the view-count request; the local count changes only when onData receives status 1 for
     * it.
     */
    public void addViewNumb(int position, String id) {
        viewNumbPosititon = position;
        HomePagerController.getInstance().viewNumAdd(this, id);
    }

    /**
     * Raises the count locally at once and redraws the row, without any request.
     */
    public void addIntoViewNumb(int position, String id) {
        supply.get(position).setViewNum(supply.get(position).getViewNum() + 1);
        hpGuiXuHpSupplyAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases videos both here and in onPause and onDestroy, so playback stops whichever of
        // these runs first.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
