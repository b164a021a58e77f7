/*
 * Shows a selectable list of cities, read from a cache store and fetched over the network when the
 * cache is empty. When the haveDefault extra is true, an all-country entry with id -1 is placed
 * first. initViews fills the shared cities list and attaches CityAdapter. CityListTask, once it
 * succeeds, saves the fetched list, refills that same list and notifies the adapter. Item clicks
 * go to a CityClickListener built in initData. The static accessors hand the list and the
 * requestId to any caller holding the activity.
 */
package com.telbevio.gui.ui.supply;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.ProductCityListRequest;
import com.telbevio.gui.entity.response.ProductCityList;
import com.telbevio.gui.entity.response.ProductCityListResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.List;

import unnamed.ApiTask;
import unnamed.CacheStore;
import unnamed.CityClickListener;

/**
 * 城市选择
 */
public class CitySelectActivity extends BaseActivity {
    private ListView listView;
    private BaseAdapter adapter;
    private List<ProductCityList> cities;
    private int requestId;
    private boolean haveDefault;

    /**
     * Returns the raw list, so callers must cast elements to ProductCityList.
     */
    public static List getCities(CitySelectActivity activity) {
        return activity.cities;
    }

    public static int getRequestId(CitySelectActivity activity) {
        return activity.requestId;
    }

    /**
     * requestId is read back in initViews and exposed through getRequestId. The two-argument form
     * passes -1.
     */
    public static Intent newIntent(Context context, int requestId, boolean haveDefault) {
        return new Intent(context, CitySelectActivity.class).putExtra("requestId", requestId).putExtra("haveDefault", haveDefault);
    }

    public static Intent newIntent(Context context, boolean haveDefault) {
        return newIntent(context, -1, haveDefault);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.city_select_layout;
    }

    @Override
    protected void initViews() {
        requestId = getIntent().getIntExtra("requestId", -1);
        haveDefault = getIntent().getBooleanExtra("haveDefault", false);
        cities = CacheStore.getCities();
        // The fetch runs asynchronously, so the default entry below is added first. For example,
        // with haveDefault set and an empty cache, the list is [all] at first and [all, fetched
        // cities] after success.
        if (cities.isEmpty()) {
            new CityListTask().execute();
        }
        if (haveDefault) {
            // The entry goes in at index 0, so it is always the first row.
            cities.add(0, new ProductCityList(-1L, "全国"));
        }
        listView = (ListView) viewFinder.find(android.R.id.list);
        // The adapter is kept in a field so the fetch task can notify it.
        listView.setAdapter(adapter = new CityAdapter());
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new CityClickListener(CitySelectActivity.this));
    }

    /**
     * 城市列表
     */
    class CityAdapter extends BaseAdapter {
        private CityAdapter() {}

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return getCity(position);
        }

        public ProductCityList getCity(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the city id, which is -1 for the default entry.
            return cities.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is passed in; otherwise a new row is inflated from
            // city_select_item.
            convertView = convertView == null ? LayoutInflater.from(activity).inflate(R.layout.city_select_item, parent, false) : convertView;
            ProductCityList item = getCity(position);
            TextView tvCity = (TextView) convertView.findViewById(R.id.tv_city);
            tvCity.setText(item.getName());
            // The tag carries the city id on the row's text view, for example -1L for the default
            // entry.
            tvCity.setTag(item.getId());
            return convertView;
        }
    }

    /**
     * 城市列表
     */
    class CityListTask extends ApiTask<ProductCityListResponse> {
        private CityListTask() {}

        @Override
        protected BaseRequest createRequest() {
            return new ProductCityListRequest();
        }

        @Override
        public void onSuccess(ProductCityListResponse response) {
            List<ProductCityList> data = response.getProductCityLists();
            // The fetched data is saved as it came, before the default entry is added to cities.
            CacheStore.saveCities(data);
            // Clearing first removes the earlier contents, including any default entry, so the
            // default appears only once after the refill.
            cities.clear();
            cities.addAll(data);
            if (haveDefault) {
                cities.add(0, new ProductCityList(-1L, "全国"));
            }
            // The adapter reads cities directly, so notifying it is enough to show the new rows.
            adapter.notifyDataSetChanged();
        }
    }

}
