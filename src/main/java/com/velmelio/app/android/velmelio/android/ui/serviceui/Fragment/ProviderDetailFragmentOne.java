/*
 * Shows a provider's goods as a vertical list. onCreateView inflates the layout, binds the views,
 * reads the provider id from the arguments and asks ServiceController for that provider's goods,
 * passing this fragment as the callback. The reply comes back in onData, which checks the flag,
 * appends the items and then attaches or refreshes the adapter. The p and haveMore fields hold the
 * paging state between replies.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderGoodsListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ServiceController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProviderDetailFragmentOne extends BaseFragment {

    @Bind(R.id.fragment_RecyclerView)
    RecyclerView fragmentRecyclerView;
    @Bind(R.id.delete_h)
    TextView deleteH;
    View view;
    List<ProviderGoodsBean.DataBean> dataBeen = new ArrayList<>();
    /**
     * Page number; onData builds a new adapter only while this is 1 and otherwise refreshes the
     * existing one.
     */
    int p = 1;
    /**
     * Set to false once a reply holds fewer than ten items.
     */
    boolean haveMore = true;
    private String id;
    private ProviderGoodsListAdapter providerGoodsListAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_listview,container,false);
        ButterKnife.bind(this,view);
        // The arguments must carry an "id" string, and getArguments() returning null makes this
        // line throw.
        id = getArguments().getString("id");
        // Vertical scrolling is turned off on the layout manager, so the list does not scroll by
        // itself.
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fragmentRecyclerView.setLayoutManager(layout);
        ServiceController.getInstance().providerGoods(this,id);

        return view;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object obj, Map<String, Object> param) {
        // Replies to other requests reach this same callback and are ignored here.
        if(flag == HttpConfig.providerGoods.getType()){
            ProviderGoodsBean providerGoodsBean = (ProviderGoodsBean) result;
            if (providerGoodsBean.getStatus() == 1) {
                List<ProviderGoodsBean.DataBean> data = providerGoodsBean.getData();
                // For example, a reply with 7 items adds 7 to dataBeen and, being under 10, sets
                // haveMore to false.
                dataBeen.addAll(data);
                if (data.size() < 10) {
                    haveMore = false;
                }
                if (p == 1) {
                    // The adapter is given this reply's list, while dataBeen gathers the items of
                    // every reply.
                    providerGoodsListAdapter = new ProviderGoodsListAdapter(getContext(), data);
                    fragmentRecyclerView.setAdapter(providerGoodsListAdapter);
                } else {
                    providerGoodsListAdapter.notifyDataSetChanged();
                }
            } else {
                // Any status other than 1 shows the server's message and leaves the list as it
                // was.
                Toast.makeText(getContext(), providerGoodsBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
