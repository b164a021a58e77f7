package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HpGuiXuVarietyTypeAdpter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the variety pager in GuixuHPActivity: arguments "data" (the whole VarietyListBean)
 * and "tab" (0-based page); shows varieties tab*8 to tab*8+7 in a grid, and a tap opens that
 * variety's listings.
 */
public class GuiXuHPTypeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.hp_fragment_variety_type, container, false);
        VarietyListBean bean = (VarietyListBean) getArguments().getSerializable("data");
        int tab = getArguments().getInt("tab", 0);
        List<VarietyListBean.DataBean> all = bean.getData();
        List<VarietyListBean.DataBean> page = new ArrayList<>(all.subList(Math.min(tab * 8, all.size()), Math.min(tab * 8 + 8, all.size())));
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.setAdapter(new HpGuiXuVarietyTypeAdpter(getContext(), page));
        return grid;
    }
}
