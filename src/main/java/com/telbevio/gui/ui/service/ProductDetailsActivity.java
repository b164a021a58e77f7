/*
 * Shows one product passed in as JSON, loads its full details and pictures from the server, and
 * offers either the cart or a direct purchase. Category ids 1 and 2 add the product to the cart
 * and show a cart dialog. Any other category passes a PurchaseCallback to
 * CommentDialogHelper.requireLogin. OrderCommit2Task creates an order for the product and opens
 * PayActivity with its id. The static helpers give other classes access to the private confirmBuy
 * and to the activity reference.
 */
package com.telbevio.gui.ui.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.OrderCommit2Request;
import com.telbevio.gui.entity.request.ProductDetailsRequest;
import com.telbevio.gui.entity.response.OrderCommit2Response;
import com.telbevio.gui.entity.response.ProductDetailsPictureItem;
import com.telbevio.gui.entity.response.ProductDetailsResponse;
import com.telbevio.gui.entity.response.ProductList;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.base.ImagesFragment;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CacheStore;
import unnamed.CancelPurchaseListener;
import unnamed.CheckoutListener;
import unnamed.CommentDialogHelper;
import unnamed.ConfirmPurchaseListener;
import unnamed.ContinueShoppingListener;
import unnamed.DisplayUtils;
import com.google.gson.Gson;
import unnamed.PurchaseCallback;

public class ProductDetailsActivity extends BaseActivity {

	/**
	 * Decoded from the "jsonStr" extra; requests and branches here read its id, category and
	 * status.
	 */
	private ProductList product;
	private TextView categoryText;
	private TextView nameText;
	private TextView priceText;
	private TextView descriptionText;
	private TextView salesText;
	private TextView commentNumText;
	private CirclePageIndicator pageIndicator;
	private View buyBar;
	private View adContainer;

	/**
	 * Lets other classes open the private purchase confirmation dialog.
	 */
	public static void showConfirmDialog(ProductDetailsActivity productDetailsActivity) {
		productDetailsActivity.confirmBuy();
	}

	public static Activity getActivity(ProductDetailsActivity productDetailsActivity) {
		return productDetailsActivity.activity;
	}

	public static Intent createIntent(Context context, ProductList product) {
		return new Intent(context, ProductDetailsActivity.class).putExtra("jsonStr", new Gson().toJson(product));
	}

	public class OrderCommit2Task extends ApiTask<OrderCommit2Response> {
		@Override
		protected BaseRequest createRequest() {
			// Sends only the product id.
			return new OrderCommit2Request(product.getProductId());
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
		public void onSuccess(OrderCommit2Response result) {
			// Opens payment for the new order under request code 10012.
			startActivityForResult(PayActivity.createIntent(activity, result.getOrderId()), 10012);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product_details;
	}

	@Override
	protected void initViews() {
		// Decodes the product with the same Gson round trip createIntent used.
		product = new Gson().fromJson(getIntent().getStringExtra("jsonStr"), ProductList.class);
		
		// Categories 1 and 2 label the button "add to cart"; the same test in onClick chooses the
		// cart dialog.
		if (product.getCategoryId() == 1 || product.getCategoryId() == 2) {
			viewFinder.setText(R.id.btn_sub, "加入购物车");
		} else {
			viewFinder.setText(R.id.btn_sub, "购买");
		}
		
		categoryText = (TextView) viewFinder.find(R.id.tv_title);
		nameText = (TextView) viewFinder.find(R.id.tv_name);
		priceText = (TextView) viewFinder.find(R.id.tv_price);
		descriptionText = (TextView) viewFinder.find(R.id.tv_description);
		salesText = (TextView) viewFinder.find(R.id.tv_totalSalesVolume);
		commentNumText = (TextView) viewFinder.find(R.id.tv_comment_num);
		pageIndicator = (CirclePageIndicator) viewFinder.find(R.id.indicator);
		buyBar = viewFinder.find(R.id.rl_buy);
		adContainer = viewFinder.find(R.id.fl_ad);
		// Sizes the picture area to full width and half the screen width in height, e.g. a 1080 px
		// wide screen gives 540 px.
		adContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getScreenWidth() * 0.5)));

		// The buy bar is hidden only for category 4 products whose status is not 0.
		buyBar.setVisibility(product.getCategoryId() == 4 && product.getStatus() != 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void loadData() {
		new ProductDetailsTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sub:
			if (product.getCategoryId() == 1 || product.getCategoryId() == 2) {
				showAddedToCartDialog();
			} else {
				// Other categories hand a PurchaseCallback for this activity to
				// CommentDialogHelper.requireLogin instead of acting at once.
				CommentDialogHelper.requireLogin(activity, new PurchaseCallback(this));
			}
			break;

		case R.id.ll_comment:
			// Opens the comment list for this product.
			startActivity(ProductCommentActivity.createIntent(activity, product.getProductId()));
			break;
		}
	}
	
	private void confirmBuy() {
		// The roles are swapped: the confirm text sits on the negative button with
		// ConfirmPurchaseListener, and the cancel text on the positive button with
		// CancelPurchaseListener.
		new AlertDialog.Builder(this).setTitle("是否购买?").setNegativeButton("确定", new ConfirmPurchaseListener(this))
				.setPositiveButton("取消", new CancelPurchaseListener(this)).create().show();
	}
	
	private void showAddedToCartDialog() {
		// The product goes into CacheStore before the dialog shows, so it stays in the cart
		// whichever button is chosen.
		CacheStore.addToCart(product);
		new AlertDialog.Builder(this).setTitle("已放入购物车").setPositiveButton("再逛逛", new ContinueShoppingListener(this))
				.setNegativeButton("去结账", new CheckoutListener(this)).create().show();
	}
	
	class ProductDetailsTask extends ApiTask<ProductDetailsResponse> {
		@Override
		protected BaseRequest createRequest() {
			return new ProductDetailsRequest(product.getProductId());
		}

		@Override
		public void onSuccess(ProductDetailsResponse result) {
			categoryText.setText(result.getCategoryName());
			nameText.setText(result.getName());
			// The price shown is the discount price.
			priceText.setText("￥" + result.getDiscountPrice().toString());
			descriptionText.setText(result.getDescription());
			salesText.setText(result.getTotalSalesVolume().toString());
			commentNumText.setText(String.valueOf(result.getCommentNum()));
			
			List<String> items = new ArrayList<String>();
			// Collects the large picture URLs in server order for the image pager.
			for(ProductDetailsPictureItem item : result.getPictureUrlLargeList()){
				items.add(item.getPictureUrl());
			}
			
			// Passes the container's current width and height to the image fragment.
			ImagesFragment fragment = ImagesFragment.newInstance(items, adContainer.getWidth(), adContainer.getHeight());
			fragment.setPageIndicator((PageIndicator) pageIndicator);
			// commitAllowingStateLoss lets the swap proceed even if the reply arrives after the
			// activity state was saved.
			presenter.beginTransaction().replace(R.id.fl_ad, fragment).commitAllowingStateLoss();
			fragment.startAutoScroll();
		}

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onRequestFinish() {
			hideProgress();
		}
	}
}
