/*
 * Lists a provider's supply entries. onCreateView reads the provider id, empties dataBeen,
 * requests the entries through ServiceController.farmSupply and sets a vertical layout that does
 * not scroll. onData appends each reply to dataBeen and, on the first page, builds
 * ProviderGongQiuAdapter over dataBeen, handing it this fragment as well. addViewNumb later raises
 * one entry's view count in place and redraws that row.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderGongQiuAdapter;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProviderDetailFragmentTwo extends BaseFragment {

    @Bind(R.id.fragment_RecyclerView)
    RecyclerView fragmentRecyclerView;
    @Bind(R.id.delete_h)
    TextView deleteH;
    View view;
    private int p = 1;
    private boolean haveMore = true;
    private ProviderGongQiuAdapter providerGongQiuAdapter;
    /**
     * Passed to the adapter in onData and changed in place by addViewNumb.
     */
    List<SupplyListBean.DataBean> dataBeen = new ArrayList<>();
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_listview, container, false);
        ButterKnife.bind(this, view);
        id = getArguments().getString("id");
        // The field outlives the view, so clearing it before the new request keeps a recreated
        // view from listing the entries twice.
        dataBeen.clear();
        ServiceController.getInstance().farmSupply(this,id);
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fragmentRecyclerView.setLayoutManager(layout);
        return view;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object obj, Map<String, Object> param) {
        Log.e("输出", "onData: " + obj);
        // Replies to other requests reach this callback too and are skipped.
        if (flag == HttpConfig.farmSupply.getType()) {
            SupplyListBean supplyListBean = (SupplyListBean) result;
            if (supplyListBean.getStatus() == 1) {
                List<SupplyListBean.DataBean> data = supplyListBean.getData();
                dataBeen.addAll(data);
                // A reply under ten entries, say 4, sets haveMore to false.
                if (data.size() < 10) {
                    haveMore = false;
                }
                if (p == 1) {
                    // The adapter is given dataBeen itself along with this fragment.
                    providerGongQiuAdapter = new ProviderGongQiuAdapter(getContext(), dataBeen,this);
                    fragmentRecyclerView.setAdapter(providerGongQiuAdapter);
                } else {
                    providerGongQiuAdapter.notifyDataSetChanged();
                }

            } else {
                // A status other than 1 shows the server's message and adds nothing.
                Toast.makeText(getContext(), supplyListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Adds one to the view count of the entry at position, for example 5 becomes 6, and redraws
     * only that row. position must be a valid index into dataBeen, and the adapter exists only
     * after a first successful reply, so a call before that throws.
     */
    public void addViewNumb(int position) {
        dataBeen.get(position).setViewNum(dataBeen.get(position).getViewNum() + 1);
        providerGongQiuAdapter.notifyItemChanged(position);
    }
}
