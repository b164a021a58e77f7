/*
 * Prepares and starts payment for one order through the channel the user picks: in-app pay
 * service, web page, or WeChat Pay. onClick sets payType and clientIp, and OrderPayPreTask sends
 * them with orderId. handlePayResponse then branches on the same payType field, so that field must
 * not change between the request and its reply. Success comes back either through onActivityResult
 * or as a broadcast caught by PayReceiver, which is registered in initActivity and unregistered in
 * onDestroy.
 */
package com.telbevio.gui.ui.service;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.OrderPayPreRequest;
import com.telbevio.gui.entity.response.OrderPayPreResponse;
import com.telbevio.gui.ui.base.BaseActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.FeedAdViewFactory;
import unnamed.Logger;
import unnamed.NetworkChecker;
import unnamed.PayHandler;
import unnamed.PayServiceLauncher;
import unnamed.ToastUtils;

public class PayActivity extends BaseActivity {
	/* 支付类型 1：掌上支付  2：网页支付  3：微信支付 */
	private int payType;
	/* IP */
	private String clientIp = "127.0.0.1";

	/**
	 * Read from the "orderId" extra in initActivity; -1 means the extra was absent and the screen
	 * closes.
	 */
	private long orderId;

	/**
	 * Created at field initialization with this activity as context; registerApp is called later,
	 * once per WeChat payment, with the app id from the server.
	 */
	IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	/**
	 * The same instance is registered in initActivity and unregistered in onDestroy.
	 */
	private PayReceiver payReceiver = new PayReceiver();
	/**
	 * Copied from the pre-pay response; handlePayResponse reads this field, not the response, for
	 * types 1 and 2.
	 */
	private String requestString;

	/**
	 * Handed to the pay service launcher; its pending messages are dropped in onDestroy.
	 */
	private Handler handler = new PayHandler(this);

	@Override
	public void onClick(View v) {
		// Reset first, so a click on an unlisted view still sends the request with -1 and ends in
		// the default error toast.
		payType = -1;
		switch (v.getId()) {
		case R.id.btn_wx_payment:
			payType = 3;
			// Only WeChat Pay refreshes the client IP; the other types send whatever clientIp
			// already holds.
			clientIp = DisplayUtils.getIpAddress(activity);
			break;
		case R.id.btn_quick_payment:
			payType = 1;
			break;
		case R.id.btn_web_payment:
			payType = 2;
			break;
		}

		// Falls back to the loopback address when the IP lookup gives null or an empty string.
		if (payType == 3 && TextUtils.isEmpty(clientIp)) {
			clientIp = "127.0.0.1";
		}
		// WeChat Pay needs the package named by wx_package; if it is not installed, a dialog is
		// shown and no request is sent.
		if (payType == 3 && !DisplayUtils.isAppInstalled(activity, getResources().getString(R.string.wx_package))) {
			new AlertDialog.Builder(activity).setTitle("\u6E29\u99A8\u63D0\u793A").setMessage(getResources().getString(R.string.wx_noExist)).setPositiveButton("\u6211\u77E5\u9053\u4E86", null).create().show();
		} else {
			new PayActivity.OrderPayPreTask().execute();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.pay_layout;
	}

	@Override
	protected void initViews() {
		initActivity();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with request code 10013 is acted on: it toasts success and closes.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 10013:
				ToastUtils.show("支付成功");
				setResult(RESULT_OK);
				finish();
				break;
			}
		}
	}

	@Override
	public void finish() {
		// Every close, including the early one for a missing order id, reports RESULT_OK to the
		// caller.
		setResult(RESULT_OK);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in initActivity; clearing the handler keeps queued messages
		// from arriving after destruction.
		unregisterReceiver(payReceiver);
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	class OrderPayPreTask extends ApiTask<OrderPayPreResponse> {
		@Override
		protected BaseRequest createRequest() {
			return new OrderPayPreRequest(orderId, payType, clientIp);
		}

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onRequestFinish() {
			hideProgress();
		}

		@Override
		public void onSuccess(OrderPayPreResponse result) {
			// Stored before dispatch because the in-app and web branches read the field.
			requestString = result.getRequestString();
			handlePayResponse(result);
		}
	}

	public void handlePayResponse(OrderPayPreResponse result) {
		// Uses the payType current when the reply arrives.
		switch (payType) {
		case 1: {
			/* 掌上支付 */
			NetworkChecker nc = new NetworkChecker(this);
			// Without an available network nothing is launched here and no message is shown.
			if (nc.isAvailable()) {
				try {
					PayServiceLauncher launcher = new PayServiceLauncher();
					// Progress text appears only when launch returns true; any exception is logged
					// and reported with a toast.
					if (launcher.launch(requestString, handler, 1, this)) {
						showProgress("正在支付");
					}
				} catch (Exception e) {
					Logger.error("%s", e);
					ToastUtils.show("调用支付服务失败");
				}
			}
			break;
		}
		// Web payment opens the pre-pay request string as a URL.
		case 2: {
			/* 网页支付 */
			FeedAdViewFactory.openUrl(activity, requestString);
			break;
		}
		case 3: {
			/* 微信支付 */
			sendWxPay(result);
			break;
		}
		default: {
			ToastUtils.show("支付错误，请重试");
		}
		}
	}

	public static Intent createIntent(Context context, long orderId) {
		return new Intent(context, PayActivity.class).putExtra("orderId", orderId);
	}

	private void initActivity() {
		// Registers before the order id is checked, so the receiver is registered even when the
		// screen closes at once; this matches the unconditional unregister in onDestroy.
		activity.registerReceiver(payReceiver, new IntentFilter("com.telbevio.gui.pay.receive"));
		orderId = getIntent().getLongExtra("orderId", -1);
		if (orderId == -1) {
			finish();
		}
	}

	/**
	 * 微信支付
	 */
	private void sendWxPay(OrderPayPreResponse response) {
		// Every field is copied as the server returned it; no signature is computed on the client.
		PayReq request = new PayReq();
		request.appId = response.getAppId();
		request.partnerId = response.getPartnerId();
		request.prepayId = response.getPrepayId();
		request.packageValue = response.getPackageValue();
		request.nonceStr = response.getNonceStr();
		request.timeStamp = response.getTimestamp();
		request.sign = response.getSign();
		// The app id is registered right before each send.
		wxApi.registerApp(response.getAppId());
		wxApi.sendReq(request);
		ToastUtils.show("正在启动微信支付，请稍候");
	}

	public class PayReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Acts only while the inherited activity reference is set and is a PayActivity.
			if (activity != null && activity instanceof PayActivity) {
				// A "resp" extra of 0 means success and closes the screen; any other value, or a
				// missing extra (default -1), shows the failure toast and keeps it open.
				if (intent.getIntExtra("resp", -1) == 0) {
					ToastUtils.show("支付成功");
					activity.finish();
				} else {
					ToastUtils.show("支付失败");
				}
			}
		}
	}
}
