/*
 * Lists the products of one category with pull-to-refresh and paging. The category id and title
 * come from the intent. RefreshCallback loads page 1 and replaces the list, while
 * ProductListCallback appends the next page. Both advance page after success and set hasNext from
 * the response. Static helpers expose the activity, the list, loading and hasNext to the listener
 * classes. ProductAdapter draws each row with either an action button tagged with the product id
 * or an arrow, depending on status.
 */
package com.telbevio.gui.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.ProductListRequest;
import com.telbevio.gui.entity.response.ProductList;
import com.telbevio.gui.entity.response.ProductListResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.ActionClickListener;
import unnamed.ApiTask;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.ScrollListener;
import unnamed.ViewHolder;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ProductListActivity extends BaseActivity implements OnRefreshListener {
    private PullToRefreshLayout refreshLayout;
    private BaseAdapter adapter;
    private ListView listView;

    private long categoryId;
    private List<ProductList> products;
    /**
     * Next page to request. After any successful load it points one past the page just shown.
     */
    private int page;
    /**
     * Whether the last response reported more pages.
     */
    private boolean hasNext;
    /**
     * True while a load-more request is in flight; only ProductListCallback sets and clears it.
     */
    private boolean loading;

    public static Intent createIntent(Context context, long categoryId, String categoryName) {
        return new Intent(context, ProductListActivity.class).putExtra("id", categoryId)
                .putExtra("title", categoryName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    public void onRefreshStarted(View view) {
        new RefreshCallback().execute();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // -1 marks a missing extra, and any negative id closes the screen before the views are set
        // up.
        this.categoryId = intent.getLongExtra("id", -1);

        if (categoryId < 0) {
            finish();
            return;
        }

        products = new ArrayList<>();

        viewFinder.setText(R.id.tv_action_bar_title, intent.getStringExtra("title"));
        listView = viewFinder.find(android.R.id.list);
        // The adapter is attached to the still-empty list, so the first load only needs
        // notifyDataSetChanged.
        listView.setAdapter(adapter = new ProductAdapter());

        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ptr_layout);

        // Every child can start a pull, and a pull calls onRefreshStarted, which reloads page 1.
        ActionBarPullToRefresh.from(activity).allChildrenArePullable()
                .listener(this)
                .setup(refreshLayout);
    }

    @Override
    protected void initData() {
        listView.setOnScrollListener(new ScrollListener(this));

        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    protected void loadData() {
        new RefreshCallback().execute();
    }

    class RefreshCallback extends ApiTask<ProductListResponse> {

        private RefreshCallback() {
        }

        @Override
        protected BaseRequest createRequest() {
            // page is reset here so a refresh always starts at page 1. onSuccess then advances it
            // to 2, which the next load-more requests.
            page = 1;
            // Asks for 10 items per page in this screen's category.
            return new ProductListRequest(10, page, -1L, categoryId, -1);
        }

        @Override
        public void onSuccess(ProductListResponse response) {
            // Clearing before addAll makes a refresh replace the list instead of appending to it.
            products.clear();

            products.addAll(response.getProductLists());
            // Any non-zero haveNext value counts as more pages.
            hasNext = response.getHaveNext() != 0;
            page++;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onRequestFinish() {
            hideProgress();
            // The pull indicator is also stopped in onRequestError, so it ends whichever of the
            // two callbacks runs.
            refreshLayout.setRefreshComplete();
        }

        @Override
        public void onRequestError() {
            refreshLayout.setRefreshComplete();
        }
    }

    public static Activity getActivity(ProductListActivity requestor) {
        return requestor.activity;
    }

    public static boolean isLoading(ProductListActivity requestor) {
        return requestor.loading;
    }

    public static boolean hasNext(ProductListActivity requestor) {
        return requestor.hasNext;
    }

    public class ProductListCallback extends ApiTask<ProductListResponse> {

        private ProductListCallback() {
        }

        public ProductListCallback(ScrollListener scrollListener) {
            this();
        }

        @Override
        protected BaseRequest createRequest() {
            // Uses page as it stands without resetting it: after a refresh this asks for page 2,
            // then 3, and so on.
            return new ProductListRequest(10, page, -1L, categoryId, -1);
        }

        @Override
        public void onSuccess(ProductListResponse response) {
            products.addAll(response.getProductLists());
            hasNext = response.getHaveNext() != 0;
            page++;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onStart() {
            // The flag is read through isLoading by the scroll listener class.
            loading = true;
        }

        @Override
        public void onRequestFinish() {
            loading = false;
        }
    }

    public class ProductAdapter extends BaseAdapter {

        private ProductAdapter() {
        }

        @Override
        public Object getItem(int position) {
            return getProduct(position);
        }

        @Override
        public int getCount() {
            return products.size();
        }

        public ProductList getProduct(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The product id serves as the item id, so clicks can identify the product directly.
            return getProduct(position).getProductId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Only freshly inflated rows get the click listener. Reused rows keep the one set at
            // inflation, and the tag set below tells it which product is meant.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.service_item_layout, parent, false);
                holder = new ViewHolder(convertView);
                holder.find(R.id.btn_action).setOnClickListener(new ActionClickListener(this));
            } else {
                holder = new ViewHolder(convertView);
            }

            ProductList product = products.get(position);

            ImageLoader.display(product.getPictureUrl(), holder.findImageView(R.id.iv_img));
            holder.setText(R.id.tv_title, product.getName());
            holder.setText(R.id.tv_price, "￥" + product.getDiscountPrice().toString());
            holder.setText(R.id.tv_num, product.getTotalSalesVolume().toString() + getUnitSuffix());

            // A non-zero status hides the action button and shows the arrow. Status 0 shows the
            // button tagged with the product id.
            if (product.getStatus() != 0) {
                holder.find(R.id.btn_action).setVisibility(View.GONE);
                holder.find(R.id.iv_arrow).setVisibility(View.VISIBLE);
            } else {
                holder.find(R.id.iv_arrow).setVisibility(View.GONE);
                View view = holder.find(R.id.btn_action);
                view.setVisibility(View.VISIBLE);
                view.setTag(product.getProductId());
            }

            return convertView;
        }
    }

    public static List getProductList(ProductListActivity requestor) {
        return requestor.products;
    }

    /**
     * Keyed on this screen's category, not each product's own: 1 and 2 each have their own unit,
     * and every other id gets the default.
     */
    public String getUnitSuffix() {
        switch ((int)categoryId) {
            case 1:
                return "本";
            case 2:
                return "张";
            default:
                return "次";

        }
    }
}
