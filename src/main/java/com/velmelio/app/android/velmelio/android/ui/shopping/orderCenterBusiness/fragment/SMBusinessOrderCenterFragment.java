/*
 * Runs one seller tab. Background runnables fetch data and post a Message to handler, tagged by
 * what and by generation. On the main thread, handler appends the rows, creates or refreshes the
 * matching adapter and switches the empty state. Order tabs page by p, and the after-sale tab
 * pages by the creation time of its last row. restart() clears both lists and bumps generation so
 * late replies are dropped. The price popup and the ship confirmation both go through confirm(),
 * and their replies come back through the same handler. onCreateView must run initPopup before any
 * showPop or price reply, since both use popupWindow.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderCSListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessRelationExpress;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter.SMBusinessOrderCenterAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.adapter.SMBusinessOrderCenterCSAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * One tab of the seller's order centre (SMBusinessOrderCenterActivity), named by the "tab"
 * argument: the shop's orders of that tab (all, unpaid, to ship, shipped) ten a page, or for the
 * after-sale tab the shop's after-sale requests ten before the last one shown. From a row the seller
 * changes an unpaid order's price, confirms a paid order shipped and links its carrier and number.
 */
public class SMBusinessOrderCenterFragment extends BaseFragment {
    /** Request code of SMBusinessRelationExpress; the host activity reloads every tab on its success. */
    private static final int RELATION = 100;
    /**
     * Message.what codes read by handleMessage: two for page replies, and two for the action
     * replies that confirm() sends.
     */
    private final int ORDERLIST = 1;
    private final int CSLIST = 2;
    private final int UPDATAPRICE = 3;
    private final int CONFIRMSEND = 4;
    LinearLayout noOrder;
    RecyclerView recyclerView;
    /**
     * Inflated only once; later calls to onCreateView return this same view, keeping the lists,
     * adapters and popup without a reload.
     */
    View view;
    /** The tab's index in R.array.sm_business_order_center: the order list's type, 4 the after-sale tab. */
    private int type = 0;
    /**
     * Page number for the order tabs, starting at 1; the after-sale tab ignores it and uses
     * endTime instead.
     */
    private int p = 1;
    /** The after-sale page: the creation time of the last request shown (0 the first page). */
    private int endTime = 0;
    /**
     * Cleared when a page comes back with fewer than ten rows, which stops the scroll listener
     * from asking for more; restart sets it again.
     */
    private boolean haveMore = true;
    /** Counts list restarts; a page reply from before the latest restart is dropped. */
    private int generation = 0;
    /**
     * Null for the plain list. While a search is shown it holds the text, and load-more is then
     * off, so a search shows one page.
     */
    private String searchNum;
    /**
     * Both lists are handed to their adapters when the adapters are created. After that they are
     * only cleared or appended to, never reassigned, so notifyDataSetChanged sees every change.
     */
    List<OrderListBean.DataBeanX> dataBean = new ArrayList<>();
    List<OrderCSListBean.DataBean> csBean = new ArrayList<>();
    private SMBusinessOrderCenterAdapter adapter;
    private SMBusinessOrderCenterCSAdapter csAdapter;
    private PopupWindow popupWindow;
    private View popupView;
    private String orderId = "";

    /**
     * Bound to the Looper of the thread that creates the fragment. The view work in handleMessage
     * relies on that thread being the main one; the background runnables only post here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDERLIST: {
                    List<OrderListBean.DataBeanX> data = (List<OrderListBean.DataBeanX>) msg.obj;
                    // Drops a reply that arrives before the view exists or that belongs to an
                    // older restart. For example, a search started while page 2 is loading raises
                    // generation from 3 to 4, so the page-2 reply tagged 3 is ignored rather than
                    // mixed into the results.
                    if (recyclerView == null || msg.arg1 != generation) {
                        return;
                    }
                    // A null page adds nothing and leaves haveMore as it was, but the adapter and
                    // the empty state are still updated.
                    if (data != null) {
                        // A short page marks the end. With 23 orders the pages are 10, 10 and 3,
                        // and the third stops further loads. With exactly 20, one more request
                        // returns 0 rows before loading stops.
                        if (data.size() < 10) {
                            haveMore = false;
                        }
                        dataBean.addAll(data);
                    }
                    if (adapter == null) {
                        adapter = new SMBusinessOrderCenterAdapter(getContext(), dataBean, SMBusinessOrderCenterFragment.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Uses the total number of rows shown, not the size of this page, so an empty
                    // later page keeps the list visible.
                    showList(dataBean.size());
                    break;
                }
                case CSLIST: {
                    List<OrderCSListBean.DataBean> data = (List<OrderCSListBean.DataBean>) msg.obj;
                    if (recyclerView == null || msg.arg1 != generation) {
                        return;
                    }
                    if (data != null) {
                        if (data.size() < 10) {
                            haveMore = false;
                        }
                        csBean.addAll(data);
                        // The last row's creation time becomes the cursor that load passes as time
                        // on the next request. An empty page leaves the cursor unchanged.
                        if (data.size() > 0) {
                            endTime = data.get(data.size() - 1).getCreateTime();
                        }
                    }
                    if (csAdapter == null) {
                        csAdapter = new SMBusinessOrderCenterCSAdapter(getContext(), csBean, SMBusinessOrderCenterFragment.this);
                        recyclerView.setAdapter(csAdapter);
                    } else {
                        csAdapter.notifyDataSetChanged();
                    }
                    showList(csBean.size());
                    break;
                }
                case UPDATAPRICE: {
                    ShowSuccessBean bean = (ShowSuccessBean) msg.obj;
                    // popupWindow already exists because onCreateView runs initPopup before any
                    // price request can be sent.
                    if (bean != null && bean.getStatus() == 1) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        Toast.makeText(getContext(), "修改价格成功", Toast.LENGTH_SHORT).show();
                        // Reloads from the first page so the new price shows; this also drops any
                        // active search.
                        reflashOrderList(type);
                    } else if (bean != null) {
                        Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case CONFIRMSEND: {
                    ShowSuccessBean bean = (ShowSuccessBean) msg.obj;
                    if (bean != null && bean.getStatus() == 1) {
                        Toast.makeText(getContext(), "确认发货成功", Toast.LENGTH_SHORT).show();
                        // Passing null makes relationExpress use the orderId that confirmSend
                        // stored, so the seller moves straight on to linking a carrier.
                        relationExpress((OrderListBean.DataBeanX) null);
                        reflashOrderList(type);
                    } else if (bean != null) {
                        Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.sm_recyler_view, container, false);
            noOrder = (LinearLayout) view.findViewById(R.id.no_order);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // Finds the tab title in the string array, and its index becomes type. A title with no
            // match leaves type at 0, and a title that appears twice takes the later index.
            String tab = getArguments().getString("tab");
            String[] tabs = getResources().getStringArray(R.array.sm_business_order_center);
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i].equals(tab)) {
                    type = i;
                }
            }
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // Paging stops at the end of the data and during a search; each accepted call
                    // asks for the next page.
                    if (haveMore && searchNum == null) {
                        p++;
                        load();
                    }
                }
            });
            // Must come before any showPop call or price reply, since both use popupWindow.
            initPopup();
            // Makes the first load; when restart is called before the view exists, it skips
            // loading and leaves it to this call.
            reflashOrderList(type);
        }
        return view;
    }

    /**
     * Shows the list when it has rows and the empty-state layout when it has none; exactly one of
     * the two is visible.
     */
    private void showList(int size) {
        recyclerView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        noOrder.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    /** Loads the tab's next page in the background. */
    private void load() {
        // Takes the page, cursor, generation and search text on the calling thread, so a restart
        // during the request cannot change what this request asks for or how its reply is tagged.
        final int page = p, time = endTime;
        final int gen = generation;
        final String num = searchNum;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.arg1 = gen;
                // The after-sale tab sends only the time cursor; the page number and search text
                // are not used.
                if (type == 4) {
                    message.what = CSLIST;
                    message.obj = OrderJson.BusinessCSListJson(getContext(), time);
                } else {
                    message.what = ORDERLIST;
                    // num != null tells the call that this is a search, and num carries the text.
                    message.obj = OrderJson.BusinessListJson(getContext(), type, num != null, num, page);
                }
                handler.sendMessage(message);
            }
        });
    }

    /** Reloads the tab from its first page (after the seller linked a carrier). */
    public void orderLisrtData(int position) {
        reflashOrderList(position);
    }

    /** Reloads the tab from its first page. */
    public void reflashOrderList(int position) {
        // Clearing the search also turns load-more back on for the plain list.
        searchNum = null;
        restart();
    }

    /** The orders whose number holds the text (this tab's type). */
    public void searchOrderList(String keyword) {
        searchNum = keyword;
        restart();
    }

    private void restart() {
        // Raised before anything else, so every reply still in flight becomes stale.
        generation++;
        p = 1;
        endTime = 0;
        haveMore = true;
        // Clears both lists and notifies both adapters right away, so the old rows disappear
        // before the new first page arrives.
        dataBean.clear();
        csBean.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (csAdapter != null) {
            csAdapter.notifyDataSetChanged();
        }
        // Before onCreateView has run there is no view to fill, so no request is sent.
        if (view != null) {
            load();
        }
    }

    /** Opens the price box for an unpaid order; a second call while it shows closes it. */
    public void showPop(String orderId) {
        // Works as a toggle: when the popup is showing this call only closes it, and the orderId
        // passed in is ignored.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Stored only when the popup opens; the popup's confirm button sends it with the
            // amount.
            this.orderId = orderId;
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initPopup() {
        popupWindow = new PopupWindow(getContext());
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.sm_pop_change_price, null);
        final EditText editText = (EditText) popupView.findViewById(R.id.edit_text_price);
        popupView.findViewById(R.id.delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.commodity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText.getText().toString();
                // Only an empty field is refused; the text is sent as the amount exactly as typed,
                // for example "12.5".
                if (s.equals("")) {
                    Toast.makeText(getContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                FormBody formBody = new FormBody.Builder().add("amount", s).add("orderId", orderId).build();
                // Nothing is sent until the dialog's 确定 is pressed. The popup stays open until a
                // success reply closes it, so a failed change can be retried.
                confirm("确认该商品价格修改为" + s + "元？", formBody, UPDATAPRICE);
            }
        });
        popupWindow.setContentView(popupView);
        // Focusable so the EditText can take keyboard input; with the background drawable and
        // outside touch enabled, a tap outside closes the window.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every dismissal clears the id and the text, whether from the close button, an outside
        // tap, a success reply or a second showPop, so the next order starts blank.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                orderId = "";
                editText.setText("");
            }
        });
    }

    /** Asks to confirm that the paid order was shipped; then the seller links its carrier. */
    public void confirmSend(OrderListBean.DataBeanX order) {
        // Kept so that the success reply can open the carrier screen for this order through
        // relationExpress(null).
        orderId = order.getId();
        confirm("确认商品已发货?", new FormBody.Builder().add("orderId", order.getId()).build(), CONFIRMSEND);
    }

    /** Opens SMBusinessRelationExpress for the order (null: the one just confirmed shipped). */
    public void relationExpress(OrderListBean.DataBeanX order) {
        Intent intent = new Intent(getContext(), SMBusinessRelationExpress.class);
        intent.putExtra("orderId", order == null ? orderId : order.getId());
        // Started through the activity, so the RELATION result goes to the activity's
        // onActivityResult and not to the fragment's.
        getActivity().startActivityForResult(intent, RELATION);
    }

    /** Sends the form on "确定" of a confirmation dialog; the reply comes back as what. */
    private void confirm(String message, final FormBody formBody, final int what) {
        final SelfDialog selfDialog = new SelfDialog(getContext());
        selfDialog.setMessage(message);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Sends the request off the main thread, and the reply comes back to handler under
                // what.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.what = what;
                        // Any code other than UPDATAPRICE is sent as a ship confirmation; only
                        // UPDATAPRICE and CONFIRMSEND are passed in here.
                        message.obj = what == UPDATAPRICE ? OrderJson.updatePirce(getContext(), formBody)
                                : OrderJson.confirmSendJson(getContext(), formBody);
                        handler.sendMessage(message);
                    }
                });
                // The dialog closes right after the request is queued, without waiting for the
                // reply.
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    /**
     * Does nothing; every reply in this fragment comes through handler instead.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
