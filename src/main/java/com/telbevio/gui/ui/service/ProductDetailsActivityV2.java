/*
 * Shows one product's details and lets the user add it to the cart or buy it. The product arrives
 * as JSON in the intent and is decoded in initViews. loadData then fetches full details, and the
 * response fills the text views, sizes the main image, refreshes the product copy and the buy
 * area, and puts the image pane into the content frame. OrderCommitCallback posts an order for the
 * product and opens the payment screen with the returned order id. Static helpers let the listener
 * classes this activity hands out reach its private members and methods.
 */
package com.telbevio.gui.ui.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.OrderCommit2Request;
import com.telbevio.gui.entity.request.ProductDetailsRequest;
import com.telbevio.gui.entity.response.OrderCommit2Response;
import com.telbevio.gui.entity.response.ProductDetailsResponse;
import com.telbevio.gui.entity.response.ProductList;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.widgets.MRadioButton;
import com.telbevio.gui.widgets.MRadioGroup;

import unnamed.ApiTask;
import unnamed.BuyClickListener;
import unnamed.CacheStore;
import unnamed.CheckoutListener;
import unnamed.CommentDialogHelper;
import unnamed.ContinueShoppingListener;
import unnamed.DialogNegativeListener;
import unnamed.DialogPositiveListener;
import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import unnamed.RadioCheckedListener;
import android.support.v4.app.FragmentTransaction;
import com.google.gson.Gson;

public class ProductDetailsActivityV2 extends BaseActivity {

    private TextView tvTitle;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvContent;
    private TextView tvTotalSalesVolume;
    private TextView tvCommentNum;
    private View buyLayout;
    /**
     * Decoded from the intent. After a successful details load, updateProduct overwrites its
     * fields, so later category and status checks reflect the server response rather than the
     * caller's copy.
     */
    private ProductList product;
    /**
     * Set only in ProductDetailsCallback.onSuccess. setContentFragment does nothing while it is
     * null, so neither pane can be shown before details load.
     */
    private ProductDetailsResponse productDetails;

    private ProductCommentFragment commentFragment;
    private ProductImageFragment imageFragment;

    /**
     * Serializes the whole list item with Gson under "jsonStr". initViews decodes the same key
     * back into a ProductList.
     */
    public static Intent createIntent(Context context, ProductList productList) {
        return new Intent(context, ProductDetailsActivityV2.class).putExtra("jsonStr"
                , new Gson().toJson(productList));
    }

    /**
     * For callers that know only the id. Other fields stay as the ProductList(long) constructor
     * leaves them until updateProduct fills them from the response.
     */
    public static Intent createIntentById(Context context, long id) {
        return new Intent(context, ProductDetailsActivityV2.class).putExtra("jsonStr",
                new Gson().toJson(new ProductList(id)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detailv2;
    }

    @Override
    protected void initViews() {
        // Must happen before loadData, because the details request reads the product id from this
        // object.
        product = new Gson().fromJson(getIntent().getStringExtra("jsonStr"), ProductList.class);

        tvTitle = viewFinder.find(R.id.tv_title);
        tvName = viewFinder.find(R.id.tv_name);
        tvPrice = viewFinder.find(R.id.tv_price);
        tvContent = viewFinder.find(R.id.tv_content);
        tvTotalSalesVolume = viewFinder.find(R.id.tv_totalSalesVolume);
        tvCommentNum = viewFinder.find(R.id.tv_comment_num);
        buyLayout = viewFinder.find(R.id.rl_buy);

        MRadioGroup radioGroup = viewFinder.find(R.id.rg_);
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
    }

    private void updateBuyButton(long categoryId) {
        // The buy area is hidden only for category 4 with a non-zero status. The label below reads
        // the product's own category. When called from onSuccess, updateProduct has already copied
        // that category from the same response, so both checks agree.
        buyLayout.setVisibility(categoryId == 4 && product.getStatus() != 0 ? View.GONE : View.VISIBLE);
        // Categories 1 and 2 are the same ones onClick routes to the cart, so the label always
        // matches what a click does.
        if (product.getCategoryId() == 1 || product.getCategoryId() == 2) {
            viewFinder.setText(R.id.btn_sub, "加入购物车");
        } else {
            viewFinder.setText(R.id.btn_sub, "购买");
        }
    }

    @Override
    protected void loadData() {
        // The callback shows and hides the loading indicator itself and fills the views on
        // success.
        new ProductDetailsCallback().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sub:

                // While product is null the click is ignored.
                if (product != null) {
                    if (product.getCategoryId() == 1 || product.getCategoryId() == 2) {
                        // Cart categories skip the login check and add the product directly.
                        showAddedToCartDialog();
                    } else {
                        CommentDialogHelper.requireLogin(activity, new BuyClickListener(this));
                    }
                }
                break;
        }
    }

    /**
     * Type 1 selects the image pane and any other type the comment pane. A non-null fragment
     * argument is used as is; otherwise a new one is built from productDetails, which both panes
     * need.
     */
    private void setContentFragment(BaseFragment baseFragment, final int type) {
        if (productDetails != null) {
            if (baseFragment == null) {
                if (type == 1) {
                    baseFragment = ProductImageFragment.newInstance(productDetails);
                } else {
                    baseFragment = ProductCommentFragment.newInstance(productDetails.getProductId());
                }
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            // replace removes whatever fragment the container held, so switching panes never
            // stacks them.
            transaction.replace(R.id.fl_content, baseFragment).commit();
        }
    }

    public class OrderCommitCallback extends ApiTask<OrderCommit2Response> {

        private OrderCommitCallback() {
        }

        /**
         * Public entry for outside listeners. The argument is not stored; it only makes the
         * private constructor reachable.
         */
        public OrderCommitCallback(RadioCheckedListener radioCheckedListener) {
            this();
        }

        @Override
        protected BaseRequest createRequest() {
            // After details have loaded, this is the id copied from the response by updateProduct.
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
        public void onSuccess(OrderCommit2Response response) {
            // The payment screen is started with request code 10012, which identifies its result
            // when it returns.
            startActivityForResult(PayActivity.createIntent(activity, response.getOrderId()), 10012);
        }
    }

    class ProductDetailsCallback extends ApiTask<ProductDetailsResponse> {

        private ProductDetailsCallback() {
        }

        @Override
        protected BaseRequest createRequest() {
            return new ProductDetailsRequest(product.getProductId());
        }

        @Override
        public void onSuccess(ProductDetailsResponse response) {
            // Runs first so that product already carries the response's category and status when
            // updateBuyButton reads them below.
            updateProduct(response);

            // 设置名称描述等
            tvTitle.setText(response.getCategoryName());
            tvName.setText(response.getName());
            tvPrice.setText("￥" + response.getDiscountPrice().toString());
            tvContent.setText(response.getDescription());
            tvTotalSalesVolume.setText(response.getTotalSalesVolume().toString());
            // A count of 0 shows a placeholder text; otherwise the count is shown in brackets,
            // e.g. 12 comments gives the label followed by (12).
            tvCommentNum.setText(response.getCommentNum() == 0 ? "暂无评价" : "评价（" + response.getCommentNum() + "）");

            // Example: a 1080px-wide screen at 3x density gives 1080 − 48 = 1032px of image
            // height.
            int height = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(16);
            ImageView ivImg = viewFinder.find(R.id.img_product);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            ivImg.setLayoutParams(params);
            ImageLoader.display(response.getPictureUrl(), viewFinder.findImageView(R.id.img_product));

            // Must be stored before the fragment switch below, because setContentFragment returns
            // early while productDetails is null.
            productDetails = response;

            updateBuyButton(response.getCategoryId());

            MRadioButton radioButton = (MRadioButton) viewFinder.find(R.id.rb_1);
            // Checks the first radio button so the selection matches the image pane shown next.
            radioButton.performClick();

            // When imageFragment is null, setContentFragment builds a fresh image pane from the
            // response.
            showFragment(ProductDetailsActivityV2.this, getImageFragment(ProductDetailsActivityV2.this), 1);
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

    /**
     * These static accessors take the activity explicitly so helper classes can read its private
     * fields and call its private methods.
     */
    public static ProductCommentFragment getCommentFragment(ProductDetailsActivityV2 requestor) {
        return requestor.commentFragment;
    }

    public static  ProductImageFragment getImageFragment(ProductDetailsActivityV2 requestor) {
        return requestor.imageFragment;
    }

    public static void showFragment(ProductDetailsActivityV2 requestor, BaseFragment fragment, final int type) {
        requestor.setContentFragment(fragment, type);
    }

    /**
     * Creates product if needed and copies the response's list-level fields onto it. Description,
     * comment count and the picture list are not copied, so code reading product sees only these
     * fields.
     */
    private void updateProduct(ProductDetailsResponse response) {
        if (product == null) {
            product = new ProductList();
        }

        product.setCategoryId(response.getCategoryId());
        product.setCategoryName(response.getCategoryName());
        product.setDiscountPrice(response.getDiscountPrice());
        product.setName(response.getName());
        product.setPictureUrl(response.getPictureUrl());
        product.setProductId(response.getProductId());
        product.setStatus(response.getStatus());
        product.setTotalSalesVolume(response.getTotalSalesVolume());
    }

    public static Activity getHostActivity(ProductDetailsActivityV2 requestor) {
        return requestor.activity;
    }

    public static void triggerBuyConfirm(ProductDetailsActivityV2 requestor) {
        requestor.confirmBuy();
    }

    private void confirmBuy() {
        // Each button's listener receives this activity; nothing further happens until one is
        // clicked.
        new AlertDialog.Builder(this).setTitle("是否购买?")
                .setNegativeButton("确定", new DialogNegativeListener(this))
                .setPositiveButton("取消", new DialogPositiveListener(this)).create().show();
    }

    private void showAddedToCartDialog() {
        // The product is stored in the cart before the dialog appears, so either button finds it
        // already added.
        CacheStore.addToCart(product);
        new AlertDialog.Builder(this).setTitle("已放入购物车")
                .setPositiveButton("再逛逛", new ContinueShoppingListener(this))
                .setNegativeButton("去结账", new CheckoutListener(this)).create().show();
    }
}
