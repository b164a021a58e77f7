/*
 * Lists shop categories fetched from the server, one row per category, each row hosting a
 * ShopIndexFragment. initViews starts a CategoryLoader and wires pull-to-refresh so every pull
 * starts another. A successful non-empty response replaces the categories list and then creates or
 * refreshes CategoryAdapter. The adapter puts each fragment into its row's container through the
 * fragment manager, using a view id taken from the fragment's hash code.
 */
package com.telbevio.gui.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandMallRequest;
import com.telbevio.gui.entity.response.SupplyDemandCategoryHotList;
import com.telbevio.gui.entity.response.SupplyDemandMallCategory;
import com.telbevio.gui.entity.response.SupplyDemandMallResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.ApiTask;
import unnamed.CategoryViewHolder;
import unnamed.DisplayUtils;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;

public class SelectMainActivity extends BaseActivity implements OnRefreshListener {

    private ListView                          listView;
    private PullToRefreshLayout               refreshLayout;
    private BaseAdapter                       adapter;
    private SupplyDemandCategoryHotList       categoryHotList;
    /**
     * Filled by the loader and read by the adapter.
     */
    private List<SupplyDemandMallCategory>    categories      = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_main;
    }

    public static Intent createIntent(Context context){
        return new Intent(context, SelectMainActivity.class);
    }


    @Override
    protected void initViews() {
        viewFinder.setText(R.id.tv_title, "示例商城");

        listView = (ListView) viewFinder.find(android.R.id.list);
        // Leaves 10 dp gaps between category rows.
        listView.setDividerHeight(DisplayUtils.dpToPx(10));
        categoryHotList = new SupplyDemandCategoryHotList();

        refreshLayout = (PullToRefreshLayout) viewFinder.find(R.id.ptr_layout);

        int backHeight = DisplayUtils.getScreenWidth() / 2;

        // The first load runs at once; pull-to-refresh starts the later ones.
        new CategoryLoader().execute();

        ActionBarPullToRefresh.from(activity)
                .allChildrenArePullable()
                .listener(this)
                .setup(refreshLayout);

    }

    @Override
    public void onRefreshStarted(View view) {
        new CategoryLoader().execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running refresh indicator when the screen goes to the background.
        if(refreshLayout != null){
            refreshLayout.setRefreshComplete();
        }
    }

    class CategoryLoader extends ApiTask<SupplyDemandMallResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandMallRequest();
        }

        @Override
        public void onSuccess(SupplyDemandMallResponse response) {
            if(refreshLayout != null){
                refreshLayout.setRefreshComplete();
            }

            // An empty response keeps the current rows on screen instead of clearing them.
            if(!response.getSupplyDemandMallCategories().isEmpty()){
                categories.clear();
                categories.addAll(response.getSupplyDemandMallCategories());
                // The adapter is created on the first non-empty result; later results only notify
                // it.
                if (adapter == null) {
                    listView.setAdapter(adapter = new CategoryAdapter());
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    class CategoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the category.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder;
            // A fresh row is inflated and given a holder. A recycled row recovers its holder, and
            // if it has none the row is returned unchanged.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.fl_layout, parent, false);
                holder = new CategoryViewHolder(convertView, R.id.fl_content);
            } else {
                holder = CategoryViewHolder.from(convertView);
                if(holder == null){
                    return convertView;
                }
            }

            SupplyDemandMallCategory category = categories.get(position);
            // The fragment this row showed before is kept as a tag so it can be removed before the
            // new one is added.
            Object oldFragment = convertView.getTag(R.id.fl_content);
            // A new fragment is built on every call, even for a recycled row showing the same
            // category.
            ShopIndexFragment fragment = ShopIndexFragment.newInstance(category, position);
            convertView.setTag(R.id.fl_content, fragment);
            // The container takes the new fragment's hash code as its id, so replace() can find
            // it. For example, a fragment hashing to 12345 goes into the container whose id was
            // just set to 12345.
            holder.findView(R.id.fl_content).setId(fragment.hashCode());

            // Transactions are skipped while the activity is finishing. An exception from a commit
            // is printed, and the row is still returned.
            if (!activity.isFinishing()) {
                try {
                    if (oldFragment instanceof ShopIndexFragment) {
                        getSupportFragmentManager().beginTransaction()
                                .remove((ShopIndexFragment) oldFragment).commit();
                    }
                    getSupportFragmentManager().beginTransaction().replace(fragment.hashCode(),
                            fragment, ShopIndexFragment.class.getSimpleName()).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        }
    }


}
