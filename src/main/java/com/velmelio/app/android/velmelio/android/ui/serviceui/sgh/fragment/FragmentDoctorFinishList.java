/*
 * Shows a paged list of DoctorAskBean entries in a RecyclerView and adds the next page when the
 * user scrolls to its end. Every onCreateView sets up the list and calls reflash, which clears
 * data1 and requests page 1. loadPage fetches page p on a ThreadUtil worker and posts it to
 * handler, which appends the entries and either builds the adapter or notifies it. The fields p
 * and haveMore tie the scroll listener, reflash and the handler together.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter.SGHDoctorAskAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.DoctorAskBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentDoctorFinishList extends Fragment {
    @Bind(R.id.fragment_RecyclerView)
    RecyclerView fragmentRecyclerView;
    @Bind(R.id.delete_h)
    TextView deleteH;
    View view;
    private SGHDoctorAskAdapter sghDoctorAskAdapter;

    /**
     * Message code that handler switches on; it must match the what value set in loadPage.
     */
    private final int ONE = 1;
    private int p = 1;
    private boolean haveMore = true;
    List<DoctorAskBean.DataBean> data1 = new ArrayList<>();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ONE:
                    List<DoctorAskBean.DataBean> dataBeen1 = (List<DoctorAskBean.DataBean>) msg.obj;
                        data1.addAll(dataBeen1);

                        // Fewer than 10 entries marks the last page, so after a page of 4 the
                        // scroll listener stops requesting more.
                        if (dataBeen1.size() < 10) {
                            haveMore = false;
                        }

                        // p is read when the result arrives, so page 1 always gets a fresh adapter
                        // wrapping data1, while later pages only notify the existing one.
                        if (p == 1) {
                            sghDoctorAskAdapter = new SGHDoctorAskAdapter(data1, getContext());
                            if (fragmentRecyclerView != null){
                                fragmentRecyclerView.setAdapter(sghDoctorAskAdapter);
                            }
                        } else {
                            sghDoctorAskAdapter.notifyDataSetChanged();
                        }

                    break;
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_listview, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentRecyclerView.setLayoutManager(layout);
        fragmentRecyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // p is advanced before the request so that the worker reads the next page number.
                if (haveMore) {
                    p++;
                    loadPage();
                }
            }
        });
        // Reloading from page 1 on each view creation discards rows kept from a previous view.
        reflash();

        return view;
    }

    public void reflash() {
        p = 1;
        haveMore = true;
        data1.clear();
        if (sghDoctorAskAdapter != null) {
            sghDoctorAskAdapter.notifyDataSetChanged();
        }

        loadPage();
    }

    private void loadPage() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // p is read when this worker runs, not when loadPage was called.
                List<DoctorAskBean.DataBean> dataBeen = SGHJsonUtil.DoctorReceiveList(getContext(), 5, p);
                Message message = handler.obtainMessage();
                message.what = ONE;
                message.obj = dataBeen;
                handler.sendMessage(message);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
