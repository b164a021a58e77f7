/*
 * Shows a product's detail pictures as a vertical list. newInstance serializes the details
 * response to JSON in the fragment arguments, onCreate decodes it, and onViewCreated attaches an
 * adapter that reads the picture list from that response. Each row's image height is scaled from
 * the picture's own size so its aspect ratio holds at screen width.
 */
package com.telbevio.gui.ui.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.ProductDetailsPictureItem;
import com.telbevio.gui.entity.response.ProductDetailsResponse;
import com.telbevio.gui.ui.base.BaseFragment;

import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import unnamed.ViewHolder;
import com.google.gson.Gson;
import android.support.annotation.Nullable;

public class ProductImageFragment extends BaseFragment {
    /**
     * Non-null after onCreate: with no arguments or no JSON string, an empty response is used
     * instead.
     */
    private ProductDetailsResponse productDetails;
    private ListView listView;
    private BaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.item_list2;
    }

    public static ProductImageFragment newInstance(ProductDetailsResponse productDetails) {
        ProductImageFragment fragment = new ProductImageFragment();

        Bundle bundle = new Bundle();
        // The read side in onCreate(Bundle) uses the same "response" key.
        bundle.putString("response", new Gson().toJson(productDetails));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            String data = getArguments().getString("response");
            productDetails = new Gson().fromJson(data, ProductDetailsResponse.class);
        }

        if (productDetails == null) {
            productDetails = new ProductDetailsResponse();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = viewFinder.find(android.R.id.list);

        listView.setAdapter(adapter = new PictureAdapter());
    }

    class PictureAdapter extends BaseAdapter {
        private int contentWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(16);

        public PictureAdapter() {
        }

        @Override
        public int getCount() {
            return productDetails.getPictureUrlDetailList().size();
        }

        @Override
        public Object getItem(int position) {
            return productDetails.getPictureUrlDetailList().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable key, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // Rows handed back by the list as convertView are reused; only new rows are
                // inflated.
                convertView = LayoutInflater.from(activity).inflate(R.layout.fragment_image, parent, false);
            }

            ProductDetailsPictureItem item = productDetails.getPictureUrlDetailList().get(position);
            // Keeps the picture's aspect ratio at full screen width: an 800×600 item on a 1080px
            // screen gives 600 / 800 × 1080 = 810px. The 1.0f forces float division; with int
            // division 600 / 800 would be 0.
            int height = (int) (1.0f * item.getHeight() / item.getWidth() * DisplayUtils.getScreenWidth());

            ViewHolder holder = new ViewHolder(convertView);
            ImageView ivImg = holder.find(R.id.iv_img);
            ViewGroup.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            ivImg.setLayoutParams(params);
            ImageLoader.display(item.getPictureUrl(), holder.findImageView(R.id.iv_img));

            return convertView;
        }
    }

}
