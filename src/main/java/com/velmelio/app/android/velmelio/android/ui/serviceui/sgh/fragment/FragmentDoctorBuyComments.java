/*
 * Shows a paged list of DoctorTuCao entries in a RecyclerView and appends each page as the user
 * scrolls to the end. onCreateView attaches a layout manager, then either reattaches an adapter
 * kept from an earlier view or starts the first load. loadPage fetches page p on a worker thread
 * through ThreadUtil and posts the result to handler, which appends it to dataTuCao and builds or
 * refreshes the adapter. p, haveMore and loadGeneration are shared by these paths, and reflash
 * resets them to restart from page 1.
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.adapter.SGHDoctorTuCaoAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.DoctorTuCao;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentDoctorBuyComments extends Fragment {
    @Bind(R.id.fragment_RecyclerView)
    RecyclerView fragmentRecyclerView;
    @Bind(R.id.delete_h)
    TextView deleteH;
    View view;
    private LinearLayoutManager linearLayoutManager;
    private SGHDoctorTuCaoAdapter sghDoctorTuCaoAdapter;
    List<DoctorTuCao.DataBean> dataTuCao = new ArrayList<>();
    boolean haveMore = true;
    /** Raised whenever the list restarts; results tagged with an older value are dropped. */
    private int loadGeneration = 0;

    /**
     * Created without a Looper argument, so messages are handled on the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOCTORTUCAO:
                    if (msg.arg1 != loadGeneration) {
                        break;
                    }
                    List<DoctorTuCao.DataBean> been = (List<DoctorTuCao.DataBean>) msg.obj;
                    // A null result leaves the data and haveMore unchanged. On page 1 the adapter
                    // then stays null, so the next onCreateView requests the list again.
                    if (been != null){

                        dataTuCao.addAll(been);

                        // A page shorter than 10 entries is taken as the last one: a page of 7
                        // stops further loadMore requests until reflash sets haveMore back to
                        // true.
                        if (been.size() < 10) {
                            haveMore = false;
                        }

                        // Page 1 builds a new adapter over dataTuCao. The RecyclerView may already
                        // be nulled by onDestroyView, in which case setAdapter is skipped and the
                        // kept adapter is attached by the next onCreateView.
                        if (p == 1) {
                            sghDoctorTuCaoAdapter = new SGHDoctorTuCaoAdapter(dataTuCao, getContext());
                            if (fragmentRecyclerView != null){
                                fragmentRecyclerView.setAdapter(sghDoctorTuCaoAdapter);
                            }
                        } else {
                            sghDoctorTuCaoAdapter.notifyDataSetChanged();
                        }
                    } else if (p > 1) {
                        // Step back so the same page is requested again on the next load.
                        p--;
                    }
                    break;
            }
        }
    };

    private final int DOCTORTUCAO = 2;
    private int p = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_listview, container, false);
        ButterKnife.bind(this, view);

         linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentRecyclerView.setLayoutManager(linearLayoutManager);
        // The fragment instance keeps dataTuCao and its adapter when only its view is recreated,
        // so the old list is reattached without another request.
        if (sghDoctorTuCaoAdapter != null) {
            fragmentRecyclerView.setAdapter(sghDoctorTuCaoAdapter);
        } else {
            loadGeneration++;
            loadPage();
        }

        // Each new view gets its own scroll listener. Its currentPage argument is ignored, since p
        // tracks the page to request.
        fragmentRecyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMore();
            }
        });

        return view;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        if (haveMore) {
            p++;
            loadPage();
        }
    }
    public void reflash() {
        p = 1;
        haveMore = true;
        loadGeneration++;
        dataTuCao.clear();
        if (sghDoctorTuCaoAdapter != null) {
            sghDoctorTuCaoAdapter.notifyDataSetChanged();
        }
        loadPage();
    }

    private void loadPage() {
        // The generation is captured now, but p is read only when the worker runs. A reflash in
        // between therefore makes this request use page 1, while its result is still dropped as
        // stale.
        final int generation = loadGeneration;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<DoctorTuCao.DataBean> dataBeen = SGHJsonUtil.DoctorTuCao(getContext(),p);
                Message message = handler.obtainMessage();
                message.what = DOCTORTUCAO;
                message.arg1 = generation;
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
