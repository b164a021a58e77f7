/*
 * Shows one supply/demand post. Once the view exists, DetailTask fetches the post, fills the text
 * views, avatar and image grid, and sets the share content. The fav flag drives the favorite
 * toggle: DetailTask sets it from the server, FavoriteTask sends it in its request and flips it on
 * success, and FavoriteReceiver overwrites it from a broadcast. Detail loads and successful
 * toggles are both broadcast so the hosting activity can mirror the state.
 */
package com.telbevio.gui.ui.supply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandDetailsRequest;
import com.telbevio.gui.entity.request.SupplyDemandFavoriteRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.SupplyDemandDetailsResponse;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.ui.people.LoginActivity;
import com.telbevio.gui.ui.people.ShopActivity;

import java.util.List;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.DateFormatter;
import unnamed.DisplayUtils;
import unnamed.ImageGridAdapter;
import unnamed.ImageGridItemClickListener;
import unnamed.ImageLoader;
import unnamed.LevelViewHelper;
import android.support.annotation.Nullable;
import unnamed.ShareHelper;
import unnamed.ToastUtils;

public class SupplyDemandDetailFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Read from the arguments in onCreate and used by both request tasks; it stays 0 when the
	 * fragment has no arguments.
	 */
	private long supplyDemandId;

	private static final String ARGS_ID = "";
	private static final String ARGS_CATEGORY_NAME = "categoryName";
	private static final String ARGS_TYPE = "type";

	private String categoryName;
	private int type;

	private FavoriteReceiver favReceiver;

	private TextView titleView, contentView, timeView, lookNumView, shopNameView, categoryView, phoneView, cityView;
	private ImageView avatarView;
	private GridView imageGrid;
	private ImageGridAdapter imageAdapter;
	private SupplyDemandDetailsResponse detailsResponse;
	public List<String> imageUrls;

	/**
	 * The value sent by the next favorite request. DetailTask sets it to true when the server's
	 * hadFavorite is 0, and setFavoriteState is its only writer.
	 */
	private boolean fav = true;

	/**
	 * Puts the id, category name and type in the argument bundle so they survive fragment
	 * re-creation; onCreate reads them back under the same keys.
	 */
	public static SupplyDemandDetailFragment newInstance(
			long supplyDemandId, String categoryName, int type) {
		SupplyDemandDetailFragment fragment = new SupplyDemandDetailFragment();
		Bundle args = new Bundle();
		args.putLong(ARGS_ID, supplyDemandId);
		args.putString(ARGS_CATEGORY_NAME, categoryName);
		args.putInt(ARGS_TYPE, type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			supplyDemandId = getArguments().getLong(ARGS_ID);
			categoryName = getArguments().getString(ARGS_CATEGORY_NAME);
			type = getArguments().getInt(ARGS_TYPE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_supply_demand_detail;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	protected void initViews() {
		// three image columns across the screen width minus 32dp of padding
		int itemSize = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(32))/3f);
		titleView = (TextView) viewFinder.find(R.id.tv_title);
		contentView = (TextView) viewFinder.find(R.id.tv_content);
		timeView = (TextView) viewFinder.find(R.id.tv_time);
		lookNumView = (TextView) viewFinder.find(R.id.tv_look_num);
		shopNameView = (TextView) viewFinder.find(R.id.tv_shop_name);
		categoryView = (TextView) viewFinder.find(R.id.tv_pz);
		phoneView = (TextView) viewFinder.find(R.id.tv_phone);
		cityView = (TextView) viewFinder.find(R.id.tv_city);
		avatarView = (ImageView) viewFinder.find(R.id.iv_img);
		imageGrid = (GridView) viewFinder.find(android.R.id.list);
		imageGrid.setAdapter(imageAdapter = new ImageGridAdapter(activity, itemSize));


		// The detail request starts only after every view above has been found, because onSuccess
		// writes straight into those fields.
		new DetailTask().execute();
		bindListeners();
		this.favReceiver = new FavoriteReceiver();
		// The receiver is registered on the activity, not the fragment, so onDestroy must
		// unregister it through the same activity.
		activity.registerReceiver(favReceiver, new IntentFilter("com.telbevio.SupplyDemandDetailFragment.fav"));
	}

	@Override
	public void onDestroy() {
		if (favReceiver != null) {
			activity.unregisterReceiver(favReceiver);
		}
		super.onDestroy();
	}

	/**
	 * true shows the fav_n icon and false shows fav_p. The flag is stored so the next FavoriteTask
	 * sends it.
	 */
	public void setFavoriteState(boolean fav) {
		if (fav) {
			viewFinder.setText(R.id.tv_fav, "");
			viewFinder.setImageResource(R.id.img_fav, R.drawable.fav_n);
		} else {
			viewFinder.setText(R.id.tv_fav, "");
			viewFinder.setImageResource(R.id.img_fav, R.drawable.fav_p);
		}
		this.fav = fav;
	}

	private void bindListeners() {
		viewFinder.find(R.id.lin_fav).setOnClickListener(this);
		viewFinder.find(R.id.btn_shop).setOnClickListener(this);
		imageGrid.setOnItemClickListener(new ImageGridItemClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.lin_fav:
				// The request sends the current fav value, and the icon only flips after the
				// request succeeds.
				new FavoriteTask().execute();
				break;
			case R.id.btn_shop:
				// detailsResponse stays null until DetailTask succeeds, so taps on the shop button
				// before then do nothing.
				if (detailsResponse != null) {
					startActivity(ShopActivity.newIntent(activity, detailsResponse.getUserId()));
				}
				break;
		}
	}

	class FavoriteReceiver extends BroadcastReceiver {
		private FavoriteReceiver() {}

		@Override
		public void onReceive(Context context, Intent intent) {
			// If the intent has no extra, the state falls back to false.
			setFavoriteState(intent.getBooleanExtra("SupplyDemandDetailFragment.fav", false));
		}
	}

	class FavoriteTask extends ApiTask<BaseResponse> {
		private FavoriteTask() {}

		@Override
		protected BaseRequest createRequest() {
			// fav is read when the request is built, so it carries the state shown at the time of
			// the tap.
			return new SupplyDemandFavoriteRequest(supplyDemandId, fav);
		}

		@Override
		public void onSuccess(BaseResponse response) {
			ToastUtils.show(response.getErrorInfo());
			if (!CommentDialogHelper.isLoggedIn()) {
				startActivity(LoginActivity.createIntent(activity));
			}
			// The broadcast must go out before setFavoriteState, which changes fav. Reversed, !fav
			// would send the old value instead of the new one.
			activity.sendBroadcast(new Intent("com.telbevio.SupplyDemandDetailActivity.fav").putExtra("SupplyDemandDetailActivity.fav", !fav));
			setFavoriteState(!fav);
		}

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onFinish() {
			hideProgress();
		}
	}

	class DetailTask extends ApiTask<SupplyDemandDetailsResponse> {
		private DetailTask() {}

		@Override
		protected BaseRequest createRequest() {
			return new SupplyDemandDetailsRequest(supplyDemandId);
		}

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onFinish() {
			hideProgress();
		}

		@Override
		public void onSuccess(SupplyDemandDetailsResponse response) {
			// Kept so the shop button can open the poster's shop by user id.
			detailsResponse = response;
			// Only the V2 host activity is told that the header has loaded.
			if(activity instanceof SupplyDemandDetailActivityV2){
				((SupplyDemandDetailActivityV2)activity).onHeaderLoaded(response);
			}
			ShareHelper.init(activity);
			// The first full-size image becomes the share picture. With no images the empty
			// default is passed.
			String imgUrl = "";
			if (response.getImgUrls().size() > 0) {
				imgUrl = response.getImgUrls().get(0);
			}
			ShareHelper.setContent(activity, response.getTitle(), imgUrl,
					response.getContent(), response.getId() + "");
			// hadFavorite 0 maps to fav true and the fav_n icon. Any other value, such as 1, gives
			// false and fav_p. The broadcast below carries the same boolean.
			setFavoriteState(response.getHadFavorite() == 0);
			activity.sendBroadcast(new Intent("com.telbevio.SupplyDemandDetailActivity.fav").putExtra("SupplyDemandDetailActivity.fav", response.getHadFavorite() == 0));

			titleView.setText(response.getTitle());
			contentView.setText(response.getContent());
			timeView.setText(DateFormatter.formatDateTime(response.getCreatedAt()));
			lookNumView.setText(response.getViewNum().toString());
			shopNameView.setText(response.getShopName());
			if(!TextUtils.isEmpty(response.getCityName())){
				phoneView.setText(response.getContactPhone());
			}
			categoryView.setText(response.getCategoryName());
			cityView.setText(response.getCityName());

			//等级
			TextView levelTV = (TextView) viewFinder.find(R.id.tv_level);
			LevelViewHelper.setLevel(levelTV, response.getVerify(), response.getVip());
			ImageLoader.display(response.getUserAvatarUrl(), avatarView);

			// imageUrls holds the full-size URLs, while the grid is filled from the separate
			// small-URL list.
			imageUrls = response.getImgUrls();
			// Grid visibility depends on the small-URL list, not the full-size one.
			if(response.getImgSmallUrls().isEmpty()){
				imageGrid.setVisibility(View.GONE);
			} else {
				imageGrid.setVisibility(View.VISIBLE);
				imageAdapter.setItems(response.getImgSmallUrls());
			}
		}

	}
}
