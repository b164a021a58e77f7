/*
 * Shows one order. initViews reads the order id from the launching intent and builds a ListView
 * whose non-selectable header holds the order summary. loadData runs OrderDetailsCallback, which
 * fills that header from the response and appends the line items to the items list that
 * OrderDetailsItemAdapter reads. getStatusText maps the status code to a label, and for status 0
 * it also reveals the pay button. onClick uses that button to start PayActivity with the same
 * order id.
 */
package com.telbevio.gui.ui.people;

import android.content.Context;
import android.content.Intent;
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

public class OrderServiceDetailActivity extends BaseActivity {

	private ListView listView;
	private OrderDetailsItemAdapter itemAdapter;
	private List<OrderDetailsItem> items = new ArrayList<>();
	private View headerView;
	private ViewHolder headerHolder;
	/**
	 * Holds -1 when the intent carried no orderId extra, and that value goes unchanged into both
	 * the details request and the pay intent.
	 */
	private Long orderId;

	public static Intent newIntent(Context context, long orderId) {
		return new Intent(context, OrderServiceDetailActivity.class).putExtra(
				"orderId", orderId);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_detail;
	}

	@Override
	protected void initViews() {
		orderId = getIntent().getLongExtra("orderId", -1);
		listView = (ListView) viewFinder.find(R.id.lv_list);
		itemAdapter = new OrderDetailsItemAdapter();
		headerView = createHeaderView();
		headerHolder = new ViewHolder(headerView);
		// The header is added before setAdapter, as older ListView versions require. Passing false
		// makes it non-selectable, so taps on the summary do nothing.
		listView.addHeaderView(headerView, null, false);
		listView.setAdapter(itemAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pay:
			startActivityForResult(
					PayActivity.createIntent(activity, orderId),
					10012);
			break;
		}
	}

	@Override
	protected void loadData() {
		OrderDetailsCallback callback = new OrderDetailsCallback();
		callback.execute();
	}

	protected View createHeaderView() {
		return View.inflate(OrderServiceDetailActivity.this,
				R.layout.order_detail_service_hear, null);
	}

	class OrderDetailsItemAdapter extends BaseAdapter {

		private OrderDetailsItemAdapter() {
		}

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
			// Row ids are product ids, so two lines for the same product would share an id.
			return items.get(position).getProductId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.order_detail_items, parent, false);
			}

			OrderDetailsItem item = items.get(position);
			ViewHolder holder = new ViewHolder(convertView);
			holder.setText(R.id.tv_name, item.getName());
			holder.setText(R.id.tv_num, item.getNum() + "");
			return convertView;
		}
	}

	class OrderDetailsCallback extends ApiTask<OrderDetailsResponse> {

		private OrderDetailsCallback() {
		}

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
			// tv_money and tv_money1 both show the product price with the ￥ prefix, while the fee,
			// coupon and total fields show the bare toString of their values.
			headerHolder.setText(R.id.tv_sn, response.getOrderSn());
			headerHolder.setText(R.id.tv_money, "￥"
					+ response.getPriceProduct().toString());
			headerHolder.setText(R.id.tv_status,
					getStatusText(response.getOrderStatus()));
			headerHolder.setText(R.id.tv_money1, "￥"
					+ response.getPriceProduct().toString());
			headerHolder.setText(R.id.tv_priceExpressFee, response
					.getPriceExpressFee().toString());
			headerHolder.setText(R.id.tv_priceCoupon, response.getPriceCoupon()
					.toString());
			headerHolder.setText(R.id.tv_priceTotal, response.getPriceTotal()
					.toString());
			// Pay type 2 selects the first label; every other value, unknown ones included,
			// selects the second.
			headerHolder.setText(
					R.id.tv_payType,
					response.getPayType() == 2 ? "货到付款"
							: "在线支付");

			// Items are appended, not replaced. notifyDataSetChanged then makes the ListView call
			// getCount and getView again over the grown list.
			items.addAll(response.getOrderDetailsItems());
			itemAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Maps an order status code to its display label. Code 5 and anything outside -1..8 fall to
	 * the default label.
	 */
	private String getStatusText(int status) {
		String statusText = null;
		switch (status) {
		case -1:
			statusText = "订单创建";
			break;
		case 0:
			statusText = "待付款";
			// Side effect: a pending-payment order (status 0) makes the pay button visible, while
			// other statuses leave its visibility as the layout set it.
			viewFinder.find(R.id.btn_pay).setVisibility(View.VISIBLE);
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
		case 4:
			statusText = "已出仓";
			break;
		case 6:
			statusText = "用户取消";
			break;
		case 7:
			statusText = "客服取消";
			break;
		case 8:
			statusText = "已签收";
			break;
		default:
			statusText = "未知状态";
			break;
		}
		return statusText;
	}
}
