/*
 * Shows a two-level category list and returns the tapped subcategory's id and name to the caller.
 * initViews first fills categories from the cached JSON under the key SupplyDemandCategory, so a
 * list can appear at once. loadData then runs CategoryLoadTask, which replaces the list in place
 * and rewrites the cache. Each group row holds its own nested list driven by a SubCategoryAdapter,
 * and a tap there sets RESULT_OK with id and name extras and finishes; SupplyDemandAddActivity
 * reads these under request code 10021.
 */
package com.telbevio.gui.ui.supply;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandCategoryListRequest;
import com.telbevio.gui.entity.response.SupplyDemandCategoryList;
import com.telbevio.gui.entity.response.SupplyDemandCategoryListResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CacheStore;
import unnamed.CategoryListTypeToken;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.ViewHolder;

public class SupplyDemandCategoryActivity
    extends BaseActivity
{
    /**
     * Reads the activity's categories list on every call, so clearing and refilling that list
     * followed by notifyDataSetChanged is enough to refresh the rows.
     */
    class CategoryAdapter extends BaseAdapter
        implements android.widget.AdapterView.OnItemClickListener
    {


        public SupplyDemandCategoryList getCategory(int position)
        {
            return categories.get(position);
        }

        @Override
        public int getCount()
        {
            return categories.size();
        }

        @Override
        public Object getItem(int position)
        {
            return getCategory(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The server category id serves as the row id.
            return getCategory(position).getCategoryId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if(convertView == null)
            {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.group_category_item_layout, parent, false);
                holder = new ViewHolder(convertView);
                ((AbsListView)holder.find(android.R.id.list)).setOnItemClickListener(this);
            } else
            {
                holder = new ViewHolder(convertView);
            }
            SupplyDemandCategoryList category = getCategory(position);
            holder.setText(R.id.tv_name, category.getName());
            AbsListView subList = (AbsListView)holder.find(android.R.id.list);
            // The group position lets onItemClick find the parent category
            subList.setTag(Integer.valueOf(position));
            subList.setAdapter(new SubCategoryAdapter(category.getSubSupplyDemandCategoryList()));
            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // parent is the nested list, whose tag getView set to the group position; position
            // inside it picks the subcategory.
            SupplyDemandCategoryList subCategory = getCategory((Integer)parent.getTag()).getSubSupplyDemandCategoryList().get(position);
            setResult(RESULT_OK, (new Intent()).putExtra("id", subCategory.getCategoryId()).putExtra("name", subCategory.getName()));
            finish();
        }

        private CategoryAdapter()
        {
        }

    }

    class CategoryLoadTask extends ApiTask<SupplyDemandCategoryListResponse>
    {

        /**
         * Captured once in the constructor: the loading indicator is shown and hidden only when no
         * cached list was on screen.
         */
        private boolean wasEmpty;

        @Override
        public void onSuccess(SupplyDemandCategoryListResponse response)
        {
            List<SupplyDemandCategoryList> categoryLists = response.getSupplyDemandCategoryLists();
            // The cache is written before the list is replaced, so the next opening of this screen
            // starts from this response.
            CacheStore.put("SupplyDemandCategory", (new Gson()).toJson(categoryLists));
            categories.clear();
            categories.addAll(categoryLists);
            categoryAdapter.notifyDataSetChanged();
        }

        @Override
        protected BaseRequest createRequest()
        {
            return new SupplyDemandCategoryListRequest();
        }

        @Override
        public void onStart()
        {
            if(wasEmpty)
                SupplyDemandCategoryActivity.this.showLoading();
        }

        @Override
        public void onFinish()
        {
            if(wasEmpty)
                SupplyDemandCategoryActivity.this.hideProgress();
        }

        private CategoryLoadTask()
        {
            super();
            wasEmpty = categories.isEmpty();
        }

    }

    class SubCategoryAdapter extends BaseAdapter
    {

        private List<SupplyDemandCategoryList> subCategories;

        public SupplyDemandCategoryList getCategory(int position)
        {
            return subCategories.get(position);
        }

        @Override
        public int getCount()
        {
            return subCategories.size();
        }

        @Override
        public Object getItem(int position)
        {
            return getCategory(position);
        }

        @Override
        public long getItemId(int position)
        {
            return getCategory(position).getCategoryId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            if(convertView == null)
                convertView = LayoutInflater.from(SupplyDemandCategoryActivity.this).inflate(R.layout.category_item_layout, parent, false);
            (new ViewHolder(convertView)).setText(R.id.tv_name, getCategory(position).getName());
            return convertView;
        }

        public SubCategoryAdapter(List<SupplyDemandCategoryList> subCategories)
        {
            this.subCategories = subCategories;
        }
    }


    public static Intent createIntent(Context context)
    {
        return new Intent(context, SupplyDemandCategoryActivity.class);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_supply_category;
    }

    @Override
    protected void initViews()
    {
        try
        {
            // If the cache read throws, the error is logged; either that or a null result leaves
            // categories null, and the empty list below takes over.
            categories = (List)(new Gson()).fromJson(CacheStore.get("SupplyDemandCategory"), (new CategoryListTypeToken(this)).getType());
        }
        catch(Exception exception)
        {
            Logger.error(exception, "");
        }
        if(categories == null)
            categories = new ArrayList<>();
        categoryListView = (ListView)viewFinder.find(android.R.id.list);
        categoryAdapter = new CategoryAdapter();
        categoryListView.setAdapter(categoryAdapter);
    }

    /**
     * The task constructor reads categories.isEmpty(), so this relies on initViews having already
     * set categories.
     */
    @Override
    protected void loadData()
    {
        (new CategoryLoadTask()).execute();
    }

    private List<SupplyDemandCategoryList> categories;
    private BaseAdapter categoryAdapter;
    private ListView categoryListView;
}
