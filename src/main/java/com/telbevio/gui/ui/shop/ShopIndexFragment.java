/*
 * Shows one shop category: its name and a grid of product images. newInstance stores the category
 * as Gson JSON in the arguments together with its index, and onCreate parses them back.
 * onViewCreated then fills the products list and attaches ProductAdapter and the click listeners.
 * The static getters give access to the host activity, products, category and index, which the
 * fragment otherwise keeps private.
 */
package com.telbevio.gui.ui.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.SupplyDemandMallCategory;
import com.telbevio.gui.entity.response.SupplyDemandMallProduct;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.widgets.MGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.DisplayUtils;
import com.google.gson.Gson;
import unnamed.ProductGridItemClickListener;
import unnamed.ProductItemClickListener;
import unnamed.TipsClickListener;
import unnamed.ToastUtils;
import unnamed.ViewHolder;

/**
 * 分类主页
 */
public class ShopIndexFragment extends BaseFragment {

    /**
     * Rebuilt from the JSON argument in onCreate.
     */
    private SupplyDemandMallCategory      category;
    private BaseAdapter                   adapter;
    private List<SupplyDemandMallProduct> products = new ArrayList<>();
    private MGridView                     gridView;
    /**
     * Row position in the SelectMainActivity list, passed in through newInstance.
     */
    private int index     = 0;
    /**
     * Replaced in initViews by a third of the screen width minus 32 dp.
     */
    private int imageSize = DisplayUtils.dpToPx(99);


    public static Activity getHostActivity(ShopIndexFragment instance){
        return instance.activity;
    }

    public static List getProducts(ShopIndexFragment instance){
        return instance.products;
    }

    public static SupplyDemandMallCategory getCategory(ShopIndexFragment instance){
        return instance.category;
    }


    public static Activity getActivityContext(ShopIndexFragment instance){
        return instance.activity;
    }

    public static int getIndex(ShopIndexFragment instance){
        return instance.index;
    }


    public static ShopIndexFragment newInstance(SupplyDemandMallCategory category, int index) {
        ShopIndexFragment fragment = new ShopIndexFragment();
        Bundle            bundle   = new Bundle();
        // The category travels as a JSON string, so the Bundle needs no parcelable type; onCreate
        // parses it back, also when the fragment is recreated from its arguments.
        bundle.putString("item", new Gson().toJson(category));
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments only a toast is shown, and category and index keep their defaults.
        if (getArguments() != null) {
            category = new Gson().fromJson(getArguments().getString("item"), SupplyDemandMallCategory.class);
            index    = getArguments().getInt("index");
        }else{
            ToastUtils.show("数据错误");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews(){
        // Sizes images for three columns. For example, on a 1080 px wide screen where 32 dp is 96
        // px, each image is (1080 - 96) / 3 = 328 px.
        imageSize = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(32)) / 3;
        viewFinder.setText(R.id.tv_name, category.getName());
        // Clearing first keeps products from duplicating when the view is created again.
        products.clear();
        products.addAll(category.getSupplyDemandMallProducts());
        gridView  = (MGridView) viewFinder.find(R.id.gv);
        gridView.setOnItemClickListener(new ProductItemClickListener(this));
        gridView.setAdapter(adapter = new ProductAdapter());
        gridView.setOnItemClickListener(new ProductGridItemClickListener(this));
        viewFinder.find(R.id.tv_tips).setOnClickListener(new TipsClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    class ProductAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int index) {
            return products.get(index);
        }

        @Override
        public long getItemId(int index) {
            // Uses the product's own id as the item id.
            return products.get(index).getProductId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when there is one but wraps it in a new ViewHolder each time.
            convertView =  convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.guit_category_item_layout, parent, false);
            final ViewHolder holder = new ViewHolder(convertView);
            final SupplyDemandMallProduct product = (SupplyDemandMallProduct) getItem(position);
            // Makes each image square at the computed size and hides the name label, so the grid
            // shows images only.
            holder.find(R.id.iv_img).setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            ImageLoader.display(product.getImgUrl(), holder.findImageView(R.id.iv_img));
            holder.find(R.id.tv_name).setVisibility(View.GONE);

            return convertView;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_index;
    }

}
