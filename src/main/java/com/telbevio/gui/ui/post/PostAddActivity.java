/*
 * Lets the user write a post in one category, with a title, a body and picked images shown in a
 * three-column grid. initViews reads the category id from the launching intent and closes the
 * screen when it is missing. Picked paths come back in onActivityResult as a JSON string list and
 * are inserted ahead of the trailing placeholder cell. submit checks the title and then the
 * content, and either passes the image list to ImageUploadTask or runs PublishTask with no images.
 * A successful publish broadcasts the post-update action and closes the screen.
 */
package com.telbevio.gui.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.PostPublishRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ImageGridAdapter;
import unnamed.ImageItemClickListener;
import unnamed.ImageUploadTask;
import unnamed.ItemAdapter;
import unnamed.StringListType;
import unnamed.ToastUtils;
import unnamed.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class PostAddActivity extends BaseActivity {
    /**
     * The check in onActivityResult compares this against the whole list, placeholder included;
     * once the list grows past it, the placeholder cell is removed.
     */
    public static final int MAX_IMAGE_COUNT = 9;
    private GridView imageGrid;
    private EditText contentEdit;
    private long postCategoryId;
    private EditText titleEdit;
    public List<Uri> imageUris;
    private int imageWidth;
    public ItemAdapter<Uri> imageAdapter;

    /**
     * The "title" extra only decorates the action bar; "postCategoryId" is required, and initViews
     * finishes the screen without it.
     */
    public static Intent newIntent(Context context, long postCategoryId, String title) {
        return new Intent(context, PostAddActivity.class)
                .putExtra("postCategoryId", postCategoryId)
                .putExtra("title", title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_post;
    }

    @Override
    protected void initViews() {
        // A missing extra gives -1. The early return matters because every view field below would
        // stay null.
        postCategoryId = getIntent().getLongExtra("postCategoryId", -1);
        if (postCategoryId < 0) {
            finish();
            return;
        }

        // Three equal columns after 24dp of margin, using integer division. For example, with a
        // 1080px screen at density 3, 24dp is 72px, so each cell is (1080 - 72) / 3 = 336px.
        imageWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(24)) / 3;
        imageUris = new ArrayList<Uri>();
        // Uri.EMPTY is a trailing placeholder cell. While it is present, the image count is size()
        // - 1, so a size above 1 in submit means at least one real image.
        imageUris.add(Uri.EMPTY);

        titleEdit = viewFinder.find(R.id.et_title);
        contentEdit = viewFinder.find(R.id.et_content);
        imageGrid = viewFinder.find(R.id.gv_image);
        viewFinder.setText(R.id.tv_action_bar_title, "【" + getIntent().getStringExtra("title") + "】发布帖子");
        // The adapter is fed imageUris, and setItems is called again after each change to the list
        // so the grid redraws.
        imageGrid.setAdapter(imageAdapter = new ImageGridAdapter(activity, imageWidth));
        imageAdapter.setItems(imageUris);
    }

    @Override
    protected void initData() {
        imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:// 发布
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored. Request 10001 carries its paths as a JSON array in the
        // "jsonStr" extra.
        if (resultCode == Activity.RESULT_OK) {
            List<String> results;
            switch (requestCode) {
                case 10001:
                    try {
                        results = (List<String>) new Gson().fromJson(intent.getStringExtra("jsonStr"),
                                new StringListType(this).getType());
                    } catch (JsonParseException e) {
                        // A malformed payload is logged and treated as no result, so the grid
                        // stays unchanged.
                        Logger.error(e, "");
                        results = null;
                    }
                    if (results != null && !results.isEmpty()) {
                        for (String s : results) {
                            // Inserting at size() - 1 keeps the placeholder last. For example, [A,
                            // EMPTY] plus "b" becomes [A, B, EMPTY].
                            imageUris.add(imageUris.size() - 1, DisplayUtils.toUri(activity, s));
                        }
                        if (imageUris.size() > MAX_IMAGE_COUNT) {
                            imageUris.remove(Uri.EMPTY);
                        }
                        imageAdapter.setItems(imageUris);
                    }
                    break;
            }
        }
    }

    /**
     * The checks run in order: empty title, then empty content. Each shows that field's hint as a
     * toast and stops.
     */
    private void submit() {
        CharSequence title = titleEdit.getText();
        CharSequence content = contentEdit.getText();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(titleEdit.getHint());
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show(contentEdit.getHint());
        } else if (imageUris.size() > 1) {
            // The upload task receives the shared list, which still holds the placeholder when
            // there is room for more images.
            new ImageUploadTask(this, activity, imageUris, title, content).execute();
        } else {
            // A text-only post sends null for the image paths.
            new PublishTask(title.toString(), content.toString(), null).execute();
        }
    }

    /**
     * postCategoryId is read from the enclosing activity when the request is built, not when the
     * task is created.
     */
    public class PublishTask extends ApiTask<BaseResponse> {
        private String title;
        private String content;
        private List<String> imagePaths;

        public PublishTask(String title, String content, List<String> imagePaths) {
            this.title = title;
            this.content = content;
            this.imagePaths = imagePaths;
        }

        @Override
        protected BaseRequest createRequest() {
            return new PostPublishRequest(postCategoryId, title, content, imagePaths);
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
        public void onSuccess(BaseResponse baseResponse) {
            ToastUtils.show(baseResponse.getErrorInfo());
            // PostPagerItemFragment registers for this same action string and reruns its refresh
            // when it arrives.
            sendBroadcast(new Intent(getResources().getString(R.string.recevice_post_update)));
            finish();
        }
    }
}
