/*
 * Runs the two-pane trend price screen: the attributes of a variety on the left, and paged offers
 * for the chosen attribute on the right. onResume asks OtherController.trendAttrList for the
 * attributes. onData fills firstData, builds TrendFirstAdapter and selects row 0 through
 * firstSelect. firstSelect resets paging, clears secondData and requests page 1 of
 * friendTrendList. Offer pages come back through onData and are appended to secondData, and
 * scrolling to the end of the right list requests the next page. Both adapters read firstData and
 * secondData directly, so any change to those lists needs a notify on the matching adapter.
 */
package com.velmelio.app.android.velmelio.android.ui.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.TrendFirstAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.TrendSecondAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendArrsFirstBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendArrsSecondBean;
import com.velmelio.app.android.velmelio.android.ui.news.model.TrendVarietyDetailBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrendFragmentTrendPrice extends BaseFragment {
    @Bind(R.id.left_recyler_view)
    RecyclerView leftRecylerView;
    @Bind(R.id.right_recyler_view)
    RecyclerView rightRecylerView;
    View view;
    /**
     * Current page number of the offers list. It is reset to 1 on each selection and raised by
     * onLoadMore.
     */
    int p = 1;
    @Bind(R.id.want_trend)
    ImageView wantTrend;
    /**
     * The selected attribute's id, which onLoadMore reuses when requesting the next page.
     */
    private String id; //属性id
    List<TrendArrsSecondBean.DataBean> secondData = new ArrayList<>();
    List<TrendArrsFirstBean.DataBean> firstData = new ArrayList<>();
    private TrendFirstAdapter trendFirstAdapter;
    private TrendSecondAdapter trendSecondAdapter;
    private TrendVarietyDetailBean.DataBean variety;
    private boolean haveMore = true;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.trend_fragment_trend_price, container, false);
        ButterKnife.bind(this, view);
        leftRecylerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        final LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rightRecylerView.setLayoutManager(layout);
        rightRecylerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int position) {
                if (haveMore) {
                    // p is raised before the request, so the response sees p > 1 and appends
                    // through notifyDataSetChanged instead of building a new adapter.
                    p = p + 1;
                    OtherController.getInstance().friendTrendList(TrendFragmentTrendPrice.this, id, p);
                }
            }
        });

        wantTrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (variety != null) {
                    IntentTools.startTrendMyWant(getActivity(),variety.getVarietyId(), variety.getVarietyName(),variety.getMemo());
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume. The attributes are therefore reloaded each time the fragment
        // returns, and the resulting firstSelect puts the selection back on row 0 and the offers
        // back on page 1.
        variety = (TrendVarietyDetailBean.DataBean) getArguments().getSerializable("variety");
        if (variety != null) {
            OtherController.getInstance().trendAttrList(TrendFragmentTrendPrice.this, variety.getVarietyId());
        }
    }

    @Override
    public void onData(Serializable result, int tag, boolean isSuccess, Object data, Map<String, Object> caches) {
        if (tag == HttpConfig.trendAttrList.getType()) {
            // The cast relies on the controller delivering the bean type that matches each tag.
            TrendArrsFirstBean firstBean = (TrendArrsFirstBean) result;
            if (firstBean.getStatus() == 1) {
                List<TrendArrsFirstBean.DataBean> data1 = firstBean.getData();
                firstData.clear();
                firstData.addAll(data1);
                // The adapter must exist before firstSelect, because firstSelect calls
                // trendFirstAdapter.setSelectedPosition. With an empty attribute list, firstSelect
                // is skipped and no offer request is made.
                trendFirstAdapter = new TrendFirstAdapter(getContext(), firstData, this);
                if (firstData.size() > 0) {
                    firstSelect(0, firstData.get(0).getId());
                }
                leftRecylerView.setAdapter(trendFirstAdapter);
            }
        } else if (tag == HttpConfig.friendTrendList.getType()) {
            TrendArrsSecondBean secondBean = (TrendArrsSecondBean) result;
            if (secondBean.getStatus() == 1) {
                List<TrendArrsSecondBean.DataBean> data1 = secondBean.getData();
                // Appended rather than replaced. For page 1, firstSelect has already cleared the
                // list.
                secondData.addAll(data1);
                if (p == 1) {
                    // The unit comes from the currently selected attribute. For example, with row
                    // 2 selected, firstData.get(2).getUnit() is used for every row of this
                    // adapter, including later pages.
                    trendSecondAdapter = new TrendSecondAdapter(getContext(), secondData,firstData.get(trendFirstAdapter.getSelectedPosition()).getUnit());
                    rightRecylerView.setAdapter(trendSecondAdapter);
                } else {
                    trendSecondAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void firstSelect(int position, String id) {
        p = 1;
        // Clearing and notifying here empties the right list at once, so offers of the previous
        // attribute do not show while the new page loads.
        secondData.clear();
        if (trendSecondAdapter != null) {
            trendSecondAdapter.notifyDataSetChanged();
        }
        // trendFirstAdapter must already be set. Both callers run after it exists: onData right
        // after building it, and the row click listener inside it.
        trendFirstAdapter.setSelectedPosition(position);
        this.id = id;
        OtherController.getInstance().friendTrendList(this, id, p);
    }
}
