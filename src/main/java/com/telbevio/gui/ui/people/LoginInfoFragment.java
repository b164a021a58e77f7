/*
 * The account header on the profile screen. It switches between a logged-out layout and a
 * logged-in layout that shows the name, level, score and avatar cached in CommentDialogHelper. On
 * every resume while logged in, MineInfoTask fetches the current level, score and flags, stores
 * them back in CommentDialogHelper and updates the views. An image picked through request code
 * 10001 is shown right away and passed to AvatarUploadTask. ModifyAvatarTask saves a new avatar
 * URL, and UserDetailsTask opens ShopDetailActivity. Those two tasks are public, with constructors
 * that take a LoginButtonListener, for use by the listener classes, which reach the host activity
 * through the static getActivity. The fragment is registered with the Otto bus from onAttach to
 * onDestroy so it can receive the logout event.
 */
package com.telbevio.gui.ui.people;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.MineInfoRequest;
import com.telbevio.gui.entity.request.ModifyAvatarRequest;
import com.telbevio.gui.entity.request.UserDetailsRequest;
import com.telbevio.gui.entity.response.MineInfoResponse;
import com.telbevio.gui.entity.response.ModifyAvatarResponse;
import com.telbevio.gui.entity.response.UserDetailsResponse;
import com.telbevio.gui.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

import unnamed.ApiTask;
import unnamed.AvatarClickListener;
import unnamed.AvatarUploadTask;
import unnamed.BusProvider;
import unnamed.CommentDialogHelper;
import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import unnamed.LevelViewHelper;
import unnamed.Logger;
import unnamed.LoginButtonListener;
import unnamed.LoginLayoutListener;
import com.squareup.otto.Subscribe;
import unnamed.ToastUtils;
import unnamed.UriListTypeToken;

public class LoginInfoFragment extends BaseFragment {

    private View unLoginLayout;
    private View loginLayout;
    private View loginButton;

    private TextView nameText;
    private TextView scoreText;
    private TextView levelText;
    private ImageView avatarImage;

    public static LoginInfoFragment newInstance() {
        return new LoginInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unLoginLayout = viewFinder.find(R.id.ll_un_login);
        loginLayout = viewFinder.find(R.id.ll_login);
        loginButton = viewFinder.find(R.id.btn_login);
        nameText = (TextView) viewFinder.find(R.id.tv_name);
        scoreText = (TextView) viewFinder.find(R.id.tv_score);
        levelText = (TextView) viewFinder.find(R.id.tv_level);
        avatarImage = (ImageView) viewFinder.find(R.id.iv_img);

        // Fills the level view from the cached values as soon as the view exists, so it is not
        // blank before onResume and MineInfoTask run.
        LevelViewHelper.bind(viewFinder.findTextView(R.id.tv_level_2),
                CommentDialogHelper.getLevel(), CommentDialogHelper.getLevelName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Click handling lives in separate listener classes that receive this fragment. They are
        // attached here, after the views have been looked up in onViewCreated.
        loginButton.setOnClickListener(new LoginButtonListener(this));
        loginLayout.setOnClickListener(new LoginLayoutListener(this));
        avatarImage.setOnClickListener(new AvatarClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The login state is checked on each resume, so the header is correct after coming back
        // from the login screen or after logging out elsewhere.
        if (CommentDialogHelper.isLoggedIn()) {
            unLoginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            nameText.setText(CommentDialogHelper.getName());
            LevelViewHelper.bind(viewFinder.findTextView(R.id.tv_level_2),
                    CommentDialogHelper.getLevel(), CommentDialogHelper.getLevelName());

            // Cached values are shown first, and MineInfoTask then replaces the level and score
            // with fresh values from the server.
            ImageLoader.display(CommentDialogHelper.getAvatarUrl(), avatarImage);
            new MineInfoTask().execute();
        } else { //未登录
            unLoginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onLogoutEvent(String action) {
        // Otto delivers every posted String to this method, so only the exact text "Logout"
        // switches the header to the logged-out layout; any other string is ignored.
        if ("Logout".equals(action)) {
            unLoginLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Registration in onAttach is paired with unregistration in onDestroy. Keeping the pair
        // matched stops the bus from holding onto a destroyed fragment.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String jsonStr;
        List<String> uriStr;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    try {
                        jsonStr = data.getStringExtra("jsonStr");
                        // The extra holds a JSON array of URI strings, which Gson decodes into a
                        // List of String using the type from UriListTypeToken. Only the first
                        // entry is used.
                        uriStr = new Gson().fromJson(jsonStr, new UriListTypeToken(this).getType());
                        if (uriStr.isEmpty()) {
                            ToastUtils.show("数据错误");
                            return;
                        }

                        Uri uri = DisplayUtils.toUri(activity, uriStr.get(0));
                        // The current image is cleared before the picked one loads, so the old
                        // avatar does not stay on screen while the new one is being decoded.
                        avatarImage.setImageResource(0);
                        ImageLoader.load(uri, avatarImage);
                        // The preview is shown locally before the upload starts. The server's URL
                        // is saved only later, in ModifyAvatarTask.onSuccess.
                        new AvatarUploadTask(this, activity, Arrays.asList(uri)).execute();
                    } catch (JsonParseException e) {
                        Logger.error(e, "");
                        ToastUtils.show("数据错误");
                    }
                    break;
            }
        }
    }

    /**
     * Static accessor for outside classes.
     */
    public static Activity getActivity(LoginInfoFragment loginInfoFragment) {
        return loginInfoFragment.activity;
    }

    public class ModifyAvatarTask extends ApiTask<ModifyAvatarResponse> {

        String avatarUrl;

        // Entry point for the listener classes; the second argument is ignored.
        public ModifyAvatarTask(String avatarUrl, LoginButtonListener listener) {
            this(avatarUrl);
        }

        private ModifyAvatarTask(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        @Override
        protected BaseRequest createRequest() {
            return new ModifyAvatarRequest(avatarUrl);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {

            // This hides the progress indicator, while onStart shows the loading one.
            hideProgress();
        }

        @Override
        public void onSuccess(ModifyAvatarResponse response) {
            String url = response.getAvatarUrl();
            // The URL returned by the server replaces the local preview, and it is persisted with
            // save so it is still there after a restart.
            ImageLoader.display(url, avatarImage);
            CommentDialogHelper.setAvatarUrl(url);
            CommentDialogHelper.save();
        }
    }

    class MineInfoTask extends ApiTask<MineInfoResponse> {

        private MineInfoTask() {
            // none
        }

        @Override
        protected BaseRequest createRequest() {
            return new MineInfoRequest();
        }

        @Override
        public void onSuccess(MineInfoResponse response) {
            // The response can arrive after the host activity has started finishing. In that case
            // nothing is stored and no view is touched.
            if (!activity.isFinishing()) {
                CommentDialogHelper.setLevel(response.getUserLevel());
                CommentDialogHelper.setScore(response.getUserScore());
                CommentDialogHelper.setVerify(response.getVerify());
                CommentDialogHelper.setVip(response.getVip());
                CommentDialogHelper.setLevelName(response.getUserLevelName());
                levelText.setVisibility(View.VISIBLE);
                levelText.setText(response.getUserLevelName());
                // The score text is read back from CommentDialogHelper right after it is set, so
                // the view shows the value just stored.
                scoreText.setText("积分："+CommentDialogHelper.getScore());
                LevelViewHelper.bind(viewFinder.findTextView(R.id.tv_level_2), CommentDialogHelper.getLevel(), CommentDialogHelper.getLevelName());
            }
        }
    }

    public class UserDetailsTask extends ApiTask<UserDetailsResponse> {
        private long userId;

        // Entry point for the listener classes; the second argument is ignored.
        public UserDetailsTask(long userId, LoginButtonListener listener) {
            this(userId);
        }

        private UserDetailsTask(long userId) {
            this.userId = userId;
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
            // The whole response is passed to ShopDetailActivity, so that screen needs no second
            // request for the same user.
            startActivity(ShopDetailActivity.createIntent(activity, response));
        }
    }
}
