/*
 * Collects a post's text, emoji and photos, then publishes it to the chosen circle, in two stages
 * when photos are present. push checks the text and circle, sets sending, and either saves a
 * text-only post at once or calls upload. upload compresses the originals, uploads them on a
 * ThreadUtil worker and posts the results to handler on the main thread. handler joins the
 * returned data into a comma-separated url string and calls save. onData clears sending when the
 * save answers, and onFail clears it on any failed request. The static bmp list is shared by the
 * grid adapter, the picker result, deleteImage and upload, so initView must build it before any of
 * those run.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.EmojiParser;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.EmojiViewPageAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiDetailBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.OkHttpJson;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Publish a post with text, emoji and up to 9 photos into a circle (IntentTools.startTieZiRelease,
 * from a circle or the "+" sheet): extras "data" (the photos picked), "circleId" and "circleName"
 * (absent from "+": the circle is then picked with GMTzCircleActivity). The photos are compressed
 * and uploaded first; the post goes out with GuiMiController.save, its content a JSON string as
 * in GMTieZiCommentActivity (type 1 text, 2 text and images).
 */
public class GMTieZiReleasePhotoActivity extends BaseActivity implements View.OnClickListener, EmojiViewPageAdapter.EmojiSelectedDelegate {
    @Bind(R.id.cancelTextView)
    TextView cancelTextView;
    @Bind(R.id.pushTextView)
    TextView pushTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tiezi_edit)
    EditText tieziEdit;
    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;
    @Bind(R.id.imageCount)
    TextView imageCount;
    @Bind(R.id.addressTv)
    TextView addressTv;
    @Bind(R.id.circle_name)
    TextView circleSelName;
    @Bind(R.id.circle_select)
    LinearLayout circleSelect;
    @Bind(R.id.add_face)
    ImageView addFace;
    @Bind(R.id.emoji_cancle)
    TextView emojiCancle;
    @Bind(R.id.emojiPager)
    ViewPager emojiPager;
    @Bind(R.id.emojiPageControl)
    LinearLayout emojiPageControl;
    @Bind(R.id.emojiLayout)
    LinearLayout emojiLayout;

    /**
     * The photos of the post; the grid adapter shows this same list.
     */
    public static List<MediaBean> bmp;
    /**
     * Refreshed with setBitmaps after each change to bmp, from the picker and from deleteImage.
     */
    private GongQiuGridAdapter gridAdapter;
    /**
     * Null until set from the launch extra or the circle picker result; push refuses to send while
     * it is null or empty.
     */
    private String circleId;
    /**
     * 1 when the post shows the user's city, 0 when not.
     */
    private int cityDisplay = 0;
    /**
     * Request code for the circle picker; onActivityResult takes the chosen circle only under this
     * code.
     */
    private final int CIRCLE = 1002;
    /**
     * The what value the upload worker sends; handler ignores any other value.
     */
    private final int IMAGEUPLOAD = 1;
    /**
     * Cleared when the save answers, when any request fails, or when the images fail, so taps on
     * push do nothing in between.
     */
    private boolean sending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_release_photo;
    }

    @Override
    protected void initView() {
        // Must run before any @Bind field below is read.
        ButterKnife.bind(this);
        circleId = getIntent().getStringExtra("circleId");
        // Without a circle extra, the label is left unchanged until the picker returns one.
        if (circleId != null) {
            circleSelName.setText(getIntent().getStringExtra("circleName"));
        }
        // Replaces whatever list an earlier instance left in the static field, so its photos do
        // not carry over.
        bmp = new ArrayList<>();
        // May be null when the screen opens without picked photos; the grid then starts empty and
        // the count reads 0/9.
        List<MediaBean> picked = getIntent().getParcelableArrayListExtra("data");
        if (picked != null) {
            bmp.addAll(picked);
        }
        // The adapter holds bmp itself, so in-place edits reach it; 9 matches maxSize in the
        // picker.
        gridAdapter = new GongQiuGridAdapter(this, bmp, 9);
        mGridView.setAdapter(gridAdapter);
        imageCount.setText(bmp.size() + "/9");
        // cityDisplay is still 0 here, so the label starts in its hidden state.
        showCity();
        initEmojiView();
    }

    @Override
    protected void initData() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell after the last photo adds photos; a photo opens the viewer.
                if (position == bmp.size()) {
                    // The picker starts from bmp as its current selection and returns the whole
                    // new selection, so bmp is replaced, not appended to; for example, 3 photos
                    // with one unchecked and two added gives 4.
                    RxGalleryFinal.with(GMTieZiReleasePhotoActivity.this)
                            .image()
                            .multiple()
                            .maxSize(9)
                            .selected(bmp)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                                    bmp.clear();
                                    bmp.addAll(event.getResult());
                                    gridAdapter.setBitmaps(bmp);
                                    imageCount.setText(bmp.size() + "/9");
                                }
                            })
                            .openGallery();
                } else {
                    // The viewer gets every photo's original path and starts at the tapped
                    // position, which is also its index in bmp because the add cell comes last.
                    ArrayList<String> images = new ArrayList<>();
                    for (MediaBean bean : bmp) {
                        images.add(bean.getOriginalPath());
                    }
                    Intent intent = new Intent(GMTieZiReleasePhotoActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", images);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        cancelTextView.setOnClickListener(this);
        pushTextView.setOnClickListener(this);
        circleSelect.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        addFace.setOnClickListener(this);
        emojiCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                hideInput();
                finish();
                break;
            case R.id.circle_select:
                // The current circleId is passed to the picker; the choice comes back in
                // onActivityResult under CIRCLE.
                IntentTools.startTieZiCircleSelcet(this, circleId, CIRCLE);
                break;
            case R.id.addressTv:
                // Toggles between 1 and 0; showCity forces it back to 0 when no city is stored, so
                // the tap then changes nothing.
                cityDisplay = cityDisplay == 1 ? 0 : 1;
                showCity();
                break;
            case R.id.add_face:
                // Hides the keyboard so it does not cover the emoji panel.
                hideInput();
                emojiLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.emoji_cancle:
                emojiLayout.setVisibility(View.GONE);
                break;
            case R.id.pushTextView:
                push();
                break;
        }
    }

    /**
     * Shows the user's city when it is to be shown and known.
     */
    private void showCity() {
        // Clearing the flag here keeps save from sending cityDisplay 1 when there is no city name
        // to show.
        if (StringTools.isNullOrEmpty(UserPreference.getCityName())) {
            cityDisplay = 0;
        }
        addressTv.setText(cityDisplay == 1 ? UserPreference.getCityName() : "不显示位置");
    }

    /**
     * Checks run in this order: a send in progress, blank text (whitespace only counts as blank),
     * then no circle; a failing check returns before sending is set.
     */
    private void push() {
        if (sending) {
            return;
        }
        if (tieziEdit.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringTools.isNullOrEmpty(circleId)) {
            Toast.makeText(this, "请选择圈子", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before branching, so a second tap during compression or upload is ignored.
        sending = true;
        if (bmp.size() == 0) {
            // With no photos the post is type 1 and has no url.
            save(content(tieziEdit.getText().toString(), null, 1));
        } else {
            upload();
        }
    }

    private void save(String content) {
        // Location and city always come from UserPreference; cityDisplay tells the server whether
        // to show the city. The answer arrives in onData under HttpConfig.gmSave, or in onFail.
        GuiMiController.getInstance().save(this, circleId, content, UserPreference.getLng(), UserPreference.getLat(),
                cityDisplay, UserPreference.getCityID(), UserPreference.getCityName());
    }

    /**
     * The post's content: {"type":..,"message":..,"url":..}; url (comma-separated paths) only with
     * images.
     */
    private String content(String message, String url, int type) {
        try {
            // type is written as a string; for example, message "hi" with urls "a,b" and type 2
            // gives {"type":"2","message":"hi","url":"a,b"}.
            JSONObject json = new JSONObject();
            json.put("type", type + "");
            json.put("message", message);
            if (url != null) {
                json.put("url", url);
            }
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Compresses the photos, then uploads them one by one on a worker thread.
     */
    private void upload() {
        // The originals are read from bmp when sending starts; later changes to bmp do not affect
        // this upload.
        List<String> paths = new ArrayList<>();
        for (MediaBean bean : bmp) {
            paths.add(bean.getOriginalPath());
        }
        // Compression is asynchronous; the network upload starts only in its success callback.
        new CompressPhotoUtils().CompressPhoto(this, paths, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> list) {
                // One File per compressed path, in the order the callback returns them.
                final File[] files = new File[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    files[i] = new File(list.get(i));
                }
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The upload blocks, so it runs here off the main thread; its result goes
                        // to handler because views and sending are touched there.
                        List<UploadBean> uploaded = OkHttpJson.uploadImg(GMTieZiReleasePhotoActivity.this, files, 5);
                        Message m = handler.obtainMessage();
                        m.what = IMAGEUPLOAD;
                        m.obj = uploaded;
                        handler.sendMessage(m);
                    }
                });
            }
        });
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may read
     * the EditText and show toasts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != IMAGEUPLOAD) {
                return;
            }
            @SuppressWarnings("unchecked")
            List<UploadBean> uploaded = (List<UploadBean>) msg.obj;
            String urls = "";
            // Each upload's data is joined in order. Any null entry or null data voids the whole
            // string, so a post never goes out with only some of its images. For example, data
            // a.jpg and b.jpg give "a.jpg,b.jpg", but if the second were null, urls becomes null.
            for (UploadBean bean : uploaded) {
                if (bean == null || bean.getData() == null) {
                    urls = null;
                    break;
                }
                urls = urls.length() == 0 ? bean.getData() : urls + "," + bean.getData();
            }
            // An empty result list also leaves urls empty and counts as a failure; clearing
            // sending lets the user try again.
            if (urls == null || urls.length() == 0) {
                sending = false;
                Toast.makeText(GMTieZiReleasePhotoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            } else {
                // The text is read again here, so edits made during the upload are what gets
                // posted.
                save(content(tieziEdit.getText().toString(), urls, 2));
            }
        }
    };

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Only the save answer is handled, and sending is cleared whether the server accepts the
        // post or not.
        if (flag == HttpConfig.gmSave.getType()) {
            sending = false;
            GMTieZiDetailBean bean = (GMTieZiDetailBean) result;
            // Status 1 is success; any other status shows the server's message and keeps the
            // screen open so the post can be sent again.
            if (bean.getStatus() == 1) {
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
                hideInput();
                finish();
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // Any failed request clears sending, after the base class has handled the failure.
        sending = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the previous circle in place.
        if (requestCode == CIRCLE && resultCode == RESULT_OK && data != null) {
            circleId = data.getStringExtra("circleId");
            circleSelName.setText(data.getStringExtra("circleName"));
        }
    }

    /**
     * position must index bmp; the count and the grid follow the shortened list.
     */
    public void deleteImage(int position) {
        // A position outside bmp throws IndexOutOfBoundsException from List.remove.
        bmp.remove(position);
        imageCount.setText(bmp.size() + "/9");
        gridAdapter.setBitmaps(bmp);
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tieziEdit.getWindowToken(), 0);
    }

    /**
     * The emoji pages below the text, with a dot per page (as in the news comment screen).
     */
    private void initEmojiView() {
        // Groups are read in this fixed order, and a group missing from the map is skipped.
        HashMap<String, ArrayList<String>> emoMap = EmojiParser.getInstance(this).getEmoMap();
        ArrayList<String> emojiList = new ArrayList<>();
        for (String group : new String[]{"people", "objects", "nature", "places", "symbols"}) {
            if (emoMap.get(group) != null) {
                emojiList.addAll(emoMap.get(group));
            }
        }
        // The adapter splits the list into pages; getPageViewSize then gives the page count used
        // for the dots.
        EmojiViewPageAdapter adapter = new EmojiViewPageAdapter(this, emojiList, 7);
        emojiPager.setAdapter(adapter);
        adapter.setEmojiSelectDelegate(this);
        final ImageView[] dots = new ImageView[adapter.getPageViewSize()];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            // Dot 0 starts focused, matching the pager's first page.
            dots[i].setBackgroundResource(i == 0 ? R.drawable.starting_page_control_focused : R.drawable.starting_page_control_normal);
            emojiPageControl.addView(dots[i]);
            // The params exist only once addView has run, which is why the margins are set after
            // adding the dot.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dots[i].getLayoutParams();
            params.leftMargin = 6;
            params.rightMargin = 6;
            dots[i].setLayoutParams(params);
        }
        emojiPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one dot, the one for the new page, is focused.
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setBackgroundResource(i == position ? R.drawable.starting_page_control_focused : R.drawable.starting_page_control_normal);
                }
            }
        });
    }

    @Override
    public void clickPerEmoji(String emoji, boolean isDeleteButton) {
        // A cell reporting "-1" is ignored.
        if (emoji.equals("-1")) {
            return;
        }
        if (!isDeleteButton) {
            // The emoji is appended at the end of the text, not at the cursor, and the whole text
            // is converted again with convertToHtml; the cursor is then moved to the end.
            String text = tieziEdit.getText().toString() + EmojiParser.getInstance(this).convertUnicode(emoji);
            tieziEdit.setText(EmojiParser.getInstance(this).convertToHtml(text, this));
            tieziEdit.setSelection(tieziEdit.getText().length());
        } else if (tieziEdit.getText().length() > 0) {
            // Delete sends a DEL key press and release, so the field removes text before the
            // cursor as a keyboard would; nothing is sent when the field is empty.
            tieziEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            tieziEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }
}
