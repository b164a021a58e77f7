/*
 * Collects a news submission for one category, passed in through createIntent, with text fields
 * and a grid of picked images. imageUris ends with a Uri.EMPTY placeholder while there is room,
 * and paths picked elsewhere arrive in onActivityResult and are inserted before it. submit checks
 * the required fields, then hands off to ImagePublishTask when images were picked, or sends a
 * PublishTask with no image paths. On success PublishTask returns the category id as the result
 * and closes the activity.
 */
package com.telbevio.gui.ui.news;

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
import com.telbevio.gui.entity.request.NewsPublishRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ImageGridAdapter;
import unnamed.ImageItemClickListener;
import unnamed.ImagePublishTask;
import unnamed.ItemAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.StringListTypeToken;
import unnamed.ToastUtils;

public class NewsAddActivity extends BaseActivity {

    /**
     * Set from the newsCategoryId extra. A missing extra gives -1, which makes initViews finish
     * the activity.
     */
    private long categoryId;
    private EditText titleEdit;
    private EditText contentEdit;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText markEdit;
    private GridView imageGrid;
    private List<Uri> imageUris;
    private ItemAdapter<Uri> imageAdapter;
    /**
     * Side length in pixels that each grid cell is given through the adapter.
     */
    private int imageWidth;

    /**
     * Once the list grows past this many entries, the placeholder is dropped.
     */
    public static final int MAX_IMAGES = 9;

    public static Intent createIntent(Context context, long categoryId, String title) {
        return new Intent(context, NewsAddActivity.class).putExtra("newsCategoryId", categoryId).putExtra("title", title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_news;
    }

    @Override
    protected void initViews() {
        categoryId = getIntent().getLongExtra("newsCategoryId", -1);
        // Only non-negative ids go on; otherwise finish is called and none of the views below are
        // set up.
        if (categoryId < 0) {
            finish();
        } else {
            // Three cells per row after subtracting 24 dp. If the screen width is 1080 px and
            // dpToPx returns 72, each cell is (1080 - 72) / 3 = 336 px.
            imageWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(24.0F)) / 3;
            imageUris = new ArrayList<Uri>();
            // The list starts with only the placeholder, so its size stays 1 until an image is
            // picked.
            imageUris.add(Uri.EMPTY);
            titleEdit = (EditText) viewFinder.find(R.id.et_title);
            contentEdit = (EditText) viewFinder.find(R.id.et_content);
            nameEdit = (EditText) viewFinder.find(R.id.et_name);
            phoneEdit = (EditText) viewFinder.find(R.id.et_phone);
            markEdit = (EditText) viewFinder.find(R.id.et_mark);
            imageGrid = (GridView) viewFinder.find(R.id.gv_image);
            viewFinder.setText(R.id.tv_action_bar_title, "【" + getIntent().getStringExtra("title") + "】资讯投稿");
            imageGrid.setAdapter(imageAdapter = new ImageGridAdapter(activity, imageWidth));
            imageAdapter.setItems(imageUris);
        }
    }

    @Override
    protected void initData() {
        imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results with request code 10001 carry a JSON array of path strings in the
                // jsonStr extra, parsed with a string-list type token.
                case 10001:
                    List<String> fileList = null;
                    try {
                        fileList = new Gson().fromJson(data.getStringExtra("jsonStr"),
                                new StringListTypeToken(this).getType());
                    } catch (JsonParseException e) {
                        // Malformed JSON is logged and leaves fileList null, so nothing is added.
                        Logger.error(e, "");
                    }
                    if (fileList != null && !fileList.isEmpty()) {
                        for (String file : fileList) {
                            // Inserting at size - 1 keeps the placeholder last: starting from
                            // [EMPTY], adding a then b gives [a, EMPTY] and then [a, b, EMPTY].
                            imageUris.add(imageUris.size() - 1, DisplayUtils.toUri(activity, file));
                        }
                        // Eight images plus the placeholder make 9 entries. One more pick makes
                        // 10, so the placeholder is removed and 9 images remain.
                        if (imageUris.size() > MAX_IMAGES) {
                            imageUris.remove(Uri.EMPTY);
                        }
                        imageAdapter.setItems(imageUris);
                    }
                    break;
            }
        }
    }


    private void submit() {
        final CharSequence title = titleEdit.getText();
        final CharSequence content = contentEdit.getText();
        final CharSequence name = nameEdit.getText();
        final CharSequence phone = phoneEdit.getText();
        final CharSequence mark = markEdit.getText();
        // Fields are checked in the order title, content, name, phone, and the first empty one
        // shows its own hint as the toast. The remark field may stay empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(titleEdit.getHint());
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show(contentEdit.getHint());
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.show(nameEdit.getHint());
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(phoneEdit.getHint());
        } else if (imageUris.size() > 1) {
            new ImagePublishTask(this, activity, imageUris, title, content, name, phone, mark)
                    .execute();
        } else {
            // Without images, the image path list is passed as null.
            new PublishTask(title.toString(), content.toString(), name.toString(),
                    phone.toString(), mark.toString(), null).execute();
        }
    }


    /**
     * Sends the form values with the activity's categoryId, and imagePaths may be null. The
     * loading view is shown when the task starts and hidden on completion.
     */
    public class PublishTask extends ApiTask<BaseResponse> {
        private String title;
        private String content;
        private String name;
        private String phone;
        private String mark;
        private List<String> imagePaths;

        public PublishTask(String title, String content, String name, String phone, String mark, List<String> imagePaths) {
            this.title = title;
            this.content = content;
            this.name = name;
            this.phone = phone;
            this.mark = mark;
            this.imagePaths = imagePaths;
        }

        @Override
        protected BaseRequest createRequest() {
            return new NewsPublishRequest(categoryId, title, content, name, phone, mark, imagePaths);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onComplete() {
            hideProgress();
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            // Shows whatever text the response carries in its error info field, then returns the
            // category id with RESULT_OK before closing.
            ToastUtils.show(baseResponse.getErrorInfo());
            setResult(RESULT_OK, new Intent().putExtra("newsCategoryId", categoryId));
            finish();
        }
    }

    public static List getImageUris(NewsAddActivity that) {
        return that.imageUris;
    }

    public static Activity getActivity(NewsAddActivity that) {
        return that.activity;
    }

    public static ItemAdapter getImageAdapter(NewsAddActivity that) {
        return that.imageAdapter;
    }

}
