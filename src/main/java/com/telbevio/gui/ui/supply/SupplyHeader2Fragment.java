/*
 * Shows a header with a city picker and a grid of hot supply/demand categories. onCreate reads the
 * type argument, fills the category list from cached JSON (or an empty list), and builds the
 * adapter over it. onActivityCreated wires the clicks and starts CategoryHotListTask, whose
 * success rewrites the cache and refills the same list. A picked city arrives either through
 * onActivityResult or as a bus event matched by the parent fragment's hash code. The fragment is
 * registered on the bus only between onAttach and onDetach.
 */
package com.telbevio.gui.ui.supply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandCategoryHotListRequest;
import com.telbevio.gui.entity.response.ProductCityList;
import com.telbevio.gui.entity.response.SupplyDemandCategoryHotList;
import com.telbevio.gui.entity.response.SupplyDemandCategoryHotListResponse;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.widgets.MGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CacheStore;
import unnamed.CategoryItemClickListener;
import unnamed.DisplayUtils;
import unnamed.BusProvider;
import unnamed.HotCategoryTypeToken;
import unnamed.ImageLoader;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import unnamed.Logger;
import com.squareup.otto.Subscribe;
import unnamed.ViewHolder;

public class SupplyHeader2Fragment extends BaseFragment implements
	View.OnClickListener {

	private View moreButton;
	private TextView cityNameView;
	private MGridView categoryGrid;
	private BaseAdapter adapter;
	/**
	 * Read from the "type" argument; it selects the title and is passed on when opening the full
	 * category list.
	 */
	public int type;
	private View cityLayout;
	/**
	 * CategoryAdapter reads this field on every call, and after onCreate it is never null.
	 */
	public List<SupplyDemandCategoryHotList> categories;

	/**
	 * Stores the type under the same "type" key that onCreate reads back.
	 */
	public static SupplyHeader2Fragment newInstance(int type) {
		SupplyHeader2Fragment fragment = new SupplyHeader2Fragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.supply_header_2_layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Without arguments, type stays 0, which matches no title case below.
		if (bundle != null) {
			type = bundle.getInt("type");
		}
		// Any failure while reading or parsing the cached entry is only logged, and the null check
		// below then supplies an empty list.
		try {
			String json = CacheStore.get("SupplyDemandCategoryHot");
			categories = new Gson().fromJson(json,
				new HotCategoryTypeToken(this).getType());
		} catch (Exception e) {
			Logger.error(e, "");
		}
		if (categories == null) {
			categories = new ArrayList<SupplyDemandCategoryHotList>();
		}
		// The adapter is built here so that onViewCreated can attach it as soon as the grid
		// exists.
		adapter = new CategoryAdapter();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		moreButton = viewFinder.find(R.id.btn_more_category);
		cityLayout = viewFinder.find(R.id.ll_city);
		cityNameView = (TextView) viewFinder.find(R.id.tv_city_name);
		categoryGrid = (MGridView) viewFinder
			.find(android.R.id.list);
		// Only types 1 to 3 set the title; any other value keeps the layout's own text.
		switch (type) {
			case 1:
				viewFinder.setText(R.id.tv_title, "");
				break;
			case 2:
				viewFinder.setText(R.id.tv_title, "");
				break;
			case 3:
				viewFinder.setText(R.id.tv_title, "");
				break;
			default:
				break;
		}
		categoryGrid.setAdapter(adapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		moreButton.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		categoryGrid.setOnItemClickListener(new CategoryItemClickListener(this));
		// The request runs each time the activity is created, and until it succeeds the grid shows
		// the cached categories.
		new CategoryHotListTask().execute();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_more_category:
				startActivity(Category2SupplyDemandActivity.newIntent(activity, -1,
					type, 0));
				break;
			case R.id.ll_city:
				// With a parent, its hash code goes to the picker so that onCityResult can match
				// the reply. Both branches use request code 10019, which onActivityResult checks.
				Fragment tagetFragment = getParentFragment();
				if (tagetFragment == null) {
					startActivityForResult(CitySelectActivity.newIntent(activity, true), 10019);
				} else {
					startActivityForResult(CitySelectActivity.newIntent(activity, tagetFragment.hashCode(), true), 10019);
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result is read, and its city is taken from the JSON under "jsonStr".
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 10019:
					ProductCityList city = new Gson().fromJson(data
						.getStringExtra("jsonStr"), ProductCityList.class);
					cityNameView.setText(city.getName());
					// The city id is pushed up only when the parent is a
					// SupplyDemandPagerItemFragment; otherwise only the label changes.
					if (getParentFragment() instanceof SupplyDemandPagerItemFragment) {
						((SupplyDemandPagerItemFragment) getParentFragment()).setCityId(city.getId());
					}
					break;
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Pairs with the unregister in onDetach, so onCityResult receives events only while
		// attached.
		BusProvider.getInstance().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		BusProvider.getInstance().unregister(this);
	}

	// Shows a city picked for this fragment's target, matched by the target's hash code
	@Subscribe
	public void onCityResult(Bundle data) {
		// With no requestId the value is -1.
		int requestId = data.getInt("requestId", -1);
		try {
			// Matches the hash code that onClick passed to CitySelectActivity. With no parent,
			// every event is ignored, and only JsonParseException is caught.
			if (getParentFragment() != null && requestId == getParentFragment().hashCode()) {
				ProductCityList city = new Gson().fromJson(data
					.getString("jsonStr", ""), ProductCityList.class);
				cityNameView.setText(city.getName());
			}
		} catch (JsonParseException e) {
			Logger.error(e, "");
		}
	}

	class CategoryAdapter extends BaseAdapter {

		/**
		 * One fifth of the screen width minus 48dp. On a 1080px screen where 48dp is 144px: (1080
		 * - 144) * 0.2 = 187.2, truncated to 187, and height 187 * 0.75 = 140.25, truncated to
		 * 140.
		 */
		private int itemWidth = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils
			.dpToPx(48.0F)) * 0.2);
		private int itemHeight = (int) (itemWidth * 0.75);

		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public Object getItem(int i) {
			// Returns the category id rather than the entity.
			return categories.get(i).getCategoryId();
		}

		@Override
		public long getItemId(int i) {
			// Item ids are simply positions.
			return i;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			ViewHolder viewHolder;

			// The image is sized only on fresh inflation; recycled views keep the size they
			// already have.
			if (view == null) {
				view = LayoutInflater.from(activity).inflate(
					R.layout.guit_category_item_layout, viewGroup, false);
				viewHolder = new ViewHolder(view);
				ImageView imageView = (ImageView) viewHolder
					.find(R.id.iv_img);
				imageView.setLayoutParams(new LinearLayout.LayoutParams(
					itemWidth, itemHeight));
				imageView.setMaxWidth(itemWidth);
				imageView.setMaxHeight(itemHeight);
			} else {
				viewHolder = new ViewHolder(view);
			}

			SupplyDemandCategoryHotList category = categories.get(i);

			// Image and name are bound on every call, for new and recycled views alike.
			ImageLoader.display(category.getImgUrl(), viewHolder
				.findImageView(R.id.iv_img));

			viewHolder.setText(R.id.tv_name, category.getName());
			return view;
		}
	}

	class CategoryHotListTask extends
		ApiTask<SupplyDemandCategoryHotListResponse> {

		@Override
		protected BaseRequest createRequest() {
			return new SupplyDemandCategoryHotListRequest();
		}

		@Override
		public void onSuccess(SupplyDemandCategoryHotListResponse baseResponse) {
			List<SupplyDemandCategoryHotList> lists = baseResponse
				.getSupplyDemandCategoryHotLists();
			Gson parser = new Gson();
			// Writes under the same key onCreate reads, so the next creation starts from this
			// list.
			String jsonStr = parser.toJson(lists);
			CacheStore.put("SupplyDemandCategoryHot", jsonStr);

			// Refills the existing list object that the adapter reads, then notifies the grid.
			categories.clear();
			categories.addAll(lists);
			adapter.notifyDataSetChanged();
		}

	}

}
