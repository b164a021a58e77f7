/*
 * Loads and shows one post: its title, content, author, view and comment counts, avatar, and an
 * image grid. It also prepares share content and tracks a favorite flag. `onCreate` reads the post
 * id, `onViewCreated` finds the views and attaches the click listeners, and `onActivityCreated`
 * starts the detail load, whose result fills the views and `imageUrls`. The `favorite` field is
 * set from the loaded detail, sent by `PostFavoriteTask`, and flipped when that task succeeds.
 */
package com.telbevio.gui.ui.news;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostDetailsRequest;
import com.telbevio.gui.entity.request.PostFavoriteRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.PostDetailsResponse;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.ui.post.PostDetailActivity;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DateFormatter;
import unnamed.DisplayUtils;
import unnamed.FavoriteClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.PostContentClickListener;
import unnamed.PostDetailItemClickListener;
import unnamed.ShareHelper;
import unnamed.ToastUtils;

@SuppressWarnings("ConstantConditions")
public class PostDetailFragment extends BaseFragment {
    private ClipboardManager clipboardManager;
    /**
     * Created in `onViewCreated` and given the image urls once the detail has loaded.
     */
    private ImageGridAdapter imageAdapter;
    private long postId;
    /**
     * True when the server reports `hadFavorite` as 0; `PostFavoriteTask` sends it as it stands
     * and flips it after success.
     */
    private boolean favorite = true;

    public static PostDetailFragment newInstance(long postId) {
        PostDetailFragment fragment = new PostDetailFragment();
        Bundle args = new Bundle();
        args.putLong("postId", postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            // Falls back to -1 when the key is missing, but stays 0 when there are no arguments at
            // all.
            postId = getArguments().getLong("postId", -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_detail;
    }

    private TextView titleView;
    public TextView contentView;
    private TextView nameView;
    private TextView timeView;
    private TextView viewNumView;
    private TextView commentNumView;
    private ImageView avatarView;

    private GridView imageGrid;
    /**
     * Set from the detail response and stays null until that load succeeds.
     */
    public List<String> imageUrls;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives three columns from the screen width minus 88dp; if `dpToPx(88)` is 264, a 1080px
        // screen gives (1080 - 264) / 3 = 272px.
        int columnWidth = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(88)) / 3f);
        titleView = viewFinder.find(R.id.tv_title);
        contentView = viewFinder.find(R.id.tv_content);
        nameView = viewFinder.find(R.id.tv_name);
        timeView = viewFinder.find(R.id.tv_time);
        viewNumView = viewFinder.find(R.id.tv_look_num);
        commentNumView = viewFinder.find(R.id.tv_comment_num);
        avatarView = viewFinder.find(R.id.iv_img);
        imageGrid = viewFinder.find(android.R.id.list);
        imageGrid.setAdapter(imageAdapter = new ImageGridAdapter(activity, columnWidth));

        viewFinder.find(R.id.lin_fav).setOnClickListener(new FavoriteClickListener(this));

        contentView.setOnClickListener(new PostContentClickListener(this));
    }

    /**
     * 收藏
     */
    @SuppressWarnings("UnusedParameters")
    public void updateFavoriteView(boolean favorite) {
        // Storing the flag here keeps the next `PostFavoriteTask` request and the icon in step;
        // both branches set the same text and differ only in the icon.
        this.favorite = favorite;
        if (favorite) {
            viewFinder.setText(R.id.tv_fav, "");
            viewFinder.setImageResource(R.id.img_fav, R.drawable.fav_n);

        } else {
            viewFinder.setText(R.id.tv_fav, "");
            viewFinder.setImageResource(R.id.img_fav, R.drawable.fav_p);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid listener is attached here because `imageGrid` is found in `onViewCreated`,
        // which runs earlier.
        imageGrid.setOnItemClickListener(new PostDetailItemClickListener(this));
        new PostDetailLoadTask().execute();
    }


    class PostDetailLoadTask extends ApiTask<PostDetailsResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new PostDetailsRequest(postId);
        }

        @Override
        public void onSuccess(PostDetailsResponse response) {

            // A `hadFavorite` of 0 makes `favorite` true and shows the `fav_n` icon.
            updateFavoriteView(response.getHadFavorite() == 0);

            ShareHelper.init(activity);
            // The share image is the first post image, or an empty string when there are none.
            String imgUrl = response.getImgUrls().size() > 0 ? response.getImgUrls().get(0) : "";
            ShareHelper.setContent(activity, response.getTitle(), imgUrl, response.getContent(), "" + response.getPostId());
            if (activity instanceof PostDetailActivity) {
                ((PostDetailActivity) activity).setFavorited(response.getHadFavorite() != 0 ? false : true);
            }
            String title = response.getTitle();
            // A null or empty title hides the title row completely.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            contentView.setText(response.getContent());
            nameView.setText(response.getUserName());
            timeView.setText(DateFormatter.formatTime(response.getCreatedAt()));
            viewNumView.setText(response.getViewNum().toString());
            commentNumView.setText(response.getCommentNum().toString());

            ImageLoader.display(response.getUserAvatarUrl(), avatarView);

            // The same list feeds the grid and stays on the field, so it matches what the grid
            // displays.
            imageUrls = response.getImgUrls();

            if (imageUrls.isEmpty()) {
                imageGrid.setVisibility(View.GONE);
            } else {
                imageGrid.setVisibility(View.VISIBLE);
                imageAdapter.setItems(imageUrls);
            }
        }
    }

    /**
     * 收藏
     */
    public class PostFavoriteTask extends ApiTask<BaseResponse> {
        public PostFavoriteTask() {
        }

        @Override
        protected BaseRequest createRequest() {
            // Sends the current flag value; the flag changes only after the request succeeds.
            return new PostFavoriteRequest(postId, favorite);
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
            // Shows the server's message, then flips the flag and the icon, so successive
            // successful requests alternate the value sent.
            ToastUtils.show(response.getErrorInfo());
            updateFavoriteView(!favorite);
        }
    }
}
