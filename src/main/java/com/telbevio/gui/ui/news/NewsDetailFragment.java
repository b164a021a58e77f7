/*
 * Loads one news item's details by id and fills the header views: title, body, time, view and
 * comment counts, a three-column grid of images, a favourite indicator and share content. Sizes
 * are derived from the screen width in onViewCreated, before LoadDetailTask runs from
 * onActivityCreated. For category id 5, the first image is shown in a single img_video view with a
 * play icon, and the grid is hidden. SetFavoriteTask posts the favourite flag and updates the
 * indicator through updateFavoriteView, which also keeps the public favorited field in step.
 */
package com.telbevio.gui.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.NewsDetailsRequest;
import com.telbevio.gui.entity.request.NewsFavoriteRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.NewsDetailsResponse;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DateFormatter;
import unnamed.DisplayUtils;
import unnamed.FavoriteClickHandler;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.ItemClickHandler;
import unnamed.ShareHelper;
import unnamed.ToastUtils;
import unnamed.VideoClickHandler;

public class NewsDetailFragment extends BaseFragment {
	public static NewsDetailFragment newInstance(long newsId) {
		NewsDetailFragment fragment = new NewsDetailFragment();
		Bundle args = new Bundle();
		args.putLong("newsId", newsId);
		fragment.setArguments(args);

		return fragment;
	}

	private long newsId;
	private TextView titleView;
	private TextView contentView;
	private TextView timeView;
	private TextView lookNumView;
	private TextView commentNumView;
	private GridView imageGrid;
	private ImageGridAdapter imageAdapter;
	public List<String> imgUrls;
	public boolean favorited = true;
	private int imageWidth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// Without arguments newsId stays 0; with arguments but no key it becomes -1.
			newsId = getArguments().getLong("newsId", -1L);
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_news_detail;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Each grid cell gets a third of the screen width minus 88dp; for example, if the screen
		// is 1080px and dpToPx(88) gives 264px, each cell is (1080 - 264) / 3 = 272px.
		int width = (int)((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(88.0F)) / 3.0F);

		titleView = (TextView) viewFinder.find(R.id.tv_title);
		contentView = (TextView) viewFinder.find(R.id.tv_content);
		timeView = (TextView) viewFinder.find(R.id.tv_time);
		lookNumView = (TextView) viewFinder.find(R.id.tv_look_num);
		commentNumView = (TextView) viewFinder.find(R.id.tv_comment_num);
		imageGrid = (GridView) viewFinder.find(android.R.id.list);
		// The full width minus 16dp, used later to size the video thumbnail.
		imageWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(16.0F);
		imageGrid.setAdapter(imageAdapter = new ImageGridAdapter(activity, width));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The click handler is set here, after the view exists, and the load starts only once the
		// handler is in place.
		imageGrid.setOnItemClickListener(new ItemClickHandler(this));
		new LoadDetailTask().execute();
	}

	public void updateFavoriteView(boolean fav) {
		if (fav) {
			// Both branches differ only in the drawable; the stored flag is updated after the view
			// changes.
			viewFinder.setText(R.id.tv_fav, "");
			viewFinder.setImageResource(R.id.img_fav, R.drawable.fav_n);
		} else {
			viewFinder.setText(R.id.tv_fav, "");
			viewFinder.setImageResource(R.id.img_fav, R.drawable.fav_p);
		}
		favorited = fav;
	}

	public class LoadDetailTask extends ApiTask<NewsDetailsResponse> {
		private LoadDetailTask() {
		}

		@Override
		protected BaseRequest createRequest() {
			return new NewsDetailsRequest(newsId);
		}

		@Override
		public void onSuccess(NewsDetailsResponse response) {
			// The indicator is driven by whether getHadFavorite equals 0.
			updateFavoriteView(response.getHadFavorite() == 0);
			//分享
			ShareHelper.init(activity);
			// Keeps its initial value when the response has no images.
			String pic = "";
			if (response.getImgUrls().size() > 0) {
				pic = response.getImgUrls().get(0);
			}
			ShareHelper.setContent(activity,response.getTitle(),pic,response.getContent(),response.getNewsId()+"");
			//显示详情
			titleView.setText(response.getTitle());
			contentView.setText(response.getContent());
			timeView.setText(DateFormatter.format(response.getCreatedAt()));
			lookNumView.setText(response.getViewNum().toString());
			commentNumView.setText(response.getCommentNum().toString());
			// Kept in a public field, replaced on each load.
			imgUrls = response.getImgUrls();
			if (imgUrls.isEmpty()) {
				imageGrid.setVisibility(View.GONE);
			} else {
				imageGrid.setVisibility(View.VISIBLE);
				imageAdapter.setItems(imgUrls);
			}
			//点击收藏
			viewFinder.find(R.id.lin_fav).setOnClickListener(new FavoriteClickHandler(NewsDetailFragment.this));
			if (response.getCategoryId() == 5) {
				((ImageView) viewFinder.find(R.id.img_video)).getLayoutParams().height = imageWidth / 3 * 2;
				viewFinder.find(R.id.img_video).setVisibility(View.VISIBLE);
				viewFinder.find(R.id.ic_play).setVisibility(View.VISIBLE);
				// With no images, both the thumbnail and the play icon are hidden again, which
				// undoes the visibility set just above.
				if (response.getImgUrls().isEmpty())
				{
					viewFinder.find(R.id.img_video).setVisibility(View.GONE);
					viewFinder.find(R.id.ic_play).setVisibility(View.GONE);
				} else {
					viewFinder.find(R.id.ic_play).setVisibility(View.VISIBLE);
					viewFinder.find(R.id.img_video).setOnClickListener(new VideoClickHandler(NewsDetailFragment.this, response));
					// android.R.id.list is the same view as imageGrid, so the grid is hidden here
					// in favour of the thumbnail.
					viewFinder.find(android.R.id.list).setVisibility(View.GONE);
					//视频截图
					ImageLoader.display(response.getImgUrls().get(0),viewFinder.findImageView(R.id.img_video));
				}
			} else {
				viewFinder.find(R.id.img_video).setVisibility(View.GONE);
				// This sets the image grid to visible on the non-video path, after the empty-list
				// check above has run.
				viewFinder.find(android.R.id.list).setVisibility(View.VISIBLE);
			}
		}

	}

	public class SetFavoriteTask extends ApiTask<BaseResponse> {

		private boolean favorite;

		public SetFavoriteTask(boolean favorite, ItemClickHandler listener) {
			// Delegates to the private constructor, and only the flag is kept.
			this(favorite);

		}

		private SetFavoriteTask(boolean favorite) {
			this.favorite = favorite;
		}

		@Override
		protected BaseRequest createRequest() {
			return new NewsFavoriteRequest(newsId, favorite);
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
		public void onSuccess(BaseResponse response) {
			ToastUtils.show(response.getErrorInfo());
			// The indicator is updated to the opposite of the flag that was sent.
			updateFavoriteView(!favorite);
		}

	}
}
