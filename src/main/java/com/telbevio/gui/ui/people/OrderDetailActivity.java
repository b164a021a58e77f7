/*
 * Shows one order: a header with the order number, amounts, status, payment, contact and shipping
 * data, followed by a list of the ordered products. initViews reads the order id, adds the header
 * to the ListView and attaches the adapter. loadData starts DetailsFetchTask, whose onSuccess
 * fills the header through headerHolder and appends the products to the items list that
 * OrderItemAdapter reads. When the status is 0, the pay button is shown and leads to PayActivity
 * for this order.
 */
package com.telbevio.gui.ui.people;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.OrderDetailsRequest;
import com.telbevio.gui.entity.response.OrderDetailsItem;
import com.telbevio.gui.entity.response.OrderDetailsResponse;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.service.PayActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.ViewHolder;

public class OrderDetailActivity extends BaseActivity {

    public static Intent newIntent(Context context, long orderId) {
        return new Intent(context, OrderDetailActivity.class)
                .putExtra("orderId", orderId);
    }

    /**
     * Read from the "orderId" extra. It is -1 when the intent has none, and is sent as is in the
     * detail request and to PayActivity.
     */
    private Long orderId;

    /**
     * Shared between the fetch task, which adds to it, and the adapter, which reads it.
     */
    private List<OrderDetailsItem> items = new ArrayList<>();

    private ListView listView;

    private OrderItemAdapter itemAdapter;

    private View headerView;
    private ViewHolder headerHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getLongExtra("orderId", -1);

        listView = (ListView) viewFinder.find(R.id.lv_list);
        itemAdapter = new OrderItemAdapter();

        headerView = createHeaderView();

        headerHolder = new ViewHolder(headerView);

        // Added before setAdapter, which older ListView versions require, and marked not
        // selectable, so taps on it are not treated as item clicks.
        listView.addHeaderView(headerView, null, false);
        listView.setAdapter(itemAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        new DetailsFetchTask().execute();
    }

    protected View createHeaderView() {
        return View.inflate(this, R.layout.order_detail_headr, null);
    }

    /**
     * Maps the server status code to a label; codes not listed, such as 5, give "未知状态". Status 0
     * also makes the pay button visible as a side effect, and this is the only place in this class
     * that shows it.
     */
    private String getStatusText(int status) {
        String statusText = "未知状态";
        switch (status) {
            case -1:
                statusText = "订单创建";
                break;
            case 1:
                statusText = "待确认";
                break;
            case 2:
                statusText = "待发货";
                break;
            case 3:
                statusText = "已发货";
                break;
            case 8:
                statusText = "已签收";
                break;
            case 4:
                statusText = "已出仓";
                break;
            case 6:
                statusText = "用户取消";
                break;
            case 7:
                statusText = "客服取消";
                break;
            case 0:
                statusText = "待付款";
                viewFinder.find(R.id.btn_pay).setVisibility(View.VISIBLE);
                break;
        }
        return statusText;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_pay:
                // 10012 is the request code that the result will carry back to this activity.
                startActivityForResult(PayActivity.createIntent(activity, orderId), 10012);
                break;
        }
    }

    /**
     * 网络 Task
     */
    class DetailsFetchTask extends ApiTask<OrderDetailsResponse> {

        @Override
        protected BaseRequest createRequest() {
            return new OrderDetailsRequest(orderId);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
        }

        @Override
        public void onSuccess(OrderDetailsResponse response) {
            // The price fields are turned into text with toString, so each must be present in the
            // response.
            headerHolder.setText(R.id.tv_sn, response.getOrderSn());
            // The product price is shown twice: once in the summary and once in the cost
            // breakdown.
            headerHolder.setText(R.id.tv_money, "￥" + response.getPriceProduct().toString());
            headerHolder.setText(R.id.tv_status, getStatusText(response.getOrderStatus()));

            headerHolder.setText(R.id.tv_money1, "￥" + response.getPriceProduct().toString());
            headerHolder.setText(R.id.tv_priceExpressFee, response.getPriceExpressFee().toString());
            headerHolder.setText(R.id.tv_priceCoupon, response.getPriceCoupon().toString());
            headerHolder.setText(R.id.tv_priceTotal, response.getPriceTotal().toString());
            // 支付方式 2 为货到付款，其余为在线支付
            headerHolder.setText(R.id.tv_payType, response.getPayType() == 2 ?
                    "货到付款" : "在线支付");

            headerHolder.setText(R.id.tv_contactName, response.getContactName());
            headerHolder.setText(R.id.tv_contactPhone, response.getContactPhone());
            headerHolder.setText(R.id.tv_address, response.getAddress());

            // Empty or null express data shows the "暂无数据" placeholder instead of a blank field.
            headerHolder.setText(R.id.tv_expressCompany, TextUtils.isEmpty(response.getExpressCompany()) ?
                    "暂无数据" : response.getExpressCompany());
            headerHolder.setText(R.id.tv_expressNo, TextUtils.isEmpty(response.getExpressNo()) ?
                    "暂无数据" : response.getExpressNo());
            headerHolder.setText(R.id.tv_remark, response.getRemark());

            // Appends to items and notifies the adapter so the product rows under the header are
            // redrawn.
            items.addAll(response.getOrderDetailsItems());
            itemAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 订单商品列表展示 Adapter
     */
    class OrderItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are product ids, not positions.
            return items.get(position).getProductId();
        }

        @Override
        public View getView(int position, View itemView, ViewGroup parent) {
            // Reuses a recycled row view when the ListView passes one, and inflates a new one
            // otherwise. A fresh ViewHolder is made on every call.
            if (itemView == null) {
                itemView = LayoutInflater.from(activity).inflate(R.layout.order_detail_items, parent, false);
            }

            OrderDetailsItem item = items.get(position);

            ViewHolder holder = new ViewHolder(itemView);
            holder.setText(R.id.tv_name, item.getName());
            // The quantity is concatenated with an empty string so that setText receives text
            // rather than a number.
            holder.setText(R.id.tv_num, item.getNum() + "");

            return itemView;
        }

    }

}
