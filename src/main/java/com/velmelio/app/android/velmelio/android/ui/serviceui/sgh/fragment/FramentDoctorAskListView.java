/*
 * Fragment showing a paged list of doctor ask entries, filtered by one of three tabs. Tapping a
 * tab sets `type`, highlights that tab and calls `reflash`, which resets paging and loads page 1.
 * `loadPage` fetches on a worker thread and posts the result to `handler`, which appends it to
 * `data1` and attaches or refreshes the adapter. Scrolling near the end raises `p` and loads the
 * next page while `haveMore` holds. `reqGen` ties each reply to the list it was requested for.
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

public class FramentDoctorAskListView extends Fragment {
    View view;
    @Bind(R.id.ask_one_status)
    TextView askOneStatus;
    @Bind(R.id.ask_two_status)
    TextView askTwoStatus;
    @Bind(R.id.ask_three_status)
    TextView askThreeStatus;
    @Bind(R.id.fragment_RecyclerView)
    RecyclerView fragmentRecyclerView;

    /**
     * Message code `loadPage` uses for a fetched page and `handler` switches on.
     */
    private final int ONE = 1;
    /**
     * 1-based page number sent with each request; reset to 1 by `reflash`, raised by one per
     * scroll-triggered load.
     */
    private int p = 1; // 页数

    private SGHDoctorAskAdapter sghDoctorAskAdapter;
    /**
     * Filter sent with each request: 2, 3 or 4 for the first, second or third tab; 2 is the
     * initial selection.
     */
    private int type = 2;

    /**
     * Cleared when a reply holds fewer than 10 entries and set again only by `reflash`; while
     * false, scrolling loads nothing.
     */
    private boolean haveMore = true;

    /**
     * Raised on each restart. A reply that carries an older value belongs to an earlier list and
     * is dropped.
     */
    private int reqGen;

    /**
     * Backing list handed to the adapter; it is cleared and appended in place, so the adapter
     * always sees the current contents.
     */
    List<DoctorAskBean.DataBean> data1 = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.sgh_fragment_doctor_ask, container, false);
        ButterKnife.bind(this, view);

        final LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentRecyclerView.setLayoutManager(layout);

        fragmentRecyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    // `p` is raised before the load because the worker reads it when it runs; a
                    // page of 10 on page 1 makes the next request ask for page 2.
                    p++;
                    loadPage();
                }

            }
        });

        askOneStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab marks itself with the main colour, greys the other two, then restarts
                // the list under the new filter.
                askOneStatus.setTextColor(getResources().getColor(R.color.main_color));
                askTwoStatus.setTextColor(getResources().getColor(R.color.shop_title_color));
                askThreeStatus.setTextColor(getResources().getColor(R.color.shop_title_color));
                type = 2;
                reflash();
            }
        });
        askTwoStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askOneStatus.setTextColor(getResources().getColor(R.color.shop_title_color));
                askTwoStatus.setTextColor(getResources().getColor(R.color.main_color));
                askThreeStatus.setTextColor(getResources().getColor(R.color.shop_title_color));
                type = 3;
                reflash();
            }
        });
        askThreeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askOneStatus.setTextColor(getResources().getColor(R.color.shop_title_color));
                askTwoStatus.setTextColor(getResources().getColor(R.color.shop_title_color));
                askThreeStatus.setTextColor(getResources().getColor(R.color.main_color));
                type = 4;
                reflash();
            }
        });
        // First load uses the default filter 2 and page 1.
        reflash();
        return view;
    }

    public void reflash() {
        p = 1;
        haveMore = true;
        // The generation is raised before `loadPage` captures it, so replies requested before this
        // restart no longer match and are dropped.
        reqGen++;
        data1.clear();
        // On the first call no adapter exists yet; later calls clear the visible rows at once
        // rather than waiting for page 1 to arrive.
        if (sghDoctorAskAdapter != null) {
            sghDoctorAskAdapter.notifyDataSetChanged();
        }
        loadPage();
    }

    private void loadPage() {
        // Captured on the calling thread so the reply carries the generation it was requested
        // under.
        final int gen = reqGen;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // type and p are read when this runs on the worker thread, not when loadPage() was
                // called.
                List<DoctorAskBean.DataBean> dataBeen = SGHJsonUtil.DoctorReceiveList(getContext(), type, p);

                // The no-argument `Handler` runs `handleMessage` on the looper of the thread that
                // built the fragment, so list and view changes happen there.
                Message message = handler.obtainMessage();
                message.what = ONE;
                message.arg1 = gen;
                message.obj = dataBeen;
                handler.sendMessage(message);
            }
        });

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ONE:


                    // Example: page 2 is requested under generation 1, then a tab tap raises
                    // `reqGen` to 2; the reply with `arg1` 1 is ignored.
                    if (msg.arg1 != reqGen) {
                        break;
                    }
                    List<DoctorAskBean.DataBean> dataBeen1 = (List<DoctorAskBean.DataBean>) msg.obj;
                    data1.addAll(dataBeen1);
                    // 10 is the page size; a short page such as 7 entries marks the end, so no
                    // further loads happen until `reflash`.
                    if (dataBeen1.size() < 10) {
                        haveMore = false;
                    }
                    if (p == 1) {

                        // Page 1 builds a fresh adapter over `data1`; the null check covers
                        // replies arriving after `onDestroyView` has unbound the views.
                        sghDoctorAskAdapter = new SGHDoctorAskAdapter(data1, getContext());
                        if (fragmentRecyclerView != null) {
                            fragmentRecyclerView.setAdapter(sghDoctorAskAdapter);
                        }

                    } else {
                        sghDoctorAskAdapter.notifyDataSetChanged();
                    }
                    break;

            }

        }
    };

    //解除注解
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the handler checks
        // `fragmentRecyclerView` before using it.
        ButterKnife.unbind(this);
    }
}
