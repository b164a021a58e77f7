/*
 * Shows a user's shop for the userId in the intent. initViews finishes at once when the id is
 * missing. Otherwise it compares the id with the logged-in id to pick the title and hide the
 * ll_action row for one's own shop, posts ShopContentRunnable and starts UserDetailsCallback,
 * which fills the header views and keeps the response in shopInfo. Below the header sits a
 * ViewPager of list fragments; as the shown page's list scrolls, onScroll moves the content view
 * up by the list's offset, capped at scrollLimit. Static accessors expose private fields to code
 * outside the class, and FavoriteCallback flips the shop's favorite flag.
 */
package com.telbevio.gui.ui.people;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.UserDetailsRequest;
import com.telbevio.gui.entity.request.UserFavoriteRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.UserDetailsResponse;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.widgets.MRadioGroup;

import java.util.List;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import unnamed.ImageLoader;
import android.util.SparseArray;
import unnamed.LevelViewHelper;
import unnamed.ListScrollListener;
import unnamed.ShareHelper;
import unnamed.ShopChatLoginCallback;
import unnamed.ShopContentRunnable;
import unnamed.ShopFavoriteLoginCallback;
import unnamed.ShopPageChangeListener;
import unnamed.ShopTabCheckedListener;
import unnamed.ToastUtils;

public class ShopActivity extends BaseActivity implements ListScrollListener {

	private ViewPager pager;
	private boolean isSelf;
	private long userId;
	private View contentView;
	/**
	 * Pixel values. headerHeight is added to the scroll offset once the first list row is gone,
	 * and scrollLimit is the most the content view may move up. Both stay 0 until set through the
	 * static setters.
	 */
	private int headerHeight;
	private int scrollLimit;
	private List<Fragment> fragments;
	public MRadioGroup tabGroup;
	private ShopPagerAdapter pagerAdapter;
	private UserDetailsResponse shopInfo;
	private TextView shopNameView;
	private ImageView avatarView;
	private TextView mainBusinessView;
	private TextView phoneView;
	private TextView cityView;
	private ImageView favButton;

	/**
	 * Static setters and getters reach a given instance's private and inherited fields; each
	 * setter returns the value it stored.
	 */
	public static int setHeaderHeight(ShopActivity activity, int height) {
		activity.headerHeight = height;
		return height;
	}

	public static View getContentView(ShopActivity activity) {
		return activity.contentView;
	}

	public static ShopPagerAdapter setPagerAdapter(ShopActivity activity,
			ShopPagerAdapter adapter) {
		activity.pagerAdapter = adapter;
		return adapter;
	}

	public static List setFragments(ShopActivity activity, List list) {
		activity.fragments = list;
		return list;
	}

	public static int getHeaderHeight(ShopActivity activity) {
		return activity.headerHeight;
	}

	public static int setScrollLimit(ShopActivity activity, int limit) {
		activity.scrollLimit = limit;
		return limit;
	}

	public static long getUserId(ShopActivity activity) {
		return activity.userId;
	}

	public static FragmentManager getPresenter(ShopActivity activity) {
		return activity.presenter;
	}

	public static List getFragments(ShopActivity activity) {
		return activity.fragments;
	}

	public static ShopPagerAdapter getPagerAdapter(ShopActivity activity) {
		return activity.pagerAdapter;
	}

	public static ViewPager getPager(ShopActivity activity) {
		return activity.pager;
	}

	public static UserDetailsResponse getShopInfo(ShopActivity activity) {
		return activity.shopInfo;
	}

	public static Activity getActivity(ShopActivity activity) {
		return activity.activity;
	}

	public static Intent newIntent(Context context, long userId) {
		return new Intent(context, ShopActivity.class).putExtra("userId",
				userId);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop;
	}

	@Override
	protected void initViews() {
		userId = getIntent().getLongExtra("userId", -1);
		// A missing extra yields -1, so any negative id ends the screen without loading anything.
		if (userId < 0) {
			finish();
		} else {
			isSelf = CommentDialogHelper.getUserId() == userId;
			viewFinder.find(R.id.ll_action).setVisibility(
					isSelf ? View.GONE : View.VISIBLE);
			viewFinder.setText(R.id.tv_action_bar_title,
					isSelf ? "我的店铺" : "他的店铺");
			shopNameView = (TextView) viewFinder.find(R.id.tv_shop_name);
			avatarView = (ImageView) viewFinder.find(R.id.iv_img);
			mainBusinessView = (TextView) viewFinder.find(R.id.tv_pz);
			phoneView = (TextView) viewFinder.find(R.id.tv_phone);
			cityView = (TextView) viewFinder.find(R.id.tv_city);

			pager = (ViewPager) viewFinder.find(R.id.pager);
			tabGroup = (MRadioGroup) viewFinder.find(R.id.rg_);
			contentView = viewFinder.find(R.id.ll_content);
			favButton = (ImageView) viewFinder.find(R.id.img_fav);

			tabGroup.check(R.id.rb_status_1);

			pager.setOffscreenPageLimit(0);

			// post queues the runnable on the view's message queue, so it runs after initViews
			// returns rather than inside it.
			contentView.post(new ShopContentRunnable(this));

			new UserDetailsCallback().execute();
		}
	}

	@Override
	protected void initData() {
		tabGroup.setOnCheckedChangeListener(new ShopTabCheckedListener(this));

		pager.setOnPageChangeListener(new ShopPageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		// ll_info and btn_action do nothing until UserDetailsCallback has stored shopInfo. The
		// favorite and chat rows go through requireLogin with a callback bound to this activity.
		switch (v.getId()) {
		case R.id.ll_info:
			if (shopInfo != null) {
				startActivity(ShopDetailActivity.createIntent(activity,
						shopInfo));
			}
			break;
		case R.id.ll_fav:
			CommentDialogHelper.requireLogin(activity,
					new ShopFavoriteLoginCallback(this));
			break;
		case R.id.ll_chat:
			CommentDialogHelper.requireLogin(activity,
					new ShopChatLoginCallback(this));
			break;
		case R.id.btn_action:
			if (shopInfo != null) {
				ShareHelper.init(activity);
				// The share link is built from the shop's user id; the name, avatar URL and mobile
				// fill the rest of the share content.
				ShareHelper.setContent(activity, shopInfo.getShopName(),
						shopInfo.getAvatarUrl(), shopInfo.getMobile(),
						"http://www.shop.example/wap/appdp_s.php?id="
								+ shopInfo.getUserId());
				ShareHelper.show(activity);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int pageIndex) {
		// Only the list on the page now shown moves the header; scroll events from other pages are
		// ignored. translationY is the negative offset clamped at -scrollLimit: scrollY 430 with
		// scrollLimit 300 gives -300, and scrollY 120 gives -120.
		if (pager.getCurrentItem() == pageIndex) {
			int scrollY = computeScrollY(view);
			contentView.setTranslationY(Math.max(-scrollY, -scrollLimit));
		}
	}

	@Override
	public void onPageSelected(int position) {
	}

	/**
	 * Serves fragments from a fixed list. Each one handed out is cast to
	 * ShopSupplyDemandPagerItemFragment, so the list must hold only that type, and it is recorded
	 * in fragmentCache by position.
	 */
	public class ShopPagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments;
		private ListScrollListener listener;
		private SparseArray<ListScrollListener> fragmentCache;

		/**
		 * The ShopContentRunnable parameter is not used; it only selects this public constructor.
		 */
		public ShopPagerAdapter(FragmentManager fm, List fragments,
				ShopContentRunnable marker) {
			this(fm, fragments);
		}

		private ShopPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
			fragmentCache = new SparseArray<>();
		}

		@Override
		public Fragment getItem(int position) {
			ShopSupplyDemandPagerItemFragment fragment = (ShopSupplyDemandPagerItemFragment) fragments
					.get(position);
			fragmentCache.put(position, fragment);
			// The listener reaches only fragments fetched after setListener was called.
			if (listener != null) {
				fragment.setScrollListener(listener);
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * The empty body replaces FragmentPagerAdapter's detach step, so pages that leave the
		 * offscreen range stay attached.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}

		public void setListener(ListScrollListener listener) {
			this.listener = listener;
		}

		public SparseArray<ListScrollListener> getFragmentCache() {
			return fragmentCache;
		}
	}

	// Scroll offset of the list; the header height counts once the first row has scrolled away.
	public int computeScrollY(AbsListView view) {
		int i = 0;
		View firstChild = view.getChildAt(i);
		// A list with no child counts as unscrolled.
		if (firstChild == null) {
			return 0;
		}
		int headerOffset;
		int firstVisiblePosition = view.getFirstVisiblePosition();
		int top = firstChild.getTop();

		// Every row above is counted at the first child's height. Example: first visible position
		// 2, top -30, row height 100 and headerHeight 200 give 30 + 200 + 200 = 430; at position 0
		// with top -30 the result is 30.
		if (firstVisiblePosition >= 1) {
			headerOffset = headerHeight;
		} else {
			headerOffset = 0;
		}
		return -top + firstVisiblePosition * firstChild.getHeight() + headerOffset;
	}

	public class FavoriteCallback extends ApiTask<BaseResponse> {

		private FavoriteCallback() {
		}

		public FavoriteCallback(ShopContentRunnable marker) {
			this();
		}

		@Override
		protected BaseRequest createRequest() {
			// The flag is true when the shop is not yet a favorite (hadFavorite 0), which asks to
			// add it; otherwise the request removes it. shopInfo must already be loaded.
			return new UserFavoriteRequest(userId, shopInfo.getHadFavorite() == 0);
		}

		@Override
		public void onSuccess(BaseResponse response) {
			// On success the local flag is flipped instead of refetched. When 0 becomes 1 the
			// button switches to btn_shop_fav_selector_2, and when 1 becomes 0 it switches back.
			shopInfo.setHadFavorite(shopInfo.getHadFavorite() == 0 ? 1 : 0);
			ToastUtils.show(response.getErrorInfo());
			updateFavButton(shopInfo.getHadFavorite() == 0);
		}
	}

	private void updateFavButton(boolean fav) {
		if (fav) {
			favButton.setBackgroundResource(R.drawable.btn_shop_fav_selector);
		} else {
			favButton.setBackgroundResource(R.drawable.btn_shop_fav_selector_2);
		}
	}

	class UserDetailsCallback extends ApiTask<UserDetailsResponse> {

		private UserDetailsCallback() {
		}

		@Override
		protected BaseRequest createRequest() {
			return new UserDetailsRequest(userId);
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
		public void onSuccess(UserDetailsResponse response) {
			// The share button becomes visible only once details have loaded, which matches the
			// shopInfo check in onClick.
			viewFinder.find(R.id.btn_action).setVisibility(View.VISIBLE);
			shopInfo = response;
			updateFavButton(response.getHadFavorite() == 0);
			ImageLoader.display(response.getAvatarUrl(), avatarView);
			phoneView.setText(response.getMobile());
			cityView.setText(response.getCityName());
			mainBusinessView.setText(response.getMainBusiness());
			shopNameView.setText(response.getShopName());
			LevelViewHelper.setLevel(
					(TextView) viewFinder.find(R.id.tv_level),
					response.getVerify(),
					response.getVip()
			);
		}

	}
}
