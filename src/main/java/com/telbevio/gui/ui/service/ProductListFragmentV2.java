/*
 * Shows one category's products in a pull-to-refresh list, ten per request. onCreate reads the
 * category id from the arguments, and onViewCreated builds the list and pull layout before
 * RefreshCallback fetches page 1 and replaces the rows. LoadMoreCallback, built from a scroll
 * listener, appends the page held in page and raises loading while it runs. Both callbacks share
 * productList, page and hasNext with ProductAdapter, and the static accessors hand that state to
 * the listener classes.
 */
package com.telbevio.gui.ui.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.ProductListRequest;
import com.telbevio.gui.entity.response.ProductList;
import com.telbevio.gui.entity.response.ProductListResponse;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.ImageLoader;
import unnamed.DisplayUtils;
import unnamed.ApiTask;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;
import android.support.annotation.Nullable;
import unnamed.ViewHolder;
import unnamed.OnListScrollListener;
import unnamed.OnProductItemClickListener;
import unnamed.OnProductActionClickListener;

/**
 * 产品列表
 */
public class ProductListFragmentV2 extends BaseFragment implements OnRefreshListener {
    private BaseAdapter adapter;
    private List<ProductList> productList;
    private ListView listView;
    /**
     * Set from the response's haveNext flag: any nonzero value means another page exists.
     */
    private boolean hasNext;
    /**
     * Only LoadMoreCallback sets this, true in onStart and false in onFinish; a refresh leaves it
     * untouched.
     */
    private boolean loading;
    private long categoryId;
    /**
     * Next page number to request; a refresh resets it to 1 and each success adds one, so after
     * the first load it is 2.
     */
    private int page;
    private PullToRefreshLayout refreshLayout;
    /**
     * Screen width less the 8 dp left and right list margins, used as both width and height of
     * each product image.
     */
    private int itemWidth;

    // Accessors used by the listener classes
    public static boolean hasNext(ProductListFragmentV2 fragment) {
        return fragment.hasNext;
    }

    public static boolean isLoading(ProductListFragmentV2 fragment) {
        return fragment.loading;
    }

    public static Activity getHostActivity(ProductListFragmentV2 fragment) {
        return fragment.activity;
    }

    /**
     * Returns the fragment's own list, so changes made through it reach the adapter on the next
     * notifyDataSetChanged.
     */
    public static List getProductList(ProductListFragmentV2 fragment) {
        return fragment.productList;
    }

    /**
     * The category id travels in the arguments bundle under "id", the key onCreate reads back.
     */
    public static ProductListFragmentV2 newInstance(long categoryId) {
        ProductListFragmentV2 fragment = new ProductListFragmentV2();
        Bundle args = new Bundle();
        args.putLong("id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A bundle without the key gives 1; with no arguments at all categoryId stays 0, which
            // getCategoryName maps to an empty unit.
            categoryId = getArguments().getLong("id", 1L);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    public void onRefreshStarted(View view) {
        // A pull reloads from page 1, the same request as the first load.
        new RefreshCallback().execute();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setListeners and loadData, which use listView, adapter and
        // refreshLayout.
        initViews();
        // Nothing is wired or fetched for an activity that is already finishing.
        if (!activity.isFinishing()) {
            setListeners();
        }
        if (!activity.isFinishing()) {
            loadData();
        }
    }

    public void initViews() {
        productList = new ArrayList<ProductList>();
        listView = (ListView) viewFinder.find(android.R.id.list);
        // The adapter reads productList directly, so the list is created first.
        listView.setAdapter(adapter = new ProductAdapter());
        listView.setDividerHeight(DisplayUtils.dpToPx(8.0F));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F), 0);
        listView.setLayoutParams(layoutParams);
        // Example: 1080 px wide at 3 px per dp, 16 dp is 48 px, so itemWidth is 1032.
        itemWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(16.0F);

        refreshLayout = (PullToRefreshLayout) viewFinder.find(R.id.ptr_layout);
        // With all children pullable, a pull anywhere in the layout reaches onRefreshStarted.
        ActionBarPullToRefresh.from(activity).allChildrenArePullable().listener(this).setup(refreshLayout);
    }

    public void setListeners() {
        listView.setOnScrollListener(new OnListScrollListener(this));
        listView.setOnItemClickListener(new OnProductItemClickListener(this));
    }

    public void loadData() {
        new RefreshCallback().execute();
    }

    /**
     * Unit shown after the sales volume, depending on the category.
     */
    public String getCategoryName() {
        // Only categories 1 and 2 have a unit; any other id gives "". Example: category 2 with a
        // volume of 15 shows "15张".
        switch ((int) categoryId) {
            case 1:
                return "本";
            case 2:
                return "张";
        }
        return "";
    }

    /**
     * Reloads from the first page and replaces every row.
     */
    class RefreshCallback extends ApiTask<ProductListResponse> {
        private RefreshCallback() {}

        @Override
        protected BaseRequest createRequest() {
            // Reset before the request is built, so a refresh after load-more starts at page 1
            // again.
            page = 1;
            return new ProductListRequest(10, page, -1L, categoryId, -1);
        }

        @Override
        public void onSuccess(ProductListResponse result) {
            // Cleared before adding so the refresh replaces rows instead of appending.
            productList.clear();
            productList.addAll(result.getProductLists());
            hasNext = result.getHaveNext() != 0;
            // Page 1 has loaded, so the next load-more asks for page 2.
            page++;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
            // Ends the pull indicator; onError does the same.
            refreshLayout.setRefreshComplete();
        }

        @Override
        public void onError() {
            refreshLayout.setRefreshComplete();
        }
    }

    public class ProductAdapter extends BaseAdapter {
        private ProductAdapter() {}

        @Override
        public int getCount() {
            return productList.size();
        }

        @Override
        public Object getItem(int position) {
            return getProduct(position);
        }

        public ProductList getProduct(int index) {
            return productList.get(index);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are product ids.
            return getProduct(position).getProductId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.service_item_layoutv2, parent, false);
                holder = new ViewHolder(convertView);
                View action = holder.find(R.id.btn_action);
                // The click listener is attached only when a row is inflated; which product it
                // acts on comes from the button's tag, reset on each bind.
                action.setOnClickListener(new OnProductActionClickListener(this));
            } else {
                holder = new ViewHolder(convertView);
            }

            ProductList product = productList.get(position);
            // Square image, itemWidth on each side.
            holder.findImageView(R.id.iv_img).setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
            ImageLoader.display(product.getPictureUrl(), holder.findImageView(R.id.iv_img));
            holder.setText(R.id.tv_title, product.getName());
            holder.setText(R.id.tv_price, "￥" + product.getDiscountPrice().toString());
            holder.setText(R.id.tv_num, product.getTotalSalesVolume().toString() + getCategoryName());

            // The action button shows only for status 0, and its tag is rewritten each bind so a
            // recycled row points at its current product.
            if (product.getStatus() != 0) {
                holder.find(R.id.btn_action).setVisibility(View.GONE);
            } else {
                View actionBtn = holder.find(R.id.btn_action);
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setTag(product.getProductId());
            }

            return convertView;
        }
    }

    /**
     * Appends the page held in page to the existing rows.
     */
    public class LoadMoreCallback extends ApiTask<ProductListResponse> {
        private LoadMoreCallback() {}

        /**
         * Constructor used by the scroll listener; it delegates to the private one.
         */
        public LoadMoreCallback(OnListScrollListener listener) {
            this();
        }

        @Override
        protected BaseRequest createRequest() {
            // Uses page as it stands, with no reset, so each success moves on to the following
            // page.
            return new ProductListRequest(10, page, -1L, categoryId, -1);
        }

        @Override
        public void onSuccess(ProductListResponse result) {
            // Adds to the rows already shown instead of replacing them.
            productList.addAll(result.getProductLists());
            hasNext = result.getHaveNext() != 0;
            page++;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFinish() {
            // Clearing the flag lets a later scroll start another load.
            loading = false;
        }

        @Override
        public void onStart() {
            loading = true;
        }
    }
}
